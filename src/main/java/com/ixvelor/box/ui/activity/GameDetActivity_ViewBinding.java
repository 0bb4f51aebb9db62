/*
 * Binds GameDetActivity's fields to the views of its layout and sends clicks on eight of them to
 * the activity's single onViewClicked handler, which must tell them apart by view id. The
 * constructor resolves every view by id and type and stops at the first one that is missing or
 * mismatched. For each clickable view it also keeps the view in a field and attaches a debounced
 * listener. unbind reverses this by nulling every activity field and removing every listener, and
 * it may be called only once.
 */
package com.ixvelor.box.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.ixvelor.box.ui.view.FlikerProgressBar;
import com.ixvelor.box.ui.view.GameDetTabView;
import com.ixvelor.box.ui.view.NiceImageView;
import com.ixvelor.box.ui.view.TipNumberView;

public class GameDetActivity_ViewBinding implements Unbinder {
    private GameDetActivity target;

    /**
     * Each of these eight fields holds a view that was given a click listener, so unbind can
     * detach the listener after the activity's own fields are cleared. They cover the ids
     * btn_back, btn_collect, btn_dowm, btn_top_down, btn_dowm_progress, btn_fanli, btn_daijinquan
     * and btn_weiduan.
     */
    private View view7f08006a;
    private View view7f080075;
    private View view7f080081;
    private View view7f0800c6;
    private View view7f080082;
    private View view7f080088;
    private View view7f080079;
    private View view7f0800d4;

