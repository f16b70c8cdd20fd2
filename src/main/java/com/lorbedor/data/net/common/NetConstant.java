package com.lorbedor.data.net.common;

import com.lorbedor.presentation.biz.OemDataBiz;

/**
 * The server this build talks to: the web host (pages) and the API base, this variant's defaults
 * from OemDataBiz unless the settings name another server (see LorbedorApp).
 */
public class NetConstant {
    public static final String KEY_SETTING_HOST = "setting_server_host";
    public static final String KEY_SETTING_API = "setting_server_api";

    public static String HOST = OemDataBiz.HOST_IRESEARCH_DEFAULT;
    public static String API = OemDataBiz.API_IRESEARCH_DEFAULT;
    public static String HELP_CENTER_URL = page("helpcenter.htm");

    public static void setServer(String host, String api) {
        HOST = host;
        API = api;
        HELP_CENTER_URL = page("helpcenter.htm");
    }

    /**
     * Joins a path onto the API base, whether or not the base ends with a slash.
     */
    public static String api(String path) {
        return API.endsWith("/") ? API + path : API + "/" + path;
    }

    private static String page(String path) {
        return HOST.endsWith("/") ? HOST + path : HOST + "/" + path;
    }

    public static String getPoliciedUrl() {
        return page("agreement.htm");
    }

    public static String getMdPrivacyUrl() {
        return page("privacy.htm");
    }

    public static String getDeployPrivacyUrl() {
        return page("deployprivacy.htm");
    }

    public static String getFindPwdUrl() {
        return page("findPassword.htm");
    }
}
