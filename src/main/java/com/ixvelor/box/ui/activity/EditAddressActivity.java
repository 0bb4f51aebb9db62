/*
 * Adds or edits a delivery address. Any existing values arrive as intent extras and fill the four
 * fields. On save, the trimmed inputs are checked in order and sent as CHANGE_USERINFO with
 * code_type "address". The page finishes only after the server confirms success. Each check that
 * fails shows a toast and stops the save before any request is made.
 */
package com.ixvelor.box.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.ixvelor.box.R;
import com.ixvelor.box.base.BaseActivity;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.tools.BarUtils;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;

/**
 * @Description: 新增或编辑收货地址（extras name、phone、address、addressDet 为已有地址）
 */
public class EditAddressActivity extends BaseActivity {

    private EditText edtName;
    private EditText edtPhone;
    private EditText edtAddress;
    private EditText edtAddressDet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_edit_address);
        BarUtils.setStatusBarLightMode(this);
        edtName = findViewById(R.id.edt_name);
        edtPhone = findViewById(R.id.edt_phone);
        edtAddress = findViewById(R.id.edt_address);
        edtAddressDet = findViewById(R.id.edt_address_det);
        // A missing extra yields null, and TextView shows null as empty text, so a new address
        // starts with blank fields.
        edtName.setText(getIntent().getStringExtra("name"));
        edtPhone.setText(getIntent().getStringExtra("phone"));
        edtAddress.setText(getIntent().getStringExtra("address"));
        edtAddressDet.setText(getIntent().getStringExtra("addressDet"));
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_save).setOnClickListener(v -> saveAddress());
    }

    private void saveAddress() {
        // Trimming removes spaces only at the ends, so "  Li " is sent as "Li", while inner spaces
        // stay and count toward the phone length.
        String name = edtName.getText().toString().trim();
        String phone = edtPhone.getText().toString().trim();
        String address = edtAddress.getText().toString().trim();
        String addressDet = edtAddressDet.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            MCUtils.TS("请输入收货人姓名");
            return;
        }
        // Only an exact length of 11 characters passes: "1380000000" (10) and "138000000000" (12)
        // are both rejected, but digits are not checked.
        if (phone.length() != 11) {
            MCUtils.TS("请输入11位手机号码");
            return;
        }
        // The checks run in field order, so with name and region both empty only the name toast
        // appears.
        if (TextUtils.isEmpty(address)) {
            MCUtils.TS("请输入所在地区");
            return;
        }
        if (TextUtils.isEmpty(addressDet)) {
            MCUtils.TS("请输入详细地址");
            return;
        }
        // Shown after validation passes, so rejected input never opens the dialog; both callbacks
        // dismiss it.
        MCUtils.ShowLoadDialog(this);
        OkGo.<McResponse<Object>>post(HttpCom.CHANGE_USERINFO)
                .tag(this)
                .params("code_type", "address")
                .params("address_name", name)
                .params("address_phone", phone)
                .params("consignee_address", address)
                .params("address_detail", addressDet)
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        MCUtils.TS("保存成功");
                        // Finishing only on success keeps the form filled when the save fails.
                        finish();
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        // With no exception on the error, the dialog closes but no message is
                        // shown or logged.
                        if (response.getException() != null) {
                            MCLog.e("保存收货地址失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
