/*
 * Binds MyCashBackActivity's annotated fields to views found by id, and wires only the back button
 * to its no-argument onViewClicked. unbind nulls those fields, removes the listener and may run
 * once.
 */
package com.ixvelor.box.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Only the back button gets a listener, so it is the only view kept in a field of its own.
 */
public class MyCashBackActivity_ViewBinding implements Unbinder {
  private MyCashBackActivity target;

  /**
   * Kept so that unbind can remove the click listener after target.btnBack is nulled.
   */
  private View btnBackView;

  public MyCashBackActivity_ViewBinding(MyCashBackActivity target) {
    // Uses the window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  public MyCashBackActivity_ViewBinding(final MyCashBackActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing. The cast then checks that the view is a LinearLayout, matching
    // the field's type.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target method takes no arguments.
        target.onViewClicked();
      }
    });
    // These views are looked up and cast in one step, with no listeners.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", TextView.class);
    target.SRLayout = Utils.findRequiredViewAsType(source, R.id.SR_layout, "field 'SRLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCashBackActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvMoney = null;
    target.layoutBottom = null;
    target.recyview = null;
    target.layoutNoData = null;
    target.SRLayout = null;

    // The listener is removed through the saved view, since the target field is already null.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
