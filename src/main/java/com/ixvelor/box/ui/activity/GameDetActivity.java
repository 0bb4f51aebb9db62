/*
 * Shows one game's detail screen. It fetches the game by id, fills the header, tags, screenshot
 * and video strip and tabbed pager, and drives the download buttons, whose labels follow both a
 * locally stored game record and live download events. Download clicks pass a login check and the
 * storage permission, then act on the record's status: start DownLoadService with the stored URL,
 * request a fresh URL, install, open or pause. Aria events reach the handlers through the
 * generated listener proxy once onCreate registers, and only events whose key equals dbGame.url
 * are acted on. onResume reconciles the record with the installed app and package file, and a
 * server switch (isOpenDown) turns downloading into a support chat.
 */
package com.ixvelor.box.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.ixvelor.box.R;
import com.ixvelor.box.adapter.GameDetPicRecyAdapter;
import com.ixvelor.box.adapter.pager.GameDetPagerAdapter;
import com.ixvelor.box.base.BaseActivity;
import com.ixvelor.box.bean.GameDetBean;
import com.ixvelor.box.bean.GameDownUrlBean;
import com.ixvelor.box.db.DBGame;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.easybarrage.BarrageView;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.callback.StringCallback;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.interfaces.TabSwitch;
import com.ixvelor.box.service.DownLoadService;
import com.ixvelor.box.third.ThirdUtils;
import com.ixvelor.box.tools.BarUtils;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.tools.FileTools;
import com.ixvelor.box.tools.GlideUtils;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.tools.PromoteTools;
import com.ixvelor.box.tools.StatusBarUtil;
import com.ixvelor.box.tools.permissions.PermissionUtils;
import com.ixvelor.box.tools.permissions.RxPermissions;
import com.ixvelor.box.ui.view.FlikerProgressBar;
import com.ixvelor.box.ui.view.GameDetTabView;
import com.ixvelor.box.ui.view.NiceImageView;
import com.ixvelor.box.ui.view.SharePopupWindow;
import com.ixvelor.box.ui.view.TipNumberView;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏详情
 */
