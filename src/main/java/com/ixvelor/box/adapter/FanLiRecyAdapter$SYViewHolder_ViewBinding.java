/*
 * Binds the single text view R.id.tv_zi into FanLiRecyAdapter.SYViewHolder and nulls it on unbind.
 * The constructor must run first, and a second unbind throws.
 */
package com.ixvelor.box.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

public class FanLiRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private FanLiRecyAdapter.SYViewHolder target;

  public FanLiRecyAdapter$SYViewHolder_ViewBinding(FanLiRecyAdapter.SYViewHolder target,
      View source) {
    this.target = target;

    target.tvZi = Utils.findRequiredViewAsType(source, R.id.tv_zi, "field 'tvZi'", TextView.class);
  }

  @Override
  public void unbind() {
    FanLiRecyAdapter.SYViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target makes any repeat unbind fail at the check above.
    this.target = null;

    target.tvZi = null;
  }
}
