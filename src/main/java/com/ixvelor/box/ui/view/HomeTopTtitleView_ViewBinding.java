/*
 * Connects HomeTopTtitleView's two category buttons and its search area to views found under a
 * source view, and routes each click through a debouncing listener to the target's onViewClicked.
 * The three clickable views are also kept here so that unbind can remove their listeners; unbind
 * clears all references and may run only once.
 */
package com.ixvelor.box.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

public class HomeTopTtitleView_ViewBinding implements Unbinder {
  private HomeTopTtitleView target;

  /**
   * Held separately so their listeners can be removed after the target's fields are nulled.
   */
  private View shouyouBtnView;
  private View h5BtnView;
  private View searchBtnView;

  /**
   * Uses the view as its own source, because HomeTopTtitleView inflates its layout into itself.
   */
  public HomeTopTtitleView_ViewBinding(HomeTopTtitleView target) {
    this(target, target);
  }

  public HomeTopTtitleView_ViewBinding(final HomeTopTtitleView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_title_shouyou, "field 'btnTitleShouyou' and method 'onViewClicked'");
    target.btnTitleShouyou = Utils.castView(view, R.id.btn_title_shouyou, "field 'btnTitleShouyou'", ImageView.class);
    shouyouBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_title_h5, "field 'btnTitleH5' and method 'onViewClicked'");
    target.btnTitleH5 = Utils.castView(view, R.id.btn_title_h5, "field 'btnTitleH5'", ImageView.class);
    h5BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sreach, "field 'btnSreach' and method 'onViewClicked'");
    target.btnSreach = Utils.castView(view, R.id.btn_sreach, "field 'btnSreach'", RelativeLayout.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeTopTtitleView target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTitleShouyou = null;
    target.btnTitleH5 = null;
    target.btnSreach = null;

    // Clearing the listeners drops the path from each view through its listener back to the
    // target.
    shouyouBtnView.setOnClickListener(null);
    shouyouBtnView = null;
    h5BtnView.setOnClickListener(null);
    h5BtnView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
