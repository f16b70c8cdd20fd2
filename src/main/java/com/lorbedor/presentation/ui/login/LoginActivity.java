/*
 * Runs the login screen. It offers account/password sign-in, a WeChat authorization flow, a
 * privacy-consent gate, a runtime-permission gate and the enter, login and error animations.
 * initInjector injects the presenter and the Bundler launch arguments, then registers on the event
 * bus. setView and initData wire the listeners and fill the account field. A sign-in tap passes
 * the checkbox and permission checks before startLoginClick hands the field text to
 * ILoginPresenter, which calls back into the ILoginView methods here (showLoginAnim,
 * showLoginErrorAnim, showLoginSuccess, the error setters). Event-bus handlers receive WeChat
 * codes, two-factor results, account-exists and exit events until onDestroy unregisters them.
 */
package com.lorbedor.presentation.ui.login;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.percent.PercentRelativeLayout;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lighters.cubegridlibrary.callback.ICubeGridAnimCallback;
import com.lorbedor.R;
import com.lorbedor.app.common.Callback;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.ChannelUtil;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.utils.model.IntentSpan;
import com.lorbedor.bubble.utils.ViewUtils;
import com.lorbedor.data.model.WxLoginUserinfoData;
import com.lorbedor.data.model.local.LoginTwoFactor;
import com.lorbedor.data.model.local.WxLoginTokenResp;
import com.lorbedor.data.model.net.login.WxLoginInfo;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.library.activityoptions.transition.TransitionCompat;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.common.constant.ThirdPartyConstant;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.login.component.DaggerLoginComponent;
import com.lorbedor.presentation.ui.login.component.LoginComponent;
import com.lorbedor.presentation.ui.login.event.EventTwoFactorLoginBackData;
import com.lorbedor.presentation.ui.login.event.EventWxLoginResp;
import com.lorbedor.presentation.ui.login.event.ExitLoginPageEvent;
import com.lorbedor.presentation.ui.login.event.LoginAuthEvent;
import com.lorbedor.presentation.ui.login.event.RegisterAccountExistEvent;
import com.lorbedor.presentation.ui.login.module.LoginModule;
import com.lorbedor.presentation.ui.login.presenter.ILoginPresenter;
import com.lorbedor.presentation.ui.login.view.ILoginView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.mylibs.utils.DisplayUtil;
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.tbruyelle.rxpermissions.Permission;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.commonsdk.UMConfigure;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.lang.reflect.Field;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * A login screen that offers login via account/password and third-party accounts.
 */
@RequireBundler
public class LoginActivity extends BaseActivityV2 implements ILoginView, View.OnClickListener {

    /**
     * Created in showEnterPageAnim and registered with TransitionCompat. It is kept in a field so
     * onDestroy can remove the same instance. It stays null when the page was not opened from the
     * welcome page.
     */
    private TransitionCompat.ViewAnimationListener mViewAnimationListener;

    // UI references.
    @BindView(R.id.email)
    MaterialAutoCompleteTextView mAccountView;
    @BindView(R.id.password)
    MaterialEditText mPasswordView;
    @BindView(R.id.btn_login_sign_in)
    Button btnSignIn;
    @BindView(R.id.img_login_cube_layout)
    ImageView mCubeGridImageView;
    @BindView(R.id.fl_login_qq)
    FrameLayout mFlLoginQq;
    @BindView(R.id.iv_login_wechat)
    View mWechatLogin;
    @BindView(R.id.iv_login_xiaomi)
    View mXiaomiLogin;
    @BindView(R.id.tv_third_login_label)
    TextView mThirdLoginLabel;

    /**
     * Filled by loginComponent.inject in initInjector. Every click handler, event handler and
     * animation callback below reaches the presenter through this field, so it must be set before
     * any of them fire.
     */
    @Inject
    ILoginPresenter mLoginPresenter;

    /**
     * Set true by stopLoadingAnim and cleared again, together with mIsLoadingLogoAnim, in the
     * cube-grid callback's onAnimEnd.
     */
    private boolean mIsStopLogoAnim;
    /**
     * Set true at the end of the logo move in showLoginAnim, just before the login request is
     * sent, and cleared in the cube-grid callback's onAnimEnd.
     */
    private boolean mIsLoadingLogoAnim;

    @BindView(R.id.email_login_form)
    View mLoginFormLayout;
    @BindView(R.id.iv_square_earth)
    ImageView mIvSquareEarth;
    @BindView(R.id.rl_login_bottom_layout)
    View mBottomLayout;
    @BindView(R.id.tv_login_register)
    TextView mTvLoginRegister;
    @BindView(R.id.ll_login_third)
    View mLoginThirdLayout;
    @BindView(R.id.login_divider)
    View mLoginDivider;
    @BindView(R.id.tv_login_forget_password)
    TextView mTvLoginForgetPassword;
    /**
     * Row with the private-deploy settings link; changeUiByType decides whether it is shown for
     * the selected build type.
     */
    @BindView(R.id.rl_private_setting)
    RelativeLayout mRlPrivateSetting;
    @BindView(R.id.tv_login_tip)
    TextView mTvLoginTip;
    @BindView(R.id.ll_privacy_agreement)
    LinearLayout mLlPrivacyAgreement;
    @BindView(R.id.ll_privacy_policies)
    LinearLayout mLlPrivacyPolicies;
    /**
     * Only the checked state of this box is consulted by checkPoliciesSelected. Tapping either
     * policy link or the agreement text changes it as well.
     */
    @BindView(R.id.cb_privacy_policies)
    CheckBox mCbPrivacyPolicies;
    @BindView(R.id.tv_privacy_policies)
    TextView mTvPrivacyPolicies;
    @BindView(R.id.tv_privacy_policies2)
    TextView mTvPrivacyPolicies2;
    @BindView(R.id.tv_private_setting)
    TextView mTvPrivateSetting;
    @BindView(R.id.tv_switch_login_type)
    TextView mTvSwitchLoginType;
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;
    @BindView(R.id.prl_percent)
    PercentRelativeLayout mPercentRelativeLayout;

