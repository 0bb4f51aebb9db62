/*
 * Shows the user's platform-coin balance and offers a recharge button. Each onResume posts user_id
 * to HttpCom.GET_USER_INFO and writes the returned balance into tv_balance_ptb. Failures with an
 * exception are logged and toasted, and the previous text stays. Views are bound in initView,
 * which must run before the first response touches them.
 */
package com.ixvelor.box.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvelor.box.R;
import com.ixvelor.box.base.BaseFragment;
import com.ixvelor.box.bean.UserInfoBean;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;

public class BalancePTBFragment extends BaseFragment {
    @BindView(R.id.tv_balance_ptb)
    TextView tvBalancePtb;
    @BindView(R.id.btn_ok)
    TextView btnOk;

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int setContentView() {
        return R.layout.fm_balance_ptb;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Recharge goes through MCUtils.getAuthCode with the hosting activity and
                // HttpCom.RECHARGE_URL.
                MCUtils.getAuthCode(getActivity(), HttpCom.RECHARGE_URL);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched on each resume, so the balance refreshes after returning from recharge or
        // another screen.
        getUserInfo();
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        OkGo.<McResponse<UserInfoBean>>post(HttpCom.GET_USER_INFO).tag(this)
                .params("user_id", SQLiteDbHelper.getUser().id)
                .execute(new JsonCallback<McResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<UserInfoBean>> response) {
                        UserInfoBean bean = response.body().data;
                        // The balance is shown exactly as the server returns it, with no
                        // formatting.
                        tvBalancePtb.setText(bean.getBalance());
                    }

                    @Override
                    public void onError(Response<McResponse<UserInfoBean>> response) {
                        // Without an attached exception, an error leaves no log or toast.
                        if (response.getException() != null) {
                            MCLog.e("请求平台币余额失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
