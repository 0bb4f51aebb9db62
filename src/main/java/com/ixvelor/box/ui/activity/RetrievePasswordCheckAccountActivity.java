/*
 * First step of password retrieval. The user enters an account, checkAccount posts it to the
 * server, and the user id in the reply is passed with the account to RetrievePasswordActivity. A
 * TextWatcher mirrors the input into account and enables btnNext whenever the text is non-empty.
 * In onCreate the watcher is attached before the saved login account is filled in. Because of that
 * order, the prefill itself goes through the watcher and sets account and the button state.
 */
package com.ixvelor.box.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvelor.box.R;
import com.ixvelor.box.base.BaseActivity;
import com.ixvelor.box.bean.CheckAccountBean;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.http.okgo.request.PostRequest;
import com.ixvelor.box.tools.BarUtils;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.tools.SharedPreferencesUtils;

public class RetrievePasswordCheckAccountActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.img_ico_account)
    ImageView imgIcoAccount;
    @BindView(R.id.edt_account)
    EditText edtAccount;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.btn_delate)
    ImageView btnDelate;
    /**
     * Mirror of edtAccount, kept current by the watcher; checkAccount sends this value, not the
     * EditText's text.
     */
    private String account;

    /**
     * Set to the latest instance in onCreate and cleared in onDestroy while it still holds it.
     */
    public static RetrievePasswordCheckAccountActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_retrieve_password_check_account);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        instance = this;
        MCUtils.setEditNoInputSpace(edtAccount, 0);
        // Disabled until the watcher sees text, either typed or from the saved login account
        // below.
        btnNext.setEnabled(false);
        edtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the next screen, this single field being non-empty is enough to enable
                // btnNext.
                account = s.toString();
                if (TextUtils.isEmpty(s.toString())) {
                    btnDelate.setVisibility(View.GONE);
                    imgIcoAccount.setBackground(getResources().getDrawable(R.mipmap.login_input_btn_account_n));
                    btnNext.setEnabled(false);
                    btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    btnDelate.setVisibility(View.VISIBLE);
                    imgIcoAccount.setBackground(getResources().getDrawable(R.mipmap.login_input_btn_account_s));
                    btnNext.setEnabled(true);
                    btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));

                }
            }
        });
        // The prefill runs after addTextChangedListener, so setText triggers afterTextChanged. The
        // getter is called twice, once to test the value and once to set it.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getLoginAccount(this))) {
            edtAccount.setText(SharedPreferencesUtils.getLoginAccount(this));
            Editable editable = edtAccount.getText();
            // Moves the cursor to the end of the prefilled text.
            Selection.setSelection(editable, editable.length());
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_next, R.id.btn_delate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_next:
                checkAccount();
                break;
            case R.id.btn_delate:
                // Empty text fires the watcher, which hides this button and disables btnNext.
                edtAccount.setText("");
                break;
        }
    }

    private void checkAccount() {
        if (TextUtils.isEmpty(account)) {
            MCUtils.TS("请输入账号");
        }
        MCUtils.ShowLoadDialog(this);
        // The request carries only the account and is tagged with this activity.
        String url = HttpCom.CHECK_ACCOUNT;
        PostRequest<McResponse<CheckAccountBean>> request = OkGo.<McResponse<CheckAccountBean>>post(url)
                .tag(this)
                .params("account", account);
        request.execute(new JsonCallback<McResponse<CheckAccountBean>>() {
            @Override
            public void onSuccess(Response<McResponse<CheckAccountBean>> response) {
                // Reads the user id from the response data. It is forwarded with the account as
                // the extras userid and account, which RetrievePasswordActivity reads in its
                // onCreate. This screen stays open underneath.
                String userid = response.body().data.getUser_id();
                Intent intent = new Intent(RetrievePasswordCheckAccountActivity.this, RetrievePasswordActivity.class);
                intent.putExtra("userid", userid);
                intent.putExtra("account", account);
                startActivity(intent);
                MCUtils.DissLoadDialog();
            }

            @Override
            public void onError(Response<McResponse<CheckAccountBean>> response) {
                MCUtils.DissLoadDialog();
                // The dialog is dismissed either way; the error text reaches MCLog.e and
                // MCUtils.TS only when the response carries an exception.
                if (response.getException() != null) {
                    MCLog.e("获取账号失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, so a newer instance keeps it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

}
