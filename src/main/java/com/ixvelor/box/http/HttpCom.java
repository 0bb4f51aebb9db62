/*
 * Every URL is a public static non-final String built once when the class is initialized.
 * Assigning a new domainUrl afterwards leaves the others pointing at the old address, and each
 * would have to be reassigned too. The fields fall into request endpoints, fixed page addresses,
 * and two page prefixes that callers complete with an id and a channel number. OSSUrl ends with
 * "/", so a relative media path such as "a.png" becomes domainUrl + "/oss/a.png".
 */
package com.ixvelor.box.http;

/**
 * 接口地址。All are built on domainUrl, which comes from the system property "box.server"
 * (default http://127.0.0.1:8800): requests are domainUrl + "/api/" + NAME, pages opened in a
 * WebView are domainUrl + "/page/" + NAME, and the two URL prefixes end with "/".
 */
public final class HttpCom {

    public static boolean isDebug = true;

    /**
     * Read from the JVM system properties at class initialization; the default applies when the
     * property is not set.
     */
    public static String domainUrl = System.getProperty("box.server", "http://127.0.0.1:8800");

    //图片、视频等媒体文件地址前缀
    public static String OSSUrl = domainUrl + "/oss/";

    // 接口
    public static String ABOUT_US = domainUrl + "/api/ABOUT_US";
    /**
     * Each path segment matches its field name exactly, case included, as with GAME_daijinquan and
     * USER_uploadHeadIcon. Renaming a field does not change the address it holds.
     */
    public static String ACCOUNT_LOGIN = domainUrl + "/api/ACCOUNT_LOGIN";
    public static String BALANCE_BIND_LIST = domainUrl + "/api/BALANCE_BIND_LIST";
    public static String BIND_MAIL = domainUrl + "/api/BIND_MAIL";
    public static String BIND_PHONE = domainUrl + "/api/BIND_PHONE";
    public static String CHANGE_USERINFO = domainUrl + "/api/CHANGE_USERINFO";
    public static String CHECK_ACCOUNT = domainUrl + "/api/CHECK_ACCOUNT";
    public static String CHSEC_PHONE_CODE = domainUrl + "/api/CHSEC_PHONE_CODE";
    public static String COMMENT_ALL = domainUrl + "/api/COMMENT_ALL";
    public static String COMMENT_DZ = domainUrl + "/api/COMMENT_DZ";
    public static String DEL_MY_COLLECT = domainUrl + "/api/DEL_MY_COLLECT";
    public static String DELETE_GIFT = domainUrl + "/api/DELETE_GIFT";
    public static String DOWN_GAME_MARK = domainUrl + "/api/DOWN_GAME_MARK";
    public static String GAME_COLLECT = domainUrl + "/api/GAME_COLLECT";
    public static String GAME_daijinquan = domainUrl + "/api/GAME_daijinquan";
    public static String GAME_DETAIL = domainUrl + "/api/GAME_DETAIL";
    public static String GAME_DISCOUNT = domainUrl + "/api/GAME_DISCOUNT";
    //游戏的折扣返利规则（CashBackActivity）、领取代金券（ReceiveDJQRecyAdapter）
    public static String GAME_REBATE = domainUrl + "/api/GAME_REBATE";
    public static String DJQ_RECEIVE = domainUrl + "/api/DJQ_RECEIVE";
    public static String GAME_GIFT_DETAIL = domainUrl + "/api/GAME_GIFT_DETAIL";
    public static String GAME_NEWS_DETAIL = domainUrl + "/api/GAME_NEWS_DETAIL";
    public static String GAME_ORDER = domainUrl + "/api/GAME_ORDER";
    public static String GAME_RANKING = domainUrl + "/api/GAME_RANKING";
    public static String GAME_SEARCH = domainUrl + "/api/GAME_SEARCH";
    public static String GAME_SERVER = domainUrl + "/api/GAME_SERVER";
    public static String GAME_SERVER_DETAIL = domainUrl + "/api/GAME_SERVER_DETAIL";
    public static String GAME_TYPE = domainUrl + "/api/GAME_TYPE";
    public static String GET_AD_PAGER = domainUrl + "/api/GET_AD_PAGER";
    public static String GET_AUTH_CODE = domainUrl + "/api/GET_AUTH_CODE";
    public static String GET_DOWN_URL = domainUrl + "/api/GET_DOWN_URL";
    public static String GET_MAIL_CODE = domainUrl + "/api/GET_MAIL_CODE";
    public static String GET_MESSAGE_CODE = domainUrl + "/api/GET_MESSAGE_CODE";
    public static String GET_TYPE = domainUrl + "/api/GET_TYPE";
    public static String GET_TYPE_GAMES = domainUrl + "/api/GET_TYPE_GAMES";
    public static String GET_USER_INFO = domainUrl + "/api/GET_USER_INFO";
    public static String GIFT_DET = domainUrl + "/api/GIFT_DET";
    public static String GIFT_LIST = domainUrl + "/api/GIFT_LIST";
    public static String GIFT_RECEIVE = domainUrl + "/api/GIFT_RECEIVE";
    public static String HOME_DATA = domainUrl + "/api/HOME_DATA";
    public static String HOME_INFORMATION = domainUrl + "/api/HOME_INFORMATION";
    public static String INFORMATION_DETAIL = domainUrl + "/api/INFORMATION_DETAIL";
    public static String MY_COLLECT = domainUrl + "/api/MY_COLLECT";
    public static String MY_FL = domainUrl + "/api/MY_FL";
    public static String MY_MSG = domainUrl + "/api/MY_MSG";
    public static String NOTICE_GAME = domainUrl + "/api/NOTICE_GAME";
    public static String PASSWORD_GET_MESSAGE_CODE = domainUrl + "/api/PASSWORD_GET_MESSAGE_CODE";
    public static String PHONE_LOGIN = domainUrl + "/api/PHONE_LOGIN";
    public static String PHONE_REGISTER = domainUrl + "/api/PHONE_REGISTER";
    public static String PUSH_COMMENT = domainUrl + "/api/PUSH_COMMENT";
    public static String REAL_AUTH = domainUrl + "/api/REAL_AUTH";
    public static String RETRIEVE_PASSWORD = domainUrl + "/api/RETRIEVE_PASSWORD";
    public static String SEARCH_HOT = domainUrl + "/api/SEARCH_HOT";
    public static String SERVER_NOTICE = domainUrl + "/api/SERVER_NOTICE";
    public static String THIRD_LOGIN_TYPE = domainUrl + "/api/THIRD_LOGIN_TYPE";
    public static String USER_GIFT_LIST = domainUrl + "/api/USER_GIFT_LIST";
    public static String USER_IS_BAN = domainUrl + "/api/USER_IS_BAN";
    public static String USER_THIRDLOGIN = domainUrl + "/api/USER_THIRDLOGIN";
    public static String USER_uploadHeadIcon = domainUrl + "/api/USER_uploadHeadIcon";
    public static String VIDEO_DZ = domainUrl + "/api/VIDEO_DZ";
    public static String VIDEO_LIST_DZ = domainUrl + "/api/VIDEO_LIST_DZ";
    public static String VIDEO_LIST_TJ = domainUrl + "/api/VIDEO_LIST_TJ";
    public static String ISOPENDOWN = domainUrl + "/api/ISOPENDOWN";
    /**
     * DANMU_URL is a request endpoint under "/api/" like the rest, despite its _URL suffix.
     */
    public static String DANMU_URL = domainUrl + "/api/DANMU_URL";

