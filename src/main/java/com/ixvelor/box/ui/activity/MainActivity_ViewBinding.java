/*
 * Wires MainActivity's annotated fields and its click handler to the views of its layout. The
 * constructor looks up each id in the source view, checks its type and stores it in the activity's
 * field. It also gives the five bottom buttons debouncing listeners that all call onViewClicked.
 * unbind reverses this by nulling the fields and removing those listeners, and it may run only
 * once.
 */
package com.ixvelor.box.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.ixvelor.box.ui.view.NoSlidePager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind sees null and throws.
   */
  private MainActivity target;

  /**
   * The five button views are kept so that unbind can remove the listeners set on them.
   */
  private View btnGameView;
  private View btnVideoView;
  private View btnMyView;
  private View btnSealView;
  private View btnMallView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.imgGame = Utils.findRequiredViewAsType(source, R.id.img_game, "field 'imgGame'", ImageView.class);
    target.tvGame = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'tvGame'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_game, "field 'btnGame' and method 'onViewClicked'");
    target.btnGame = Utils.castView(view, R.id.btn_game, "field 'btnGame'", RelativeLayout.class);
    btnGameView = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables it after
    // a handled click. A fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_video, "field 'btnVideo' and method 'onViewClicked'");
    target.btnVideo = Utils.castView(view, R.id.btn_video, "field 'btnVideo'", RelativeLayout.class);
    btnVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgMy = Utils.findRequiredViewAsType(source, R.id.img_my, "field 'imgMy'", ImageView.class);
    target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_my, "field 'btnMy' and method 'onViewClicked'");
    target.btnMy = Utils.castView(view, R.id.btn_my, "field 'btnMy'", RelativeLayout.class);
    btnMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pagerNoSlide = Utils.findRequiredViewAsType(source, R.id.pager_NoSlide, "field 'pagerNoSlide'", NoSlidePager.class);
    target.imgSeal = Utils.findRequiredViewAsType(source, R.id.img_seal, "field 'imgSeal'", ImageView.class);
    target.tvSeal = Utils.findRequiredViewAsType(source, R.id.tv_seal, "field 'tvSeal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_seal, "field 'btnSeal' and method 'onViewClicked'");
    target.btnSeal = Utils.castView(view, R.id.btn_seal, "field 'btnSeal'", RelativeLayout.class);
    btnSealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgMall = Utils.findRequiredViewAsType(source, R.id.img_mall, "field 'imgMall'", ImageView.class);
    target.tvMall = Utils.findRequiredViewAsType(source, R.id.tv_mall, "field 'tvMall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_mall, "field 'btnMall' and method 'onViewClicked'");
    target.btnMall = Utils.castView(view, R.id.btn_mall, "field 'btnMall'", RelativeLayout.class);
    btnMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    // line is bound as a plain View, so no class check applies.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.myMsgWeiDu = Utils.findRequiredViewAsType(source, R.id.my_msg_weidu, "field 'myMsgWeiDu'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The target is read and cleared first, so a repeat call fails here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGame = null;
    target.tvGame = null;
    target.btnGame = null;
    target.imgVideo = null;
    target.btnVideo = null;
    target.imgMy = null;
    target.tvMy = null;
    target.btnMy = null;
    target.pagerNoSlide = null;
    target.imgSeal = null;
    target.tvSeal = null;
    target.btnSeal = null;
    target.imgMall = null;
    target.tvMall = null;
    target.btnMall = null;
    target.layoutBottom = null;
    target.line = null;
    target.myMsgWeiDu = null;

    // Removing each listener drops the button's reference to the listener, which holds the
    // captured target.
    btnGameView.setOnClickListener(null);
    btnGameView = null;
    btnVideoView.setOnClickListener(null);
    btnVideoView = null;
    btnMyView.setOnClickListener(null);
    btnMyView = null;
    btnSealView.setOnClickListener(null);
    btnSealView = null;
    btnMallView.setOnClickListener(null);
    btnMallView = null;
  }
}
