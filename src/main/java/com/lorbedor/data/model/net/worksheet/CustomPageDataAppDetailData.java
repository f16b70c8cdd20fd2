package com.lorbedor.data.model.net.worksheet;

import com.lorbedor.data.model.net.app.AppDetailData;

/**
 * A custom page together with the app it belongs to.
 */
public class CustomPageDataAppDetailData {
    public CustomPageData mCustomPageData;
    public AppDetailData mAppDetailData;

    public CustomPageDataAppDetailData(CustomPageData customPageData, AppDetailData appDetailData) {
        mCustomPageData = customPageData;
        mAppDetailData = appDetailData;
    }
}
