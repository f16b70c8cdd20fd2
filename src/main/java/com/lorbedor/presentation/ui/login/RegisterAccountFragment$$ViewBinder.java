/*
 * Binds RegisterAccountFragment's nine view fields to views found by id in the given source, and
 * returns an unbinder that nulls them again. Each id is looked up with findRequiredView and cast
 * to the field's declared type before it is assigned. The description strings name the field in
 * the error that ButterKnife reports for a missing or mistyped view. The fragment stores the
 * returned Unbinder and calls it when its view is destroyed.
 */
package com.lorbedor.presentation.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RegisterAccountFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.login.RegisterAccountFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from the protected createUnbinder hook, so a subclass binder can supply
    // one that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_register_country, "field 'mTvRegisterCountry'");
    target.mTvRegisterCountry = finder.castView(view, R.id.tv_register_country, "field 'mTvRegisterCountry'");
    view = finder.findRequiredView(source, R.id.et_register_phone_num, "field 'mEtRegisterPhoneNum'");
    target.mEtRegisterPhoneNum = finder.castView(view, R.id.et_register_phone_num, "field 'mEtRegisterPhoneNum'");
    view = finder.findRequiredView(source, R.id.btn_register_next_step, "field 'mBtnRegisterNextStep'");
    target.mBtnRegisterNextStep = finder.castView(view, R.id.btn_register_next_step, "field 'mBtnRegisterNextStep'");
    view = finder.findRequiredView(source, R.id.rl_register_country, "field 'mRlRegisterCountry'");
    target.mRlRegisterCountry = finder.castView(view, R.id.rl_register_country, "field 'mRlRegisterCountry'");
    view = finder.findRequiredView(source, R.id.tv_register_country_code, "field 'mTvRegisterCountryCode'");
    target.mTvRegisterCountryCode = finder.castView(view, R.id.tv_register_country_code, "field 'mTvRegisterCountryCode'");
    // mAgreementLayout is declared as a plain View, so the found view is assigned without a
    // castView step.
    view = finder.findRequiredView(source, R.id.ll_agreement_layout, "field 'mAgreementLayout'");
    target.mAgreementLayout = view;
    view = finder.findRequiredView(source, R.id.tv_privacy_policies, "field 'mTvPrivacyPolicies'");
    target.mTvPrivacyPolicies = finder.castView(view, R.id.tv_privacy_policies, "field 'mTvPrivacyPolicies'");
    view = finder.findRequiredView(source, R.id.tv_privacy_policies2, "field 'mTvPrivacyPolicies2'");
    target.mTvPrivacyPolicies2 = finder.castView(view, R.id.tv_privacy_policies2, "field 'mTvPrivacyPolicies2'");
    view = finder.findRequiredView(source, R.id.ll_privacy_agreement, "field 'mLlPrivacyAgreement'");
    target.mLlPrivacyAgreement = finder.castView(view, R.id.ll_privacy_agreement, "field 'mLlPrivacyAgreement'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.login.RegisterAccountFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Only one unbind is allowed per bind; the target field acts as the flag and is cleared
      // after the view fields are nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
unbind(target);
      target = null;
    }

    /**
     * Nulling each field drops the fragment's references to the destroyed view hierarchy, so that
     * hierarchy can be collected even while the fragment object itself is kept.
     */
    protected void unbind(T target) {
      target.mTvRegisterCountry = null;
      target.mEtRegisterPhoneNum = null;
      target.mBtnRegisterNextStep = null;
      target.mRlRegisterCountry = null;
      target.mTvRegisterCountryCode = null;
      target.mAgreementLayout = null;
      target.mTvPrivacyPolicies = null;
      target.mTvPrivacyPolicies2 = null;
      target.mLlPrivacyAgreement = null;
    }
  }
}
