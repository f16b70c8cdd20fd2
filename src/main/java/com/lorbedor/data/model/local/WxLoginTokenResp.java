package com.lorbedor.data.model.local;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat's answer to the access-token request.
 */
public class WxLoginTokenResp {
    @SerializedName("access_token")
    public String accessToken;
    public String openid;
    public String scope;
    public String errmsg;
}
