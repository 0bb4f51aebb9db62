/*
 * Removes the phone number bound to the account in two steps on one screen. Step one shows the
 * masked number; tapping next posts it to the message-code endpoint, and success moves to step
 * two, fills in the masked target number and starts a 60-second resend countdown. Step two enables
 * submit once the code view is complete, then posts number, code and is_bind "0" to the bind-phone
 * endpoint and opens BindPhoneActivity on success. TYPE tracks the visible step for both back
 * paths, and whether timer is null decides if step one sends a code and if a countdown may start.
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
 * @Description: 解绑手机号
 */
public class UnBindPhoneActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_1_phone)
    TextView tv1Phone;
    @BindView(R.id.btn_1_next)
    TextView btn1Next;
    @BindView(R.id.layout_1)
    LinearLayout layout1;
    @BindView(R.id.tv_2_phone)
    TextView tv2Phone;
    @BindView(R.id.tv_2_time)
    TextView tv2Time;
    @BindView(R.id.verificationCodeView)
    VerificationCodeView verificationCodeView;
    @BindView(R.id.btn_2_next)
    TextView btn2Next;
    @BindView(R.id.layout_2)
    LinearLayout layout2;
    /**
     * Read from the "bind_phone" intent extra in onCreate and passed to both requests.
     */
    private String bindPhone;
    /**
     * Set only in the code view's onComplete; null until a full code has been entered.
     */
    private String code;
    /**
     * 1 while layout1 shows the bound number, 2 while layout2 shows code entry; back handling
     * returns from 2 to 1 and finishes from 1.
     */
    private int TYPE = 1;
    /**
     * Countdown from getTimein; ending naturally does not clear it, only the resend tap does, so
     * after the first successful send step one's next button just reopens step two.
     */
    private CountDownTimer timer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_un_bind_phone);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        // Starts on step one; step two appears only after a successful send or, on a later tap of
        // next, when a countdown already exists.
        tvTitle.setText("绑定手机号");
        layout1.setVisibility(View.VISIBLE);
        layout2.setVisibility(View.GONE);
        bindPhone = getIntent().getStringExtra("bind_phone");
        tv1Phone.setText("您绑定的手机号：" + MCUtils.hiddenPhone(bindPhone));
        // Submit starts disabled and only the listener below enables it, so a request with a null
        // code cannot come from the button.
        btn2Next.setEnabled(false);
        btn2Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
        verificationCodeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View view, String content) {
                // Each change to the entered code disables submit until the view reports
                // completion again; code keeps its previous completed value meanwhile.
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
                // While a countdown object exists, this tap sends no new code: it goes back to the
                // code step, where the code already sent (or a resend) is entered.
                if (timer == null) {
                    sendPhoneCode(bindPhone);
                } else {
                    tvTitle.setText("验证原手机");
                    layout1.setVisibility(View.GONE);
                    layout2.setVisibility(View.VISIBLE);
                    TYPE = 2;
                }
                break;
            case R.id.btn_2_next:
                unBindPhone(bindPhone, code);
                break;
            case R.id.tv_2_time:
                // Resend: cancel the countdown, call onFinish directly to put back the resend
                // label and re-enable it, then clear timer so getTimein can start anew after the
                // send succeeds. If the send fails, timer remains null and the resend label stays.
                if (timer != null) {
                    timer.cancel();
                    timer.onFinish();
                    timer = null;
                }
                sendPhoneCode(bindPhone);
                break;
            case R.id.btn_back:
                // Mirrors onBackPressed: step two goes back to step one and hides the keyboard for
                // the code view's window, step one finishes the screen.
                if (TYPE == 2) {
                    tvTitle.setText("绑定手机号");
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
     * 发送验证码
     *
     * @param phone
     */
    private void sendPhoneCode(String phone) {
        // The loading dialog opened here is dismissed in both callbacks below.
        MCUtils.ShowLoadDialog(this);
        OkGo.<McResponse<Object>>post(HttpCom.GET_MESSAGE_CODE)
                .tag(this)
                .params("phone", phone)
                .params("reg", "3")
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        MCUtils.TS("验证码发放成功，请注意查收");
                        // Step two is shown before the countdown starts; getTimein ignores the
                        // call if a countdown already exists, so overlapping successful sends
                        // start one timer.
                        tvTitle.setText("验证原手机");
                        layout1.setVisibility(View.GONE);
                        layout2.setVisibility(View.VISIBLE);
                        TYPE = 2;
                        tv2Phone.setText("验证码发送至：" + MCUtils.hiddenPhone(bindPhone));
                        getTimein(tv2Time);
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        // Errors without an exception only close the dialog; nothing is logged or
                        // shown and the current step stays.
                        if (response.getException() != null) {
                            MCLog.e("发送邮箱验证码失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }


    /**
     * 验证码解绑
     *
     * @param phone
     * @param code
     */
    private void unBindPhone(String phone, String code) {
        MCUtils.ShowLoadDialog(this);
        // Posts the number, the code last stored by onComplete, and is_bind "0" to the bind-phone
        // endpoint.
        OkGo.<McResponse<Object>>post(HttpCom.BIND_PHONE)
                .tag(this)
                .params("phone", phone)
                .params("code", code)
                .params("is_bind", "0")
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        // Success replaces this screen with BindPhoneActivity; finishing means
                        // back does not return here.
                        Intent intent = new Intent(UnBindPhoneActivity.this, BindPhoneActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        // Same handling as sendPhoneCode's errors; the user stays on the code step
                        // to retry or resend.
                        if (response.getException() != null) {
                            MCLog.e("检验验证码失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // HandleBackUtil gets the press first; the step logic below runs only when it returns
        // false.
        if (HandleBackUtil.handleBackPress(this)) {
            return;
        }
        if (TYPE == 2) {
            tvTitle.setText("绑定手机号");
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
        // Cancelling stops ticks that would otherwise keep writing to tv2Time after the activity
        // is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Runs a 60-second countdown on tv with one tick per second, doing nothing if timer is already
     * set so that at most one countdown is active.
     */
    private void getTimein(final TextView tv) {
        if (timer != null) {
            return;
        }
        // Disabled while counting; onFinish re-enables it, which is the only way the resend tap
        // becomes available.
        tv.setEnabled(false);
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds left, truncated: 59400 ms yields 59 and "59s", 4000 ms yields 4 and
                // "4s".
                int s = (int) (millisUntilFinished / 1000);
                String timeTo = s + "s";
                SpannableStringBuilder spannableString = new SpannableStringBuilder(timeTo);
                // The span end is 3 for two-digit seconds and 2 for one digit, so it always spans
                // the whole label without passing its end; the span color overrides the view's
                // text color during the count.
                if (String.valueOf(s).length() > 1) {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv.setText(spannableString);
            }

            @Override
            public void onFinish() {
                // This text color applies to the unspanned resend label shown after the countdown.
                tv.setTextColor(Color.parseColor("#2089FE"));
                tv.setText("重发验证码");
                tv.setEnabled(true);
            }
        }.start();
    }
}
