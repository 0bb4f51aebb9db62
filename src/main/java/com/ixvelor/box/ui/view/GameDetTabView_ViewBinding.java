/*
 * Binds a GameDetTabView's six tab buttons, their labels, count labels and icons to views found
 * under a source view, and sends every button click through a debouncing listener to the target's
 * one onViewClicked handler. The constructor looks each view up by id, and ButterKnife's Utils
 * throws if a view is missing or has the wrong type, so the layout must hold all of them. The six
 * button views are also kept here so that unbind can remove their listeners after the target's
 * fields are nulled. unbind clears every field on the target and on this object, and it may run
 * only once.
 */
package com.ixvelor.box.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

public class GameDetTabView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private GameDetTabView target;

  /**
   * Kept apart from the target's button fields because unbind nulls those first and still needs
   * these views to detach their click listeners.
   */
  private View dianpingBtnView;
  private View jieshaoBtnView;
  private View huodongBtnView;
  private View openBtnView;
  private View giftBtnView;
  private View jiaoyiBtnView;

  /**
   * The view is its own source here, because the tab view holds the inflated layout itself.
   */
  public GameDetTabView_ViewBinding(GameDetTabView target) {
    this(target, target);
  }

  public GameDetTabView_ViewBinding(final GameDetTabView target, View source) {
    this.target = target;

    View view;
    target.tvDianping = Utils.findRequiredViewAsType(source, R.id.tv_dianping, "field 'tvDianping'", TextView.class);
    target.tvDianpingNum = Utils.findRequiredViewAsType(source, R.id.tv_dianping_num, "field 'tvDianpingNum'", TextView.class);
    // The button is looked up once and then cast, because the same View serves both as the field
    // value and as the click source; the message names both uses so a lookup failure points at
    // each.
    view = Utils.findRequiredView(source, R.id.btn_dianping, "field 'btnDianping' and method 'onViewClicked'");
    target.btnDianping = Utils.castView(view, R.id.btn_dianping, "field 'btnDianping'", RelativeLayout.class);
    dianpingBtnView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first one has
    // been handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six buttons call this same handler, so the target must tell them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    // The jieshao tab has no count label, unlike the other five tabs.
    target.tvJieshao = Utils.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tvJieshao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_jieshao, "field 'btnJieshao' and method 'onViewClicked'");
    target.btnJieshao = Utils.castView(view, R.id.btn_jieshao, "field 'btnJieshao'", RelativeLayout.class);
    jieshaoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHuodong = Utils.findRequiredViewAsType(source, R.id.tv_huodong, "field 'tvHuodong'", TextView.class);
    target.tvHuodongNum = Utils.findRequiredViewAsType(source, R.id.tv_huodong_num, "field 'tvHuodongNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_huodong, "field 'btnHuodong' and method 'onViewClicked'");
    target.btnHuodong = Utils.castView(view, R.id.btn_huodong, "field 'btnHuodong'", RelativeLayout.class);
    huodongBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.tvOpenNum = Utils.findRequiredViewAsType(source, R.id.tv_open_num, "field 'tvOpenNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'onViewClicked'");
    target.btnOpen = Utils.castView(view, R.id.btn_open, "field 'btnOpen'", RelativeLayout.class);
    openBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onViewClicked'");
    target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", RelativeLayout.class);
    giftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJiaoyi = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyi, "field 'tvJiaoyi'", TextView.class);
    target.tvJiaoyiNum = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyi_num, "field 'tvJiaoyiNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_jiaoyi, "field 'btnJiaoyi' and method 'onViewClicked'");
    target.btnJiaoyi = Utils.castView(view, R.id.btn_jiaoyi, "field 'btnJiaoyi'", RelativeLayout.class);
    jiaoyiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The icons have no click handling, so only their fields are set; each lookup stands alone, so
    // the order of these calls does not matter.
    target.imgDianping = Utils.findRequiredViewAsType(source, R.id.img_dianping, "field 'imgDianping'", ImageView.class);
    target.imgJieshao = Utils.findRequiredViewAsType(source, R.id.img_jieshao, "field 'imgJieshao'", ImageView.class);
    target.imgHuodong = Utils.findRequiredViewAsType(source, R.id.img_huodong, "field 'imgHuodong'", ImageView.class);
    target.imgOpen = Utils.findRequiredViewAsType(source, R.id.img_open, "field 'imgOpen'", ImageView.class);
    target.imgGift = Utils.findRequiredViewAsType(source, R.id.img_gift, "field 'imgGift'", ImageView.class);
    target.imgJiaoyi = Utils.findRequiredViewAsType(source, R.id.img_jiaoyi, "field 'imgJiaoyi'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken because the field is nulled before the target's fields are cleared.
    GameDetTabView target = this.target;
    // A second unbind call throws here instead of failing later on the already-nulled button
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the target's references to the layout views once the bindings
    // end.
    target.tvDianping = null;
    target.tvDianpingNum = null;
    target.btnDianping = null;
    target.tvJieshao = null;
    target.btnJieshao = null;
    target.tvHuodong = null;
    target.tvHuodongNum = null;
    target.btnHuodong = null;
    target.tvOpen = null;
    target.tvOpenNum = null;
    target.btnOpen = null;
    target.tvGift = null;
    target.tvGiftNum = null;
    target.btnGift = null;
    target.tvJiaoyi = null;
    target.tvJiaoyiNum = null;
    target.btnJiaoyi = null;
    target.imgDianping = null;
    target.imgJieshao = null;
    target.imgHuodong = null;
    target.imgOpen = null;
    target.imgGift = null;
    target.imgJiaoyi = null;

    // Removing the listener breaks the path from the view through the anonymous listener back to
    // the target.
    dianpingBtnView.setOnClickListener(null);
    dianpingBtnView = null;
    jieshaoBtnView.setOnClickListener(null);
    jieshaoBtnView = null;
    huodongBtnView.setOnClickListener(null);
    huodongBtnView = null;
    openBtnView.setOnClickListener(null);
    openBtnView = null;
    giftBtnView.setOnClickListener(null);
    giftBtnView = null;
    jiaoyiBtnView.setOnClickListener(null);
    jiaoyiBtnView = null;
  }
}
