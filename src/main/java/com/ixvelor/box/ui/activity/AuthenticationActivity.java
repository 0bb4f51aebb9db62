/*
 * Real-name verification screen with two states. layout1 is an entry form for a name and an ID
 * number, and layout2 shows details that are already verified, masked. The incoming user bean
 * picks the starting state. Two text watchers keep the name and idCard fields current and enable
 * Next only when both are filled, and the Next handler checks lengths before realAuth posts them.
 * A successful post switches the screen to layout2 in place.
 */
package com.ixvelor.box.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvelor.box.R;
import com.ixvelor.box.base.BaseActivity;
import com.ixvelor.box.bean.UserInfoBean;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.tools.BarUtils;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;

public class AuthenticationActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_1_ico_name)
    ImageView img1IcoName;
    @BindView(R.id.edt_1_name)
    EditText edt1Name;
    @BindView(R.id.img_1_ico_idcard)
    ImageView img1IcoIdcard;
    @BindView(R.id.edt_1_idcard)
    EditText edt1Idcard;
    @BindView(R.id.btn_1_next)
    TextView btn1Next;
    @BindView(R.id.layout_1)
    LinearLayout layout1;

    @BindView(R.id.tv_2_name)
    TextView tv2Name;
    @BindView(R.id.tv_2_idcard)
    TextView tv2Idcard;
    @BindView(R.id.btn_2_next)
    TextView btn2Next;
    @BindView(R.id.layout_2)
    LinearLayout layout2;

    /**
     * Latest text of the name box. It stays null until the user first types in that box.
     */
    private String name;
    private String idCard;
    /**
     * May be null when the caller passes no user, and that case is treated as unverified.
     */
    private UserInfoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_authentication);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);

        bean = (UserInfoBean) getIntent().getSerializableExtra("bean");
        if(bean != null) {
            // Both a real name and an ID number must be present to count as verified. A bean with
            // only one of them shows the entry form.
            if(!TextUtils.isEmpty(bean.getReal_name()) && !TextUtils.isEmpty(bean.getIdcard())) {
                //已经实名认证过了
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.VISIBLE);
                // Both values pass through MCUtils.hiddenName and hiddenIdCard before display.
                tv2Name.setText("姓名：" + MCUtils.hiddenName(bean.getReal_name()));
                tv2Idcard.setText("身份证号：" + MCUtils.hiddenIdCard(bean.getIdcard()));
            }else {
                //未认证
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.GONE);
            }
        }else {
            //未认证
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.GONE);
        }

        // Passes 25 and 18, the same upper bounds that the name message and the ID length check in
        // onViewClicked use.
        MCUtils.setEditNoInputSpace(edt1Name, 25);
        MCUtils.setEditNoInputSpace(edt1Idcard, 18);


        edt1Name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field is updated before the checks, so the enable test below sees the new
                // name together with the last known idCard.
                name = s.toString();
                if(TextUtils.isEmpty(s.toString())) {
                    img1IcoName.setBackground(getResources().getDrawable(R.mipmap.login_ico_input_n));
                    btn1Next.setEnabled(false);
                    btn1Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                }else{
                    img1IcoName.setBackground(getResources().getDrawable(R.mipmap.login_ico_input_s));
                    // Next turns on only when the other box has also been filled. Typing a name
                    // while the ID box is untouched leaves idCard null and the button disabled.
                    if(TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard)){
                        btn1Next.setEnabled(false);
                        btn1Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }else {
                        btn1Next.setEnabled(true);
                        btn1Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    }
                }
            }
        });

        edt1Idcard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the name watcher: it stores the text first, then enables Next only when
                // both values are non-empty.
                idCard = s.toString();
                if(TextUtils.isEmpty(s.toString())) {
                    img1IcoIdcard.setBackground(getResources().getDrawable(R.mipmap.login_ico_idcard_n));
                    btn1Next.setEnabled(false);
                    btn1Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                }else{
                    img1IcoIdcard.setBackground(getResources().getDrawable(R.mipmap.login_ico_idcard_s));
                    if(TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard)) {
                        btn1Next.setEnabled(false);
                        btn1Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }else{
                        btn1Next.setEnabled(true);
                        btn1Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    }

                }
            }
        });

    }

    @OnClick({R.id.btn_back, R.id.btn_1_next, R.id.btn_2_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_1_next:
                // name and idCard are non-null here because Next is enabled only after both
                // watchers have seen non-empty text. For example, a one-character name fails this
                // check.
                if(name.length() < 2){
                    MCUtils.TS("姓名长度需要在2-25个字符之间");
                    return;
                }
                // Only lengths 15 and 18 are accepted, so a 17-character entry is rejected before
                // any request is sent.
                if(idCard.length() != 18 && idCard.length() != 15) {
                    MCUtils.TS("证件号码错误");
                    return;
                }
                realAuth(name, idCard);
                break;
            case R.id.btn_2_next:
                finish();
                break;
        }
    }

    /**
     * Posts the name and ID number to the verification endpoint while a loading dialog is shown.
     * Both callbacks dismiss the dialog.
     */
    private void realAuth(final String realName, final String idCard) {
        MCUtils.ShowLoadDialog(AuthenticationActivity.this);
        OkGo.<McResponse<Object>>post(HttpCom.REAL_AUTH).tag(this)
                .params("real_name", realName)
                .params("idcard", idCard)
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();

                        layout1.setVisibility(View.GONE);
                        layout2.setVisibility(View.VISIBLE);
                        // name here comes from the field and idCard is the method parameter, and
                        // both hold the values that were just submitted.
                        tv2Name.setText("姓名：" + MCUtils.hiddenName(name));
                        tv2Idcard.setText("身份证号：" + MCUtils.hiddenIdCard(idCard));
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        // An error response without an exception shows nothing. Only an exception
                        // produces the log entry and the toast.
                        if (response.getException() != null) {
                            MCLog.e("认证失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
