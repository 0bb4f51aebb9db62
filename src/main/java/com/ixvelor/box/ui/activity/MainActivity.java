/*
 * Runs the app's main screen, where a pager's page is chosen from a bottom bar of game, video,
 * seal, mall and my buttons. onCreate binds the views, fills the pager, and hides the seal and
 * video buttons according to the Constant flags. It then starts the about-us request (checkUP) and
 * the agreement prompt (showTips). onViewClicked maps each button to a pager index that shifts
 * with those same flags, restyles the bar and posts a bus event. onActivityResult hands
 * file-chooser results to callbacks held in static fields of HomeSealFragment and
 * HomeMallFragment, and onBackPressed chooses between going home, warning and killing the process.
 */
package com.ixvelor.box.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.ixvelor.box.R;
import com.ixvelor.box.adapter.pager.MainPagerAdapter;
import com.ixvelor.box.base.BaseActivity;
import com.ixvelor.box.bean.AboutUsBean;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.tools.BarUtils;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.tools.HandleBackUtil;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.tools.SharedPreferencesUtils;
import com.ixvelor.box.tools.StatusBarUtil;
import com.ixvelor.box.tools.permissions.PermissionUtils;
import com.ixvelor.box.ui.dialog.PrivacyPolicyDialog;
import com.ixvelor.box.ui.dialog.UpdateDialog;
import com.ixvelor.box.ui.fragment.GameRecommendFragment;
import com.ixvelor.box.ui.fragment.HomeMallFragment;
import com.ixvelor.box.ui.fragment.HomeSealFragment;
import com.ixvelor.box.ui.view.NoSlidePager;

/**
 * Hosts the bottom tab bar and the NoSlidePager. onCreate stores the newest instance in the static
 * field, and onDestroy clears it while it still points at that instance.
 */
public class MainActivity extends BaseActivity {

    private static final String TAG = "MainActivity";
    /**
     * Other classes read this static field. It is null until the first onCreate and again after
     * the newest instance is destroyed, so callers must test it.
     */
    public static MainActivity instance;

    @BindView(R.id.tv_game)
    TextView tvGame;
    @BindView(R.id.img_game)
    ImageView imgGame;
    @BindView(R.id.btn_seal)
    RelativeLayout btnSeal;

    @BindView(R.id.tv_mall)
    TextView tvMall;
    @BindView(R.id.img_mall)
    ImageView imgMall;
    @BindView(R.id.btn_mall)
    RelativeLayout btnMall;

    @BindView(R.id.tv_my)
    TextView tvMy;
    @BindView(R.id.img_my)
    ImageView imgMy;
    @BindView(R.id.img_seal)
    ImageView imgSeal;

