/*
 * Finds MyMsgActivity's back button, list and no-data text in a root view, stores them in its
 * fields, and routes back-button clicks to onViewClicked through a debouncing listener; unbind
 * reverses this.
 */
package com.ixvelor.box.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

/**
 * Wires the views and the back-button click of MyMsgActivity, and undoes that in unbind.
 */
public class MyMsgActivity_ViewBinding implements Unbinder {
    private MyMsgActivity target;

    /**
     * Kept so unbind can remove the listener after target.btnBack has been nulled.
     */
    private View viewBtnBack;

    public MyMsgActivity_ViewBinding(MyMsgActivity target) {
        // Searches from the decor view, so call it only after the layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    public MyMsgActivity_ViewBinding(final MyMsgActivity target, View source) {
        this.target = target;

        View view;
        // Throws if btn_back is absent, with the description naming the field and method in the
        // message.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        MyMsgActivity target = this.target;
        // A repeat unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.recyclerView = null;
        target.layoutNoData = null;

        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
