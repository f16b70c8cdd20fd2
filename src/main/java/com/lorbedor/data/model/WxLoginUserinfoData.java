/*
 * Holds the user-info reply field for field under the reply's own names; only sex is numeric.
 */
package com.lorbedor.data.model;

/**
 * WeChat's answer to the user-info request.
 */
public class WxLoginUserinfoData {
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
