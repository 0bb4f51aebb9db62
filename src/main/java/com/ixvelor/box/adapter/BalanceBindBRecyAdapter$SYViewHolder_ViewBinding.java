/*
 * Fills and later clears the three view fields of one balance row holder. The constructor looks up
 * each child of the row view by id and stores it in the holder, and unbind sets those fields back
 * to null.
 */
package com.ixvelor.box.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.ixvelor.box.ui.view.NiceImageView;

public class BalanceBindBRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private BalanceBindBRecyAdapter.SYViewHolder target;

  @UiThread
  public BalanceBindBRecyAdapter$SYViewHolder_ViewBinding(BalanceBindBRecyAdapter.SYViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not of
    // the given class; the quoted field name is used in that error message.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
  }

  @Override
  public void unbind() {
    BalanceBindBRecyAdapter.SYViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvName = null;
    target.tvBalance = null;
  }
}
