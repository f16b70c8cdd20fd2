package com.lorbedor.data.model.net.login;

/**
 * The WeChat user sent to the server for a third-party login.
 */
public class WxLoginInfo {
    public String openid;
    public String unionid;
    public String nickname;
    public int sex;
    public String province;
    public String city;
    public String country;
    public String language;
    public String headimgurl;
}
