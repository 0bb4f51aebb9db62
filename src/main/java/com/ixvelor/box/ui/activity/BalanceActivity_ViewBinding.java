/*
 * Connects a BalanceActivity's back button, tab indicator and view pager to its fields and routes
 * back-button clicks to onViewClicked. unbind reverses both steps, and the binding is single-use.
 */
package com.ixvelor.box.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Wires the views and the back-button click of BalanceActivity, and undoes that in unbind.
 */
public class BalanceActivity_ViewBinding implements Unbinder {
    private BalanceActivity target;

    /**
     * Kept only so that unbind can detach the click listener after the target's own field is
     * cleared.
     */
    private View viewBtnBack;

    /**
     * Uses the window's decor view as the lookup root, so the activity must already have called
     * setContentView. Otherwise findRequiredView throws for the missing id.
     */
    public BalanceActivity_ViewBinding(BalanceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
        viewBtnBack = view;
        // DebouncingOnClickListener drops a repeat click that arrives before its posted re-enable
        // runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        BalanceActivity target = this.target;
        // A second unbind throws, because the first call nulls target before clearing anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.magicIndicator = null;
        target.viewPager = null;

        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
