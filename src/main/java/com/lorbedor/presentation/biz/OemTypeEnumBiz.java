/*
 * Fixes which deployment variant this build is and derives feature switches and policy URLs from
 * that choice. Constant boolean methods mark the variant; composite checks OR those flags
 * together, and the two privacy URL getters test flags in a fixed order, returning a bundled asset
 * page on a match and a NetConstant address otherwise. isIreSearch is the only variant flag
 * returning true, so everything resolves from it. mCurrentAppName is shared static state read when
 * formatting text.
 */
package com.lorbedor.presentation.biz;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.data.net.common.NetConstant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OemTypeEnumBiz {

    /**
     * Starts empty, so text formatted before it is assigned shows an empty name.
     */
    public static String mCurrentAppName = "";

    public static boolean isLorbeDor() {
        return false;
    }

    public static boolean isHafu() { return false; }

    public static boolean isWND() {
        return false;
    }

    public static boolean isKunangZhiYun() {
        return false;
    }

    public static boolean isAlab() {
        return false;
    }

    public static boolean isGYJM() {
        return false;
    }

    public static boolean isMeiHua() {
        return false;
    }

    public static boolean isJkxx() {
        return false;
    }

    /**
     * Returns true in this build because isIreSearch does.
     */
    public static boolean isWndOrHafuOrIreSearch() {
       return isHafu() || isWND() || isIreSearch();
    }

    public static boolean isIreSearch() {
        return true;
    }

    // 是否需要屏蔽HR功能
    public static boolean isNeedHideHr() {
        // isLorbeDor returns false, so this is true and HR features are hidden.
        return !isLorbeDor();
    }
    // 是否仅私有部署
    public static boolean isOnlyPrivateDeploy() {
        return false;
    }



    // 是否是私有部署/定制版
    public static boolean isPrivate() {
        // isZGYZ and every flag in isPrivateOem return false, so this is false.
        return isZGYZ() || isPrivateOem();
    }

    // 是否是定制版
    public static boolean isPrivateOem() {
        return isZGYZ() || isYNKJ() || isKunangZhiYun() || isAlab() || isMeiHua() || isJkxx();
    }

    public static boolean isZGYZ() {
        return false;
    }

    public static boolean isYNKJ() {
        return false;
    }



    // 定制版 是否需要隐藏分享到微信
    public static boolean isNeedHideWxShare() {
        return isZGYZ() || isYNKJ() || isKunangZhiYun() || isGYJM() || isAlab() || isMeiHua() || isJkxx();
    }

    public static boolean isNeedHideLoginPolicies() {
        return false;
    }

    public static String getPrivateInfoUrl() {
        // Drops one trailing slash from NetConstant.HOST before appending the path, so a host "h/"
        // gives "h/wwwapi/..." rather than "h//wwwapi/..."; only one slash is removed.
        StringBuilder buffer = new StringBuilder();
        if (NetConstant.HOST.endsWith("/")) {
            buffer.append(NetConstant.HOST.substring(0, NetConstant.HOST.length() - 1));
        } else {
            buffer.append(NetConstant.HOST);
        }
        buffer.append("/wwwapi/private/getApiInfo");
        return buffer.toString();
    }

    public static String getPrivaceAgreeUrl() {
        String url;
        // The first true flag wins, so order decides the result if several are true; currently the
        // chain falls through to NetConstant.getPoliciedUrl().
        if (isOnlyPrivateDeploy()) {
            url = "file:///android_asset/privacyagreement/明道云私有部署.html";
        } else if (isYNKJ()) {
            url = "file:///android_asset/privacyagreement/维秘.html";
        } else if (isAlab()) {
            url = "file:///android_asset/privacyagreement/A-Lab.html";
        } else if (isZGYZ()) {
            url = "file:///android_asset/privacyagreement/智轨云筑.html";
        } else if (isKunangZhiYun()) {
            url = "file:///android_asset/privacyagreement/矿冶云.html";
        } else if (isJkxx()) {
            url = "file:///android_asset/privacyagreement/金科玉律.html";
        } else if (isMeiHua()) {
            url = "file:///android_asset/privacyagreement/梅花数据.html";
        } else {
            url = NetConstant.getPoliciedUrl();
        }
        return url;
    }

    public static String getPrivacePolicyUrl() {
        String url;
        // Same order as getPrivaceAgreeUrl, but the private-deploy case uses a NetConstant
        // address; currently this returns NetConstant.getMdPrivacyUrl().
        if (isOnlyPrivateDeploy()) {
            url = NetConstant.getDeployPrivacyUrl();
        } else if (isYNKJ()) {
            url = "file:///android_asset/privacyagreement/维秘隐私政策.html";
        } else if (isAlab()) {
            url = "file:///android_asset/privacyagreement/A-Lab隐私政策.html";
        } else if (isZGYZ()) {
            url = "file:///android_asset/privacyagreement/智轨云筑隐私政策.html";
        } else if (isKunangZhiYun()) {
            url = "file:///android_asset/privacyagreement/矿冶云隐私政策.html";
        } else if (isJkxx()) {
            url = "file:///android_asset/privacyagreement/金科玉律隐私政策.html";
        } else if (isMeiHua()) {
            url = "file:///android_asset/privacyagreement/梅花数据隐私政策.html";
        } else {
            url = NetConstant.getMdPrivacyUrl();
        }
        return url;
    }

    public static void formatStringShow(Context context, View tv, int resId) {
        // Non-TextView views are left unchanged; the resource string is a format pattern taking
        // mCurrentAppName as its one argument.
        if (tv instanceof TextView) {
            ((TextView) tv).setText(String.format(context.getString(resId), mCurrentAppName));
        }
    }

    /**
     * SOURCE retention discards the annotation after compilation; the int constants 0 to 12
     * remain.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OemType {

        int LorbeDor = 0;
        int HaFu = 1;
        int PrivateDeploy = 2;
        int ZGYZ = 3;
        int DeployOEM = 4;
        int WND = 5;
        int YNKJ = 6;
        int BeiKuang = 7;
        int GYJM = 8;
        int Alab = 9;
        int MeiHua = 10;
        int Jkxx = 11;
        int IreSearch = 12;
    }
}