    @BindView(R.id.tv_seal)
    TextView tvSeal;
    @BindView(R.id.pager_NoSlide)
    NoSlidePager pagerNoSlide;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.btn_game)
    RelativeLayout btnGame;
    @BindView(R.id.btn_my)
    RelativeLayout btnMy;
    @BindView(R.id.line)
    View line;

    /**
     * The dot on the my button, shown by showMsgDots and hidden by hideMsgDots.
     */
    @BindView(R.id.my_msg_weidu)
    ImageView myMsgWeiDu;
    @BindView(R.id.img_video)
    ImageView imgVideo;
    @BindView(R.id.btn_video)
    RelativeLayout btnVideo;

    /**
     * Holds the time in ms of the last back press that showed the exit toast. It starts at 0, so
     * the first press can never exit.
     */
    private long exitTime;       //退出app

    private GameRecommendFragment gameRecommendFragment;
    /**
     * Comes from the launching intent. A value of 0 means no detail page is wanted, and checkUP
     * opens the page only when this is nonzero and no update dialog was shown.
     */
    private int game_id;//需要进入详情页的游戏id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.act_main);
        // Binding must follow setContentView, because the binding searches the window's decor
        // view. It must also come before initView, which uses pagerNoSlide.
        ButterKnife.bind(this);
        BarUtils.setTranslucentStatus2(this);
        StatusBarUtil.setLightStatusBar(this, true,true);
        initView();
        // Must be read before checkUP, whose success callback uses it.
        game_id = getIntent().getIntExtra("game_id", 0);

        // A flag value of exactly 1 shows the button and any other value hides it. onViewClicked
        // shifts pager indexes on the same flags.
        if (Constant.MAIN_SEAL_STATUS == 1) btnSeal.setVisibility(View.VISIBLE);
        else btnSeal.setVisibility(View.GONE);
        if (Constant.MAIN_VIDEO_STATUS == 1) btnVideo.setVisibility(View.VISIBLE);
        else btnVideo.setVisibility(View.GONE);

        checkUP();
        showTips();//显示用户协议
        // Runs after the flag-based visibility above, so it can hide buttons the flags showed. The
        // pager starts on index 2, the game button is hidden, and on the huawei channel the seal
        // button is hidden as well.
        if (Constant.isopendown && SplashActivity.isopendownnet) {
            pagerNoSlide.setCurrentItem(2);
            btnGame.setVisibility(View.GONE);
            if (Constant.QUDAO_NAME.equals("huawei")) btnSeal.setVisibility(View.GONE);
        }
    }

    /**
     * Gives the pager an offscreen limit of 4, the highest index onViewClicked selects (my with
     * both flags 1), then attaches the adapter. The GameRecommendFragment made here is the
     * instance on which onViewClicked calls stopVideo.
     */
    private void initView() {
        //主页
        pagerNoSlide.setOffscreenPageLimit(4);
        pagerNoSlide.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        gameRecommendFragment = new GameRecommendFragment();
    }

    /**
     * Reached through the debouncing listeners attached in MainActivity_ViewBinding. Every click
     * first clears the video-page flag and stops video on gameRecommendFragment. Each branch then
     * sets the page, the status bar style, the tab icons and text colors, and posts a bus event:
     * VIDEO_S for video and VIDEO_TJ_N for the rest. A selected icon uses the _s resource and
     * unselected ones use _n, while the video page switches all four to _h on a dark bar.
     */
    @OnClick({R.id.btn_video, R.id.btn_game, R.id.btn_seal, R.id.btn_mall, R.id.btn_my,})
    public void onViewClicked(View view) {
        //设置是否是视频页面
        Constant.IS_CHECK_VIDEO = false;
        gameRecommendFragment.stopVideo(gameRecommendFragment.getVideoPostion());

        switch (view.getId()) {
            case R.id.btn_game:
                StatusBarUtil.setLightStatusBar(this, true,true);
                pagerNoSlide.setCurrentItem(0);
                imgGame.setBackgroundResource(R.mipmap.my_tab_btn_game_s);
                imgSeal.setBackgroundResource(R.mipmap.my_tab_btn_seal_n);
                imgMall.setBackgroundResource(R.mipmap.my_tab_btn_mall_n);
                imgMy.setBackgroundResource(R.mipmap.my_tab_btn_my_n);
                tvGame.setTextColor(getResources().getColor(R.color.lan));
                tvSeal.setTextColor(getResources().getColor(R.color.hei));
                tvMall.setTextColor(getResources().getColor(R.color.hei));
                tvMy.setTextColor(getResources().getColor(R.color.hei));

                layoutBottom.setBackgroundColor(getResources().getColor(R.color.bai));
                line.setBackgroundColor(Color.parseColor("#EDEDEE"));

                BusUtils.post("VIDEO_TJ_N");

                break;
            case R.id.btn_video:
                // The video page is index 2 when the seal page is present and index 1 otherwise.
                // The flag cleared above is set back to true here.
                if (Constant.MAIN_SEAL_STATUS == 1) pagerNoSlide.setCurrentItem(2);
                else pagerNoSlide.setCurrentItem(1);
                //设置是否是视频页面
                Constant.IS_CHECK_VIDEO = true;
                StatusBarUtil.setLightStatusBar(this, false,true);
                imgGame.setBackgroundResource(R.mipmap.my_tab_btn_game_h);
                imgSeal.setBackgroundResource(R.mipmap.my_tab_btn_seal_h);
                imgMall.setBackgroundResource(R.mipmap.my_tab_btn_mall_h);
                imgMy.setBackgroundResource(R.mipmap.my_tab_btn_my_h);
                tvGame.setTextColor(Color.parseColor("#7e8494"));
                tvSeal.setTextColor(Color.parseColor("#7e8494"));
                tvMall.setTextColor(Color.parseColor("#7e8494"));
                tvMy.setTextColor(Color.parseColor("#7e8494"));


                layoutBottom.setBackgroundColor(Color.parseColor("#18181d"));
                line.setBackgroundColor(Color.parseColor("#18181d"));

                BusUtils.post("VIDEO_S");

                break;
            case R.id.btn_seal:
                // With no logged-in user the click opens the login screen and leaves the page and
                // bar as they were. The video has still been stopped and the video flag cleared
                // above.
                if (SQLiteDbHelper.getUser() == null) {
                    startActivity(new Intent(MainActivity.this, LoginAccountActivity.class));
                } else {
                    StatusBarUtil.setLightStatusBar(this, true,true);
                    // The button is clickable only while visible, which onCreate allows only when
                    // MAIN_SEAL_STATUS is 1, so index 1 follows the game page.
                    pagerNoSlide.setCurrentItem(1);
                    imgGame.setBackgroundResource(R.mipmap.my_tab_btn_game_n);
                    imgSeal.setBackgroundResource(R.mipmap.my_tab_btn_seal_s);
                    imgMall.setBackgroundResource(R.mipmap.my_tab_btn_mall_n);
                    imgMy.setBackgroundResource(R.mipmap.my_tab_btn_my_n);
                    tvGame.setTextColor(getResources().getColor(R.color.hei));
                    tvSeal.setTextColor(getResources().getColor(R.color.lan));
                    tvMall.setTextColor(getResources().getColor(R.color.hei));
                    tvMy.setTextColor(getResources().getColor(R.color.hei));
                    layoutBottom.setBackgroundColor(getResources().getColor(R.color.bai));

                    line.setBackgroundColor(Color.parseColor("#EDEDEE"));

                    BusUtils.post("VIDEO_TJ_N");
                }
                break;
            case R.id.btn_mall:
                if (SQLiteDbHelper.getUser() == null) {
                    startActivity(new Intent(MainActivity.this, LoginAccountActivity.class));
                } else {
                    StatusBarUtil.setLightStatusBar(this, true,true);
                    // The index drops by one for each optional page that is off. Both flags 1
                    // gives 3, both flags 0 gives 1, and one flag at 1 (say seal 1, video 0) gives
                    // 2. Values other than 0 or 1 fall into the last branch.
                    if (Constant.MAIN_SEAL_STATUS == 1 && Constant.MAIN_VIDEO_STATUS == 1)
                        pagerNoSlide.setCurrentItem(3);
                    else if (Constant.MAIN_SEAL_STATUS == 0 && Constant.MAIN_VIDEO_STATUS == 0)
                        pagerNoSlide.setCurrentItem(1);
                    else
                        pagerNoSlide.setCurrentItem(2);
                    imgGame.setBackgroundResource(R.mipmap.my_tab_btn_game_n);
                    imgSeal.setBackgroundResource(R.mipmap.my_tab_btn_seal_n);
                    imgMall.setBackgroundResource(R.mipmap.my_tab_btn_mall_s);
                    imgMy.setBackgroundResource(R.mipmap.my_tab_btn_my_n);
                    tvGame.setTextColor(getResources().getColor(R.color.hei));
                    tvSeal.setTextColor(getResources().getColor(R.color.hei));
                    tvMall.setTextColor(getResources().getColor(R.color.lan));
                    tvMy.setTextColor(getResources().getColor(R.color.hei));
                    layoutBottom.setBackgroundColor(getResources().getColor(R.color.bai));

                    line.setBackgroundColor(Color.parseColor("#EDEDEE"));

                    BusUtils.post("VIDEO_TJ_N");
                }
                break;
            case R.id.btn_my:

                // Follows the same scheme as the mall button, one index higher: both flags 1 gives
                // 4, both flags 0 gives 2, otherwise 3. Unlike seal and mall, this button makes no
                // login check.
                if (Constant.MAIN_SEAL_STATUS == 1 && Constant.MAIN_VIDEO_STATUS == 1)
                    pagerNoSlide.setCurrentItem(4);
                else if (Constant.MAIN_SEAL_STATUS == 0 && Constant.MAIN_VIDEO_STATUS == 0)
                    pagerNoSlide.setCurrentItem(2);
                else
                    pagerNoSlide.setCurrentItem(3);
                imgGame.setBackgroundResource(R.mipmap.my_tab_btn_game_n);
                imgSeal.setBackgroundResource(R.mipmap.my_tab_btn_seal_n);
                imgMall.setBackgroundResource(R.mipmap.my_tab_btn_mall_n);
                imgMy.setBackgroundResource(R.mipmap.my_tab_btn_my_s);
                tvGame.setTextColor(getResources().getColor(R.color.hei));
                tvSeal.setTextColor(getResources().getColor(R.color.hei));
                tvMall.setTextColor(getResources().getColor(R.color.hei));
                tvMy.setTextColor(getResources().getColor(R.color.lan));
                StatusBarUtil.setLightStatusBar(this, false,true);

                layoutBottom.setBackgroundColor(getResources().getColor(R.color.bai));

                line.setBackgroundColor(Color.parseColor("#EDEDEE"));

                BusUtils.post("VIDEO_TJ_N");

                break;
        }
    }

    /**
     * 检查更新
     */
    private void checkUP() {
        // Posts to the about-us endpoint with this activity as the request tag. The result fills
        // shared Constant fields and then either offers an update or opens the pending game detail
        // page, never both.
        OkGo.<McResponse<AboutUsBean>>post(HttpCom.ABOUT_US).tag(this)
                .execute(new JsonCallback<McResponse<AboutUsBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<AboutUsBean>> response) {
                        AboutUsBean aboutUsBean = response.body().data;
                        Constant.serverQQ = aboutUsBean.getQq();
                        Constant.appName = aboutUsBean.getApp_name();
                        Constant.COPYRIGHT = aboutUsBean.getApp_copyright() + "\n" + aboutUsBean.getApp_copyright_en();
                        //判断版本号相等的话就进入游戏详情页
                        if (TextUtils.isEmpty(aboutUsBean.getVersion())) {
                            MCUtils.TS("请在后台设置app版本号");
                            return;
                        }
                        try {
                            // Any exception in this block, including a version such as "1.2" that
                            // Integer.valueOf rejects, ends in the format-error toast. For
                            // example, a server version of 12 against a local version code of 11
                            // shows UpdateDialog and skips the detail page. With 11 against 11,
                            // the detail page opens if game_id is set.
                            int versionNum = Integer.valueOf(aboutUsBean.getVersion());
                            if (versionNum > MCUtils.getVersionCode(MainActivity.this)) {
                                new UpdateDialog(MainActivity.this, R.style.MyDialogStyle, aboutUsBean).show();
                            } else {
                                //如果需要进入详情页(game_id不为0),就进入详情页
                                if (game_id != 0) {
                                    Intent intent = new Intent(MainActivity.this, GameDetActivity.class);
                                    // The id goes into the extra as a String, not the int it was
                                    // read as.
                                    intent.putExtra("game_id", "" + game_id);
                                    startActivity(intent);
                                }
                            }

                            MCLog.w("后端配置的版本号：" + aboutUsBean.getVersion(),
                                    "本地的版本号：" + MCUtils.getVersionCode(MainActivity.this));
                        } catch (Exception e) {
                            MCUtils.TS("后台设置app版本号格式错误");
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<AboutUsBean>> response) {
                        // When the response carries no exception, nothing is logged or shown.
                        if (response.getException() != null) {
                            MCLog.e("检查更新失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }


    //显示用户协议
    private void showTips() {
        // When the preference is true, the agreement dialog is shown in place of the Tencent SDK
        // setup and the permission request. If either title in Constant is empty, the method
        // returns after a toast and does neither.
        if (SharedPreferencesUtils.getShowAgreement(this)) {
            if (TextUtils.isEmpty(Constant.AGREEMENT_TITLE) || TextUtils.isEmpty(Constant.YINSI_TITLE)) {
                MCUtils.TS("注册协议或隐私政策内容为空");
                return;
            }
            //用户协议弹窗 同意 不同意
            new PrivacyPolicyDialog(this, R.style.MyDialogStyle).show();
        } else {
            MCUtils.initTencentSDK(this);
            PermissionUtils.askPersion(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The mall page keeps its own callbacks; answer whichever page asked.
        if (HomeSealFragment.mUploadMsgs == null) HomeSealFragment.mUploadMsgs = HomeMallFragment.mUploadMsgs;
        if (HomeSealFragment.mUploadMsg == null) HomeSealFragment.mUploadMsg = HomeMallFragment.mUploadMsg;
        HomeMallFragment.mUploadMsgs = null;
        HomeMallFragment.mUploadMsg = null;
        // For any other request code nothing is delivered, and the copied callbacks stay set on
        // HomeSealFragment.
        switch (requestCode) {
            case HomeSealFragment.REQUEST_SELECT_FILE_CODE:
                // FileChooserParams.parseResult exists only from Lollipop, so below it this case
                // does nothing. Clearing after delivery means the callback gets at most one value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (null == HomeSealFragment.mUploadMsgs) return;
                    HomeSealFragment.mUploadMsgs.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                    HomeSealFragment.mUploadMsgs = null;
                }
                break;
            case HomeSealFragment.REQUEST_FILE_CHOOSER_CODE:
                if (null == HomeSealFragment.mUploadMsg) return;
                // A cancelled pick or a missing intent delivers null, which still answers the
                // pending callback.
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                HomeSealFragment.mUploadMsg.onReceiveValue(result);
                HomeSealFragment.mUploadMsg = null;
                break;
        }
    }

    public void showMsgDots() {
        myMsgWeiDu.setVisibility(View.VISIBLE);
    }

    public void hideMsgDots() {
        myMsgWeiDu.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // When HandleBackUtil reports the press as handled, the method ends before any download
        // check or exit logic.
        if (HandleBackUtil.handleBackPress(this)) {
            return;
        }
        boolean isRun;

        //下载游戏
        String serviceGames = getPackageName() + ".service.DownLoadService";
        isRun = MCUtils.isServiceRunning(serviceGames, this);
        if (isRun) {
            MCUtils.TS("后台下载游戏中...");
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return;
        }

        //下载更新App
        String serviceApp = getPackageName() + ".service.UpDataAppService";
        isRun = MCUtils.isServiceRunning(serviceApp, this);
        if (isRun) {
            MCUtils.TS("后台下载更新中...");
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return;
        }

        // Exiting needs two presses within 2000 ms. A press at 10,000 ms stores that time, and a
        // press at 11,500 ms (1,500 ms later) kills the process. A press at 12,500 ms instead
        // shows the toast again and restarts the window. killProcess ends the app without
        // finishing activities or running onDestroy.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            MCUtils.TS("再按一次退出应用");
            exitTime = System.currentTimeMillis();
        } else {
            Process.killProcess(Process.myPid());
        }
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