    /**
     * Source view handed over by the transition's onViewAnimationEnd. showPageAlphaAnim removes it
     * from its parent once the form fade finishes.
     */
    private View mTransFromView;
    /**
     * Target view of the transition. It is hidden at transition end and made visible again only
     * after the form fade, and only when both this and mTransFromView are non-null.
     */
    private View mTransToView;
    /**
     * A fresh random UUID is stored here for every WeChat authorization tap and sent as the
     * request's state value.
     */
    private String mWxLoginState;

    /**
     * Launch argument filled by Bundler.inject in initInjector. When true, setView hides the
     * bottom and third-party areas, checkLoginResult is told about it, and a back press posts a
     * canceled LoginAuthEvent.
     */
    @Arg @Required(false) @State boolean isJustForAuthorize;
    /**
     * When true, initData starts the form at alpha 0 and runs the enter transition; otherwise the
     * form is shown at full alpha right away.
     */
    @Arg @Required(false) @State boolean isFromWelcomePage;
    /**
     * A non-empty value is shown in place of the last login account. showLoginAnim overwrites it
     * with the field text when isEncryptName is true, and then sends it as the login account.
     */
    @Arg @Required(false) @State String account;
    /**
     * Together with a non-empty account, this triggers an automatic login 100 ms after initData.
     * showLoginAnim uses it as the password when isEncryptPassword is false. setEncryptPassword
     * replaces it.
     */
    @Arg @Required(false) @State String encryptPassword;

    /**
     * Flipped by the password field's right icon. True means the text is shown unmasked.
     */
    private boolean mIsShowPassword;

    /**
     * Animation durations in milliseconds. 250 is used for the form fades, 250 for the
     * bottom-layout slide, and 400 for the logo move and the view transition, which also serves as
     * the start delay of the form fade-in.
     */
    public static final int TRANSION_ANIM_DURAION = 250;
    public static final int BOTTON_TRANSLATION_ANIM_DURAION = 250;
    public static final int VIEW_ANIM_DURAION = 400;

    /**
     * Only onAnimEnd acts. It clears both logo-animation flags and asks the presenter to check the
     * login result, the same call stopLoadingAnim makes.
     */
    private ICubeGridAnimCallback mCubeGridAnimCallback = new ICubeGridAnimCallback() {
        @Override
        public void onAnimStart() {

        }

        @Override
        public void onAnimExecute(int curLoopCount) {

        }

        @Override
        public void onAnimEnd() {
            mIsLoadingLogoAnim = false;
            mIsStopLogoAnim = false;
            mLoginPresenter.checkLoginResult(isJustForAuthorize);
        }
    };

