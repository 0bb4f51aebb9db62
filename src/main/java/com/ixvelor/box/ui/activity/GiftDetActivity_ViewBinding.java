/*
 * This ButterKnife-style binder connects GiftDetActivity's annotated fields and its click handler
 * to views in the inflated layout. The constructor looks up each id under the given root view,
 * which defaults to the window's decor view, and assigns it to the activity's field, checking its
 * type. On the four clickable views it installs debouncing listeners that forward to
 * onViewClicked. unbind undoes this once: it clears the fields and listeners, and a second call
 * throws.
 */
package com.ixvelor.box.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.ixvelor.box.ui.view.NiceImageView;

public class GiftDetActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null value is how a repeated unbind is
     * detected.
     */
    private GiftDetActivity target;

    /**
     * The clickable views are kept here so unbind can detach their listeners after the activity's
     * fields have been cleared.
     */
    private View btnBackView;
    private View btnLingqujiluView;
    private View btnLingquView;
    private View btnCopyView;

    public GiftDetActivity_ViewBinding(GiftDetActivity target) {
        // The decor view is the root of the whole window, so every id in the content layout can be
        // found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    public GiftDetActivity_ViewBinding(final GiftDetActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming this description, if the layout lacks the id. A layout
        // change that drops a view fails here instead of leaving a null field.
        target.lineview = Utils.findRequiredView(source, R.id.lineview, "field 'lineview'");
        // The description names both the field and the handler, because this view is stored and
        // also made clickable.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
        btnBackView = view;
        // The debouncing listener drops rapid repeated taps before they reach onViewClicked, so
        // one tap cannot, for example, start two claim requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_lingqujilu, "field 'btnLingqujilu' and method 'onViewClicked'");
        target.btnLingqujilu = Utils.castView(view, R.id.btn_lingqujilu, "field 'btnLingqujilu'", TextView.class);
        btnLingqujiluView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views with no click handler are looked up and type-checked in a single call.
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_lingqu, "field 'btnLingqu' and method 'onViewClicked'");
        target.btnLingqu = Utils.castView(view, R.id.btn_lingqu, "field 'btnLingqu'", TextView.class);
        btnLingquView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onViewClicked'");
        target.btnCopy = Utils.castView(view, R.id.btn_copy, "field 'btnCopy'", TextView.class);
        btnCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvJihuoma = Utils.findRequiredViewAsType(source, R.id.tv_jihuoma, "field 'tvJihuoma'", TextView.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvZige = Utils.findRequiredViewAsType(source, R.id.tv_zige, "field 'tvZige'", TextView.class);
        target.tvNeirong = Utils.findRequiredViewAsType(source, R.id.tv_neirong, "field 'tvNeirong'", TextView.class);
        target.tvShuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tvShuoming'", TextView.class);
        target.tvZhuyi = Utils.findRequiredViewAsType(source, R.id.tv_zhuyi, "field 'tvZhuyi'", TextView.class);
        target.tvShengyu = Utils.findRequiredViewAsType(source, R.id.tv_shengyu, "field 'tvShengyu'", TextView.class);
        target.layoutQixian = Utils.findRequiredViewAsType(source, R.id.layout_qixian, "field 'layoutQixian'", LinearLayout.class);
        target.layoutZige = Utils.findRequiredViewAsType(source, R.id.layout_zige, "field 'layoutZige'", LinearLayout.class);
        target.layoutNeirong = Utils.findRequiredViewAsType(source, R.id.layout_neirong, "field 'layoutNeirong'", LinearLayout.class);
        target.layoutShuoming = Utils.findRequiredViewAsType(source, R.id.layout_shuoming, "field 'layoutShuoming'", LinearLayout.class);
        target.layoutShixiang = Utils.findRequiredViewAsType(source, R.id.layout_shixiang, "field 'layoutShixiang'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GiftDetActivity target = this.target;
        // A second unbind fails loudly instead of silently acting on a cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding on to the view tree once it is
        // unbound.
        target.lineview = null;
        target.btnBack = null;
        target.btnLingqujilu = null;
        target.imgIcon = null;
        target.tvName = null;
        target.btnLingqu = null;
        target.btnCopy = null;
        target.tvJihuoma = null;
        target.layoutBottom = null;
        target.tvTime = null;
        target.tvZige = null;
        target.tvNeirong = null;
        target.tvShuoming = null;
        target.tvZhuyi = null;
        target.tvShengyu = null;
        target.layoutQixian = null;
        target.layoutZige = null;
        target.layoutNeirong = null;
        target.layoutShuoming = null;
        target.layoutShixiang = null;

        // The listeners capture target, so they are detached to drop that reference from views
        // that may outlive the binding.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnLingqujiluView.setOnClickListener(null);
        btnLingqujiluView = null;
        btnLingquView.setOnClickListener(null);
        btnLingquView = null;
        btnCopyView.setOnClickListener(null);
        btnCopyView = null;
    }
}
