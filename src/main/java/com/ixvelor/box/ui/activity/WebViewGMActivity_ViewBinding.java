/*
 * Connects WebViewGMActivity's fields to the views in its layout and sends clicks from five of
 * them to one handler. The constructor finds each view by id under a root view, casts it to the
 * field's type and stores it on the activity. The back button, both copy buttons and both row
 * layouts also get a listener that calls onViewClicked with the clicked view, so that method must
 * tell them apart by id. The five clickable views are also kept here, so unbind can clear the
 * activity's fields and detach those listeners; unbind works only once.
 */
package com.ixvelor.box.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

public class WebViewGMActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private WebViewGMActivity target;

  /**
   * Clickable views are held apart from the activity's fields so unbind can still reach them after
   * those fields are nulled.
   */
  private View btnBackView;

  private View btNameCopyView;

  private View btPosswordCopyView;

  private View layoutAccountView;

  private View layoutPasswordView;

  public WebViewGMActivity_ViewBinding(WebViewGMActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewGMActivity_ViewBinding(final WebViewGMActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source; the quoted text names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // The debounced listener passes the clicked view on to the activity's shared click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that get no click
    // listener.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.web_gm_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.web_gm_btn_name, "field 'btNameCopy' and method 'onViewClicked'");
    target.btNameCopy = Utils.castView(view, R.id.web_gm_btn_name, "field 'btNameCopy'", Button.class);
    btNameCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.web_gm_password, "field 'tvPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.web_gm_btn_password, "field 'btPosswordCopy' and method 'onViewClicked'");
    target.btPosswordCopy = Utils.castView(view, R.id.web_gm_btn_password, "field 'btPosswordCopy'", Button.class);
    btPosswordCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGMTitle = Utils.findRequiredViewAsType(source, R.id.web_gm_title, "field 'tvGMTitle'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.recy_account, "field 'layoutAccount' and method 'onViewClicked'");
    target.layoutAccount = Utils.castView(view, R.id.recy_account, "field 'layoutAccount'", RelativeLayout.class);
    layoutAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recy_password, "field 'layoutPassword' and method 'onViewClicked'");
    target.layoutPassword = Utils.castView(view, R.id.recy_password, "field 'layoutPassword'", RelativeLayout.class);
    layoutPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebViewGMActivity target = this.target;
    // A second call fails here instead of going on to null fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.webview = null;
    target.tvName = null;
    target.btNameCopy = null;
    target.tvPassword = null;
    target.btPosswordCopy = null;
    target.tvGMTitle = null;
    target.layoutTitle = null;
    target.rlMain = null;
    target.layoutAccount = null;
    target.layoutPassword = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // target each listener captured.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btNameCopyView.setOnClickListener(null);
    btNameCopyView = null;
    btPosswordCopyView.setOnClickListener(null);
    btPosswordCopyView = null;
    layoutAccountView.setOnClickListener(null);
    layoutAccountView = null;
    layoutPasswordView.setOnClickListener(null);
    layoutPasswordView = null;
  }
}
