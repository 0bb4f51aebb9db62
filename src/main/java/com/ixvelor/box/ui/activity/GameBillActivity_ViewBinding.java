/*
 * Connects GameBillActivity's annotated fields to views in its layout and sends back-button clicks
 * to the activity's onViewClicked. The constructor finds each view by id and fails if one is
 * missing or has the wrong type. unbind clears those fields and the click listener, and it may run
 * only once per binding.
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

public class GameBillActivity_ViewBinding implements Unbinder {
    private GameBillActivity target;

    /**
     * Holds the back button so unbind can remove the listener set on it after the activity field
     * has been nulled.
     */
    private View view7f08006a;

    public GameBillActivity_ViewBinding(GameBillActivity target) {
        // With only the activity given, views are searched from its window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public GameBillActivity_ViewBinding(final GameBillActivity target, View source) {
        this.target = target;

        View view;
        // The untyped lookup is used here because the raw view is also needed for the listener;
        // castView then checks that it is a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
        view7f08006a = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.RecyclerViewBill = Utils.findRequiredViewAsType(source, R.id.RecyclerView_bill, "field 'RecyclerViewBill'", RecyclerView.class);
        target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'layoutPrice'", LinearLayout.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        GameBillActivity target = this.target;
        // target is cleared on the first call, so a second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.RecyclerViewBill = null;
        target.layoutNoData = null;
        target.tvPrice = null;
        target.layoutPrice = null;
        target.smartRefresh = null;

        // The listener is removed through the saved view, since the activity field was nulled
        // above.
        view7f08006a.setOnClickListener(null);
        view7f08006a = null;
    }
}
