/*
 * Wires the fragment's balance text view and its recharge button from the given root view. Clicks
 * go to onViewClicked through a debouncing listener. unbind nulls the fields, removes the listener
 * and can run only once.
 */
package com.ixvelor.box.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

public class BalancePTBFragment_ViewBinding implements Unbinder {
  private BalancePTBFragment target;

  /**
   * Held so unbind can detach the click listener from the button after the fragment's field is
   * cleared.
   */
  private View btnOkView;

  public BalancePTBFragment_ViewBinding(final BalancePTBFragment target, View source) {
    this.target = target;

    View view;
    target.tvBalancePtb = Utils.findRequiredViewAsType(source, R.id.tv_balance_ptb, "field 'tvBalancePtb'", TextView.class);
    // Missing either view makes binding throw, with the field or method name in the message.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BalancePTBFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalancePtb = null;
    target.btnOk = null;

    // Removing the listener stops clicks from reaching the fragment after it is unbound.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
