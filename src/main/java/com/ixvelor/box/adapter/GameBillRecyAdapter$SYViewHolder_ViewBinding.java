/*
 * Binds the price, game name, pay type and time TextViews, plus a divider view, into
 * GameBillRecyAdapter.SYViewHolder, and nulls them on unbind. The constructor runs once per
 * holder, and unbind may run only once.
 */
package com.ixvelor.box.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

public class GameBillRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private GameBillRecyAdapter.SYViewHolder target;

  public GameBillRecyAdapter$SYViewHolder_ViewBinding(GameBillRecyAdapter.SYViewHolder target,
      View source) {
    this.target = target;

    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The divider is fetched as a plain View, so any view type with id R.id.line satisfies it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    GameBillRecyAdapter.SYViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields makes a second unbind throw at the check
    // above.
    this.target = null;

    target.tvPrice = null;
    target.tvName = null;
    target.tvPayType = null;
    target.tvTime = null;
    target.line = null;
  }
}