    public GameDetActivity_ViewBinding(GameDetActivity target) {
        // This form searches the activity's decor view, so it must run after the content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners below can capture it and call onViewClicked on
     * it.
     */
    public GameDetActivity_ViewBinding(final GameDetActivity target, View source) {
        this.target = target;

        View view;
        // Lookups run in this order. The first missing or mistyped id throws and leaves every
        // later field unset.
        target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
        // Clickable views use the untyped lookup first so the raw view can be kept for its
        // listener; castView then checks the declared type.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
        view7f08006a = view;
        // Each listener passes on the clicked view itself, so onViewClicked receives the button
        // and can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onViewClicked'");
        target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", RelativeLayout.class);
        view7f080075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The share button gets only a field and no listener here, so clicks on it do not reach
        // onViewClicked through this class.
        target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", RelativeLayout.class);
        target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
        target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TipNumberView.class);
        target.imgGame = Utils.findRequiredViewAsType(source, R.id.img_game, "field 'imgGame'", NiceImageView.class);
        target.layoutFen = Utils.findRequiredViewAsType(source, R.id.layout_fen, "field 'layoutFen'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.lable1 = Utils.findRequiredViewAsType(source, R.id.lable_1, "field 'lable1'", TextView.class);
        target.lable2 = Utils.findRequiredViewAsType(source, R.id.lable_2, "field 'lable2'", TextView.class);
        target.lable3 = Utils.findRequiredViewAsType(source, R.id.lable_3, "field 'lable3'", TextView.class);
        target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
        target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
        target.tvDownNum = Utils.findRequiredViewAsType(source, R.id.tv_downNum, "field 'tvDownNum'", TextView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.RecyclerViewPic = Utils.findRequiredViewAsType(source, R.id.RecyclerView_pic, "field 'RecyclerViewPic'", RecyclerView.class);
        // The download button goes to the same handler as every other clickable view bound here.
        view = Utils.findRequiredView(source, R.id.btn_dowm, "field 'btnDowm' and method 'onViewClicked'");
        target.btnDowm = Utils.castView(view, R.id.btn_dowm, "field 'btnDowm'", TextView.class);
        view7f080081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.gameTabView = Utils.findRequiredViewAsType(source, R.id.gameTabView, "field 'gameTabView'", GameDetTabView.class);
        target.gamePager = Utils.findRequiredViewAsType(source, R.id.game_pager, "field 'gamePager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.btn_top_down, "field 'btnTopDown' and method 'onViewClicked'");
        target.btnTopDown = Utils.castView(view, R.id.btn_top_down, "field 'btnTopDown'", RelativeLayout.class);
        view7f0800c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The progress bar is clickable as well and must be the app's FlikerProgressBar type,
        // otherwise castView throws.
        view = Utils.findRequiredView(source, R.id.btn_dowm_progress, "field 'btnDowmProgress' and method 'onViewClicked'");
        target.btnDowmProgress = Utils.castView(view, R.id.btn_dowm_progress, "field 'btnDowmProgress'", FlikerProgressBar.class);
        view7f080082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvGameFen = Utils.findRequiredViewAsType(source, R.id.tv_game_fen, "field 'tvGameFen'", TextView.class);
        target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
        target.layoutTop2 = Utils.findRequiredViewAsType(source, R.id.layout_top2, "field 'layoutTop2'", RelativeLayout.class);
        // The fanli and daijinquan buttons are both LinearLayouts and share the one handler; only
        // their ids set them apart.
        view = Utils.findRequiredView(source, R.id.btn_fanli, "field 'btnFanli' and method 'onViewClicked'");
        target.btnFanli = Utils.castView(view, R.id.btn_fanli, "field 'btnFanli'", LinearLayout.class);
        view7f080088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_daijinquan, "field 'btnDaijinquan' and method 'onViewClicked'");
        target.btnDaijinquan = Utils.castView(view, R.id.btn_daijinquan, "field 'btnDaijinquan'", LinearLayout.class);
        view7f080079 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
        target.llLayoutDown = Utils.findRequiredViewAsType(source, R.id.ll_layout_down, "field 'llLayoutDown'", LinearLayout.class);
        // The field is btnWeiDuan while the id is btn_weiduan. The quoted string names the field
        // and appears only in the error raised when the lookup fails.
        view = Utils.findRequiredView(source, R.id.btn_weiduan, "field 'btnWeiDuan' and method 'onViewClicked'");
        target.btnWeiDuan = Utils.castView(view, R.id.btn_weiduan, "field 'btnWeiDuan'", TextView.class);
        view7f0800d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views are assigned as plain View with no cast or type check, so any view type
        // at these ids is accepted.
        target.shu1 = Utils.findRequiredView(source, R.id.view_shu_1, "field 'shu1'");
        target.shu2 = Utils.findRequiredView(source, R.id.view_shu_2, "field 'shu2'");
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GameDetActivity target = this.target;
        // target is cleared before any other work, so a second call finds null and throws instead
        // of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are nulled so it no longer keeps these views once the binding
        // is released.
        target.imgTop = null;
        target.btnBack = null;
        target.btnCollect = null;
        target.btnShare = null;
        target.layoutTop = null;
        target.tip = null;
        target.imgGame = null;
        target.layoutFen = null;
        target.tvName = null;
        target.lable1 = null;
        target.lable2 = null;
        target.lable3 = null;
        target.tvType1 = null;
        target.tvType2 = null;
        target.tvDownNum = null;
        target.tvSize = null;
        target.RecyclerViewPic = null;
        target.btnDowm = null;
        target.gameTabView = null;
        target.gamePager = null;
        target.btnTopDown = null;
        target.btnDowmProgress = null;
        target.tvGameFen = null;
        target.tvTopName = null;
        target.layoutTop2 = null;
        target.btnFanli = null;
        target.btnDaijinquan = null;
        target.imgCollect = null;
        target.llLayoutDown = null;
        target.btnWeiDuan = null;
        target.shu1 = null;
        target.shu2 = null;
        target.rlMain = null;

        // Listeners are removed through the saved views because the matching activity fields were
        // nulled above; each saved field is then dropped as well.
        view7f08006a.setOnClickListener(null);
        view7f08006a = null;
        view7f080075.setOnClickListener(null);
        view7f080075 = null;
        view7f080081.setOnClickListener(null);
        view7f080081 = null;
        view7f0800c6.setOnClickListener(null);
        view7f0800c6 = null;
        view7f080082.setOnClickListener(null);
        view7f080082 = null;
        view7f080088.setOnClickListener(null);
        view7f080088 = null;
        view7f080079.setOnClickListener(null);
        view7f080079 = null;
        view7f0800d4.setOnClickListener(null);
        view7f0800d4 = null;
    }
}
