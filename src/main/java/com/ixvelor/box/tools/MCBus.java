/*
 * Defines string event codes, each value identical to its field name. They are grouped for the
 * home page, the h5 section, danmu, login, my-game and collect management, PAY_WX results, video,
 * downloads and h5 exit.
 */
package com.ixvelor.box.tools;

public class MCBus {
    //设置更新改变了resume的状态码
    // 一  首页
    public static final String TOP_TJ_SY = "TOP_TJ_SY";
    /**
     * The lines below follow the same TOP_ pattern ending in _SY. The h5 block repeats these
     * eleven names with _H5 in place of _SY.
     */
    public static final String TOP_FL_SY = "TOP_FL_SY";
    public static final String TOP_KF_JR_SY = "TOP_KF_JR_SY";
    public static final String TOP_KF_YK_SY = "TOP_KF_YK_SY";
    public static final String TOP_PH_SY = "TOP_PH_SY";
    public static final String TOP_PH_GROUP_SY = "TOP_PH_GROUP_SY";
    public static final String TOP_KF_JJ_SY = "TOP_KF_JJ_SY";
    public static final String TOP_ZK_SY = "TOP_ZK_SY";
    public static final String TOP_GIFT_SY = "TOP_GIFT_SY";
    public static final String TOP_TOP_SY = "TOP_TOP_SY";
    public static final String TOP_SY = "TOP_SY";


    // 二 h5
    public static final String TOP_TJ_H5 = "TOP_TJ_H5";
    public static final String TOP_FL_H5 = "TOP_FL_H5";
    public static final String TOP_KF_JR_H5 = "TOP_KF_JR_H5";
    public static final String TOP_KF_YK_H5 = "TOP_KF_YK_H5";
    public static final String TOP_PH_H5 = "TOP_PH_H5";
    public static final String TOP_PH_GROUP_H5 = "TOP_PH_GROUP_H5";
    public static final String TOP_KF_JJ_H5 = "TOP_KF_JJ_H5";
    public static final String TOP_ZK_H5 = "TOP_ZK_H5";
    public static final String TOP_GIFT_H5 = "TOP_GIFT_H5";
    public static final String TOP_TOP_H5 = "TOP_TOP_H5";
    public static final String TOP_H5 = "TOP_H5";

    /**
     * DANMU_ON and DANMU_OFF are an on/off pair, and REFRESH_VIEDOS_DZ stands alone.
     */
    public static final String DANMU_ON = "DANMU_ON";
    public static final String DANMU_OFF = "DANMU_OFF";
    public static final String REFRESH_VIEDOS_DZ = "REFRESH_VIEDOS_DZ";


    // 一  登录
    public static final String Login_qq_ok_for_ACCOUNT = "Login_qq_ok_for_ACCOUNT";
    /**
     * The login codes combine two sources, qq and wx, with two targets, ACCOUNT and PHONE, which
     * gives four values.
     */
    public static final String Login_qq_ok_for_PHONE = "Login_qq_ok_for_PHONE";
    public static final String Login_wx_ok_for_ACCOUNT = "Login_wx_ok_for_ACCOUNT";
    public static final String Login_wx_ok_for_PHONE = "Login_wx_ok_for_PHONE";


    /**
     * Manage and cancel pairs exist for my-game here and for collect below, and BTN_DELETE sits
     * alongside them.
     */
    public static final String MY_GAME_MANGER = "MY_GAME_MANGER";
    public static final String MY_GAME_CANCEL = "MY_GAME_CANCEL";
    public static final String BTN_DELETE = "BTN_DELETE";

    /**
     * The three PAY_WX outcomes are success, cancel and fail.
     */
    public static final String PAY_WX_SUCCESS = "PAY_WX_SUCCESS";
    public static final String PAY_WX_CANCEL = "PAY_WX_CANCEL";
    public static final String PAY_WX_FAIL = "PAY_WX_FAIL";

    public static final String VIDEO_S = "VIDEO_S";


    /**
     * S and N form a pair for VIDEO_TJ, while VIDEO_S above has no N counterpart.
     */
    public static final String VIDEO_TJ_S = "VIDEO_TJ_S";
    public static final String VIDEO_TJ_N = "VIDEO_TJ_N";

    /**
     * Have-data and no-data pairs exist for the download list and, below, for the collect list.
     */
    public static final String MY_DOWN_HAVE_DATA = "MY_DOWN_HAVE_DATA";
    public static final String MY_DOWN_NO_DATA = "MY_DOWN_NO_DATA";

    public static final String MY_COLLECT_MANGER = "MY_COLLECT_MANGER";
    public static final String MY_COLLECT_CANCEL = "MY_COLLECT_CANCEL";
    public static final String MY_COLLECT_HAVE_DATA = "MY_COLLECT_HAVE_DATA";
    public static final String MY_COLLECT_NO_DATA = "MY_COLLECT_NO_DATA";

    //h5退出
    public static final String FINISH_H5_GAME = "FINISH_H5_GAME";

}
