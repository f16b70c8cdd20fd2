/*
 * Binds LoginActivity's view fields to the views in its layout and clears them again. bind looks
 * up each id in the source and assigns the view to the target, casting it where the field is
 * narrower than View. It returns an unbinder, and calling unbind on that nulls each of these
 * fields. bind must run once the layout is in place, because every lookup is required.
 */
package com.lorbedor.presentation.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class LoginActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.login.LoginActivity> implements ViewBinder<T> {
  /**
   * Fields are filled in one fixed order. If an id is missing from the layout, findRequiredView
   * fails at that point, the quoted field name goes into the error message, and the fields after
   * it stay unset.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is obtained through createUnbinder instead of being constructed inline, so a
    // subclass binder can supply its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.email, "field 'mAccountView'");
    // castView checks the view against the field's declared type; a different widget in the layout
    // fails here, with the id and field name in the error.
    target.mAccountView = finder.castView(view, R.id.email, "field 'mAccountView'");
    view = finder.findRequiredView(source, R.id.password, "field 'mPasswordView'");
    target.mPasswordView = finder.castView(view, R.id.password, "field 'mPasswordView'");
    view = finder.findRequiredView(source, R.id.btn_login_sign_in, "field 'btnSignIn'");
    target.btnSignIn = finder.castView(view, R.id.btn_login_sign_in, "field 'btnSignIn'");
    view = finder.findRequiredView(source, R.id.img_login_cube_layout, "field 'mCubeGridImageView'");
    target.mCubeGridImageView = finder.castView(view, R.id.img_login_cube_layout, "field 'mCubeGridImageView'");
    view = finder.findRequiredView(source, R.id.fl_login_qq, "field 'mFlLoginQq'");
    target.mFlLoginQq = finder.castView(view, R.id.fl_login_qq, "field 'mFlLoginQq'");
    view = finder.findRequiredView(source, R.id.iv_login_wechat, "field 'mWechatLogin'");
    // Fields typed as plain View need no cast and are assigned directly; the same holds for the
    // other plain View fields below.
    target.mWechatLogin = view;
    view = finder.findRequiredView(source, R.id.iv_login_xiaomi, "field 'mXiaomiLogin'");
    target.mXiaomiLogin = view;
    view = finder.findRequiredView(source, R.id.tv_third_login_label, "field 'mThirdLoginLabel'");
    target.mThirdLoginLabel = finder.castView(view, R.id.tv_third_login_label, "field 'mThirdLoginLabel'");
    view = finder.findRequiredView(source, R.id.email_login_form, "field 'mLoginFormLayout'");
    target.mLoginFormLayout = view;
    view = finder.findRequiredView(source, R.id.iv_square_earth, "field 'mIvSquareEarth'");
    target.mIvSquareEarth = finder.castView(view, R.id.iv_square_earth, "field 'mIvSquareEarth'");
    view = finder.findRequiredView(source, R.id.rl_login_bottom_layout, "field 'mBottomLayout'");
    target.mBottomLayout = view;
    view = finder.findRequiredView(source, R.id.tv_login_register, "field 'mTvLoginRegister'");
    target.mTvLoginRegister = finder.castView(view, R.id.tv_login_register, "field 'mTvLoginRegister'");
    view = finder.findRequiredView(source, R.id.ll_login_third, "field 'mLoginThirdLayout'");
    target.mLoginThirdLayout = view;
    view = finder.findRequiredView(source, R.id.login_divider, "field 'mLoginDivider'");
    target.mLoginDivider = view;
    view = finder.findRequiredView(source, R.id.tv_login_forget_password, "field 'mTvLoginForgetPassword'");
    target.mTvLoginForgetPassword = finder.castView(view, R.id.tv_login_forget_password, "field 'mTvLoginForgetPassword'");
    view = finder.findRequiredView(source, R.id.rl_private_setting, "field 'mRlPrivateSetting'");
    target.mRlPrivateSetting = finder.castView(view, R.id.rl_private_setting, "field 'mRlPrivateSetting'");
    view = finder.findRequiredView(source, R.id.tv_login_tip, "field 'mTvLoginTip'");
    target.mTvLoginTip = finder.castView(view, R.id.tv_login_tip, "field 'mTvLoginTip'");
    view = finder.findRequiredView(source, R.id.ll_privacy_agreement, "field 'mLlPrivacyAgreement'");
    target.mLlPrivacyAgreement = finder.castView(view, R.id.ll_privacy_agreement, "field 'mLlPrivacyAgreement'");
    view = finder.findRequiredView(source, R.id.ll_privacy_policies, "field 'mLlPrivacyPolicies'");
    target.mLlPrivacyPolicies = finder.castView(view, R.id.ll_privacy_policies, "field 'mLlPrivacyPolicies'");
    view = finder.findRequiredView(source, R.id.cb_privacy_policies, "field 'mCbPrivacyPolicies'");
    target.mCbPrivacyPolicies = finder.castView(view, R.id.cb_privacy_policies, "field 'mCbPrivacyPolicies'");
    view = finder.findRequiredView(source, R.id.tv_privacy_policies, "field 'mTvPrivacyPolicies'");
    target.mTvPrivacyPolicies = finder.castView(view, R.id.tv_privacy_policies, "field 'mTvPrivacyPolicies'");
    view = finder.findRequiredView(source, R.id.tv_privacy_policies2, "field 'mTvPrivacyPolicies2'");
    target.mTvPrivacyPolicies2 = finder.castView(view, R.id.tv_privacy_policies2, "field 'mTvPrivacyPolicies2'");
    view = finder.findRequiredView(source, R.id.tv_private_setting, "field 'mTvPrivateSetting'");
    target.mTvPrivateSetting = finder.castView(view, R.id.tv_private_setting, "field 'mTvPrivateSetting'");
    view = finder.findRequiredView(source, R.id.tv_switch_login_type, "field 'mTvSwitchLoginType'");
    target.mTvSwitchLoginType = finder.castView(view, R.id.tv_switch_login_type, "field 'mTvSwitchLoginType'");
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement'");
    target.mTvAgreement = finder.castView(view, R.id.tv_agreement, "field 'mTvAgreement'");
    view = finder.findRequiredView(source, R.id.prl_percent, "field 'mPercentRelativeLayout'");
    target.mPercentRelativeLayout = finder.castView(view, R.id.prl_percent, "field 'mPercentRelativeLayout'");
    // The returned unbinder is the only handle for clearing these fields later.
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder subclass that also clears its
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind and is the one object that can clear these bindings.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.login.LoginActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because the first call drops the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before target is set to null, so unbind(T) still has the activity to
      // work on.
      unbind(target);
      target = null;
    }

    /**
     * Nulls all 26 fields that bind sets, so the activity keeps no views from this binding.
     */
    protected void unbind(T target) {
      target.mAccountView = null;
      target.mPasswordView = null;
      target.btnSignIn = null;
      target.mCubeGridImageView = null;
      target.mFlLoginQq = null;
      target.mWechatLogin = null;
      target.mXiaomiLogin = null;
      target.mThirdLoginLabel = null;
      target.mLoginFormLayout = null;
      target.mIvSquareEarth = null;
      target.mBottomLayout = null;
      target.mTvLoginRegister = null;
      target.mLoginThirdLayout = null;
      target.mLoginDivider = null;
      target.mTvLoginForgetPassword = null;
      target.mRlPrivateSetting = null;
      target.mTvLoginTip = null;
      target.mLlPrivacyAgreement = null;
      target.mLlPrivacyPolicies = null;
      target.mCbPrivacyPolicies = null;
      target.mTvPrivacyPolicies = null;
      target.mTvPrivacyPolicies2 = null;
      target.mTvPrivateSetting = null;
      target.mTvSwitchLoginType = null;
      target.mTvAgreement = null;
      target.mPercentRelativeLayout = null;
    }
  }
}
