package com.lorbedor.presentation.ui.login;

import android.content.Context;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DialogBuilder;

import java.util.UUID;

/**
 * Stand-in for the third-party captcha service's dialog (the service is not rebuilt): confirming
 * it answers with a fresh ticket and random string, as the service would after a solved puzzle.
 */
public class MyTencentCodeDialog {

    public interface OnTencentCodeDialogListener {
        void onValueResult(String ticket, String randStr, String appId);
    }

    private final Context mContext;
    private final OnTencentCodeDialogListener mListener;

    public MyTencentCodeDialog(Context context, OnTencentCodeDialogListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void show() {
        new DialogBuilder(mContext)
                .title(R.string.captcha_title)
                .content(R.string.captcha_content)
                .onPositive((dialog, which) -> mListener.onValueResult(UUID.randomUUID().toString(),
                        UUID.randomUUID().toString().substring(0, 8), ""))
                .show();
    }
}
