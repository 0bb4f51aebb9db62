package com.ixvelor.box.third;

/**
 * 第三方登录结果：QQ 给 openid 和 access token，微信给 openid 和授权 code。
 */
public class ThirdLoginBean {
    public String id;
    public String token;
    public String wxCode;
}
