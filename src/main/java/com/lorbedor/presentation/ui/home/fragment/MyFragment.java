/*
 * Displays the current user's profile header and a menu of account entries, and opens the matching
 * screen when an entry is tapped. Setup runs through BaseFragmentV2 hooks. initInjector supplies
 * the presenter, and setView fills the header, sets the security badge and chooses which rows are
 * visible. initData, which onResume also calls, asks the presenter to refresh user info. The
 * presenter provides the current user and performs logout. View fields are bound in onCreateView
 * and released in onDestroyView through the returned Unbinder.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.OldHomeActivity;
import com.lorbedor.presentation.ui.home.component.DaggerHomeComponent;
import com.lorbedor.presentation.ui.home.event.EventUserInfoLoaded;
import com.lorbedor.presentation.ui.home.presenter.IMyFragmentPresenter;
import com.lorbedor.presentation.ui.home.view.IMyFrgmentView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.mylibs.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

@RequireBundler
public class MyFragment extends BaseFragmentV2 implements IMyFrgmentView {

    /**
     * Each view field is set from the view with the annotated id by MyFragment$$ViewBinder. It is
     * null before onCreateView binds and again after onDestroyView unbinds.
     */
    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_profession)
    TextView mTvProfession;
    @BindView(R.id.iv_company)
    ImageView mIvCompany;
    @BindView(R.id.tv_company_expire_time)
    TextView mTvCompanyExpireTime;
    @BindView(R.id.rl_company)
    RelativeLayout mRlCompany;
    @BindView(R.id.ll_safty_setting)
    LinearLayout mLlSaftySetting;
    @BindView(R.id.ll_privacy_setting)
    LinearLayout mLlPrivacySetting;
    @BindView(R.id.ll_system_setting)
    LinearLayout mLlSystemSetting;
    @BindView(R.id.ll_help_center)
    LinearLayout mLlHelpCenter;
    @BindView(R.id.ll_feedback)
    LinearLayout mLlFeedback;
    @BindView(R.id.ll_recommend)
    LinearLayout mLlRecommend;
    @BindView(R.id.ll_join_us)
    LinearLayout mLlJoinUs;
    @BindView(R.id.ll_third_extend)
    LinearLayout mLlThirdExtend;
    @BindView(R.id.btn_logout)
    TextView mBtnLogout;
    @BindView(R.id.iv_safty)
    ImageView mIvSafty;
    @BindView(R.id.rl_my_info)
    RelativeLayout mRlMyInfo;
    @BindView(R.id.ll_container_2)
    LinearLayout mLlContainer2;
    @BindView(R.id.ll_container_3)
    LinearLayout mLlContainer3;
    @BindView(R.id.divider_1)
    View mDivider1;
    @BindView(R.id.divider_2)
    View mDivider2;
    @BindView(R.id.divider_3)
    View mDivider3;


    /**
     * Filled by the Dagger inject call in initInjector. bindPresenter returns this same instance,
     * so it is null until injection has run.
     */
    @Inject
    IMyFragmentPresenter mPresenter;

    /**
     * True only when the first_security_setting preference is true or unset and the user is
     * missing a phone number or an email. refreshSecuritySetting sets it, and onClick reads it to
     * clear the badge on the first visit.
     */
    private boolean mIsFirstSecuritySetting;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // The HomeComponent is built on the application component and fills mPresenter. Until this
        // runs, every presenter call in this class would fail.
        DaggerHomeComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Both helpers read the presenter and write bound views, so setView depends on injection
        // and binding having already happened.
        renderUserInfo();
        refreshSecuritySetting();
        //根据oem判断是否添加底部分割线
        if (!OemTypeEnumBiz.isLorbeDor()) {
            mDivider1.setVisibility(View.GONE);
            mDivider2.setVisibility(View.GONE);
            mDivider3.setVisibility(View.GONE);
        }
        //根据oem显示不同的入口（oem类型在编译时固定）
        switch (12) {
            case 1:
                mRlCompany.setVisibility(View.GONE);
                mLlContainer2.setVisibility(View.GONE);
                mLlContainer3.setVisibility(View.GONE);
                break;
            case 2:
            case 11:
                mLlSaftySetting.setVisibility(View.GONE);
                // The later call wins, so the safety setting row ends up VISIBLE in this branch.
                mLlSaftySetting.setVisibility(View.VISIBLE);
                mRlCompany.setVisibility(View.VISIBLE);
                mLlContainer2.setVisibility(View.GONE);
                mLlContainer3.setVisibility(View.VISIBLE);
                mLlJoinUs.setVisibility(View.GONE);
                break;
            case 3:
            case 4:
            case 6:
            case 7:
            case 9:
            case 10:
                mLlSaftySetting.setVisibility(View.GONE);
                mLlSaftySetting.setVisibility(View.VISIBLE);
                mRlCompany.setVisibility(View.VISIBLE);
                mLlContainer2.setVisibility(View.GONE);
                mLlContainer3.setVisibility(View.GONE);
                break;
            case 5:
                mLlSaftySetting.setVisibility(View.VISIBLE);
                mRlCompany.setVisibility(View.VISIBLE);
                mLlContainer2.setVisibility(View.GONE);
                mLlContainer3.setVisibility(View.GONE);
                break;
            case 8:
                mLlContainer2.setVisibility(View.GONE);
                mLlContainer3.setVisibility(View.GONE);
                break;
            case 12:
                mLlSaftySetting.setVisibility(View.VISIBLE);
                mRlCompany.setVisibility(View.VISIBLE);
                mLlContainer2.setVisibility(View.GONE);
                mLlContainer3.setVisibility(View.GONE);
                break;
            default:
                // default shows the company row and both containers. It applies to any constant
                // that no case lists.
                mRlCompany.setVisibility(View.VISIBLE);
                mLlContainer2.setVisibility(View.VISIBLE);
                mLlContainer3.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.ll_recommend, R.id.rl_my_info, R.id.rl_company, R.id.ll_safty_setting, R.id.ll_privacy_setting, R.id.ll_system_setting, R.id.ll_help_center, R.id.ll_feedback, R.id.ll_join_us, R.id.ll_third_extend, R.id.btn_logout})
    public void onClick(View view) {
        // Each case id matches one id in the @OnClick list, and the binder routes all eleven views
        // here. An id added to one list but not the other is either never delivered or falls
        // through without an action.
        switch (view.getId()) {
            case R.id.ll_recommend://立即推荐
                Bundler.ambassadorActivity().start(getActivity());
                break;
            case R.id.rl_my_info:
                Bundler.personalProfileActivity().start(getActivity());
                break;
            case R.id.rl_company:
                Bundler.companyNetworkActivity().start(getActivity());
                break;
            case R.id.ll_safty_setting:
                // On the first visit, false is stored under first_security_setting so later
                // refreshes leave the flag off. The red dot is also removed now instead of waiting
                // for the next setView.
                if (mIsFirstSecuritySetting) {
                    util().preferenceManager().put("first_security_setting", false);
                    setSecurityBadge(false);
                }
                Bundler.securitySettingActivity().start(getActivity());
                break;
            case R.id.ll_privacy_setting:
                Bundler.privacySettingActivity().start(getActivity());
                break;
            case R.id.ll_system_setting:
                Bundler.systemSettingActivity().start(getActivity());
                break;
            case R.id.ll_help_center:
                Bundler.webViewActivity(NetConstant.HELP_CENTER_URL, MyFragment.class, null).start(getActivity());
                break;
            case R.id.ll_feedback:
                // Any exception from the kF5Manager calls is caught and printed. In that case
                // neither the feedback screen nor the bind dialog appears, and the user stays on
                // this screen.
                try {
                    if (util().kF5Manager().checkBindEmail()) {
                        Bundler.feedbackActivity().start(getActivity());
                    } else {
                        // Without a bound email the manager shows its binding dialog instead of
                        // opening the feedback screen.
                        util().kF5Manager().showEmailBindDialog(getActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_join_us:
                Bundler.webViewActivity("https://www.vendor.example/partners.htm", OldHomeActivity.class, null).start(getActivity());
                break;
            case R.id.ll_third_extend:
                Bundler.extendAppsActivity().start(getActivity());
                break;
            case R.id.btn_logout:
                // Logout runs only from the dialog's positive button. Dismissing the dialog leaves
                // the session as it is.
                new DialogBuilder(getActivity())
                        .content(R.string.confirm_logout)
                        .onPositive((dialog, which) -> mPresenter.logout())
                        .build()
                        .show();
                break;
        }
    }

    /**
     * If isVerify is false, the red dot always shows. If it is true, the dot shows only while
     * mIsFirstSecuritySetting holds. Example: verified, preference unset (defaults to true), phone
     * empty and email set gives a flag of true, so the dot shows. After the first tap stores
     * false, the flag becomes false and the plain icon shows on the next refresh.
     */
    private void refreshSecuritySetting() {
        CurUser curUser = mPresenter.getCurUser();
        boolean mEmailVerify = mPresenter.getCurUser().isVerify;
        boolean first = util().preferenceManager().get("first_security_setting", true);
        mIsFirstSecuritySetting = first && (TextUtils.isEmpty(curUser.mobilePhone) || TextUtils.isEmpty(curUser.email));
        if (mEmailVerify) {
            setSecurityBadge(mIsFirstSecuritySetting);
        } else {
            setSecurityBadge(true);
        }
    }

    public void setSecurityBadge(boolean visible) {
        // true selects the red-dot drawable and false the plain one. The same ImageView shows both
        // states.
        mIvSafty.setImageResource(visible ? R.drawable.ic_safety_my_red_dot : R.drawable.ic_safety_my);
    }

    @Override
    protected void initData() {
        // Called from onResume, so user info is requested again every time the fragment resumes,
        // not only on first display.
        mPresenter.updateUserInfo();
    }

    /**
     * Set in onCreateView and used in onDestroyView. A second unbind throws, so each bind must be
     * matched by exactly one unbind.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding uses the view returned by the base class, so every @BindView id must exist in
        // that view or binding fails for the missing field.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown. From here on every bound field is null, so no later
        // callback may touch the views.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void renderUserInfo() {
        CurUser user = mPresenter.getCurUser();

        // The event is posted before the null check, so EventUserInfoLoaded goes out even when
        // there is no current user.
        MDEventBus.getBus().post(new EventUserInfoLoaded());

        if (user != null) {
            ImageLoader.displayAvatar(getActivity(), user.avatar, mIvAvatar);
            mTvName.setText(user.fullName);
            // expireDate is parsed with the pattern yyyy-MM-dd HH:mm and reformatted as
            // yyyy-MM-dd. This drops the time part before the date is put into the
            // enterprise_account string.
            String dateStr = DateUtil.getStr(DateUtil.getDateFromAPI(user.expireDate, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd");
            mTvCompanyExpireTime.setText(getString(R.string.enterprise_account, dateStr));
            mTvCompany.setText(user.company);
            mTvProfession.setText(user.profession);
        }
    }
}
