// Stand-in for WeChat's OAuth server (a third-party sign-in service, not rebuilt): it knows no
// WeChat user, so it answers every code as WeChat does an unknown one.
package signin;

public class WxOAuth {
    public static String accessToken(String appId, String appSecret, String code) {
        return "{\"errcode\":40029,\"errmsg\":\"invalid code\"}";
    }

    public static String userInfo(String accessToken, String openId) {
        return "{\"errcode\":40001,\"errmsg\":\"invalid credential\"}";
    }
}