    /**
     * Starts a new login screen in a new task with FLAG_ACTIVITY_CLEAR_TASK, so earlier activities
     * of that task are cleared. FLAG_ACTIVITY_NEW_TASK also lets a non-activity context start it.
     * If the caller is an IBaseView, it is finished afterwards.
     */
    public static void restart(Context context)
    {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof IBaseView)
        {
            ((IBaseView) context).finishView();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initInjector() {
        // The order matters. Dagger injection first sets mLoginPresenter, Bundler.inject then
        // fills the @Arg fields, and only then does registering on the bus let @Subscribe handlers
        // run, which use both. onDestroy undoes the registration.
        LoginComponent loginComponent = DaggerLoginComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .loginModule(new LoginModule()).build();
        loginComponent.inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected IPresenter bindPresenter() {
        // Hands the injected presenter to the base class. It is null if asked for before
        // initInjector has run.
        return mLoginPresenter;
    }

    @Override
    protected void onAfterContentViewInit(Bundle savedInstanceState) {
        super.onAfterContentViewInit(savedInstanceState);
        // The per-build branding in changeUiByType needs the bound views, so it runs after the
        // base class has set up the content view.
        changeUiByType();
    }

    /**
     * The switch selector is the constant 12, so the case 12 branch is the one taken. It sets the
     * login image, hides the third-party row and its label, and sets the sign-in button
     * background. The other cases differ only in image, in whether the bottom layout, register
     * link and private-setting row are shown, and in the button background.
     */
    private void changeUiByType() {
        // App type of this build
        switch (12) {
            case 12:
                mCubeGridImageView.setImageResource(R.drawable.ic_irevip_login);
                mLoginThirdLayout.setVisibility(View.GONE);
                mThirdLoginLabel.setVisibility(View.GONE);
                btnSignIn.setBackground(res().getDrawable(R.drawable.sel_bg_btn_rect_corner_login));
                break;
            case 1:
                mCubeGridImageView.setImageResource(R.drawable.ic_hafu_launcher);
                mLoginThirdLayout.setVisibility(View.GONE);
                mThirdLoginLabel.setVisibility(View.GONE);
                btnSignIn.setBackground(res().getDrawable(R.drawable.sel_hafu_bg_btn_rect_corner_login));
                break;
            // This group of cases also hides the bottom layout and the register link, and it shows
            // the private-setting row.
            case 2:
                mCubeGridImageView.setImageResource(R.mipmap.ic_private_launcher);
                mLoginThirdLayout.setVisibility(View.GONE);
                mThirdLoginLabel.setVisibility(View.GONE);
                mBottomLayout.setVisibility(View.GONE);
                mTvLoginRegister.setVisibility(View.GONE);
                btnSignIn.setBackground(res().getDrawable(R.drawable.sel_bg_btn_rect_corner_login));
                mRlPrivateSetting.setVisibility(View.VISIBLE);
                break;
            case 6:
                mCubeGridImageView.setImageResource(R.mipmap.ic_private_ynkj_launcher);
                mLoginThirdLayout.setVisibility(View.GONE);
                mThirdLoginLabel.setVisibility(View.GONE);
                mBottomLayout.setVisibility(View.GONE);
                mTvLoginRegister.setVisibility(View.GONE);
                btnSignIn.setBackground(res().getDrawable(R.drawable.sel_bg_btn_rect_corner_login));
                mRlPrivateSetting.setVisibility(View.VISIBLE);
                break;
            case 3:
                mCubeGridImageView.setImageResource(R.mipmap.ic_private_zgyz_launcher);
                mLoginThirdLayout.setVisibility(View.GONE);
                mThirdLoginLabel.setVisibility(View.GONE);
                mBottomLayout.setVisibility(View.GONE);
                mTvLoginRegister.setVisibility(View.GONE);
                btnSignIn.setBackground(res().getDrawable(R.drawable.sel_bg_btn_rect_corner_login));
                mRlPrivateSetting.setVisibility(View.VISIBLE);
                break;
            case 7:
                mCubeGridImageView.setImageResource(R.mipmap.ic_private_beikuang_launcher);
                mLoginThirdLayout.setVisibility(View.GONE);
                mThirdLoginLabel.setVisibility(View.GONE);
                mBottomLayout.setVisibility(View.GONE);
                mTvLoginRegister.setVisibility(View.GONE);
                btnSignIn.setBackground(res().getDrawable(R.drawable.sel_bg_btn_rect_corner_login));
                mRlPrivateSetting.setVisibility(View.VISIBLE);
                break;
            case 8:
                mCubeGridImageView.setImageResource(R.mipmap.ic_private_sghl_launcher);
                mLoginThirdLayout.setVisibility(View.GONE);
                mThirdLoginLabel.setVisibility(View.GONE);
                btnSignIn.setBackground(res().getDrawable(R.drawable.sel_bg_btn_rect_corner_login));
                break;
            case 5:
                mCubeGridImageView.setImageResource(R.drawable.ic_splash_solgan_zhidaoyun);
                mLoginThirdLayout.setVisibility(View.GONE);
                mThirdLoginLabel.setVisibility(View.GONE);
                btnSignIn.setBackground(res().getDrawable(R.drawable.sel_bg_btn_rect_corner_login));
                break;
            // Cases 9 to 11 hide the bottom layout and the register link like the private cases
            // above, but they keep the private-setting row gone.
            case 9:
                mCubeGridImageView.setImageResource(R.mipmap.ic_private_cola_launcher);
                mLoginThirdLayout.setVisibility(View.GONE);
                mThirdLoginLabel.setVisibility(View.GONE);
                mBottomLayout.setVisibility(View.GONE);
                mTvLoginRegister.setVisibility(View.GONE);
                btnSignIn.setBackground(res().getDrawable(R.drawable.sel_bg_btn_rect_corner_login));
                mRlPrivateSetting.setVisibility(View.GONE);
                break;
            case 10:
                mCubeGridImageView.setImageResource(R.mipmap.ic_private_meihua_launcher);
                mLoginThirdLayout.setVisibility(View.GONE);
                mThirdLoginLabel.setVisibility(View.GONE);
                mBottomLayout.setVisibility(View.GONE);
                mTvLoginRegister.setVisibility(View.GONE);
                btnSignIn.setBackground(res().getDrawable(R.drawable.sel_bg_btn_rect_corner_login));
                mRlPrivateSetting.setVisibility(View.GONE);
                break;
            case 11:
                mCubeGridImageView.setImageResource(R.drawable.ic_private_jkxx_login);
                mLoginThirdLayout.setVisibility(View.GONE);
                mThirdLoginLabel.setVisibility(View.GONE);
                mBottomLayout.setVisibility(View.GONE);
                mTvLoginRegister.setVisibility(View.GONE);
                btnSignIn.setBackground(res().getDrawable(R.drawable.sel_bg_btn_rect_corner_login));
                mRlPrivateSetting.setVisibility(View.GONE);
                break;
            // The default branch is the only one that shows the third-party login row and its
            // label.
            default:
                mCubeGridImageView.setImageResource(R.mipmap.ic_launcher);
                mLoginThirdLayout.setVisibility(View.VISIBLE);
                mThirdLoginLabel.setVisibility(View.VISIBLE);
                btnSignIn.setBackground(res().getDrawable(R.drawable.sel_bg_btn_rect_corner_login));
                break;
        }
    }

    @Override
    protected void setView() {
        // The privacy check comes first. On a first visit it opens the consent dialog; if consent
        // was stored earlier, it only initialises the analytics SDK.
        checkAgreePrivacy();
        if (OemTypeEnumBiz.isNeedHideLoginPolicies()) {
            mLlPrivacyPolicies.setVisibility(View.GONE);
        }
        // An authorize-only launch hides registration and third-party login, so only
        // account/password sign-in is left.
        if (isJustForAuthorize) {
            mBottomLayout.setVisibility(View.GONE);
            mLoginThirdLayout.setVisibility(View.GONE);
            mThirdLoginLabel.setVisibility(View.GONE);
        }

        // Sign-in flow: the keyboard is hidden, then the policy checkbox must be ticked, then the
        // permission gate runs. With all three permissions granted, login starts at once.
        // Otherwise a dialog offers to request the missing ones.
        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                KeyBoardUtils.hideKeyboard(LoginActivity.this.mPasswordView);
                if (!checkPoliciesSelected()) {
                    showMsg(R.string.please_read_and_select_privacy_policies);
                    return;
                }
                // Once the user has denied a request, "refuse_login_permission" is stored as true.
                // Every later tap skips the permission check and logs in straight away. For
                // example: deny, then the flag becomes true, then the next tap goes directly to
                // startLoginClick.
                boolean refuseLoginPermission = util().preferenceManager().get("refuse_login_permission", false);
                if (!refuseLoginPermission) {
                    if (getRxPermissions().isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                            && getRxPermissions().isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            && getRxPermissions().isGranted(Manifest.permission.READ_PHONE_STATE)) {
                        LoginActivity.this.startLoginClick();
                    } else {
                        new MdNeedShowPermissionTopDialog(context(), getRxPermissions())
                                .showNegativeButton(false)
                                .title(res().getString(R.string.md_need_confirm_permissions_title, OemTypeEnumBiz.mCurrentAppName))
                                .positiveText(R.string.turn_on)
                                .positiveColor(res().getColor(R.color.blue_lorbedor))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // needStorage is true if either storage permission is
                                        // missing. The three branches below request exactly the
                                        // missing group. If nothing is missing any more by the
                                        // time the dialog button is pressed, no branch runs and no
                                        // login starts.
                                        boolean needStorage = !getRxPermissions().isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) || !getRxPermissions().isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                        boolean needPhone = !getRxPermissions().isGranted(Manifest.permission.READ_PHONE_STATE);
                                        if (needStorage && needPhone) {
                                            // all() emits a single Boolean that is true only when
                                            // every emitted Permission is granted. A true value
                                            // starts the login; a false value stores the refusal
                                            // flag and does not log in.
                                            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                                                    .all(new Func1<Permission, Boolean>() {
                                                        @Override
                                                        public Boolean call(Permission permission) {
                                                            return permission.granted;
                                                        }
                                                    }).subscribe(new SimpleSubscriber<Boolean>() {
                                                @Override
                                                public void onNext(Boolean permission) {
                                                    if (permission) {
                                                        LoginActivity.this.startLoginClick();
                                                    } else {
                                                        util().preferenceManager().put("refuse_login_permission", true);
                                                    }
                                                }
                                            });
                                        } else if (needStorage) {
                                            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                    .all(new Func1<Permission, Boolean>() {
                                                        @Override
                                                        public Boolean call(Permission permission) {
                                                            return permission.granted;
                                                        }
                                                    }).subscribe(new SimpleSubscriber<Boolean>() {
                                                @Override
                                                public void onNext(Boolean permission) {
                                                    if (permission) {
                                                        LoginActivity.this.startLoginClick();
                                                    } else {
                                                        util().preferenceManager().put("refuse_login_permission", true);
                                                    }
                                                }
                                            });
                                        } else if (needPhone) {
                                            requestPermission(Manifest.permission.READ_PHONE_STATE)
                                                    .all(new Func1<Permission, Boolean>() {
                                                        @Override
                                                        public Boolean call(Permission permission) {
                                                            return permission.granted;
                                                        }
                                                    }).subscribe(new SimpleSubscriber<Boolean>() {
                                                @Override
                                                public void onNext(Boolean permission) {
                                                    if (permission) {
                                                        LoginActivity.this.startLoginClick();
                                                    } else {
                                                        util().preferenceManager().put("refuse_login_permission", true);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                })
                                .show();
                    }
                } else {
                    startLoginClick();
                }
            }
        });
        RxViewUtil.buttonAutoClick(mPasswordView, btnSignIn, 4);
        findViewById(R.id.tv_login_forget_password).setOnClickListener(this);
        findViewById(R.id.tv_login_register).setOnClickListener(this);
        // Both fields share one watcher, so the sign-in button tracks whether both fields are
        // non-empty after every edit to either one.
        mPasswordView.addTextChangedListener(mTextWatcher);
        mAccountView.addTextChangedListener(mTextWatcher);
        // Switches between plain text and the masked password variation, swapping the eye icon to
        // match. The cursor is then moved to the end of the text.
        mPasswordView.setInnerRightIconClickListener(new MaterialEditText.InnerRightIconClickListener() {
            @Override
            public void click() {
                mIsShowPassword = !mIsShowPassword;
                if (mIsShowPassword) {
                    mPasswordView.setInnerIconRight(R.drawable.icon_eye_closed_white);
                    mPasswordView.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    mPasswordView.setInnerIconRight(R.drawable.icon_eye_opened_white);
                    mPasswordView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                mPasswordView.setSelection(mPasswordView.getText().length());
            }
        });
        mCubeGridImageView.setOnClickListener(this);
        // The WeChat button works only when the policy checkbox is ticked; otherwise a message is
        // shown. The subscription is bound to the destroy event.
        RxViewUtil.clicks(mWechatLogin).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!checkPoliciesSelected()) {
                    showMsg(R.string.please_read_and_select_privacy_policies);
                } else {
                    thridLoginWX();
                }
            }
        });
        // Starts the third-party user-info request through the presenter's getXiaomiUserInfo.
        RxViewUtil.clicks(mXiaomiLogin).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                thirdLoginXiaomi();
            }
        });
        // Whenever the multi-click detector on the logo emits, the API setting page is opened.
        RxViewUtil.multiClickDetector(mCubeGridImageView, 1000, 10)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        gotoApiSettingPage();
                    }
                });
        // Opening the agreement text ticks the policy checkbox as a side effect, then shows the
        // OEM agreement URL in a web view. The consent dialog's service link reuses this handler
        // through performClick.
        RxViewUtil.clicks(mTvPrivacyPolicies)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mCbPrivacyPolicies.setChecked(true);
                        NetConstant.getPoliciedUrl();
                        String url = OemTypeEnumBiz.getPrivaceAgreeUrl();
                        Bundler.webViewActivity(url, LoginActivity.class, "").start(LoginActivity.this);
                    }
                });
        // Same as the agreement link but with the privacy-policy URL. The consent dialog's privacy
        // link reuses it through performClick.
        RxViewUtil.clicks(mTvPrivacyPolicies2)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mCbPrivacyPolicies.setChecked(true);
                        NetConstant.getPoliciedUrl();
                        String url = OemTypeEnumBiz.getPrivacePolicyUrl();
                        Bundler.webViewActivity(url, LoginActivity.class, "").start(LoginActivity.this);
                    }
                });
        // Opens the private-deploy settings with true. The automatic first-run opening below
        // passes false.
        RxViewUtil.clicks(mTvPrivateSetting)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.privateDeploySettingActivity(true).start(LoginActivity.this);
                    }
                });

        //第一次进入时弹出编辑框
        if (!OemTypeEnumBiz.isAlab() && OemTypeEnumBiz.isPrivate() && !OemTypeEnumBiz.isJkxx() && !OemTypeEnumBiz.isMeiHua()) {
            // For private builds other than the excluded types, the settings page opens on every
            // setView until the PRIVATE_DEPLOY_INFO_CONFIRGED preference is true.
            boolean confirged = util().preferenceManager().get("PRIVATE_DEPLOY_INFO_CONFIRGED", false);
            if (!confirged) {
                Bundler.privateDeploySettingActivity(false).start(this);
            }
        }
        // The LDAP/normal switch is offered only on private builds. Its label and the account hint
        // are filled from the stored mode.
        if (OemTypeEnumBiz.isPrivate()) {
            mTvSwitchLoginType.setVisibility(View.VISIBLE);
            refreshLoginTypeShow();
        } else {
            mTvSwitchLoginType.setVisibility(View.GONE);
        }
        RxViewUtil.clicks(mTvSwitchLoginType)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Flips the stored IS_LDAP_LOGIN preference, so the chosen mode persists
                        // across launches, and then redraws the labels.
                        boolean isLdapLogin = util().preferenceManager().get("IS_LDAP_LOGIN", false);
                        util().preferenceManager().put("IS_LDAP_LOGIN", !isLdapLogin);
                        refreshLoginTypeShow();
                    }
                });

        RxViewUtil.clicks(mTvAgreement)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Tapping the agreement text toggles the checkbox, so the text acts as
                        // part of the checkbox.
                        mCbPrivacyPolicies.setChecked(!mCbPrivacyPolicies.isChecked());
                    }
                });
    }

    /**
     * Reads the field text at the moment of the call. Validation and any error display are left to
     * the presenter's validateAndLogin.
     */
    private void startLoginClick() {
        mLoginPresenter.validateAndLogin(
                mAccountView.getText().toString(),
                mPasswordView.getText().toString());
    }

    /**
     * AGREE_PRIVACY is written only in showLoginSuccess. Accepting the dialog does not store it,
     * so the dialog reappears on every entry until a login succeeds.
     */
    private void checkAgreePrivacy() {
        //先判断是否同意过协议
        boolean agree = util().preferenceManager().get("AGREE_PRIVACY", false);
        if (!agree) {
            showAgreePrivacyDialog();
        } else {
            //umeng+
            initUmeng();
        }
    }

    private void initUmeng() {
        // The isInit guard keeps a second init from running when consent was already given.
        if (!UMConfigure.isInit) {
            UMConfigure.init(this, ThirdPartyConstant.UMENG_APP_KEY, ChannelUtil.getChannel(this), UMConfigure.DEVICE_TYPE_PHONE, null);
        }
    }

    /**
     * Builds the two-factor page URL from NetConstant.HOST and adds a slash only when HOST does
     * not end with one. For example, host "h" and state "s1" give "h/twofactor.htm?state=s1", and
     * host "h/" gives the same result.
     */
    @Override
    public void twoFactorState(String state) {
        String host = NetConstant.HOST;
        String lastPath = NetConstant.HOST.endsWith("/") ? "" : "/";
        String url = host + lastPath + "twofactor.htm?state=" + state;
        Bundler.webViewActivity(url, LoginActivity.class, "").start(this);
    }

    /**
     * Builds the consent text with two linked phrases. Each replacement string must occur in the
     * formatted content: indexOf returns -1 otherwise, and setSpan then receives a negative start.
     * Only the first occurrence of each phrase is linked and colored.
     */
    private void showAgreePrivacyDialog() {
        String content = res().getString(R.string.md_privacy_ask_content, OemTypeEnumBiz.mCurrentAppName);
        SpannableStringBuilder sb = new SpannableStringBuilder(content);

        // The privacy phrase forwards to the policy link and the service phrase to the agreement
        // link. Both of those tick the checkbox before opening their page.
        ClickableSpan privacyClick = new IntentSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvPrivacyPolicies2.performClick();
            }
        });
        ClickableSpan serviceClick = new IntentSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvPrivacyPolicies.performClick();
            }
        });

        String replaceString = res().getString(R.string.user_private_agreement_replace);
        int matcherStart = content.indexOf(replaceString);
        sb.setSpan(privacyClick, matcherStart, matcherStart + replaceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(0xFF1F8EE7), matcherStart, matcherStart + replaceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        replaceString = res().getString(R.string.service_agreement_replace);
        matcherStart = content.indexOf(replaceString);
        sb.setSpan(serviceClick, matcherStart, matcherStart + replaceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(0xFF1F8EE7), matcherStart, matcherStart + replaceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The dialog cannot be dismissed by tapping outside. Disagreeing closes the login screen.
        // Agreeing initialises the analytics SDK and dismisses the dialog without storing consent.
        new DialogBuilder(this).content(sb)
                .title(R.string.md_privacy_ask_title)
                .canceledOnTouchOutside(false)
                .positiveText(R.string.agree)
                .negativeText(R.string.not_agree_current)
                .negativeColor(res().getColor(R.color.text_gray))
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        LoginActivity.this.finishView();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        UMConfigure.init(LoginActivity.this, ThirdPartyConstant.UMENG_APP_KEY, ChannelUtil.getChannel(LoginActivity.this), UMConfigure.DEVICE_TYPE_PHONE, null);
                        dialog.dismiss();
                    }
                })
        .show();
    }

    private boolean checkPoliciesSelected() {
        return mCbPrivacyPolicies.isChecked();
    }

    /**
     * The switch label names the other mode. In LDAP mode the account hint and floating label show
     * the LDAP hint; otherwise they show the normal prompt.
     */
    private void refreshLoginTypeShow() {
        boolean isLdapLogin = util().preferenceManager().get("IS_LDAP_LOGIN", false);
        mTvSwitchLoginType.setText(isLdapLogin ? R.string.switch_nromal_login : R.string.switch_ldap_login);
        mAccountView.setHint(isLdapLogin ? R.string.ldap_login_hints : R.string.prompt_email);
        mAccountView.setFloatingLabelText(isLdapLogin? res().getString(R.string.ldap_login_hints) : res().getString(R.string.prompt_email));
    }

    @Override
    public void onClick(View v) {
        // Handles only the register and forgot-password links. Clicks from any other view that
        // uses this listener, such as the logo, fall through with no action.
        switch (v.getId()) {
            case R.id.tv_login_register:
                gotoRegisterPage();
                break;
            case R.id.tv_login_forget_password:
                //跳转到忘记密码
                Bundler.webViewActivity(NetConstant.getFindPwdUrl(), getClass(), null).start(LoginActivity.this);
                break;
        }
    }

    @Override
    public void gotoRegisterPage() {
        Bundler.registerActivity().start(this);
    }

    @Subscribe
    @Override
    public void subscribeRegisterAccountExistsError(RegisterAccountExistEvent accountExistEvent) {
        // Puts the already-registered account into the account field, but only when the event, its
        // account text and the field are all present.
        if (accountExistEvent != null && !TextUtils.isEmpty(accountExistEvent.account)) {
            if (mAccountView != null) {
                mAccountView.setText(accountExistEvent.account);
            }
        }
    }

    @Override
    public void gotoApiSettingPage() {
        Bundler.apiSettingActivity().start(this);
    }

    private void thirdLoginXiaomi() {
        mLoginPresenter.getXiaomiUserInfo();
    }

    /**
     * Does nothing unless the WeChat API object exists and the app is installed. Each tap creates
     * a new state value and requests the snsapi_userinfo scope.
     */
    private void thridLoginWX() {
        IWXAPI api = LorbedorApp.getInstance().getWxApi();
        if (null != api) {
            if (api.isWXAppInstalled()) {
                mWxLoginState = UUID.randomUUID().toString();
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = mWxLoginState;
                api.sendReq(req);
            }
        }
    }

    @Subscribe
    public void onEventWxLoginResp(EventWxLoginResp event) {
        // An empty code is ignored. A non-empty one is passed, with the app id and secret, to the
        // presenter for the token exchange.
        if (!TextUtils.isEmpty(event.code)) {
            mLoginPresenter.getWxAcceccToken(ThirdPartyConstant.WECHAT_APP_ID,
                    ThirdPartyConstant.WECHAT_APP_SECRET,
                    event.code);
        }
    }

    @Override
    public void renderWxLoginAccessToken(WxLoginTokenResp wxLoginTokenResp) {
        // With a token present, the user-info request is made only when the scope equals
        // snsapi_userinfo, so scope must be non-null in that case. An empty token shows the
        // response's errmsg as a toast.
        if (!TextUtils.isEmpty(wxLoginTokenResp.accessToken)) {
            if (wxLoginTokenResp.scope.equals("snsapi_userinfo")) {
                mLoginPresenter.getWxUserInfo(wxLoginTokenResp);
            }
        } else {
            util().toastor().showToast(wxLoginTokenResp.errmsg);
        }
    }

    @Override
    public void renderLoginUserInfo(WxLoginUserinfoData loginUserinfoData) {
        // Nothing happens without a unionid. Otherwise the profile fields are copied into a
        // WxLoginInfo and used for login, and any exception is printed and swallowed.
        if (!TextUtils.isEmpty(loginUserinfoData.unionid)) {

            try {
                WxLoginInfo wxLoginInfo = new WxLoginInfo();
                wxLoginInfo.unionid = loginUserinfoData.unionid;
                wxLoginInfo.country = loginUserinfoData.country;
                wxLoginInfo.nickname = loginUserinfoData.nickname;
                wxLoginInfo.city = loginUserinfoData.city;
                wxLoginInfo.province = loginUserinfoData.province;
                wxLoginInfo.language = loginUserinfoData.language;
                wxLoginInfo.headimgurl = loginUserinfoData.headimgurl;
                wxLoginInfo.sex = loginUserinfoData.sex;
                wxLoginInfo.openid = loginUserinfoData.openid;
                mLoginPresenter.login(wxLoginInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void getWxUserInfo() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initData() {
        // A launch account takes priority over the presenter's last stored account.
        if (!TextUtils.isEmpty(account)) {
           showAccount(account);
        } else {
            mLoginPresenter.showLastLoginAccount();
        }
        if (isFromWelcomePage) {
            mLoginFormLayout.setAlpha(0);
            mIvSquareEarth.setVisibility(View.VISIBLE);
            showEnterPageAnim();
        } else {
            mLoginFormLayout.setAlpha(1);
            mIvSquareEarth.setVisibility(View.GONE);
        }
        // Automatic login path. After 100 ms, showLoginAnim(true, false, ...) reads the account
        // from the field (just filled from the argument) and, because isEncryptPassword is false,
        // uses encryptPassword as the password, with empty ticket and random string.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(encryptPassword)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showLoginAnim(true, false, "", "", "");
                }
            }, 100);
        }
    }

    @Override
    protected void onBeforeContentViewInit(Bundle savedInstanceState) {
        super.onBeforeContentViewInit(savedInstanceState);
        smoothSwitchScreen();
    }

    /**
     * Below API 19 the root content is padded by the status bar height, and the window is laid out
     * over the full screen.
     */
    protected final void smoothSwitchScreen() {
        if (Build.VERSION.SDK_INT < 19) {
            final ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content);
            int statusBarHeight = DisplayUtil.getStatusBarHeight(this);
            rootView.setPadding(0, statusBarHeight, 0, 0);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTranslucentDiff(this);
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Enables the sign-in button only when both fields hold at least one character. For
            // example, "a" and "" leave it disabled, while "a" and "1" enable it.
            boolean isPwdInput = false;
            boolean isUserNameInput = false;
            if (mPasswordView != null && mPasswordView.getText() != null
                    && mPasswordView.getText().length() > 0) {
                isPwdInput = true;
            }
            if (mAccountView != null && mAccountView.getText() != null
                    && mAccountView.getText().length() > 0) {
                isUserNameInput = true;
            }
            if (isPwdInput && isUserNameInput) {
                btnSignIn.setEnabled(true);
            } else {
                btnSignIn.setEnabled(false);
            }
        }
    };

    @Override
    public void showAccount(String account) {
        mAccountView.setText(account);
        // Places the cursor after the filled text.
        mAccountView.setSelection(mAccountView.length());
    }

    @Override
    public void showPassword(String password) {
        mPasswordView.setText(password);
        mPasswordView.setSelection(mPasswordView.length());
    }

    @Override
    public void showEnterPageAnim() {
        // The transition listener drives the form fade-in on start and fades the earth image out
        // as progress runs. For example, progress 0.25 gives an earth alpha of 0.75. At the end it
        // keeps the two transition views for the swap done in showPageAlphaAnim.
        TransitionCompat.setViewAnimDuration(VIEW_ANIM_DURAION);
        mViewAnimationListener = new TransitionCompat.ViewAnimationListener() {
            @Override
            public void onInitAnimationViews(View view, int id) {

            }

            @Override
            public void onViewAnimationStart(View view, Animator animator) {
                showPageAlphaAnim();
            }

            @Override
            public void onViewAnimationUpdate(View view, ValueAnimator valueAnimator, float progress) {
                mIvSquareEarth.setAlpha(1 - progress);
            }

            @Override
            public void onViewAnimationEnd(View fromView, View toView, Animator animator) {
                mIvSquareEarth.setVisibility(View.INVISIBLE);
                mTransFromView = fromView;
                mTransToView = toView;
                mTransToView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onViewAnimationCancel(View view, Animator animator) {

            }
        };
        TransitionCompat.addViewAnimListener(mViewAnimationListener);
        TransitionCompat.startTransition(this, R.layout.activity_login);
    }

    /**
     * Fades the form from 0 to 1 over 250 ms after a 400 ms delay. The window background is a
     * mutated copy held at alpha 0 during the fade and set to 255 when it ends, after which the
     * bottom layout slides in.
     */
    private void showPageAlphaAnim() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(mLoginFormLayout, "alpha", 0, 1);
        final Drawable mBackground = getResources().getDrawable(R.drawable.background).mutate();
        if (null != mBackground) {
            mBackground.setAlpha(0);
        }
        getWindow().setBackgroundDrawable(mBackground);
        set.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The swap needs the source view's parent to be a ViewGroup. It removes the source
                // view and reveals the target.
                if (mTransFromView != null && mTransToView != null) {
                    mTransFromView.setVisibility(View.INVISIBLE);
                    ViewGroup contentView = (ViewGroup) mTransFromView.getParent();
                    contentView.removeView(mTransFromView);
                    mTransToView.setVisibility(View.VISIBLE);
                }

                mBackground.setAlpha(255);
                showBottomLayoutEnterAnim();
            }
        });
        set.play(alphaAnim);
        set.setDuration(TRANSION_ANIM_DURAION);
        set.setStartDelay(VIEW_ANIM_DURAION);
        set.setInterpolator(new DecelerateInterpolator());
        set.start();
    }

    @Override
    public void showLoginAnim(final boolean isEncryptName, final boolean isEncryptPassword, final String ticket, final String randStr, final String appId) {
        // Inputs are disabled for the whole login animation. Only showLoginErrorAnim enables them
        // again.
        mAccountView.setEnabled(false);
        mPasswordView.setEnabled(false);
        btnSignIn.setEnabled(false);
        Animator alphaAnimator = ObjectAnimator.ofFloat(mLoginFormLayout, "alpha", 1, 0)
                .setDuration(TRANSION_ANIM_DURAION);
        alphaAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // After the form fades out, the tip is placed 144 dp down. The logo then moves
                // down 144 dp while scaling to 1.25 over 400 ms, and the login request is sent
                // when that finishes.
                final View mLoginLogoTip = findViewById(R.id.tv_login_tip);
                mLoginLogoTip.setTranslationY(ViewUtils.dp2px(LoginActivity.this, 144));
                AnimatorSet animatorSet = new AnimatorSet();
                Animator logoAnimator = ObjectAnimator.ofFloat(mCubeGridImageView, "translationY", 0, ViewUtils.dp2px(LoginActivity.this, 144));
                Animator scaleAnimatorX = ObjectAnimator.ofFloat(mCubeGridImageView, "scaleX", 1, 1.25f);
                Animator scaleAnimatorY = ObjectAnimator.ofFloat(mCubeGridImageView, "scaleY", 1, 1.25f);
                animatorSet.playTogether(logoAnimator, scaleAnimatorX, scaleAnimatorY);
                animatorSet.setDuration(VIEW_ANIM_DURAION);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mLoginLogoTip.setVisibility(View.VISIBLE);
                        if (mCubeGridImageView != null) {
                            mIsLoadingLogoAnim = true;
                            String password = null;
                            // Password choice: the field text when isEncryptPassword is true,
                            // otherwise the stored encryptPassword if non-empty, otherwise null.
                            // With isEncryptName true the account field replaces the account
                            // argument.
                            if (isEncryptName) {
                                account = mAccountView.getText().toString();
                            }
                            if (isEncryptPassword) {
                                password = mPasswordView.getText().toString();
                            } else if (!TextUtils.isEmpty(encryptPassword)) {
                                password = encryptPassword;
                            }
                            // ticket and randStr come from the captcha dialog; both are empty on
                            // the automatic login path.
                            mLoginPresenter.login(account, password, isEncryptName, isEncryptPassword, ticket, randStr);
                            if (mIsStopLogoAnim) {

                            }
                        }
                    }
                });
                animatorSet.start();
            }
        });
        alphaAnimator.start();
    }

    @Override
    public void setEncryptPassword(String encryptPassword) {
        // Stored for the next showLoginAnim call, where it is used whenever isEncryptPassword is
        // false.
        this.encryptPassword = encryptPassword;
    }

    private void showBottomLayoutEnterAnim() {
        // Posted so the measurement runs on a later turn of the main loop, when getHeight can
        // reflect a laid-out bottom layout.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mBottomLayout.getLayoutParams();
                // Start offset is bottomMargin plus height. For example, a margin of 16 and a
                // height of 120 make the layout start 136 px low and slide to 0 over 250 ms.
                final int translationY = lp.bottomMargin + mBottomLayout.getHeight();
                ObjectAnimator a = ObjectAnimator.ofFloat(mBottomLayout, "translationY", translationY, 0);
                a.setDuration(BOTTON_TRANSLATION_ANIM_DURAION);
                a.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // The offset is applied before the view becomes visible, so it does not
                        // appear at its final position first.
                        mBottomLayout.setTranslationY(translationY);
                        mBottomLayout.setVisibility(View.VISIBLE);
                    }
                });
                a.start();
            }
        });
    }

    @Override
    public void stopLoadingAnim() {
        // Marks the logo animation as stopped, then asks the presenter to check the result. The
        // cube-grid onAnimEnd makes the same call.
        mIsStopLogoAnim = true;
        if (mCubeGridImageView != null) {
            if (mIsLoadingLogoAnim) {

            }
        }
        mLoginPresenter.checkLoginResult(isJustForAuthorize);
    }

    @Override
    public void showLoginErrorAnim(final Callback callback) {
        // Reverses the login animation: the logo returns from 144 dp and scale 1.25 to its rest
        // state over 400 ms, and then the form fades back in over 250 ms.
        AnimatorSet animatorSet = new AnimatorSet();
        Animator logoAnimator = ObjectAnimator.ofFloat(mCubeGridImageView, "translationY", ViewUtils.dp2px(this, 144), 0);
        Animator scaleAnimatorX = ObjectAnimator.ofFloat(mCubeGridImageView, "scaleX", 1.25f, 1);
        Animator scaleAnimatorY = ObjectAnimator.ofFloat(mCubeGridImageView, "scaleY", 1.25f, 1);
        animatorSet.playTogether(logoAnimator, scaleAnimatorX, scaleAnimatorY);
        animatorSet.setDuration(VIEW_ANIM_DURAION);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                Animator alphaAnimator = ObjectAnimator.ofFloat(mLoginFormLayout, "alpha", 0, 1)
                        .setDuration(TRANSION_ANIM_DURAION);
                alphaAnimator.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The inputs and the sign-in button are enabled again whatever the field
                        // contents, and the optional callback runs only after the fade has
                        // finished.
                        mAccountView.setEnabled(true);
                        mPasswordView.setEnabled(true);
                        btnSignIn.setEnabled(true);
                        if (callback != null) {
                            callback.execute();
                        }
                    }
                });
                alphaAnimator.start();
            }
        });

        // The tip is hidden at once rather than animated out.
        View view = findViewById(R.id.tv_login_tip);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        animatorSet.start();
    }

    @Override
    public void showLoginSuccess() {
        // This is the only place consent is stored, so the privacy dialog stops appearing after
        // the first successful login. The home screen is then opened and this screen finishes.
        util().preferenceManager().put("AGREE_PRIVACY", true);
        Intent intent = new Intent(this, NewHomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void resetFormError() {
        // Clears both field errors. Each error setter below sets one message and moves focus to
        // that field.
        mAccountView.setError(null);
        mPasswordView.setError(null);
    }

    @Override
    public void showAccountError() {
        mAccountView.setError(getString(R.string.error_account_not_exist));
        mAccountView.requestFocus();
    }

    @Override
    public void showPasswordError() {
        mPasswordView.setError(getString(R.string.error_incorrect_password));
        mPasswordView.requestFocus();
    }

    @Override
    public void showAccountRequired() {
        mAccountView.setError(getString(R.string.error_field_required));
        mAccountView.requestFocus();
    }

    @Override
    public void showAccountInvalid() {
        mAccountView.setError(getString(R.string.error_invalid_email_or_phone));
        mAccountView.requestFocus();
    }

    @Override
    public void showPasswordInvalid() {
        mPasswordView.setError(getString(R.string.error_invalid_password));
        mPasswordView.requestFocus();
    }

    @Subscribe
    public void exitLoginPage(ExitLoginPageEvent exitLoginPageEvent) {
        // Lets other screens close the login page through the event bus.
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // For an authorize-only launch, a back press tells listeners the authorization was
        // canceled.
        if (isJustForAuthorize) {
            LoginAuthEvent authEvent = new LoginAuthEvent();
            authEvent.isCanceled = true;
            MDEventBus.getBus().post(authEvent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initInjector. The transition listener is removed as well,
        // so the helper stops calling back into this finished activity.
        MDEventBus.getBus().unregister(this);
        if (mCubeGridImageView != null) {
        }
        if (mViewAnimationListener != null) {
            TransitionCompat.removeViewAnimationListener(mViewAnimationListener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound here, after super.onCreate. The layout listener below scrolls the form
        // so the sign-in button stays above the soft keyboard.
        ButterKnife.bind(this);
        final View myLayout = getWindow().getDecorView();

        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            private int statusBarHeight;

            @Override
            public void onGlobalLayout() {
                try {
                    Rect r = new Rect();
                    mRootView.getWindowVisibleDisplayFrame(r);
                    // The keyboard height is the root height minus the visible frame. For example,
                    // a root of 2000 and a visible frame of 1100 give 900. With a status bar of 60
                    // and no navigation bar, that leaves 840.
                    int screenHeight = myLayout.getRootView().getHeight();
                    // 获取屏幕的可见区域高度
                    int previewScreenHeight = r.bottom - r.top;
                    // 获取键盘高度
                    int keyboardHeight = screenHeight - previewScreenHeight;
                    // 大于100像素，可以理解为键盘打开了
                    if (keyboardHeight > 100) {
                        statusBarHeight = 0;
                    }
                    // 首先获取status_bar_height的资源ID
                    try {
                        Class<?> c = Class.forName("com.android.internal.R$dimen");
                        Object obj = c.newInstance();
                        Field field = c.getField("status_bar_height");
                        int x = Integer.parseInt(field.get(obj).toString());
                        statusBarHeight = getResources().getDimensionPixelSize(x);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    statusBarHeight = StatusBarUtils.getStatusBarHeight(LoginActivity.this);
                    int navHeight = com.lorbedor.presentation.util.view.DisplayUtil.getNavigationBarHeight(LoginActivity.this);
                    //键盘的高度
                    int realKeyboardHeight = keyboardHeight - statusBarHeight - navHeight;
                    Log.e("键盘", "keyboard height(单位像素) = " + realKeyboardHeight);
                    // Above 200 px the keyboard counts as open. With a top of 2000 − 60 − 840 =
                    // 1100 and the button bottom at 1300, the layout scrolls by 200. Otherwise the
                    // scroll is reset to 0.
                    if (realKeyboardHeight > 200) {
                       int top = screenHeight - statusBarHeight - realKeyboardHeight - (mToolbar != null ? mToolbar.getMeasuredHeight() : 0);
                        int[] locations = new int[2];
                        btnSignIn.getLocationInWindow(locations);
                        int y = locations[1] + btnSignIn.getHeight();
                        if (top < screenHeight) {
                            mPercentRelativeLayout.scrollTo(0, y - top);
                        }
                    } else {
                        mPercentRelativeLayout.scrollTo(0,0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void showLoginValCode() {
        // A captcha result starts the login animation with both flags true, so the account and
        // password are read from the fields and the ticket and random string are forwarded.
        new MyTencentCodeDialog(this, new MyTencentCodeDialog.OnTencentCodeDialogListener() {
            @Override
            public void onValueResult(String ticket, String randStr, String appId) {
                showLoginAnim(true, true, ticket, randStr, appId);
            }
        }).show();
    }

    @Subscribe
    public void onEventTwoFactorLoginBackData(EventTwoFactorLoginBackData event) {
        // Empty back data is ignored. The JSON is parsed into LoginTwoFactor and sent with the
        // current field text, and parse or call errors are printed and swallowed.
        if (!TextUtils.isEmpty(event.backData)) {
            Gson gson = new Gson();
            try {
                LoginTwoFactor twoFactor = gson.fromJson(event.backData, LoginTwoFactor.class);
                mLoginPresenter.validateAndLoginTwoFactor(mAccountView.getText().toString(), mPasswordView.getText().toString(), twoFactor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
