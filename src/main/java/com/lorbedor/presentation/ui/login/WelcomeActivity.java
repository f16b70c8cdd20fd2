/*
 * Routes the user at launch: the injected welcome presenter runs initData, and the activity's view
 * callbacks start either the home screen or the login screen, then close this activity. A desktop
 * shortcut id read from the launching intent is replayed after the home screen starts, so it can
 * open a specific home target or the QR scanner. initData runs again on every restart.
 */
package com.lorbedor.presentation.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5;
import com.lorbedor.presentation.ui.login.component.DaggerLoginComponent;
import com.lorbedor.presentation.ui.login.component.LoginComponent;
import com.lorbedor.presentation.ui.login.module.LoginModule;
import com.lorbedor.presentation.ui.login.presenter.IWelcomePresenter;
import com.lorbedor.presentation.ui.login.view.IWelcomeView;
import com.lorbedor.presentation.util.push.PushEntity;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.mylibs.assist.L;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

public class WelcomeActivity extends BaseActivityV2 implements IWelcomeView {
    /**
     * Filled by the Dagger component in initInjector. bindPresenter hands this same instance to
     * the base class, so it is null until injection has run.
     */
    @Inject
    IWelcomePresenter mWelcomePresenter;

    /**
     * Extra key used both to read the shortcut id at launch and to pass it on to the home screen
     * in shortcutJump.
     */
    private final String KEY_SHORTCUT_ID = "shortcut_id";

    String mShortcutId = null;//桌面快捷方式标识

    @Override
    protected void onBeforeContentViewInit(Bundle savedInstanceState) {
        super.onBeforeContentViewInit(savedInstanceState);
        // Read only when present, so mShortcutId stays null otherwise; shortcutJump treats null
        // like an empty id and does nothing.
        if (getIntent().hasExtra(KEY_SHORTCUT_ID)) {
            mShortcutId = getIntent().getStringExtra(KEY_SHORTCUT_ID);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system sets this flag when the launch brought an existing task forward instead of
        // starting it. In that case this instance finishes at once.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initInjector() {
        // Combines the application component, the activity module and a new LoginModule; inject
        // then fills the @Inject fields of this activity.
        LoginComponent loginComponent = DaggerLoginComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .loginModule(new LoginModule())
                .build();
        loginComponent.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mWelcomePresenter;
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void initData() {
        mWelcomePresenter.initData();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-runs the presenter's routing each time the activity returns from the stopped state,
        // for example when the user comes back from the settings screen that the permission dialog
        // opens.
        initData();
    }

    private void showNoPermissionDialog() {
        new DialogBuilder(this)
                .title(R.string.request_permission)
                .content(R.string.need_file_permission)
                .positiveText(R.string.setting)
                .negativeText(R.string.cancel)
                .negativeColor(Color.RED)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        try {
                            // If starting the permission settings screen throws, the user sees a
                            // toast and the activity closes instead of staying on a dead screen.
                            startActivity(DeviceUtil.getPermissionIntent(WelcomeActivity.this));
                            materialDialog.dismiss();
                        } catch (Exception e) {
                            L.e(e);
                            util().toastor().showToast(R.string.open_setting_fail);
                            finish();
                        }

                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        // Declining does not close the activity; it retries the presenter's
                        // initData.
                        mWelcomePresenter.initData();
                    }
                })
                .show();

    }

    @Override
    public void gotoHomePage() {
        // A notification payload passed under "push_entity" is forwarded to the home screen.
        // Without it, the home screen starts with no extras.
        if (getIntent().hasExtra("push_entity")) {
            PushEntity entity = getIntent().getParcelableExtra("push_entity");
            Bundler.newHomeActivity()
                    .mPushEntity(entity)
                    .start(this);
        } else {
            Bundler.newHomeActivity()
                    .start(this);
        }
        // Runs after the home screen starts, so a shortcut target opens on top of it, and before
        // finish.
        shortcutJump();
        finish();
    }

    @Override
    public void gotoLoginPage() {
        Bundler.loginActivity().start(this);
        finish();
    }

    private void shortcutJump() {
        // Null or empty ids do nothing. "attendance", "schedule" and "task" start the home screen
        // again carrying the id. "qr_scan" opens the scanner with search type 1 and an empty id.
        // Any other value is ignored.
        if (!TextUtils.isEmpty(mShortcutId)) {
            switch (mShortcutId){
                case "attendance":
                case "schedule":
                case "task":
                    final Intent intent = Bundler.newHomeActivity().intent(this);
                    intent.putExtra(KEY_SHORTCUT_ID, mShortcutId);
                    startActivity(intent);
                    break;
                case "qr_scan":
                    Bundler.qRCodeScannerActivity()
                            .mClass(NewCooperationFragmentV5.class)
                            .mId("")
                            .mSearchType(1)
                            .start(this);
                    break;
            }
        }
    }
}
