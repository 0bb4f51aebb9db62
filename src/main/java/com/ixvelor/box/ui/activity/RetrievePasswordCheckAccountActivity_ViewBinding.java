/*
 * Binds five views of RetrievePasswordCheckAccountActivity from the layout into its fields. On the
 * back, next and clear views it sets a DebouncingOnClickListener that forwards to
 * target.onViewClicked. unbind reverses this once: it nulls the fields, detaches the three
 * listeners and drops its own references, and it throws if called again.
 */
package com.ixvelor.box.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

public class RetrievePasswordCheckAccountActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, which uses a null value to detect a repeated call.
   */
  private RetrievePasswordCheckAccountActivity target;

  /**
   * These three fields are held so unbind can remove their click listeners.
   */
  private View btnBackView;
  private View btnNextView;
  private View btnDelateView;

  public RetrievePasswordCheckAccountActivity_ViewBinding(RetrievePasswordCheckAccountActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RetrievePasswordCheckAccountActivity_ViewBinding(final RetrievePasswordCheckAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is absent. The string names the field and method for
    // that failure.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The icon and the EditText have no click handler, so they are only looked up and cast.
    target.imgIcoAccount = Utils.findRequiredViewAsType(source, R.id.img_ico_account, "field 'imgIcoAccount'", ImageView.class);
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delate, "field 'btnDelate' and method 'onViewClicked'");
    target.btnDelate = Utils.castView(view, R.id.btn_delate, "field 'btnDelate'", ImageView.class);
    btnDelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RetrievePasswordCheckAccountActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.imgIcoAccount = null;
    target.edtAccount = null;
    target.btnNext = null;
    target.btnDelate = null;

    // Detaching the listeners stops later clicks from reaching an activity whose view fields are
    // now null.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnDelateView.setOnClickListener(null);
    btnDelateView = null;
  }
}
