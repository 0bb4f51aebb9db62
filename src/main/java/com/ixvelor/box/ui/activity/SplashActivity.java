/*
 * Launch screen that loads server settings into Constant and then chooses the next screen.
 * onCreate marks the app as started normally, fills the agreement and privacy titles and URLs and
 * the saved IS_SHOW_DANMU setting, then fires getOpenDown, which sets isopendownnet, and
 * getSwitch, which fills the feature flags. toNext opens the guide or calls loadAD, and loadAD
 * opens the ad or main screen; each of these paths finishes this activity.
 */
package com.ixvelor.box.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvelor.box.R;
import com.ixvelor.box.base.BaseActivity;
import com.ixvelor.box.bean.AdvBean;
import com.ixvelor.box.bean.AppGameTypeBean;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.callback.StringCallback;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.tools.AppStatus;
import com.ixvelor.box.tools.AppStatusManager;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.tools.SharedPreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动页（应用入口）：读取后台开关，首次启动进入引导页，之后进入启动广告或主页
 */
public class SplashActivity extends BaseActivity {

    private static final String TAG = "SplashActivity";

    //审核是否关闭下载（后台按渠道配置）
    public static boolean isopendownnet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //应用正常启动，其他页面不再跳回启动页
        AppStatusManager.getInstance().setAppStatus(AppStatus.STATUS_NORMAL);
        // Status is set before super.onCreate, so it already holds while the base class's onCreate
        // runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_splash);

        //用户协议和隐私政策
        Constant.AGREEMENT_TITLE = "用户协议";
        Constant.AGREEMENT_URL = HttpCom.domainUrl + "/page/AGREEMENT";
        Constant.YINSI_TITLE = "隐私政策";
        Constant.YINSI_URL = HttpCom.domainUrl + "/page/YINSI";
        //上次选的弹幕开关
        Constant.IS_SHOW_DANMU = Constant.IS_SHOW_DANMU_A = SharedPreferencesUtils.getDanmu(this);

        // Both requests start at once; only getSwitch's callbacks go on to toNext, which does not
        // wait for getOpenDown's reply.
        getOpenDown();
        getSwitch();
    }

    /**
     * 获取审核是否开启下载
     */
    private void getOpenDown() {
        // When the build flag is off, isopendownnet is forced to false and no request is sent.
        if (!Constant.isopendown) {
            isopendownnet = false;
            return;
        }
        OkGo.<String>get(HttpCom.ISOPENDOWN)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject js = new JSONObject(response.body());
                            // Only the exact string "true" under the channel key sets it; a
                            // missing key gives optString's empty string, so the flag is false. A
                            // failed request has no handler here, so the flag keeps its earlier
                            // value.
                            isopendownnet = js.optString(Constant.QUDAO_NAME).equals("true");
                        } catch (JSONException e) {
                            isopendownnet = false;
                        }
                    }
                });
    }

    /**
     * 获取后台开关，完成后进入下一页
     */
    private void getSwitch() {
        OkGo.<McResponse<AppGameTypeBean>>post(HttpCom.GAME_TYPE).tag(this).execute(new JsonCallback<McResponse<AppGameTypeBean>>() {
            @Override
            public void onSuccess(Response<McResponse<AppGameTypeBean>> response) {
                // When data is null every Constant keeps its earlier value and the app still moves
                // on.
                AppGameTypeBean bean = response.body().data;
                if (bean != null) {
                    Constant.GAMET_TYPE = bean.getModelX();
                    Constant.MAIN_SEAL_STATUS = bean.getTrade_show();
                    Constant.MAIN_VIDEO_STATUS = bean.getVideo_show();
                    Constant.HOME_CLASS_STATUS = bean.getCategory_show();
                    Constant.HOME_DISCOUNT_STATUS = bean.getDiscount_show();
                    Constant.HOME_SERVER_STATUS = bean.getServer_show();
                    Constant.HOME_RANKING_STATUS = bean.getRank_show();
                    Constant.MCCARD_STATUS = bean.getMcard_status();
                    Constant.VIP_STATUS = bean.getVip_status();
                    Constant.REAL_REGISTER = bean.getReal_register();
                    Constant.ZHEKOU_FANLI_STATUS = bean.getDiscount_entry();
                    Constant.MUST_UPDATA = bean.getForced_update();
                    // This value feeds the mode choice just below: GAMET_TYPE 2 gives 2;
                    // GAMET_TYPE 3 gives 2 only when CHOOSE_GAME_TYPE is 2, else 1; any other
                    // GAMET_TYPE, such as 1, gives 1.
                    Constant.CHOOSE_GAME_TYPE = bean.getDefault_show_sy_h5();
                    //首页列表模式：1手游 2H5（手游和H5都有时按后台默认选项）
                    if (Constant.GAMET_TYPE == 2 || (Constant.GAMET_TYPE == 3 && Constant.CHOOSE_GAME_TYPE == 2)) {
                        Constant.CHANGE_GAME_TYPE = 2;
                    } else {
                        Constant.CHANGE_GAME_TYPE = 1;
                    }
                }
                toNext();
            }

            @Override
            public void onError(Response<McResponse<AppGameTypeBean>> response) {
                if (response.getException() != null) {
                    MCLog.e("获取后台开关失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
                // Errors also call toNext, so a failed request still leads to the next screen.
                toNext();
            }
        });
    }

    /**
     * 首次启动进入引导页，否则加载启动广告
     */
    private void toNext() {
        // getShowGuild decides between the guide page and the ad request; only the guide branch
        // finishes here, since loadAD finishes in its own callbacks.
        if (SharedPreferencesUtils.getShowGuild(this)) {
            startActivity(new Intent(this, WelcomeGuideActivity.class));
            finish();
        } else {
            loadAD();
        }
    }

    private void loadAD() {
        OkGo.<McResponse<AdvBean>>post(HttpCom.GET_AD_PAGER).tag(this).execute(new JsonCallback<McResponse<AdvBean>>() {
            @Override
            public void onSuccess(Response<McResponse<AdvBean>> response) {
                AdvBean advBean = response.body().data;
                // An absent ad or one with empty data goes straight to MainActivity; otherwise the
                // AdvBean rides along as extra "addata", which putExtra accepts because it is
                // Serializable or Parcelable.
                if (advBean == null || TextUtils.isEmpty(advBean.getData())) {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                } else {
                    Intent intent = new Intent(SplashActivity.this, AdActivity.class);
                    intent.putExtra("addata", advBean);
                    startActivity(intent);
                }
                // finish runs after either startActivity, so back from the next screen does not
                // return here.
                finish();
            }

            @Override
            public void onError(Response<McResponse<AdvBean>> response) {
                // On error the ad screen is skipped and MainActivity opens; logging happens only
                // when there is an exception.
                if (response.getException() != null) {
                    MCLog.e(TAG, "获取活动页失败" + MCUtils.getErrorString(response));
                }
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        });
    }
}
