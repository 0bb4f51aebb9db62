/*
 * Looks up the icon, layout, name and point views of an entry row by id and assigns them to the
 * holder's matching fields. unbind nulls those four fields again and forgets the holder. The two
 * steps must run in that order, and unbind may run only once.
 */
package com.ixvelor.box.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

public class MyCommonWanjiaRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCommonWanjiaRecyAdapter.ViewHolder target;

  public MyCommonWanjiaRecyAdapter$ViewHolder_ViewBinding(MyCommonWanjiaRecyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.layoutView = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'layoutView'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgPoint = Utils.findRequiredViewAsType(source, R.id.img_point, "field 'imgPoint'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyCommonWanjiaRecyAdapter.ViewHolder target = this.target;
    // Throws on a second call because target was nulled by the first, so each binding is cleared
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.layoutView = null;
    target.tvName = null;
    target.imgPoint = null;
  }
}
