/*
 * IUiListener for QQ login that turns a JSON result into a ThirdLoginBean and posts it on the
 * BusUtils tag chosen by type. Errors and cancellation only show toasts.
 */
package com.ixvelor.box.third;

import com.blankj.utilcode.util.BusUtils;
import com.ixvelor.box.tools.MCBus;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ 授权登录回调：拿到 openid 和 access_token 后交给发起登录的页面。
 * type 1 = 账号登录页（LoginAccountActivity），2 = 验证码登录页（LoginPhoneActivity）。
 */
public class QQListener implements IUiListener {

    /**
     * Any value other than 2 routes the result to the account-login tag.
     */
    private int type;

    public QQListener(int type) {
        this.type = type;
    }

    @Override
    public void onComplete(Object o) {
        if (!(o instanceof JSONObject)) {
            MCUtils.TS("QQ登录失败");
            return;
        }
        JSONObject json = (JSONObject) o;
        ThirdLoginBean bean = new ThirdLoginBean();
        // optString yields an empty string rather than null when a field is missing.
        bean.id = json.optString("openid");
        bean.token = json.optString("access_token");
        BusUtils.post(type == 2 ? MCBus.Login_qq_ok_for_PHONE : MCBus.Login_qq_ok_for_ACCOUNT, bean);
    }

    @Override
    public void onError(UiError uiError) {
        MCLog.e("QQ登录失败", uiError.errorMessage);
        MCUtils.TS("QQ登录失败," + uiError.errorMessage);
    }

    @Override
    public void onCancel() {
        MCUtils.TS("取消QQ登录");
    }
}
