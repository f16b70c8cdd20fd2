package com.lorbedor.presentation.common.constant;

/**
 * Keys of the third-party services; this build registers none of its own, so they are empty.
 */
public class ThirdPartyConstant {
    public static final String WECHAT_APP_ID = "";
    public static final String WECHAT_APP_SECRET = "";
    public static final String UMENG_APP_KEY = "";
}
