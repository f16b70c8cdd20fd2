/*
 * Phone number entry step, used for registration and, when isForModify is set, for changing a
 * phone number. The user picks a country, which arrives as a SelectCountryEvent on the event bus,
 * and types a number. The next button then opens a verification dialog, and its result is sent to
 * the injected presenter as a register-code or modify-code request. The presenter answers through
 * the IRegisterAccountView methods: it reports an existing account, toggles the button, warns
 * about too-frequent requests, or moves on to the code page through the hosting activity. The bus
 * registration made in setView and the view bindings made in onCreateView are both released in
 * onDestroyView.
 */
package com.lorbedor.presentation.ui.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.component.DaggerRegisterComponent;
import com.lorbedor.presentation.ui.login.event.SelectCountryEvent;
import com.lorbedor.presentation.ui.login.module.RegisterModule;
import com.lorbedor.presentation.ui.login.presenter.IRegisterAccountPresenter;
import com.lorbedor.presentation.ui.login.view.IRegisterAccountView;
import com.lorbedor.presentation.ui.login.view.IRegisterRouteView;
import com.lorbedor.presentation.ui.mine.view.IModifyMobileView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class RegisterAccountFragment extends BaseFragmentV2 implements
        IRegisterAccountView {

    @BindView(R.id.tv_register_country)
    TextView mTvRegisterCountry;
    @BindView(R.id.et_register_phone_num)
    MaterialEditText mEtRegisterPhoneNum;
    @BindView(R.id.btn_register_next_step)
    Button mBtnRegisterNextStep;
    @BindView(R.id.rl_register_country)
    RelativeLayout mRlRegisterCountry;
    @BindView(R.id.tv_register_country_code)
    TextView mTvRegisterCountryCode;
    @BindView(R.id.ll_agreement_layout)
    View mAgreementLayout;
    @BindView(R.id.tv_privacy_policies)
    TextView mTvPrivacyPolicies;
    @BindView(R.id.tv_privacy_policies2)
    TextView mTvPrivacyPolicies2;
    @BindView(R.id.ll_privacy_agreement)
    LinearLayout mLlPrivacyAgreement;

    @Inject
    IRegisterAccountPresenter mRegisterAccountPresenter;

    Unbinder unbinder;

    /**
     * Filled from the fragment arguments by Bundler.inject. It is optional, so it stays false when
     * the caller omits it, and false selects the registration flow.
     */
    @Arg
    @Required(false)
    boolean isForModify;

    /**
     * The two values from the last completed verification dialog, kept so the too-frequent warning
     * can still continue to the code page with them.
     */
    private String ticket;
    private String randstr;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_account;
    }

    @Override
    protected void initInjector() {
        // Reads the @Arg fields, such as isForModify, from the fragment arguments; the Dagger
        // graph then fills the presenter field.
        Bundler.inject(this);
        DaggerRegisterComponent.builder()
                .applicationComponent(getAppComponent())
                .registerModule(new RegisterModule())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mRegisterAccountPresenter;
    }

    @Override
    protected void setView() {
        // The agreement row is hidden when changing a number and also for private OEM builds;
        // either condition alone is enough.
        if (isForModify) {
            mAgreementLayout.setVisibility(View.GONE);
        }
        if (OemTypeEnumBiz.isPrivateOem()) {
            mAgreementLayout.setVisibility(View.GONE);
        }

        //手机号不为空时请求获取按钮
        RxViewUtil.multiInputNotEmpty(mEtRegisterPhoneNum)
                .compose(this.bindToDestroyEvent())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean enable) {
                        mBtnRegisterNextStep.setEnabled(enable);
                    }
                });

        RxViewUtil.clicks(mRlRegisterCountry)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The country is chosen in a separate activity. Its choice comes back
                        // through changeCountryCode on the event bus, not as an activity result.
                        Bundler.countrySelectActivity().start(getActivity());
                    }
                });

        //点击获取
        RxViewUtil.clicks(mBtnRegisterNextStep)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The country code and number are read at tap time, before the dialog
                        // opens, and captured as finals. Edits made while the dialog is open are
                        // therefore not sent.
                        final String countryCode = mTvRegisterCountryCode.getText().toString();
                        final String account = mEtRegisterPhoneNum.getText().toString();
                        MyTencentCodeDialog dialog = new MyTencentCodeDialog(RegisterAccountFragment.this.getActivity(), new MyTencentCodeDialog.OnTencentCodeDialogListener() {
                            @Override
                            public void onValueResult(String ticket, String randStr, String appId) {
                                RegisterAccountFragment.this.ticket = ticket;
                                RegisterAccountFragment.this.randstr = randStr;
                                // Both branches disable the button right after sending, to stop
                                // repeated requests; the presenter can turn it back on through
                                // setBtnEnabled.
                                if (isForModify) {
                                    mRegisterAccountPresenter.sendModifyCode(countryCode, account, ticket, RegisterAccountFragment.this.randstr);
                                    mBtnRegisterNextStep.setEnabled(false);
                                } else {
                                    mRegisterAccountPresenter.sendRegisterCode(countryCode, account, ticket, RegisterAccountFragment.this.randstr);
                                    mBtnRegisterNextStep.setEnabled(false);
                                }
                            }
                        });
                        dialog.show();
                        KeyBoardUtils.hideKeyboard(mEtRegisterPhoneNum);
                    }
                });
        RxViewUtil.clicks(mTvPrivacyPolicies).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                NetConstant.getPoliciedUrl();
                String url = OemTypeEnumBiz.getPrivaceAgreeUrl();
                // Both policy links open the in-app web view with this fragment's class and an
                // empty string as extra arguments. Only the URL differs, and it depends on the OEM
                // type.
                Bundler.webViewActivity(url, RegisterAccountFragment.class, "")
                        .start(getActivity());
            }
        });
        RxViewUtil.clicks(mTvPrivacyPolicies2).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                NetConstant.getPoliciedUrl();
                String url = OemTypeEnumBiz.getPrivacePolicyUrl();
                Bundler.webViewActivity(url, RegisterAccountFragment.class, "")
                        .start(getActivity());
            }
        });
        // The inner right icon works as a clear button that empties the field.
        mEtRegisterPhoneNum.setInnerRightIconClickListener(new MaterialEditText.InnerRightIconClickListener() {
            @Override
            public void click() {
                mEtRegisterPhoneNum.setText("");
            }
        });

        RxTextView.textChanges(mEtRegisterPhoneNum)
                .compose(this.<CharSequence>bindToDestroyEvent())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        // The clear icon appears only when the field has text and also has focus;
                        // otherwise the icon is reset with -1. Example: typing "1" into the
                        // focused field shows it, and deleting back to empty removes it.
                        if (charSequence.length() > 0 && mEtRegisterPhoneNum.isFocused()) {
                            mEtRegisterPhoneNum.setInnerIconRight(R.drawable.btn_close_dark);
                        } else {
                            mEtRegisterPhoneNum.setInnerIconRight(-1);
                        }
                    }
                });

        //输入框和按钮联动
        RxViewUtil.buttonAutoClick(mEtRegisterPhoneNum, mBtnRegisterNextStep);
        RxViewUtil.autoClearError(mEtRegisterPhoneNum);
        // changeCountryCode is the subscriber method; onDestroyView unregisters it, so the bus can
        // no longer write to unbound views.
        MDEventBus.getBus().register(this);
        KeyBoardUtils.showKeyboard(mEtRegisterPhoneNum);
    }

    @Override
    protected void initData() {
        // A null event selects the default branch, which fills the country text and code from
        // string resources.
        changeCountryCode(null);
    }

    @Override
    public void showAccountExistError() {
        mEtRegisterPhoneNum.setError(getString(R.string.register_account_exists));
    }

    @Override
    public void gotoVerifyCodePage(String ticket, String randstr) {
        FragmentActivity activity = getActivity();
        // The host activity decides where to go next. A registration host gets the code, the
        // number and both verification values. A modify-mobile host gets only the code and the
        // number. Any other host does nothing.
        if (activity instanceof IRegisterRouteView) {
            IRegisterRouteView iRegisterRouteView = (IRegisterRouteView) activity;
            iRegisterRouteView.gotoIdentifyCodePage(mTvRegisterCountryCode.getText().toString(), mEtRegisterPhoneNum.getText().toString(), ticket, randstr);
        } else if (activity instanceof IModifyMobileView) {
            IModifyMobileView iModifyMobileView = (IModifyMobileView) activity;
            iModifyMobileView.gotoCaptchaVerifyPage(mTvRegisterCountryCode.getText().toString(), mEtRegisterPhoneNum.getText().toString());
        }
    }

    @Override
    public void setBtnEnabled(boolean enable) {
        // The field is null once onDestroyView has unbound the views, so a late presenter callback
        // is ignored.
        if (null != mBtnRegisterNextStep) {
            mBtnRegisterNextStep.setEnabled(enable);
        }
    }

    @Override
    public void showGetOftenAction(String errorMsg) {
        // The negative button only dismisses the dialog. The positive button continues to the code
        // page with the values stored from the last verification dialog.
        DialogBuilder dialogBuilder = new DialogBuilder(getActivity());
        dialogBuilder
                .title(errorMsg)
                .content(R.string.get_register_code_often)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {

                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        gotoVerifyCodePage(ticket, randstr);
                    }
                }).show();
    }

    @SuppressLint("SetTextI18n")
    @Subscribe
    public void changeCountryCode(SelectCountryEvent event) {
        // Example: on an English system, a selection with en "Japan" and code 81 sets the texts to
        // "Japan +" and "81". Other system languages use the zh name instead.
        if (event != null) {
            if (LanguageUtil.isSystemEnglish()) {
                mTvRegisterCountry.setText(((CountryCode) event.getCountryCodeVM().getData()).en + " +");
            } else {
                mTvRegisterCountry.setText(((CountryCode) event.getCountryCodeVM().getData()).zh + " +");
            }
            mTvRegisterCountryCode.setText(((CountryCode) event.getCountryCodeVM().getData()).code + "");
        } else {
            mTvRegisterCountry.setText(String.format(getString(R.string.register_country_format), getString(R.string.register_country_china)));
            mTvRegisterCountryCode.setText(R.string.register_country_china_code);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbinding stops bus events from reaching fields that unbind is
        // about to null. unbind throws if it runs twice for one bind.
        MDEventBus.getBus().unregister(this);
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binder is stored here so that onDestroyView releases exactly these bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
