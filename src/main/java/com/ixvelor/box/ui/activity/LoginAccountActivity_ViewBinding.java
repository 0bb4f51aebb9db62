/*
 * Finds every view LoginAccountActivity uses in the given root, stores each in the activity's
 * matching field, and sends clicks on ten of them to the one onViewClicked method; unbind later
 * clears those fields and removes the listeners. Each lookup throws if its id is missing or the
 * view has a different class, so the layout must hold all seventeen ids. The View fields here
 * mirror the clickable ones so unbind can still reach them after nulling the activity's fields.
 */
package com.ixvelor.box.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

/**
 * Hand-written binding: looks up the @BindView fields of LoginAccountActivity and routes its @OnClick ids to
 * onViewClicked, as ButterKnife.bind finds it by name.
 */
public class LoginAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are gone.
   */
  private LoginAccountActivity target;

  private View btnQqView;
  private View btnWxView;
  private View btnBackView;
  private View btnDelateAccountView;
  private View btnDelatePasswordView;
  private View btnSeeView;
  private View btnForgetPasswordView;
  private View btnLoginView;
  private View btnTvCodeLoginView;
  private View btnTvRegisterView;

  public LoginAccountActivity_ViewBinding(LoginAccountActivity target) {
    // Uses the window's decor view as the search root, so this works only after setContentView has
    // put the layout in place.
    this(target, target.getWindow().getDecorView());
  }

  public LoginAccountActivity_ViewBinding(final LoginAccountActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the field, kept for unbind, then given
    // its listener.
    View view;
    // The description string ends up in the exception message if the id is absent, naming both the
    // field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.btn_qq, "field 'btnQq' and method 'onViewClicked'");
    target.btnQq = Utils.castView(view, R.id.btn_qq, "field 'btnQq'", ImageView.class);
    btnQqView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap on a button runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable id ends here; onViewClicked gets the tapped view, which it can use to
        // tell the ten buttons apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wx, "field 'btnWx' and method 'onViewClicked'");
    target.btnWx = Utils.castView(view, R.id.btn_wx, "field 'btnWx'", ImageView.class);
    btnWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step by findRequiredViewAsType.
    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgIcoAccount = Utils.findRequiredViewAsType(source, R.id.img_ico_account, "field 'imgIcoAccount'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_delate_account, "field 'btnDelateAccount' and method 'onViewClicked'");
    target.btnDelateAccount = Utils.castView(view, R.id.btn_delate_account, "field 'btnDelateAccount'", ImageView.class);
    btnDelateAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
    target.imgIcoPassword = Utils.findRequiredViewAsType(source, R.id.img_ico_password, "field 'imgIcoPassword'", ImageView.class);
    // The two input fields are bound by type only; typing in them triggers nothing from this
    // class.
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_delate_password, "field 'btnDelatePassword' and method 'onViewClicked'");
    target.btnDelatePassword = Utils.castView(view, R.id.btn_delate_password, "field 'btnDelatePassword'", ImageView.class);
    btnDelatePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgSee and btnSee are separate views: only btnSee gets a listener, imgSee is bound by type
    // alone.
    target.imgSee = Utils.findRequiredViewAsType(source, R.id.img_see, "field 'imgSee'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_see, "field 'btnSee' and method 'onViewClicked'");
    target.btnSee = Utils.castView(view, R.id.btn_see, "field 'btnSee'", RelativeLayout.class);
    btnSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forget_password, "field 'btnForgetPassword' and method 'onViewClicked'");
    target.btnForgetPassword = Utils.castView(view, R.id.btn_forget_password, "field 'btnForgetPassword'", TextView.class);
    btnForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tv_code_login, "field 'btnTvCodeLogin' and method 'onViewClicked'");
    target.btnTvCodeLogin = Utils.castView(view, R.id.btn_tv_code_login, "field 'btnTvCodeLogin'", TextView.class);
    btnTvCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tv_register, "field 'btnTvRegister' and method 'onViewClicked'");
    target.btnTvRegister = Utils.castView(view, R.id.btn_tv_register, "field 'btnTvRegister'", TextView.class);
    btnTvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup: if any earlier step threw, the fields bound before it remain set and the
    // constructor never returns an unbinder.
    target.layoutThirdLogin = Utils.findRequiredViewAsType(source, R.id.layout_third_login, "field 'layoutThirdLogin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginAccountActivity target = this.target;
    // A second call finds target already null and throws, so the caller must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all seventeen activity fields so the activity no longer holds the views after unbind.
    target.btnQq = null;
    target.btnWx = null;
    target.tvWelcome = null;
    target.btnBack = null;
    target.imgIcoAccount = null;
    target.btnDelateAccount = null;
    target.edtAccount = null;
    target.imgIcoPassword = null;
    target.edtPassword = null;
    target.btnDelatePassword = null;
    target.imgSee = null;
    target.btnSee = null;
    target.btnForgetPassword = null;
    target.btnLogin = null;
    target.btnTvCodeLogin = null;
    target.btnTvRegister = null;
    target.layoutThirdLogin = null;

    // Removing the listeners drops the anonymous classes, which capture the activity as target, so
    // the views no longer keep the activity reachable.
    btnQqView.setOnClickListener(null);
    btnQqView = null;
    btnWxView.setOnClickListener(null);
    btnWxView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnDelateAccountView.setOnClickListener(null);
    btnDelateAccountView = null;
    btnDelatePasswordView.setOnClickListener(null);
    btnDelatePasswordView = null;
    btnSeeView.setOnClickListener(null);
    btnSeeView = null;
    btnForgetPasswordView.setOnClickListener(null);
    btnForgetPasswordView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnTvCodeLoginView.setOnClickListener(null);
    btnTvCodeLoginView = null;
    btnTvRegisterView.setOnClickListener(null);
    btnTvRegisterView = null;
  }
}
