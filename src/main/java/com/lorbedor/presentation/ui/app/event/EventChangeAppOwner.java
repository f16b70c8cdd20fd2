package com.lorbedor.presentation.ui.app.event;

import com.lorbedor.data.model.net.app.AppDetailData;

/**
 * The app was handed to another owner; the app as the former owner now sees it.
 */
public class EventChangeAppOwner {
    public final AppDetailData mAppDetailData;

    public EventChangeAppOwner(AppDetailData appDetailData) {
        mAppDetailData = appDetailData;
    }
}
