/*
 * First-run consent dialog that cannot be cancelled. Its message embeds two clickable titles that
 * open the agreement and privacy pages in WebViewActivity. Agreeing saves false through
 * setShowAgreement, initialises the Tencent SDK and requests permissions. Disagreeing finishes the
 * activity and kills the process.
 */
package com.ixvelor.box.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixvelor.box.R;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.tools.SharedPreferencesUtils;
import com.ixvelor.box.tools.permissions.PermissionUtils;
import com.ixvelor.box.ui.activity.WebViewActivity;

/**
 * 首次启动的用户协议和隐私政策弹窗：同意后初始化SDK并申请权限，不同意则退出应用
 */
public class PrivacyPolicyDialog extends Dialog {

    private FragmentActivity activity;

    public PrivacyPolicyDialog(FragmentActivity context, int themeResId) {
        super(context, themeResId);
        this.activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_policy);
        // Back and outside taps cannot close it, so the user has to pick one of the two buttons.
        setCancelable(false);

        TextView tvMsg = findViewById(R.id.tv_privacy_msg);
        SpannableStringBuilder msg = new SpannableStringBuilder("欢迎使用" + activity.getString(R.string.app_name)
                + "！我们非常重视您的个人信息和隐私保护。在使用我们的服务前，请您仔细阅读");
        appendLink(msg, Constant.AGREEMENT_TITLE, Constant.AGREEMENT_URL);
        msg.append("和");
        appendLink(msg, Constant.YINSI_TITLE, Constant.YINSI_URL);
        msg.append("，点击“同意”即表示您已阅读并同意全部条款。");
        tvMsg.setText(msg);
        // Without LinkMovementMethod the ClickableSpans would be drawn but would not respond to
        // taps.
        tvMsg.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saved first, so the choice is stored even if a later step throws.
                SharedPreferencesUtils.setShowAgreement(activity, false);
                dismiss();
                MCUtils.initTencentSDK(activity);
                PermissionUtils.askPersion(activity);
            }
        });
        findViewById(R.id.btn_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                activity.finish();
                // Ends the whole process, not just this activity.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
    }

    private void appendLink(SpannableStringBuilder builder, final String title, final String url) {
        // The span covers the title and its brackets, from the length before appending to the
        // length after; for example, a four-character title starting at 10 gives the span 10 to
        // 16.
        int start = builder.length();
        builder.append("《").append(title).append("》");
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The extras use the "url" and "title" keys that WebViewActivity reads.
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                activity.startActivity(intent);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
