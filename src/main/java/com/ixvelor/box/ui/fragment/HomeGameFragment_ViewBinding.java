/*
 * Connects HomeGameFragment to its inflated layout. The constructor looks up each view by id in
 * source, casts it to the field's type and stores it on the target. Each of the nine clickable
 * views gets a DebouncingOnClickListener that forwards to target.onViewClicked and is also kept in
 * a private field. unbind later clears the target's fields and detaches those listeners. The
 * constructor must finish before the fragment touches any bound field, and unbind may run only
 * once per binding.
 */
package com.ixvelor.box.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.ixvelor.box.ui.view.HomeTopTtitleView;
import com.ixvelor.box.ui.view.TopLabelTextView;

public class HomeGameFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind, and set to null by unbind to mark the binding as
     * cleared.
     */
    private HomeGameFragment target;

    /**
     * Kept only so unbind can remove the click listener from each clickable view; the other bound
     * views need no such field.
     */
    private View view2131230919;
    private View view2131230908;
    private View view2131230898;
    private View view2131230936;
    private View view2131230911;
    private View view2131230851;
    private View view2131230833;
    private View view2131230860;
    private View view2131231142;

    /**
     * The ButterKnife Utils lookups throw if a required id is missing from source or has the wrong
     * type, so a layout that does not match fails here rather than later with a null field.
     */
    public HomeGameFragment_ViewBinding(final HomeGameFragment target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the click method, so a lookup error
        // reports which binding failed.
        view = Utils.findRequiredView(source, R.id.btn_tuijian, "field 'btnTuijian' and method 'onViewClicked'");
        target.btnTuijian = Utils.castView(view, R.id.btn_tuijian, "field 'btnTuijian'", RelativeLayout.class);
        view2131230919 = view;
        // DebouncingOnClickListener drops a repeat tap that arrives in quick succession, so a
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_server, "field 'btnServer' and method 'onViewClicked'");
        target.btnServer = Utils.castView(view, R.id.btn_server, "field 'btnServer'", RelativeLayout.class);
        view2131230908 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_racking, "field 'btnRacking' and method 'onViewClicked'");
        target.btnRacking = Utils.castView(view, R.id.btn_racking, "field 'btnRacking'", RelativeLayout.class);
        view2131230898 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_zhekou, "field 'btnZhekou' and method 'onViewClicked'");
        target.btnZhekou = Utils.castView(view, R.id.btn_zhekou, "field 'btnZhekou'", RelativeLayout.class);
        view2131230936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sreach, "field 'btnSreach' and method 'onViewClicked'");
        target.btnSreach = Utils.castView(view, R.id.btn_sreach, "field 'btnSreach'", RelativeLayout.class);
        view2131230911 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_down, "field 'btnDown' and method 'onViewClicked'");
        target.btnDown = Utils.castView(view, R.id.btn_down, "field 'btnDown'", RelativeLayout.class);
        view2131230851 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are only looked up and cast; no private view field is kept
        // for them.
        target.gamePager = Utils.findRequiredViewAsType(source, R.id.game_pager, "field 'gamePager'", ViewPager.class);
        target.tvTuijian = Utils.findRequiredViewAsType(source, R.id.tv_tuijian, "field 'tvTuijian'", TopLabelTextView.class);
        target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TopLabelTextView.class);
        target.tvRacking = Utils.findRequiredViewAsType(source, R.id.tv_racking, "field 'tvRacking'", TopLabelTextView.class);
        target.tvZhekou = Utils.findRequiredViewAsType(source, R.id.tv_zhekou, "field 'tvZhekou'", TopLabelTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_classification, "field 'btnClass' and method 'onViewClicked'");
        target.btnClass = Utils.castView(view, R.id.btn_classification, "field 'btnClass'", RelativeLayout.class);
        view2131230833 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_classification, "field 'tvClass'", TopLabelTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onViewClicked'");
        target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", RelativeLayout.class);
        view2131230860 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TopLabelTextView.class);
        target.imgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_child_search, "field 'layoutChildSearch' and method 'onViewClicked'");
        target.layoutChildSearch = Utils.castView(view, R.id.layout_child_search, "field 'layoutChildSearch'", RelativeLayout.class);
        view2131231142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", HomeTopTtitleView.class);
    }

    /**
     * Releases the fragment's view references and detaches click listeners, so the views no longer
     * hold the fragment through the listeners.
     */
    @Override
    public void unbind() {
        HomeGameFragment target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call fails the check above even if the rest of this
        // method throws.
        this.target = null;

        target.btnTuijian = null;
        target.btnServer = null;
        target.btnRacking = null;
        target.btnZhekou = null;
        target.btnSreach = null;
        target.btnDown = null;
        target.gamePager = null;
        target.tvTuijian = null;
        target.tvServer = null;
        target.tvRacking = null;
        target.tvZhekou = null;
        target.btnClass = null;
        target.tvClass = null;
        target.btnGift = null;
        target.tvGift = null;
        target.imgLine = null;
        target.layoutChildSearch = null;
        target.layoutTitle = null;

        // Each listener is removed from the saved view before the field is set to null; the order
        // matters because the view is reached only through that field.
        view2131230919.setOnClickListener(null);
        view2131230919 = null;
        view2131230908.setOnClickListener(null);
        view2131230908 = null;
        view2131230898.setOnClickListener(null);
        view2131230898 = null;
        view2131230936.setOnClickListener(null);
        view2131230936 = null;
        view2131230911.setOnClickListener(null);
        view2131230911 = null;
        view2131230851.setOnClickListener(null);
        view2131230851 = null;
        view2131230833.setOnClickListener(null);
        view2131230833 = null;
        view2131230860.setOnClickListener(null);
        view2131230860 = null;
        view2131231142.setOnClickListener(null);
        view2131231142 = null;
    }
}
