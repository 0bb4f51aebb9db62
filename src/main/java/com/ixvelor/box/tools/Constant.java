/*
 * Global mutable state shared across the app as public static fields. It holds status flags, text
 * typed into the login and real-name forms, cached home data, current view selections, fragment
 * tag strings, and agreement titles and URLs. Values exist only in memory for the life of the
 * process, and any class may read or overwrite them at any time.
 */
package com.ixvelor.box.tools;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvelor.box.bean.HomeDataBean;

public class Constant {

    public static boolean isopendown=false;
    /**
     * Integer status fields without an initializer read 0 until something assigns them, so 0 means
     * "not yet set" unless a caller gives it another meaning.
     */
    public static int GAMET_TYPE;
    public static int MUST_UPDATA;
    public static int MCCARD_STATUS;
    public static int VIP_STATUS;
    public static int MAIN_SEAL_STATUS;
    public static int MAIN_VIDEO_STATUS;
    public static int HOME_SERVER_STATUS;
    public static int HOME_DISCOUNT_STATUS;
    public static int HOME_RANKING_STATUS;
    public static int HOME_CLASS_STATUS;

    /**
     * Reference fields without an initializer, such as this and the form-text strings below, read
     * as null until assigned.
     */
    public static String COPYRIGHT;

    //设置实名1隐藏，2显示
    public static int REAL_REGISTER;

    //登录页账号框输入文字
    public static String EDT_ACCOUNT;
    //登录页密码框输入文字
    public static String EDT_PASSWORD;
    //登录页确认密码框输入文字
    public static String EDT_PASSWORD_AGAIN;

    //实名页真实姓名框输入文字
    public static String EDT_REALN_NAME;
    //实名页身份证号框输入文字
    public static String EDT_ID_CARD;

    //首页数据
    public static HomeDataBean homeData = null;

    //首页数据视频播放位置 0推荐   1自助  2云游
    public static int VIDEO_POSTION = -1;

    //1 换游戏界面   2选择游戏界面
    public static int CHANGE_GAME_TYPE;

    //1 转游戏   2备份游戏 3升级游戏
    public static int CHOOSE_GAME_TYPE;

    //首页标题 位置对应
    public static int VIDEO_TITLE_POS = 0;

    //新游戏界面
    public static RecyclerView RecyclerViewNewGame = null;

    //发现页仅仅是主页生效，
    //区分主页是否播放视频
    public static boolean CAN_PLAY_VIDEO;
    //区分是否已经弹框提示
    public static boolean IS_CHECK_VIDEO = false;
    //是否还没提醒过非WiFi播放
    public static boolean CAN_SHOW_NET_WORK_TIPS = true;


    //qq
    public static String serverQQ = "";
    //渠道名 pg GG 小米什么的
    public static String QUDAO_NAME = "360";

    //首页下载更新的app名字
    public static String appName = "";

    ///首页标题福利返回点 用来使用标签
    public static String TAG_FL = "GameClassFragment";
    ///首页游戏礼包返回点 用来使用标签
    public static String TAG_LB = "GameGiftFragment";
    ///首页游戏排行榜(展开的通用) 用来使用标签
    public static String TAG_PH = "GameRackingFragment";
    /**
     * These three tag strings follow the same Game...Fragment form as TAG_FL, TAG_LB and TAG_PH
     * above.
     */
    public static String TAG_TJ = "GameRecommendFragment";
    public static String TAG_ZK = "GameDiscountFragment";
    public static String TAG_QF = "GameServerFragment";

    /**
     * The privacy and agreement titles and URLs have no initializer, so they are null until
     * assigned, and readers must cope with null before then.
     */
    public static String YINSI_TITLE;
    public static String AGREEMENT_TITLE;

    public static String AGREEMENT_URL;
    public static String YINSI_URL;

    //是否显示弹幕
    public static boolean IS_SHOW_DANMU = true;
    //是否显示上传弹幕
    public static boolean IS_SHOW_DANMU_A = true;

    //首页折扣返利状态 0未开  1开
    public static int ZHEKOU_FANLI_STATUS = 0;

}