public class GameDetActivity extends BaseActivity implements TabSwitch {
    private static final String TAG = "GameDetActivity";
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.tv_top_name)
    TextView tvTopName;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.btn_collect)
    RelativeLayout btnCollect;
    @BindView(R.id.img_game)
    NiceImageView imgGame;
    @BindView(R.id.tip)
    TipNumberView tip;
    @BindView(R.id.tv_game_fen)
    TextView tvGameFen;
    @BindView(R.id.layout_fen)
    LinearLayout layoutFen;
    @BindView(R.id.btn_share)
    RelativeLayout btnShare;
    @BindView(R.id.btn_daijinquan)
    LinearLayout btnDaijinquan;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.btn_fanli)
    LinearLayout btnFanli;
    @BindView(R.id.layout_top2)
    RelativeLayout layoutTop2;
    @BindView(R.id.tv_downNum)
    TextView tvDownNum;
    @BindView(R.id.btn_dowm_progress)
    FlikerProgressBar btnDowmProgress;
    @BindView(R.id.RecyclerView_pic)
    RecyclerView RecyclerViewPic;
    @BindView(R.id.gameTabView)
    GameDetTabView gameTabView;
    @BindView(R.id.game_pager)
    ViewPager gamePager;
    @BindView(R.id.ll_layout_down)
    LinearLayout llLayoutDown;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.btn_top_down)
    RelativeLayout btnTopDown;
    @BindView(R.id.btn_weiduan)
    TextView btnWeiDuan;
    @BindView(R.id.lable_1)
    TextView lable1;
    @BindView(R.id.lable_2)
    TextView lable2;
    @BindView(R.id.lable_3)
    TextView lable3;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.view_shu_1)
    View shu1;
    @BindView(R.id.view_shu_2)
    View shu2;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.btn_dowm)
    TextView btnDowm;
    @BindView(R.id.tv_name)
    TextView tvName;
    private String video;
    /**
     * Null until the first detail reply arrives. The click paths and lifecycle methods test it
     * before reading game fields.
     */
    private GameDetBean data;
    /**
     * Static, so every instance of this screen shares it and the tab fragments read it: onCreate
     * and onResume set it to this screen's game.
     */
    public static String game_id;
    /**
     * The last Aria task whose key matched dbGame.url, refreshed by each matching callback. When
     * it is non-null, a click on status 4, 7 or 8 stops this task instead of requesting a new URL.
     */
    DownloadTask downloadTask;
    /**
     * Uses two decimals with US symbols, so the separator is always '.' and running() can parse
     * the formatted text back with Float.parseFloat whatever the device locale.
     */
    private DecimalFormat df;
    /**
     * The record that download callbacks compare against. onResume and the click paths set it when
     * a record exists, and getGameDowmUrl sets it to a new record when none is stored. While it is
     * null, every callback returns at once.
     */
    private DBGame dbGame;
    private SharePopupWindow sharePopupWindow;
    /**
     * Kept so that getData can remove the previous listener before adding a new one when details
     * are reloaded from onResume. Without this, each reload would stack another listener on the
     * pager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    private String video_url;
    //为false时onResume重新加载数据
    private boolean isFirst = true;
    //审核是否开启下载
    private boolean isOpenDown = false;
    /**
     * 分享内容
     */
    private String shareTitle;
    private String shareMsg;
    private String shareUrl;
    private String shareIconUrl;

    /**
     * Works in two switches. In the first, a logged-out user is sent to login and the method
     * returns, for every listed button except btn_back and btn_fanli. The second switch then
     * performs the action.
     */
    @OnClick({R.id.btn_back, R.id.btn_daijinquan, R.id.btn_fanli, R.id.btn_top_down, R.id.btn_collect, R.id.btn_dowm_progress, R.id.btn_dowm, R.id.btn_weiduan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_daijinquan:
            case R.id.btn_top_down:
            case R.id.btn_collect:
            case R.id.btn_dowm_progress:
            case R.id.btn_dowm:
            case R.id.btn_weiduan:
                if (SQLiteDbHelper.getUser() == null) {
                    startActivity(new Intent(GameDetActivity.this, LoginAccountActivity.class));

                    return;
                }
        }
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_daijinquan:
                //代金券
                Intent intent = new Intent(GameDetActivity.this, ReceiveDJQActivity.class);
                intent.putExtra("game_id", game_id);
                startActivity(intent);
                break;
            case R.id.btn_top_down:
                //我的游戏
                startActivity(new Intent(GameDetActivity.this, MyGameActivity.class));
                break;
            case R.id.btn_fanli:
                Intent intent2 = new Intent(GameDetActivity.this, CashBackActivity.class);
                intent2.putExtra("game_id", game_id);
                startActivity(intent2);
                break;
            case R.id.btn_collect:
                collectGame();
                break;
            // When the server reply has set isOpenDown, this button opens a chat with
            // Constant.serverQQ, and does nothing if that is empty. Otherwise it needs the loaded
            // details, because DownOrOpenGame reads data.
            case R.id.btn_dowm:
                if (isOpenDown) {
                    if (!TextUtils.isEmpty(Constant.serverQQ)) {
                        MCUtils.toQQChat(GameDetActivity.this, Constant.serverQQ);
                    }
                } else {
                    if (data != null) {
                        DownOrOpenGame(game_id);
                    }
                }
                break;
            // Unlike btn_dowm, this path does not check isOpenDown; only the button's text changes
            // in that mode.
            case R.id.btn_dowm_progress:
                if (data != null) {
                    DownOrOpenGame(game_id);
                }
                break;
            // Uses the same isOpenDown switch as btn_dowm, but downloads through downWeiDuan,
            // which skips DownOrOpenGame's sdk_version checks.
            case R.id.btn_weiduan:
                if (isOpenDown) {
                    if (!TextUtils.isEmpty(Constant.serverQQ)) {
                        MCUtils.toQQChat(GameDetActivity.this, Constant.serverQQ);
                    }
                } else {
                    downWeiDuan(game_id);
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_game_det);
        ButterKnife.bind(this);
        BarUtils.setTranslucentStatus2(this);
        // Sizes the top spacer to the status bar height so the layout starts below the translucent
        // status bar.
        imgTop.getLayoutParams().height = com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
        StatusBarUtil.setIsHuaWei(imgTop, this);
        imgGame.setCornerRadius(9);
        // Stays hidden until getData finds an sdk_version 3 game with down_status 1.
        btnWeiDuan.setVisibility(View.GONE);
        // Must be set before getData, which posts this static as the game_id parameter.
        game_id = getIntent().getStringExtra("game_id");
        // After this registration, Aria events reach onWait, onPre, taskStart and the other
        // handlers through GameDetActivity$$DownloadListenerProxy. onDestroy unregisters it.
        Aria.download(this).register();
        //图片RecyclerView设置水平布局
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerViewPic.setLayoutManager(mLayoutManager);
        btnFanli.setVisibility(View.GONE);
        //折扣返利开关
        if (Constant.ZHEKOU_FANLI_STATUS == 1) {
            btnFanli.setVisibility(View.VISIBLE);
        }
        //————————审核是否开启下载请求函数—————
        getOpenDown();
        // The request has only just been sent, so the field normally still holds its initial false
        // here. The reply's callback sets the contact-support labels itself.
        if (isOpenDown) {
            btnTopDown.setVisibility(View.GONE);
            btnDowmProgress.setText("联系客服");
        }else {
            btnDowmProgress.setText("立即下载");
            // A progress of 100 fills the bar so that it reads as a plain button. The same idiom
            // is used whenever a fixed label such as install or failure is shown.
            btnDowmProgress.setProgress(100);
            btnDowmProgress.setVisibility(View.INVISIBLE);
        }

        //格式化
        df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        getData();

    }

    /**
     * 获取是否审核是否开启下载
     */
    private void getOpenDown() {
        // Without the feature constant no request is made and download stays enabled. The reply
        // arrives asynchronously; when it enables contact-support mode it also updates the buttons.
        if (Constant.isopendown) {
            OkGo.<String>get(HttpCom.ISOPENDOWN)
                    .tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                JSONObject js = new JSONObject(response.body());
                                // Only the exact string "true" under the Constant.QUDAO_NAME key
                                // enables support mode. A missing key gives "" from optString, so
                                // downloads stay on.
                                if (js.optString(Constant.QUDAO_NAME).equals("true")) {
                                    isOpenDown = true;
                                    btnTopDown.setVisibility(View.GONE);
                                    btnDowmProgress.setText("联系客服");
                                    btnDowm.setText("联系客服");
                                } else {
                                    isOpenDown = false;
                                }
                            } catch (JSONException e) {
                                // A body that is not JSON is treated as downloads enabled.
                                isOpenDown = false;
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            isOpenDown = false;
        }

    }


    /**
     * Fetches the game by the static game_id and rebuilds the screen from the reply. It runs from
     * onCreate and again from onResume after a pause, so each step here has to tolerate running
     * twice: adapters are recreated and the old page listener is removed first.
     */
    private void getData() {
        OkGo.<McResponse<GameDetBean>>post(HttpCom.GAME_DETAIL)
                .tag(this)
                .params("game_id", game_id)
                .execute(new JsonCallback<McResponse<GameDetBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<GameDetBean>> response) {
                        data = response.body().data;
                        // Keeps up to three pages on each side of the current one alive, so
                        // switching tabs does not rebuild their fragments.
                        gamePager.setOffscreenPageLimit(3);
                        GameDetPagerAdapter pagerAdapter = new GameDetPagerAdapter(getSupportFragmentManager()
                                , data.getIntroduction());
                        gamePager.setAdapter(pagerAdapter);
                        // Removing before adding keeps a single listener across reloads. On the
                        // first load the field is still null, and removing it has no effect.
                        gamePager.removeOnPageChangeListener(pageChangeListener);
                        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
                            @Override
                            public void onPageSelected(int position) {
                                super.onPageSelected(position);
                                gameTabView.setPos(position);
                            }
                        };
                        gamePager.addOnPageChangeListener(pageChangeListener);
                        // Tab taps come back through TabSelected, and page swipes move the tab
                        // through the listener above, so the two stay in step.
                        gameTabView.setListener(GameDetActivity.this);
                        // The counts are cleared here and filled from data near the end of this
                        // callback.
                        gameTabView.setHuoDongNum("");
                        gameTabView.setOpenNum("");
                        gameTabView.setGiftNum("");
                        //分享的默认参数
                        shareTitle = data.getGame_name();
                        shareMsg = data.getFeatures();
                        // The link is GAME_DET_URL, then the game id, then "/pid/", then the
                        // promoter id. For game 12 and promoter 5 it is GAME_DET_URL + "12/pid/5".
                        shareUrl = HttpCom.GAME_DET_URL + data.getGame_id() + "/pid/" + PromoteTools.getInstance().getPromoteId();
                        shareIconUrl = data.getIcon();
                        btnShare.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // All four share fields must be non-empty, so a game with empty
                                // features text, for example, cannot be shared. A new popup is
                                // built on every click.
                                if (!TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareMsg) && !TextUtils.isEmpty(shareUrl) && !TextUtils.isEmpty(shareIconUrl)) {
                                    sharePopupWindow = new SharePopupWindow(GameDetActivity.this, shareItemsOnClick);
                                    if (!sharePopupWindow.isShowing())
                                        sharePopupWindow.showAtLocation(rlMain, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                } else {
                                    MCUtils.TS("分享失败！分享参数有空值");
                                }
                            }
                        });
                        // sdk_version 3 is handled as a game played through getAuthCodePlayH5Game:
                        // the label is 去玩, there is no size and no progress bar, and the player
                        // count is shown. Any other value is shown as a downloadable package.
                        if (data.getSdk_version() == 3) {
                            tvDownNum.setText(data.getDow_num() + "人在玩");
                            if (isOpenDown) {
                                btnTopDown.setVisibility(View.GONE);
                                btnDowm.setText("联系客服");
                            }else {
                                btnDowm.setText("去玩");
                            }

                            btnDowm.setBackgroundResource(R.drawable.btn_gamedown_lan_bg);
                            btnDowmProgress.setVisibility(View.INVISIBLE);
                            llLayoutDown.setVisibility(View.VISIBLE);
                            //显示微端下载按钮
                            if (data.getDown_status() == 1) {
                                btnWeiDuan.setVisibility(View.VISIBLE);
                            }
                            shu2.setVisibility(View.GONE);
                            tvSize.setVisibility(View.GONE);
                        } else {
                            tvDownNum.setText(data.getDow_num() + "人下载");
                            if (isOpenDown) {
                                btnTopDown.setVisibility(View.GONE);
                                btnDowm.setText("联系客服");
                            }else {
                                btnDowm.setText("立即下载");
                            }
                            btnDowmProgress.setVisibility(View.VISIBLE);
                            // down_status 0 only greys the button. DownOrOpenGame still acts only
                            // when sdk_version is 1 and down_status is 1.
                            if (data.getDown_status() == 0) {
                                //按钮置灰
                                btnDowm.setBackgroundResource(R.drawable.btn_gamedown_hui_bg);

                            } else {
                                btnDowm.setBackgroundResource(R.drawable.btn_gamedown_lan_bg);

                            }
                            shu2.setVisibility(View.VISIBLE);
                            tvSize.setVisibility(View.VISIBLE);
                        }

                        // The divider before the type shows only when a type name exists.
                        if (TextUtils.isEmpty(data.getGame_type_name())) {
                            shu1.setVisibility(View.GONE);
                        } else {
                            shu1.setVisibility(View.VISIBLE);
                        }
                        tvName.setText(data.getGame_name());
                        //设置游戏图标
                        Glide.with(MCUtils.con)
                                .load(data.getIcon())
                                .apply(GlideUtils.getInstance().getApply())
                                .into(imgGame);
                        //设置标签
                        List<String> tag_name = data.getTag_name();
                        // Only the first three tags are shown, in lable1 to lable3; later tags are
                        // skipped.
                        if (tag_name != null && tag_name.size() > 0) {
                            for (int t = 0; t < tag_name.size(); t++) {
                                if (t == 0) {
                                    lable1.setVisibility(View.VISIBLE);
                                    lable1.setText(tag_name.get(t));

                                }
                                if (t == 1) {
                                    lable2.setVisibility(View.VISIBLE);
                                    lable2.setText(tag_name.get(t));

                                }
                                if (t == 2) {
                                    lable3.setVisibility(View.VISIBLE);
                                    lable3.setText(tag_name.get(t));
                                }
                            }
                        }
                        //游戏大小、类型1、类型2
                        tvSize.setText(data.getGame_size());
                        tvType1.setText(data.getGame_type_name());
                        tvType2.setVisibility(View.GONE);
                        tvGameFen.setText(data.getGame_score() + "");
                        List<GameDetBean.ScreenshotBean> pics = data.getScreenshot();
                        String video_url = data.getVideo_url();
                        String video_pic_url = HttpCom.OSSUrl + data.getVideo_picture_url();
                        //视频地址为空时使用video字段
                        String video = "";
                        // An empty video_url falls back to OSSUrl + video, or to null when video
                        // is also empty. Otherwise video_url is used as it is, including null. For
                        // example, video_url "" and video "a.mp4" give OSSUrl + "a.mp4".
                        if ("".equals(video_url)) {
                            video = data.getVideo().equals("") ? null : HttpCom.OSSUrl + data.getVideo();
                        } else {
                            video = data.getVideo_url();
                        }
                        // An empty or missing list gets one entry of type 1, so the adapter always
                        // has at least one item to show next to the video and its cover.
                        if (pics == null || pics.size() == 0) {
                            if (pics == null) {
                                pics = new ArrayList<>();
                            }
                            GameDetBean.ScreenshotBean bean = new GameDetBean.ScreenshotBean();
                            bean.setType(1);
                            pics.add(bean);
                        }
                        // The adapter receives the resolved video (possibly null) and the cover
                        // URL; releaseVideo and stopVideo later reach its video holder through the
                        // RecyclerView.
                        GameDetPicRecyAdapter picAdapter = new GameDetPicRecyAdapter(pics, video, video_pic_url, GameDetActivity.this);
                        RecyclerViewPic.setAdapter(picAdapter);
                        gameTabView.setHuoDongNum("" + data.getArticle_count());
                        gameTabView.setOpenNum("" + data.getServer_count());
                        gameTabView.setGiftNum("" + data.getGift_count());
                        tvTopName.setText(data.getGame_name());
                        // The badge shows the gift count only when it is positive.
                        if (data.getGift_count() > 0) {
                            tip.setNotifiText(data.getGift_count());
                        } else {
                            tip.setVisibility(View.GONE);
                        }
                        // is_collect 1 means the game is collected. collectGame later updates the
                        // same icon from its own reply.
                        if (data.getIs_collect() == 1) {
                            imgCollect.setBackgroundResource(R.mipmap.detalis_bar_btn_collection_s);
                        } else {
                            imgCollect.setBackgroundResource(R.mipmap.detalis_bar_btn_collection_n);
                        }
                    }

                    // A failure is only logged. data keeps its previous value, which is null on
                    // the first load, so the btn_dowm and progress clicks then do nothing.
                    @Override
                    public void onError(Response<McResponse<GameDetBean>> response) {
                        if (response.getException() != null) {
                            MCLog.e("游戏详情失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * Called by gameTabView, registered in getData, when a tab is tapped. Changing the page fires
     * onPageSelected, which sets the tab position back.
     */
    @Override
    public void TabSelected(int pos) {
        gamePager.setCurrentItem(pos);
    }

    /**
     * Toggles collection on the server. Reply data "1" means the game is now collected and "2"
     * means it was removed; any other value changes nothing. The icon changes only after the
     * reply, not when the button is clicked.
     */
    private void collectGame() {
        OkGo.<McResponse<String>>post(HttpCom.GAME_COLLECT)
                .tag(this)
                .params("game_id", game_id)
                .execute(new JsonCallback<McResponse<String>>() {
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        String collect = response.body().data;
                        if (collect.equals("1")) {
                            imgCollect.setBackgroundResource(R.mipmap.detalis_bar_btn_collection_s);
                            MCUtils.TS("已收藏");
                        }
                        if (collect.equals("2")) {
                            imgCollect.setBackgroundResource(R.mipmap.detalis_bar_btn_collection_n);
                            MCUtils.TS("已取消收藏");
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<String>> response) {
                        if (response.getException() != null) {
                            MCUtils.TS("收藏失败：" + MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    //这里要判断游戏下载成功之后如何的操作方法
    private void DownOrOpenGame(final String gameid) {
        if (SQLiteDbHelper.getUser() == null) {
            startActivity(new Intent(GameDetActivity.this, LoginAccountActivity.class));
            return;
        }
        if (data.getSdk_version() == 1 && data.getDown_status() == 1) {
            PermissionUtils.requestExternalStorage(new RxPermissions(GameDetActivity.this),
                    new PermissionUtils.RequestPermission() {
                        @Override
                        public void onSuccess() {
                            // The record is read fresh on each click instead of from the field,
                            // because onResume and getGameDowmUrl write it.
                            DBGame dbGame = SQLiteDbHelper.getGame(gameid);
                            if (dbGame == null) {
                                //判断数据库
                                getGameDowmUrl("", gameid);
                            } else {
                                // Status 6 is set by onResume when the package file is missing. It
                                // is handled before the switch: a fresh URL is requested (its reply
                                // reports the download), and the record is not kept in the field.
                                if (dbGame.status == 6) {
                                    getGameDowmUrl(dbGame.taskid, gameid);
                                    return;
                                }
                                GameDetActivity.this.dbGame = dbGame;
                                MCLog.e("按钮状态", dbGame.status + "");
                                // Statuses as this class uses them: 0 and 6 are deleted by
                                // onResume, 1 shows 继续下载, 2 installs, 3 opens, 5 shows a failure,
                                // 7 waits and 8 prepares. Status 4 shares the branch of 7 and 8.
                                switch (dbGame.status) {
                                    // Both things happen for status 0: the URL request is sent,
                                    // and before its reply the service is started with the stored
                                    // url, id and taskid.
                                    case 0:
                                        getGameDowmUrl(dbGame.taskid, gameid);
                                        //继续执行下面的直接下载
                                    case 1:
                                    case 5:
                                    case 6:
                                        // A failed record (status 5) asks for a new URL instead of
                                        // retrying the stored one. Statuses 0 and 1 restart the
                                        // service with the stored values.
                                        if (dbGame.status == 5) {
                                            getGameDowmUrl(dbGame.taskid, gameid);
                                        } else {
                                            //开始直接下载
                                            Intent intent = new Intent(GameDetActivity.this, DownLoadService.class);
                                            intent.putExtra("url", dbGame.url);
                                            intent.putExtra("id", dbGame.id);
                                            intent.putExtra("taskid", dbGame.taskid);
                                            startService(intent);
                                        }
                                        break;
                                    case 2:
                                        //安装
                                        MCUtils.installAPK(FileTools.getInstance().getGamePath(gameid));
                                        break;
                                    case 3:
                                        //打开
                                        MCUtils.OpenGame(dbGame.packageName);
                                        break;
                                    case 4:
                                    case 7:
                                    case 8:
                                        // With a task known from the callbacks, the click pauses
                                        // it by entity id, and the later stop event also sets the
                                        // labels. Without one, for example after the screen is
                                        // reopened, a new URL is requested.
                                        if (downloadTask != null) {
                                            //停止任务，更改任务状态
                                            Aria.download(this).load(downloadTask.getDownloadEntity().getId()).stop();
                                            btnDowmProgress.setText("继续下载");
                                        } else {
                                            //判断下载状态 开始下载
                                            getGameDowmUrl(dbGame.taskid, gameid);
                                        }
                                        break;

                                }
                            }
                        }

                        @Override
                        public void onFailure(List<String> grantedPermission, List<String> deniedPermission) {
                            MCUtils.TS("权限被拒绝，无法下载游戏");
                        }
                    });
        }
        // A separate check, not an else branch. The game opens through an auth code for
        // OPEN_H5_GAME + game id + "/pid/" + promoter id, and screen_type is passed along.
        if (data.getSdk_version() == 3) {
            //创建点击游戏的token。返回地址拼接上
            MCUtils.getAuthCodePlayH5Game(GameDetActivity.this,
                    HttpCom.OPEN_H5_GAME + data.getGame_id() + "/pid/" + PromoteTools.getInstance().getPromoteId(), data.getScreen_type());
        }

    }

    //下载微端包
    private void downWeiDuan(final String gameid) {
        PermissionUtils.requestExternalStorage(new RxPermissions(GameDetActivity.this),
                new PermissionUtils.RequestPermission() {
                    @Override
                    public void onSuccess() {
                        DBGame dbGame = SQLiteDbHelper.getGame(gameid);
                        if (dbGame == null) {
                            //判断数据库
                            getGameDowmUrl("", gameid);
                        } else {
                            // Status 6 always requests a fresh URL before the switch is reached.
                            if (dbGame.status == 6) {
                                getGameDowmUrl(dbGame.taskid, gameid);
                                return;
                            }
                            GameDetActivity.this.dbGame = dbGame;
                            MCLog.e("按钮状态", dbGame.status + "");
                            switch (dbGame.status) {
                                case 0:
                                case 1:
                                case 5:
                                case 6:
                                    if (dbGame.status == 5) {
                                        getGameDowmUrl(dbGame.taskid, gameid);
                                    } else {
                                        //开始直接下载
                                        Intent intent = new Intent(GameDetActivity.this, DownLoadService.class);
                                        intent.putExtra("url", dbGame.url);
                                        intent.putExtra("id", dbGame.id);
                                        intent.putExtra("taskid", dbGame.taskid);
                                        startService(intent);
                                    }
                                    break;
                                case 2:
                                    //安装
                                    MCUtils.installAPK(FileTools.getInstance().getGamePath(gameid));
                                    break;
                                case 3:
                                    //打开
                                    MCUtils.OpenGame(dbGame.packageName);
                                    break;
                                case 4:
                                case 7:
                                case 8:
                                    if (downloadTask != null) {
                                        Aria.download(this).load(downloadTask.getDownloadEntity().getId()).stop();
                                        btnWeiDuan.setText("继续下载");
                                    } else {
                                        //判断下载状态 开始下载
                                        getGameDowmUrl(dbGame.taskid, gameid);
                                    }
                                    break;

                            }
                        }


                    }

                    @Override
                    public void onFailure(List<String> grantedPermission, List<String> deniedPermission) {
                        MCUtils.TS("权限被拒绝，无法下载微端包");
                    }
                });
    }

    /**
     * 获得游戏的下载链接
     *
     * @param taskid
     * @param gameid
     */
    private void getGameDowmUrl(final String taskid, final String gameid) {
        MCUtils.ShowLoadDialog(this);
        OkGo.<McResponse<GameDownUrlBean>>post(HttpCom.GET_DOWN_URL)
                .tag(GameDetActivity.this)
                .params("game_id", gameid)
                .params("user_id", SQLiteDbHelper.getUser().id)
                .execute(new JsonCallback<McResponse<GameDownUrlBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<GameDownUrlBean>> response) {
                        GameDownUrlBean bean = response.body().data;
                        String downUrl = bean.getUrl();
                        if (!TextUtils.isEmpty(downUrl)) {
                            //游戏类型
                            String gType = "";
                            gType = downUrl.substring(downUrl.length() - 4, downUrl.length());
                            MCLog.w(TAG, "下载链接后缀：" + gType);
                            // Only sdk_version 1 hides the lower button bar, leaving the progress
                            // bar; onResume applies the same rule.
                            if (data.getSdk_version() == 1) {
                                llLayoutDown.setVisibility(View.GONE);
                            }
                            if (gType.equals(".apk")) {
                                // A record is created only when none exists. It starts at status 0
                                // with the given taskid, which is empty on a first download, and
                                // it becomes dbGame, so the callbacks start matching its url.
                                if (SQLiteDbHelper.getGame(GameDetActivity.game_id) == null) {
                                    dbGame = new DBGame();
                                    dbGame.status = 0;
                                    dbGame.icon = data.getIcon();
                                    dbGame.id = gameid;
                                    dbGame.name = data.getGame_name();
                                    dbGame.url = downUrl;
                                    dbGame.taskid = taskid;
                                    SQLiteDbHelper.addGame(dbGame);
                                }
                                Intent intent = new Intent(GameDetActivity.this, DownLoadService.class);
                                intent.putExtra("url", downUrl);
                                intent.putExtra("id", gameid);
                                intent.putExtra("taskid", taskid);
                                startService(intent);
                            } else {
                                // Other links go to whichever app handles the URI. Any exception,
                                // such as no app being found, is logged and shown as a toast.
                                try {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse(downUrl);
                                    intent.setData(content_url);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    MCLog.e(TAG, e.toString());
                                    MCUtils.TS("跳转异常，请稍候再试");
                                }

                            }
                            //上报下载次数
                            markGameDown();
                            MCUtils.DissLoadDialog();
                        } else {
                            MCUtils.DissLoadDialog();
                            MCUtils.TS("下载链接为空");
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<GameDownUrlBean>> response) {
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCUtils.TS("下载失败" + MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    // 下载等待
    void onWait(DownloadTask task) {
        if (dbGame == null) {
            return;
        }
        if (task.getKey().equals(dbGame.url)) {
            downloadTask = task;
            btnDowmProgress.setText("等待");
            btnDowmProgress.setProgress(task.getPercent());
            btnWeiDuan.setText("等待");
        }
    }

    //下载开始前
    protected void onPre(DownloadTask task) {
        if (dbGame == null) {
            return;
        }
        if (task.getKey().equals(dbGame.url)) {
            downloadTask = task;
            btnDowmProgress.setText("准备");
            btnDowmProgress.setProgress(task.getPercent());
            btnWeiDuan.setText("准备");
        }
    }

    //下载开始
    void taskStart(DownloadTask task) {
        if (dbGame == null) {
            return;
        }
        if (task.getKey().equals(dbGame.url)) {
            downloadTask = task;
        }
    }

    //下载进度
    protected void running(DownloadTask task) {
        if (dbGame == null) {
            return;
        }
        if (task.getKey().equals(dbGame.url)) {
            downloadTask = task;
            double current = task.getCurrentProgress();
            double len = task.getFileSize();
            double fraction = current / len;
            double percent = fraction * 100;
            String percentText = df.format(percent);
            if (percent < 1) {
                btnDowmProgress.setText("0" + percentText + "%");
                btnWeiDuan.setText("0" + percentText + "%");
            } else {
                btnDowmProgress.setText(percentText + "%");
                btnWeiDuan.setText(percentText + "%");
            }
            btnDowmProgress.setProgress(Float.parseFloat(percentText));
        }
    }

    //恢复
    void taskResume(DownloadTask task) {
        if (dbGame == null) {
            return;
        }
        if (task.getKey().equals(dbGame.url)) {
            downloadTask = task;
        }
    }

    //暂停
    void taskStop(DownloadTask task) {
        if (dbGame == null) {
            return;
        }
        if (task.getKey().equals(dbGame.url)) {
            downloadTask = task;
            btnDowmProgress.setText("继续下载");
            btnDowmProgress.setProgress(task.getPercent());
            btnWeiDuan.setText("继续下载");
        }
    }

    //取消
    void taskCancel(DownloadTask task) {
        if (dbGame == null) {
            return;
        }
        if (task.getKey().equals(dbGame.url)) {
            downloadTask = task;
            btnDowmProgress.setText("下载游戏");
            btnDowmProgress.setProgress(100);
            btnWeiDuan.setText("下载微端");
        }
    }

    //失败
    void taskFail(DownloadTask task) {
        try {
            if (dbGame == null || task == null) {
                return;
            }
            MCLog.e(TAG, task.getDownloadEntity().getKey());
            if (task.getDownloadEntity().getKey().equals(dbGame.url)) {
                downloadTask = task;
                btnDowmProgress.setText("下载失败");
                btnDowmProgress.setProgress(100);
                btnWeiDuan.setText("下载失败");
            }
        } catch (Exception e) {
            MCLog.e(TAG, "下载异常，" + e.toString());
            btnDowmProgress.setText("下载失败");
            btnDowmProgress.setProgress(100);
            btnWeiDuan.setText("下载失败");
        }

    }

    //完成
    void taskComplete(DownloadTask task) {
        if (dbGame == null) {
            return;
        }
        if (task.getKey().equals(dbGame.url)) {
            downloadTask = task;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        //game_id 为静态，回到本页时恢复为本页的游戏
        game_id = getIntent().getStringExtra("game_id");
        // 更新下载当前状态
        DBGame db = SQLiteDbHelper.getGame(game_id);
        if (db != null) {
            // As when a URL arrives, only a downloadable game hides the bar: an H5 game's holds 去玩 and 微端.
            if (data == null || data.getSdk_version() == 1) {
                llLayoutDown.setVisibility(View.GONE);
            }
            MCLog.e("数据不为空", "数据不为空");
            // Makes later download callbacks match this record's url.
            dbGame = db;
            switch (db.status) {
                // Records at 0 or 6 are deleted, so the next click finds no record and requests a
                // URL with an empty task id.
                case 0:
                case 6:
                    //清除未完成任务
                    SQLiteDbHelper.deleteGame(db.id);
                    btnDowmProgress.setText("立即下载");
                    btnDowmProgress.setProgress(100);
                    btnWeiDuan.setText("下载微端");
                    break;
                case 1:
                    // Restores the bar's percent from the unfinished Aria entity with this URL.
                    // The text of both buttons is then overwritten with 继续下载, so only the bar
                    // keeps the percent.
                    List<DownloadEntity> tasks = Aria.download(GameDetActivity.this).getAllNotCompleteTask();
                    for (int i = 0; i < tasks.size(); i++) {
                        DownloadEntity entity = tasks.get(i);
                        if (entity.getKey().equals(db.url)) {
                            btnDowmProgress.setProgress(entity.getPercent());
                            btnWeiDuan.setText(entity.getPercent() + "%");
                        }
                    }
                    btnDowmProgress.setText("继续下载");
                    btnWeiDuan.setText("继续下载");
                    break;
                case 2://待安装
                case 3://打开
                    // Without a package name the install state cannot be checked. The method
                    // returns here and so also skips the details reload at its end.
                    if (TextUtils.isEmpty(db.packageName)) {
                        MCLog.e(TAG, "包名为空");
                        return;
                    }
                    //已安装
                    if (AppUtils.isAppInstalled(db.packageName)) {
                        db.status = 3;
                        SQLiteDbHelper.addGame(db);
                        btnDowmProgress.setProgress(100);
                        btnDowmProgress.setText("打开");
                        btnWeiDuan.setText("打开微端");
                        //已安装后删除安装包
                        MCLog.w("准备删除的路径为", (FileTools.getInstance().getGamePath(game_id)));
                        MCLog.w("删除安装包是否成功", FileUtils.delete(FileTools.getInstance().getGamePath(game_id)) + "");
                    } else {
                        if (!FileUtils.isFileExists(FileTools.getInstance().getGamePath(game_id))) {
                            //如果安装包不存在，则更改下载按钮的状态为，开始下载状态。
                            db.status = 6;
                            SQLiteDbHelper.addGame(db);
                            btnDowmProgress.setProgress(100);
                            btnDowmProgress.setText("下载游戏");
                            btnWeiDuan.setText("下载微端");
                        } else {
                            btnDowmProgress.setProgress(100);
                            btnDowmProgress.setText("安装");
                            btnWeiDuan.setText("安装微端");
                            db.status = 2;
                            SQLiteDbHelper.addGame(db);
                        }
                    }
                    break;
                case 5:
                    btnDowmProgress.setText("下载失败");
                    btnDowmProgress.setProgress(100);
                    btnWeiDuan.setText("下载失败");
                    break;
                case 7:
                    btnDowmProgress.setText("等待");
                    btnDowmProgress.setProgress(0);
                    btnWeiDuan.setText("等待");
                    break;
                case 8:
                    // As for status 1, the percent reaches the bar, but the button text is then
                    // replaced by 准备.
                    List<DownloadEntity> tasks8 = Aria.download(GameDetActivity.this).getAllNotCompleteTask();
                    for (int i = 0; i < tasks8.size(); i++) {
                        DownloadEntity entity = tasks8.get(i);
                        if (entity.getKey().equals(db.url)) {
                            btnDowmProgress.setProgress(entity.getPercent());
                            btnWeiDuan.setText(entity.getPercent() + "%");
                        }
                    }
                    btnDowmProgress.setText("准备");
                    btnWeiDuan.setText("准备");
                    break;
            }


        } else {
            // With no record, both buttons show their plain download labels and the bar is full.
            btnWeiDuan.setText("下载微端");
            btnDowmProgress.setText("立即下载");
            btnDowmProgress.setProgress(100);
        }


        // isFirst is false only when onPause ran without a later onRestart. A screen that was only
        // paused reloads its details here, while first creation and a return from the stopped
        // state skip the reload.
        if (!isFirst){
            getData();
        }
    }

    //点击下载次数上报
    private void markGameDown() {
        OkGo.<McResponse<Object>>post(HttpCom.DOWN_GAME_MARK)
                .tag(this)
                .params("game_id", game_id)
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        if (response.getException() != null) {
                            MCUtils.TS("上报下载的游戏-失败：" + MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    //分享按钮上面的点击事件的监听
    private View.OnClickListener shareItemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_weixin:
                    shareItemsClickHandler.sendEmptyMessage(3);
                    break;
                case R.id.btn_pengyouquan:
                    shareItemsClickHandler.sendEmptyMessage(4);
                    break;
                case R.id.btn_qq:
                    shareItemsClickHandler.sendEmptyMessage(1);
                    break;
                case R.id.btn_kongjian:
                    shareItemsClickHandler.sendEmptyMessage(2);
                    break;
            }

        }
    };
    /**
     * 分享按钮的点击事件
     */
    Handler shareItemsClickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //QQ分享
                    ThirdUtils.QQShare(GameDetActivity.this, shareTitle, shareMsg, shareUrl, shareIconUrl, true);
                    break;
                case 2:
                    //QQ分享
                    ThirdUtils.QQShare(GameDetActivity.this, shareTitle, shareMsg, shareUrl, shareIconUrl, false);
                    break;
                case 3:
                    //微信分享
                    ThirdUtils.WXShare(GameDetActivity.this, shareTitle, shareMsg, shareUrl, shareIconUrl, true);
                    break;
                case 4:
                    //微信分享
                    ThirdUtils.WXShare(GameDetActivity.this, shareTitle, shareMsg, shareUrl, shareIconUrl, false);
                    break;
            }
        }

    };

    //释放资源
    public void releaseVideo() {
        if (RecyclerViewPic == null) {
            return;
        }
        View firstChild = RecyclerViewPic.getChildAt(0);
        if (firstChild == null) {

            return;
        }
        //如果可见的是视频viewholer
        if (RecyclerViewPic.getChildViewHolder(firstChild).toString().contains("videoViewHolder")) {
            BarrageView danmuView = firstChild.findViewById(R.id.danmuView);
            TXCloudVideoView videoView = firstChild.findViewById(R.id.video_view);
            GameDetPicRecyAdapter.videoViewHolder holder = (GameDetPicRecyAdapter.videoViewHolder) RecyclerViewPic.getChildViewHolder(firstChild);
            holder.mVodPlayer.stopPlay(true);
            videoView.onDestroy();
            danmuView.destroy();
        }
    }

    //暂停视频
    public void stopVideo() {
        if (RecyclerViewPic == null||RecyclerViewPic.getChildCount() == 0) {
            return;
        }
        View firstChild = RecyclerViewPic.getChildAt(0);
        if (firstChild == null ) {
            return;
        }
        if (RecyclerViewPic.getChildViewHolder(firstChild).toString().contains("videoViewHolder")) {
            GameDetPicRecyAdapter.videoViewHolder holder = (GameDetPicRecyAdapter.videoViewHolder) RecyclerViewPic.getChildViewHolder(firstChild);
            TXVodPlayer mPlayer = holder.mVodPlayer;
            //恢复界面为未播放状态
            holder.imgLoding.animate().alpha(0).start();
            holder.btnStart.animate().alpha(1).start();
            mPlayer.pause();
        }
    }

    /**
     * Called when the user leaves the screen, for example with Home. The data check keeps getVideo
     * from being read before details are loaded, as in onPause and onDestroy.
     */
    @Override //点击了home键
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (data!= null&&!data.getVideo().equals("")) {
            stopVideo();
        }
    }
    /**
     * Runs after onStop and before onResume. Setting isFirst here makes that onResume skip the
     * details reload.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        isFirst = true;
    }

    /**
     * Clearing isFirst makes the next onResume reload the details, unless onRestart sets it back
     * first.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (data != null&&!data.getVideo().equals("")) {
            stopVideo();
        }
        isFirst = false;
    }

    /**
     * Unregisters from Aria so that the proxy stops calling into this screen, then releases the
     * video player when the game has a video.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Aria.download(this).unRegister();
        if (data != null&&!data.getVideo().equals("")) {
            releaseVideo();
        }
    }
}
