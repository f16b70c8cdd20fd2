/*
 * Connects MyFragment's view fields to the views of an inflated layout, sends taps on eleven of
 * those views to the fragment's single onClick, and undoes all of this on request. bind looks up
 * each id through the Finder, casts the view into the matching field and, for each clickable view,
 * records the view in an InnerUnbinder and attaches a DebouncingOnClickListener. bind returns the
 * InnerUnbinder, and its unbind must be called exactly once: it removes the recorded listeners and
 * nulls every field. createUnbinder lets a subclass supply its own unbinder.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * T is bounded by MyFragment so that the field writes and target.onClick compile against the
 * fragment's package-private members. The binder itself keeps no state between calls.
 */
public class MyFragment$$ViewBinder<T extends MyFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that each clickable view can be stored in
        // it as soon as that view is found. Its view fields are package-private so this method can
        // set them directly.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string is there so that a missing or wrongly typed view reports the
        // field it was meant for. castView infers the target type from the field, for example
        // RoundedImageView for mIvAvatar.
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
        target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
        view = finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession'");
        target.mTvProfession = finder.castView(view, R.id.tv_profession, "field 'mTvProfession'");
        view = finder.findRequiredView(source, R.id.iv_company, "field 'mIvCompany'");
        target.mIvCompany = finder.castView(view, R.id.iv_company, "field 'mIvCompany'");
        view = finder.findRequiredView(source, R.id.tv_company_expire_time, "field 'mTvCompanyExpireTime'");
        target.mTvCompanyExpireTime = finder.castView(view, R.id.tv_company_expire_time, "field 'mTvCompanyExpireTime'");
        view = finder.findRequiredView(source, R.id.rl_company, "field 'mRlCompany' and method 'onClick'");
        target.mRlCompany = finder.castView(view, R.id.rl_company, "field 'mRlCompany'");
        // The unbinder keeps its own reference to the raw view so it can still clear the listener
        // after the fragment's field has been nulled.
        unbinder.rlCompanyView = view;
        // DebouncingOnClickListener ignores clicks that come too soon after one it has accepted,
        // so a quick double tap opens one screen instead of two. Every clickable view forwards to
        // the same target.onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures target, so the fragment stays reachable from the
                // view until unbind removes this listener.
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_safty_setting, "field 'mLlSaftySetting' and method 'onClick'");
        target.mLlSaftySetting = finder.castView(view, R.id.ll_safty_setting, "field 'mLlSaftySetting'");
        unbinder.llSaftySettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_privacy_setting, "field 'mLlPrivacySetting' and method 'onClick'");
        target.mLlPrivacySetting = finder.castView(view, R.id.ll_privacy_setting, "field 'mLlPrivacySetting'");
        unbinder.llPrivacySettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_system_setting, "field 'mLlSystemSetting' and method 'onClick'");
        target.mLlSystemSetting = finder.castView(view, R.id.ll_system_setting, "field 'mLlSystemSetting'");
        unbinder.llSystemSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_help_center, "field 'mLlHelpCenter' and method 'onClick'");
        target.mLlHelpCenter = finder.castView(view, R.id.ll_help_center, "field 'mLlHelpCenter'");
        unbinder.llHelpCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_feedback, "field 'mLlFeedback' and method 'onClick'");
        target.mLlFeedback = finder.castView(view, R.id.ll_feedback, "field 'mLlFeedback'");
        unbinder.llFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_recommend, "field 'mLlRecommend' and method 'onClick'");
        target.mLlRecommend = finder.castView(view, R.id.ll_recommend, "field 'mLlRecommend'");
        unbinder.llRecommendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_join_us, "field 'mLlJoinUs' and method 'onClick'");
        target.mLlJoinUs = finder.castView(view, R.id.ll_join_us, "field 'mLlJoinUs'");
        unbinder.llJoinUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_third_extend, "field 'mLlThirdExtend' and method 'onClick'");
        target.mLlThirdExtend = finder.castView(view, R.id.ll_third_extend, "field 'mLlThirdExtend'");
        unbinder.llThirdExtendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_logout, "field 'mBtnLogout' and method 'onClick'");
        target.mBtnLogout = finder.castView(view, R.id.btn_logout, "field 'mBtnLogout'");
        unbinder.btnLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // iv_safty is bound as a field only, with no click handler. MyFragment.setSecurityBadge
        // switches its image.
        view = finder.findRequiredView(source, R.id.iv_safty, "field 'mIvSafty'");
        target.mIvSafty = finder.castView(view, R.id.iv_safty, "field 'mIvSafty'");
        view = finder.findRequiredView(source, R.id.rl_my_info, "field 'mRlMyInfo' and method 'onClick'");
        target.mRlMyInfo = finder.castView(view, R.id.rl_my_info, "field 'mRlMyInfo'");
        unbinder.rlMyInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_container_2, "field 'mLlContainer2'");
        target.mLlContainer2 = finder.castView(view, R.id.ll_container_2, "field 'mLlContainer2'");
        view = finder.findRequiredView(source, R.id.ll_container_3, "field 'mLlContainer3'");
        target.mLlContainer3 = finder.castView(view, R.id.ll_container_3, "field 'mLlContainer3'");
        // The divider fields are declared as plain View, so no cast is needed and the found view
        // is assigned directly.
        view = finder.findRequiredView(source, R.id.divider_1, "field 'mDivider1'");
        target.mDivider1 = view;
        view = finder.findRequiredView(source, R.id.divider_2, "field 'mDivider2'");
        target.mDivider2 = view;
        view = finder.findRequiredView(source, R.id.divider_3, "field 'mDivider3'");
        target.mDivider3 = view;
        return unbinder;
    }

    /**
     * This is an extension point: a subclass may return its own InnerUnbinder that clears more
     * state in unbind(T).
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound fragment and every clicked view so that unbind can reverse bind. The target
     * field also marks whether unbinding has already happened.
     */
    protected static class InnerUnbinder<T extends MyFragment> implements Unbinder {
        private T target;

        View rlCompanyView;
        View llSaftySettingView;
        View llPrivacySettingView;
        View llSystemSettingView;
        View llHelpCenterView;
        View llFeedbackView;
        View llRecommendView;
        View llJoinUsView;
        View llThirdExtendView;
        View btnLogoutView;
        View rlMyInfoView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a second call throws here instead of
            // touching fields that are already cleared. For example, calling unbind from both
            // onDestroyView and somewhere else fails at once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clearing each listener removes the view's reference to the fragment. Views without a
         * listener only need their field nulled. The argument is the target captured at
         * construction; the public unbind checks it for null before calling this method.
         */
        protected void unbind(T target) {
            target.mIvAvatar = null;
            target.mTvName = null;
            target.mTvCompany = null;
            target.mTvProfession = null;
            target.mIvCompany = null;
            target.mTvCompanyExpireTime = null;
            rlCompanyView.setOnClickListener(null);
            target.mRlCompany = null;
            llSaftySettingView.setOnClickListener(null);
            target.mLlSaftySetting = null;
            llPrivacySettingView.setOnClickListener(null);
            target.mLlPrivacySetting = null;
            llSystemSettingView.setOnClickListener(null);
            target.mLlSystemSetting = null;
            llHelpCenterView.setOnClickListener(null);
            target.mLlHelpCenter = null;
            llFeedbackView.setOnClickListener(null);
            target.mLlFeedback = null;
            llRecommendView.setOnClickListener(null);
            target.mLlRecommend = null;
            llJoinUsView.setOnClickListener(null);
            target.mLlJoinUs = null;
            llThirdExtendView.setOnClickListener(null);
            target.mLlThirdExtend = null;
            btnLogoutView.setOnClickListener(null);
            target.mBtnLogout = null;
            target.mIvSafty = null;
            rlMyInfoView.setOnClickListener(null);
            target.mRlMyInfo = null;
            target.mLlContainer2 = null;
            target.mLlContainer3 = null;
            target.mDivider1 = null;
            target.mDivider2 = null;
            target.mDivider3 = null;
        }
    }
}
