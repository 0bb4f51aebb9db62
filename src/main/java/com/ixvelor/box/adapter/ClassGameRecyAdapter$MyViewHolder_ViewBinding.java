/*
 * Fills and later clears the eleven view fields of one game row holder. The constructor looks up
 * each child of the row view by id and assigns it to the holder, and unbind nulls the same fields
 * in the same order.
 */
package com.ixvelor.box.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.ixvelor.box.ui.view.NiceImageView;

public class ClassGameRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ClassGameRecyAdapter.MyViewHolder target;

  @UiThread
  public ClassGameRecyAdapter$MyViewHolder_ViewBinding(ClassGameRecyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing from the row layout or the view is not of the
    // given class, naming the field in the message.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // The two separator fields are declared as plain View, so they use findRequiredView, which
    // checks only that the id exists.
    target.viewShu1 = Utils.findRequiredView(source, R.id.view_shu_1, "field 'viewShu1'");
    target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tvPlayNum'", TextView.class);
    target.tvDownHint = Utils.findRequiredViewAsType(source, R.id.tv_down_hint, "field 'tvDownHint'", TextView.class);
    target.viewShu2 = Utils.findRequiredView(source, R.id.view_shu_2, "field 'viewShu2'");
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.lable1 = Utils.findRequiredViewAsType(source, R.id.lable_1, "field 'lable1'", TextView.class);
    target.lable2 = Utils.findRequiredViewAsType(source, R.id.lable_2, "field 'lable2'", TextView.class);
    target.lable3 = Utils.findRequiredViewAsType(source, R.id.lable_3, "field 'lable3'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassGameRecyAdapter.MyViewHolder target = this.target;
    // Calling unbind twice fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the holder drop its references to the row's views.
    target.imgIcon = null;
    target.tvName = null;
    target.tvType = null;
    target.viewShu1 = null;
    target.tvPlayNum = null;
    target.tvDownHint = null;
    target.viewShu2 = null;
    target.tvSize = null;
    target.lable1 = null;
    target.lable2 = null;
    target.lable3 = null;
  }
}
