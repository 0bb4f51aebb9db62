/*
 * Butter Knife binding for GameDetIntrodeFragment: the constructor looks up the three views by id
 * in the inflated layout and assigns them to the fragment's fields, and unbind nulls them again.
 */
package com.ixvelor.box.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GameDetIntrodeFragment_ViewBinding implements Unbinder {
    private GameDetIntrodeFragment target;

    public GameDetIntrodeFragment_ViewBinding(GameDetIntrodeFragment target, View source) {
        this.target = target;

        target.RecyclerViewJieshao = Utils.findRequiredViewAsType(source, R.id.RecyclerView_Jieshao, "field 'RecyclerViewJieshao'", RecyclerView.class);
        target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", TextView.class);
        target.layoutHaveData = Utils.findRequiredViewAsType(source, R.id.layout_have_data, "field 'layoutHaveData'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        GameDetIntrodeFragment target = this.target;
        // The target is cleared before the fields, so calling unbind twice throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.RecyclerViewJieshao = null;
        target.layoutNoData = null;
        target.layoutHaveData = null;
    }
}