    // 网页（登录校验后打开）
    public static String COUPON_URL = domainUrl + "/page/COUPON_URL";
    /**
     * Like COUPON_URL above, these page addresses have no trailing slash and are used whole,
     * unlike the two prefixes below.
     */
    public static String INVITE_URL = domainUrl + "/page/INVITE_URL";
    public static String MALL_TASK_URL = domainUrl + "/page/MALL_TASK_URL";
    public static String MCCARD_URL = domainUrl + "/page/MCCARD_URL";
    public static String POINT_URL = domainUrl + "/page/POINT_URL";
    public static String REBATE_URL = domainUrl + "/page/REBATE_URL";
    public static String RECHARGE_URL = domainUrl + "/page/RECHARGE_URL";
    public static String TPLAY_URL = domainUrl + "/page/TPLAY_URL";
    public static String TRADE = domainUrl + "/page/TRADE";
    public static String TRUMPET_URL = domainUrl + "/page/TRUMPET_URL";
    public static String VIP_URL = domainUrl + "/page/VIP_URL";

    // 网页地址前缀，后接 game_id + "/pid/" + 渠道号
    public static String GAME_DET_URL = domainUrl + "/page/GAME_DET_URL/";
    /**
     * Completed like GAME_DET_URL above. With game_id "12" and channel "3", the finished address
     * is OPEN_H5_GAME + "12/pid/3", because the slash is already part of the prefix.
     */
    public static String OPEN_H5_GAME = domainUrl + "/page/OPEN_H5_GAME/";
}
