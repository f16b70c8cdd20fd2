package com.lorbedor.presentation.util.kf5;

import android.app.Activity;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.domain.viewdata.login.LoginViewData;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;

/**
 * Feedback goes to the customer-service desk, which knows a user by email: a user without one is
 * asked to bind it first.
 */
public class KF5Manager {
    private final LoginViewData mLoginViewData;

    public KF5Manager(LoginViewData loginViewData) {
        mLoginViewData = loginViewData;
    }

    public boolean checkBindEmail() {
        CurUser user = mLoginViewData.getCurUser();
        return user != null && !TextUtils.isEmpty(user.email);
    }

    public void showEmailBindDialog(final Activity activity) {
        new DialogBuilder(activity)
                .content(R.string.feedback_need_bind_email)
                .positiveText(R.string.go_bind)
                .onPositive((dialog, which) -> Bundler.securitySettingActivity().start(activity))
                .show();
    }
}
