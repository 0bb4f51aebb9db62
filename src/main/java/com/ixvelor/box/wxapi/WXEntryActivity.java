/*
 * Receives the results the WeChat SDK sends back to the app. onCreate and onNewIntent pass each
 * intent to the SDK, which calls onReq or onResp, and both of those finish the activity. A
 * successful login response is posted on the bus under its state string, carrying the open id and
 * the code.
 */
package com.ixvelor.box.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.BusUtils;
import com.ixvelor.box.third.ThirdLoginBean;
import com.ixvelor.box.third.ThirdUtils;
import com.ixvelor.box.tools.MCUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调页：微信授权登录的结果经这里交给发起登录的页面（SendAuth 的 state 即其 MCBus 标签）。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, ThirdUtils.WX_APP_ID, false);
        // handleIntent returns false for an intent the SDK cannot read; the activity then has
        // nothing to wait for and closes.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only login responses are handled; any other response type just closes the page.
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                ThirdLoginBean bean = new ThirdLoginBean();
                // A missing open id becomes an empty string; the code is passed on as received.
                bean.id = authResp.openId == null ? "" : authResp.openId;
                bean.wxCode = authResp.code;
                BusUtils.post(authResp.state, bean);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                MCUtils.TS("取消微信登录");
            } else {
                MCUtils.TS("微信登录失败");
            }
        }
        finish();
    }
}
