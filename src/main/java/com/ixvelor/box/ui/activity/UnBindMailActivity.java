/*
 * Removes the email bound to the account in two steps on one screen. Step one shows the masked
 * address; tapping next posts it to the mail-code endpoint, and success switches to step two and
 * starts a 60-second resend countdown. Step two enables submit only once the code view is
 * complete, then posts address, code and is_bind "0" to the bind-mail endpoint and opens
 * BindMailActivity on success. TYPE records the visible step for both back paths, and whether the
 * shared timer field is null decides whether step one sends a code and whether a countdown may
 * start.
 */
package com.ixvelor.box.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvelor.box.R;
import com.ixvelor.box.base.BaseActivity;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.tools.BarUtils;
import com.ixvelor.box.tools.HandleBackUtil;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;
import com.jyn.vcview.VerificationCodeView;

/**
 * @Description: 解绑邮箱
 */
public class UnBindMailActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_1_mail)
    TextView tv1Mail;
    @BindView(R.id.btn_1_next)
    TextView btn1Next;
    @BindView(R.id.layout_1)
    LinearLayout layout1;
    @BindView(R.id.tv_2_mail)
    TextView tv2Mail;
    @BindView(R.id.tv_2_time)
    TextView tv2Time;
    @BindView(R.id.verificationCodeView)
    VerificationCodeView verificationCodeView;
    @BindView(R.id.btn_2_next)
    TextView btn2Next;
    @BindView(R.id.layout_2)
    LinearLayout layout2;
    /**
     * bindMail comes from the "bind_mail" intent extra and is reused for every request; code holds
     * the last value the code view reported as complete and stays null until then.
     */
    private String bindMail, code;
    /**
     * Which step is showing: 1 for layout1 (the bound address), 2 for layout2 (code entry). Both
     * back paths read it to choose between returning to step one and finishing.
     */
    private int TYPE = 1;
    /**
     * Countdown started by getTimein after a successful send. It is not cleared when the countdown
     * ends on its own, only by the resend tap and onDestroy, so after the first successful send it
     * stays non-null.
     */
    private CountDownTimer timer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_un_bind_mail);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        // Starts on step one; step two is revealed only after a send succeeds or, on a later tap
        // of next, when a countdown already exists.
        tvTitle.setText("绑定邮箱");
        layout1.setVisibility(View.VISIBLE);
        layout2.setVisibility(View.GONE);
        bindMail = getIntent().getStringExtra("bind_mail");
        tv1Mail.setText("您绑定的邮箱：" + MCUtils.hiddenMail(bindMail));
        // Submit starts disabled and only the listener below enables it, so the button cannot send
        // a request before a complete code has been stored in code.
        btn2Next.setEnabled(false);
        btn2Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
        verificationCodeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View view, String content) {
                // Any edit, including deleting a digit after completion, disables submit again;
                // code keeps its last completed value but cannot be sent until the view completes
                // again.
                btn2Next.setEnabled(false);
                btn2Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
            }

            @Override
            public void onComplete(View view, String content) {
                btn2Next.setEnabled(true);
                btn2Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                code = content;
            }
        });
    }

    @OnClick({R.id.btn_1_next, R.id.btn_2_next, R.id.tv_2_time, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_1_next:
                // While a countdown object exists, this tap does not request another code: it goes
                // back to the code step, where the code already sent (or a resend) is entered.
                if (timer == null) {
                    sendMailCode(bindMail);
                } else {
                    tvTitle.setText("验证邮箱");
                    layout1.setVisibility(View.GONE);
                    layout2.setVisibility(View.VISIBLE);
                    TYPE = 2;
                }
                break;
            case R.id.btn_2_next:
                unBindMail(bindMail, code);
                break;
            case R.id.tv_2_time:
                // Resend: cancel any countdown, run onFinish by hand to restore the resend label
                // and re-enable the view, and clear timer so getTimein starts a fresh countdown
                // once the new send succeeds. If that send fails, timer stays null and the label
                // stays in its resend state.
                if (timer != null) {
                    timer.cancel();
                    timer.onFinish();
                    timer = null;
                }
                sendMailCode(bindMail);
                break;
            case R.id.btn_back:
                // Same step handling as onBackPressed: from step two it returns to step one and
                // hides the keyboard for the code view's window; from step one it closes the
                // screen.
                if (TYPE == 2) {
                    tvTitle.setText("绑定邮箱");
                    layout1.setVisibility(View.VISIBLE);
                    layout2.setVisibility(View.GONE);
                    TYPE = 1;
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(verificationCodeView.getWindowToken(), 0);
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * 发送邮箱验证码
     *
     * @param mail
     */
    private void sendMailCode(String mail) {
        // Both callbacks below dismiss the loading dialog opened here.
        MCUtils.ShowLoadDialog(this);
        OkGo.<McResponse<Object>>post(HttpCom.GET_MAIL_CODE)
                .tag(this)
                .params("email", mail)
                .params("reg", "3")
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        MCUtils.TS("验证码发放成功，请注意查收");
                        // getTimein returns at once if a countdown already exists, so two
                        // overlapping successful sends (for example two quick resend taps) start
                        // only one timer.
                        getTimein(tv2Time);
                        tvTitle.setText("验证邮箱");
                        layout1.setVisibility(View.GONE);
                        layout2.setVisibility(View.VISIBLE);
                        tv2Mail.setText("验证码发送至：" + MCUtils.hiddenMail(bindMail));
                        TYPE = 2;
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        // Only failures carrying an exception are logged and shown; otherwise the
                        // dialog closes and the screen stays on the current step with no message.
                        if (response.getException() != null) {
                            MCLog.e("发送邮箱验证码失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * 邮箱解绑接口
     *
     * @param mail
     * @param code
     */
    private void unBindMail(String mail, String code) {
        MCUtils.ShowLoadDialog(this);
        // Sends is_bind "0" to the bind-mail endpoint together with the code last stored by
        // onComplete.
        OkGo.<McResponse<Object>>post(HttpCom.BIND_MAIL)
                .tag(this)
                .params("email", mail)
                .params("code", code)
                .params("is_bind", "0")
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        // On success the screen is replaced by BindMailActivity and finished, so
                        // back does not return here.
                        Intent intent = new Intent(UnBindMailActivity.this, BindMailActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        // Same error handling as sendMailCode; the code step stays visible so
                        // another code can be typed or resent.
                        if (response.getException() != null) {
                            MCLog.e("检验验证码失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }


    /**
     * Starts the 60-second countdown on tv, ticking once a second; returns at once if timer is
     * already set, so only one countdown runs at a time.
     */
    private void getTimein(final TextView tv) {
        if (timer != null) {
            return;
        }
        // The label cannot be tapped while counting, so resend is reachable only after onFinish
        // re-enables it.
        tv.setEnabled(false);
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, truncated: 59400 ms gives 59 and the text "59s", 4000 ms
                // gives 4 and "4s".
                int s = (int) (millisUntilFinished / 1000);
                String timeTo = s + "s";
                SpannableStringBuilder spannableString = new SpannableStringBuilder(timeTo);
                // The span end must stay inside the text, so it is 3 for two-digit seconds ("59s")
                // and 2 for one digit ("4s"); either way the whole label takes the span color,
                // which overrides the view's text color while counting.
                if (String.valueOf(s).length() > 1) {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv.setText(spannableString);
            }

            @Override
            public void onFinish() {
                // The text color set here shows on the plain resend label, which carries no span.
                tv.setTextColor(Color.parseColor("#2089FE"));
                tv.setText("重发验证码");
                tv.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void onBackPressed() {
        // Back is first offered to HandleBackUtil; the step logic below runs only if it did not
        // consume the press.
        if (HandleBackUtil.handleBackPress(this)) {
            return;
        }
        if (TYPE == 2) {
            tvTitle.setText("绑定邮箱");
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.GONE);
            TYPE = 1;
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(verificationCodeView.getWindowToken(), 0);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls that would otherwise keep updating
        // tv2Time after the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
