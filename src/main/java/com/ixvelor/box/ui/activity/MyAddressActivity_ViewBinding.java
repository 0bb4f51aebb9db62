/*
 * Binds MyAddressActivity's annotated fields to views looked up by id, and wires the three
 * clickable views to its onViewClicked(View). unbind undoes both steps and may run once per
 * binding.
 */
package com.ixvelor.box.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

/**
 * The constructors fill the target's fields. The btn*View fields keep the clickable views so that
 * unbind can detach their listeners after the target's fields are nulled.
 */
public class MyAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null here marks the binding as cleared.
   */
  private MyAddressActivity target;

  private View btnBackView;
  private View btnAddAddressView;
  private View btnLayoutAddressView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window.
   */
  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found, and the message names the field and method
    // given here. castView then checks the view's type before the assignment.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // The debouncing listener drops rapid repeat clicks, then forwards the clicked view, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_address, "field 'btnAddAddress' and method 'onViewClicked'");
    target.btnAddAddress = Utils.castView(view, R.id.btn_add_address, "field 'btnAddAddress'", TextView.class);
    btnAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handlers, so they are only looked up and cast in one step.
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_layout_address, "field 'btnLayoutAddress' and method 'onViewClicked'");
    target.btnLayoutAddress = Utils.castView(view, R.id.btn_layout_address, "field 'btnLayoutAddress'", RelativeLayout.class);
    btnLayoutAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAddressActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnAddAddress = null;
    target.layoutNoData = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.btnLayoutAddress = null;

    // Listeners are removed through the saved views rather than the target's fields, which were
    // already nulled above.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnAddAddressView.setOnClickListener(null);
    btnAddAddressView = null;
    btnLayoutAddressView.setOnClickListener(null);
    btnLayoutAddressView = null;
  }
}
