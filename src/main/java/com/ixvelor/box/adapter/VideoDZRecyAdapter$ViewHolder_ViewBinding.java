/*
 * Binds the four views of one VideoDZRecyAdapter row to the holder's fields by looking up each id
 * under the row's root view. unbind clears them again. The constructor has to run before unbind,
 * and a second unbind throws because target is already null.
 */
package com.ixvelor.box.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.ixvelor.box.ui.view.NiceImageView;

public class VideoDZRecyAdapter$ViewHolder_ViewBinding implements Unbinder {

    private VideoDZRecyAdapter.ViewHolder target;

    @UiThread
    public VideoDZRecyAdapter$ViewHolder_ViewBinding(VideoDZRecyAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the layout has no view with that id or the view has a different
        // class, so a layout change shows up when the holder is created.
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvDownNum = Utils.findRequiredViewAsType(source, R.id.tv_down_num, "field 'tvDownNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoDZRecyAdapter.ViewHolder target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgIcon = null;
        target.tvTitle = null;
        target.tvType = null;
        target.tvDownNum = null;
    }
}
