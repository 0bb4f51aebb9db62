/*
 * Binds the delete button, rounded icon, gift name and gift time views of an expired-gift row to
 * the holder. The constructor finds each view by id in the row's root view and assigns it. unbind
 * nulls the same four fields and can run only once, after construction.
 */
package com.ixvelor.box.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.ixvelor.box.ui.view.NiceImageView;

public class MyGiftExpiredRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private MyGiftExpiredRecyAdapter.SYViewHolder target;

  public MyGiftExpiredRecyAdapter$SYViewHolder_ViewBinding(MyGiftExpiredRecyAdapter.SYViewHolder target,
      View source) {
    this.target = target;

    target.btnDelate = Utils.findRequiredViewAsType(source, R.id.btn_delate, "field 'btnDelate'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvGiftTime = Utils.findRequiredViewAsType(source, R.id.tv_gift_time, "field 'tvGiftTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MyGiftExpiredRecyAdapter.SYViewHolder target = this.target;
    // A repeated unbind sees target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDelate = null;
    target.imgIcon = null;
    target.tvGiftName = null;
    target.tvGiftTime = null;
  }
}
