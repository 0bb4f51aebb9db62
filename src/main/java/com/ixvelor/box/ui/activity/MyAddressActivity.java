/*
 * Shows the user's receive address, or an add-address button with a no-data view when there is
 * none. The first data comes from the serializable extra "address_bean". After the screen has been
 * paused once, each onResume fetches user info from the server and redraws the same three views.
 * Clicks open EditAddressActivity, either blank or prefilled with the current address fields. The
 * isFirst flag is cleared only in onPause, so the first onResume does not repeat the intent data
 * with a network call.
 */
package com.ixvelor.box.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

public class MyAddressActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.btn_add_address)
    TextView btnAddAddress;
    @BindView(R.id.layout_no_data)
    TextView layoutNoData;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_layout_address)
    RelativeLayout btnLayoutAddress;
    /**
     * The address now on screen. It is set from the intent extra and replaced on a successful
     * fetch that has a named address, and it is read by the edit-row click.
     */
    private UserInfoBean.ReceiveAddressBean addressBean;
    /**
     * True until the first onPause. It tells the first onResume apart from later returns to this
     * screen.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_adreess);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        // If the extra is missing, no visibility is set here, so the views keep whatever the
        // layout declares.
        addressBean = (UserInfoBean.ReceiveAddressBean) getIntent().getSerializableExtra("address_bean");
        if (addressBean != null) {
            // An address counts as present only when its name is non-empty. An address with a
            // phone or street but no name is shown as no data.
            if (!TextUtils.isEmpty(addressBean.getAddress_name())) {
                btnLayoutAddress.setVisibility(View.VISIBLE);
                btnAddAddress.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.GONE);
                tvName.setText(addressBean.getAddress_name());
                tvPhone.setText(addressBean.getAddress_phone());
                // The full address is plain concatenation of the consignee address and the detail,
                // with no separator: "A" + "B" shows "AB".
                tvAddress.setText(addressBean.getConsignee_address()+addressBean.getAddress_detail());
            } else {
                btnLayoutAddress.setVisibility(View.GONE);
                btnAddAddress.setVisibility(View.VISIBLE);
                layoutNoData.setVisibility(View.VISIBLE);
            }
        }


    }

    @OnClick({R.id.btn_back, R.id.btn_add_address, R.id.btn_layout_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_add_address:
                // Opens the editor with no extras, so it starts empty, as for a new address.
                startActivity(new Intent(MyAddressActivity.this, EditAddressActivity.class));
                break;
            // The code makes this row visible only after addressBean holds a named address. Its
            // four fields are passed as extras so the editor starts prefilled.
            case R.id.btn_layout_address:
                Intent intent = new Intent(MyAddressActivity.this, EditAddressActivity.class);
                intent.putExtra("name", addressBean.getAddress_name());
                intent.putExtra("phone", addressBean.getAddress_phone());
                intent.putExtra("address", addressBean.getConsignee_address());
                intent.putExtra("addressDet", addressBean.getAddress_detail());
                startActivity(intent);

                break;
        }
    }

    /**
     * Posts to GET_USER_INFO, tagged with this activity. On success it makes the same visibility
     * choice as onCreate, but from the response's receive address. addressBean is replaced only
     * when the new address has a name, so after an empty result it keeps its earlier value.
     */
    private void getUserInfo() {


        OkGo.<McResponse<UserInfoBean>>post(HttpCom.GET_USER_INFO)
                .tag(this)
                .execute(new JsonCallback<McResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<UserInfoBean>> response) {
                        UserInfoBean data = response.body().data;


                        if (!TextUtils.isEmpty(data.getReceive_address().getAddress_name())) {

                            btnLayoutAddress.setVisibility(View.VISIBLE);
                            btnAddAddress.setVisibility(View.GONE);
                            layoutNoData.setVisibility(View.GONE);
                            addressBean = data.getReceive_address();
                            tvName.setText(addressBean.getAddress_name());
                            tvPhone.setText(addressBean.getAddress_phone());
                            tvAddress.setText(addressBean.getConsignee_address() + addressBean.getAddress_detail());

                        } else {

                            btnLayoutAddress.setVisibility(View.GONE);
                            btnAddAddress.setVisibility(View.VISIBLE);
                            layoutNoData.setVisibility(View.VISIBLE);

                        }
                    }

                    @Override
                    public void onError(Response<McResponse<UserInfoBean>> response) {
                        // The error is logged and toasted only when an exception is attached;
                        // other failures change nothing on screen.
                        if (response.getException() != null) {
                            MCLog.e("请求用户信息失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }


                });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Skipped on the resume right after onCreate, because the intent already filled the views.
        // After a pause, for example when returning from EditAddressActivity, it refetches so that
        // edits show.
        if (!isFirst) {
            getUserInfo();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every later onResume now fetches fresh data.
        isFirst = false;
    }
}
