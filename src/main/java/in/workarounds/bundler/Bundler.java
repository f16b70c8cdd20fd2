package in.workarounds.bundler;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.apk.ApkEntity;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivityBundler;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivityBundler;
import com.lorbedor.presentation.ui.cooperation.ExtendAppsActivity;
import com.lorbedor.presentation.ui.cooperation.ExtendAppsActivityBundler;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.NewHomeActivityBundler;
import com.lorbedor.presentation.ui.home.fragment.MyFragment;
import com.lorbedor.presentation.ui.home.fragment.MyFragmentBundler;
import com.lorbedor.presentation.ui.login.ApiSettingActivity;
import com.lorbedor.presentation.ui.login.ApiSettingActivityBundler;
import com.lorbedor.presentation.ui.login.CountrySelectActivity;
import com.lorbedor.presentation.ui.login.CountrySelectActivityBundler;
import com.lorbedor.presentation.ui.login.IdentifyCodeActivity;
import com.lorbedor.presentation.ui.login.IdentifyCodeActivityBundler;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.login.LoginActivityBundler;
import com.lorbedor.presentation.ui.login.PrivateDeploySettingActivity;
import com.lorbedor.presentation.ui.login.PrivateDeploySettingActivityBundler;
import com.lorbedor.presentation.ui.login.RegisterAccountFragment;
import com.lorbedor.presentation.ui.login.RegisterAccountFragmentBundler;
import com.lorbedor.presentation.ui.login.RegisterActivity;
import com.lorbedor.presentation.ui.login.RegisterActivityBundler;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectDialogFragment;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectDialogFragmentBundler;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectFragment;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectFragmentBundler;
import com.lorbedor.presentation.ui.mine.AmbassadorActivity;
import com.lorbedor.presentation.ui.mine.AmbassadorActivityBundler;
import com.lorbedor.presentation.ui.mine.CaptchaVerifyActivity;
import com.lorbedor.presentation.ui.mine.CaptchaVerifyActivityBundler;
import com.lorbedor.presentation.ui.mine.CompanyNetworkActivity;
import com.lorbedor.presentation.ui.mine.CompanyNetworkActivityBundler;
import com.lorbedor.presentation.ui.mine.ModifyMobileActivity;
import com.lorbedor.presentation.ui.mine.ModifyMobileActivityBundler;
import com.lorbedor.presentation.ui.mine.PersonalProfileActivity;
import com.lorbedor.presentation.ui.mine.PersonalProfileActivityBundler;
import com.lorbedor.presentation.ui.mine.PrivacySettingActivity;
import com.lorbedor.presentation.ui.mine.PrivacySettingActivityBundler;
import com.lorbedor.presentation.ui.mine.SecuritySettingActivity;
import com.lorbedor.presentation.ui.mine.SecuritySettingActivityBundler;
import com.lorbedor.presentation.ui.mine.SystemSettingActivity;
import com.lorbedor.presentation.ui.mine.SystemSettingActivityBundler;
import com.lorbedor.presentation.ui.other.FeedbackActivity;
import com.lorbedor.presentation.ui.other.FeedbackActivityBundler;
import com.lorbedor.presentation.ui.other.WebViewActivity;
import com.lorbedor.presentation.ui.other.WebViewActivityBundler;
import com.lorbedor.presentation.ui.workflow.SelectApprovalBackNodeActivity;
import com.lorbedor.presentation.ui.workflow.SelectApprovalBackNodeActivityBundler;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivityBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragmentContainer;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragmentContainerBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowErrorActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowErrorActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowOwnerActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowOwnerActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSignatureBoardActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSignatureBoardActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragmentBundler;
import java.util.ArrayList;

/**
 * The one entry to every screen's Bundler: a builder to open it with its arguments, and inject to
 * read them back.
 */
public class Bundler {

    public static AddressBookSelectActivityBundler.Builder addressBookSelectActivity(int mRequestCode, Class mClass, String mId) {
        return AddressBookSelectActivityBundler.build()
                .mRequestCode(mRequestCode)
                .mClass(mClass)
                .mId(mId);
    }

    public static AmbassadorActivityBundler.Builder ambassadorActivity() {
        return AmbassadorActivityBundler.build();
    }

    public static ApiSettingActivityBundler.Builder apiSettingActivity() {
        return ApiSettingActivityBundler.build();
    }

    public static CaptchaVerifyActivityBundler.Builder captchaVerifyActivity(String mCountryCode, String mPhone) {
        return CaptchaVerifyActivityBundler.build()
                .mCountryCode(mCountryCode)
                .mPhone(mPhone);
    }

    public static CompanyNetworkActivityBundler.Builder companyNetworkActivity() {
        return CompanyNetworkActivityBundler.build();
    }

    public static CountrySelectActivityBundler.Builder countrySelectActivity() {
        return CountrySelectActivityBundler.build();
    }

    public static CountrySelectDialogFragmentBundler.Builder countrySelectDialogFragment() {
        return CountrySelectDialogFragmentBundler.build();
    }

    public static CountrySelectFragmentBundler.Builder countrySelectFragment(int mLayoutId) {
        return CountrySelectFragmentBundler.build()
                .mLayoutId(mLayoutId);
    }

    public static ExtendAppsActivityBundler.Builder extendAppsActivity() {
        return ExtendAppsActivityBundler.build();
    }

    public static FeedbackActivityBundler.Builder feedbackActivity() {
        return FeedbackActivityBundler.build();
    }

    public static IdentifyCodeActivityBundler.Builder identifyCodeActivity(String mCountryCode, String mPhone, String mTicket, String mRandstr) {
        return IdentifyCodeActivityBundler.build()
                .mCountryCode(mCountryCode)
                .mPhone(mPhone)
                .mTicket(mTicket)
                .mRandstr(mRandstr);
    }

    public static LoginActivityBundler.Builder loginActivity() {
        return LoginActivityBundler.build();
    }

    public static ModifyMobileActivityBundler.Builder modifyMobileActivity() {
        return ModifyMobileActivityBundler.build();
    }

    public static MyFragmentBundler.Builder myFragment() {
        return MyFragmentBundler.build();
    }

    public static NewHomeActivityBundler.Builder newHomeActivity() {
        return NewHomeActivityBundler.build();
    }

    public static PersonalProfileActivityBundler.Builder personalProfileActivity() {
        return PersonalProfileActivityBundler.build();
    }

    public static PrivacySettingActivityBundler.Builder privacySettingActivity() {
        return PrivacySettingActivityBundler.build();
    }

    public static PrivateDeploySettingActivityBundler.Builder privateDeploySettingActivity(boolean mIsManual) {
        return PrivateDeploySettingActivityBundler.build()
                .mIsManual(mIsManual);
    }

    public static QRCodeScannerActivityBundler.Builder qRCodeScannerActivity() {
        return QRCodeScannerActivityBundler.build();
    }

    public static RegisterAccountFragmentBundler.Builder registerAccountFragment() {
        return RegisterAccountFragmentBundler.build();
    }

    public static RegisterActivityBundler.Builder registerActivity() {
        return RegisterActivityBundler.build();
    }

    public static SecuritySettingActivityBundler.Builder securitySettingActivity() {
        return SecuritySettingActivityBundler.build();
    }

    public static SelectApprovalBackNodeActivityBundler.Builder selectApprovalBackNodeActivity(ArrayList<WorkflowFlowNodeEntity> mBackFlowNodes) {
        return SelectApprovalBackNodeActivityBundler.build()
                .mBackFlowNodes(mBackFlowNodes);
    }

    public static SystemSettingActivityBundler.Builder systemSettingActivity() {
        return SystemSettingActivityBundler.build();
    }

    public static WebViewActivityBundler.Builder webViewActivity(String mUrl, Class<?> mFromClass, String mTitle) {
        return WebViewActivityBundler.build()
                .mUrl(mUrl)
                .mFromClass(mFromClass)
                .mTitle(mTitle);
    }

    public static WorkflowDetailActivityBundler.Builder workflowDetailActivity(String mId, String mWorkId, int status, ArrayList<WorkflowFlowNodeEntity> currentWorkFlowNodes) {
        return WorkflowDetailActivityBundler.build()
                .mId(mId)
                .mWorkId(mWorkId)
                .status(status)
                .currentWorkFlowNodes(currentWorkFlowNodes);
    }

    public static WorkflowProgressFragmentContainerBundler.Builder workflowProgressFragmentContainer(Class mClass, String mId, String mProcessName, ArrayList<WorkflowFlowNodeEntity> mWorks, ApkEntity mApp) {
        return WorkflowProgressFragmentContainerBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mProcessName(mProcessName)
                .mWorks(mWorks)
                .mApp(mApp);
    }

    public static WorkSheetRecordDetailFragmentBundler.Builder workSheetRecordDetailFragment(String mWorkSheetId, int mGetType, int mSheetRecordType) {
        return WorkSheetRecordDetailFragmentBundler.build()
                .mWorkSheetId(mWorkSheetId)
                .mGetType(mGetType)
                .mSheetRecordType(mSheetRecordType);
    }

    public static WorkSheetRecordDetailFragmentActivityBundler.Builder workSheetRecordDetailFragmentActivity(String mWorkSheetId, int mGetType, int mSheetRecordType) {
        return WorkSheetRecordDetailFragmentActivityBundler.build()
                .mWorkSheetId(mWorkSheetId)
                .mGetType(mGetType)
                .mSheetRecordType(mSheetRecordType);
    }

    public static WorkSheetRecordDetailTabFragmentBundler.Builder workSheetRecordDetailTabFragment(String mWorkSheetId, int mGetType, int mSheetRecordType) {
        return WorkSheetRecordDetailTabFragmentBundler.build()
                .mWorkSheetId(mWorkSheetId)
                .mGetType(mGetType)
                .mSheetRecordType(mSheetRecordType);
    }

    public static WorkSheetRowErrorActivityBundler.Builder workSheetRowErrorActivity(int mErrorCode) {
        return WorkSheetRowErrorActivityBundler.build()
                .mErrorCode(mErrorCode);
    }

    public static WorkSheetRowOwnerActivityBundler.Builder workSheetRowOwnerActivity(Contact mOwnerAccount, WorkSheetDetail mWorkSheetDetail, String mRowId, Contact mCurUser, String mAppId, String mViewId) {
        return WorkSheetRowOwnerActivityBundler.build()
                .mOwnerAccount(mOwnerAccount)
                .mWorkSheetDetail(mWorkSheetDetail)
                .mRowId(mRowId)
                .mCurUser(mCurUser)
                .mAppId(mAppId)
                .mViewId(mViewId);
    }

    public static WorkSheetSignatureBoardActivityBundler.Builder workSheetSignatureBoardActivity(String mEventBusId, String mControlId) {
        return WorkSheetSignatureBoardActivityBundler.build()
                .mEventBusId(mEventBusId)
                .mControlId(mControlId);
    }

    public static void inject(AddressBookSelectActivity target) {
        AddressBookSelectActivityBundler.parse(target.getIntent()).into(target);
    }

    public static void inject(AmbassadorActivity target) {
        AmbassadorActivityBundler.parse(target.getIntent()).into(target);
    }

    public static void inject(ApiSettingActivity target) {
        ApiSettingActivityBundler.parse(target.getIntent()).into(target);
    }

    public static void inject(CaptchaVerifyActivity target) {
        CaptchaVerifyActivityBundler.parse(target.getIntent()).into(target);
    }

    public static void inject(CompanyNetworkActivity target) {
        CompanyNetworkActivityBundler.parse(target.getIntent()).into(target);
    }

    public static void inject(CountrySelectActivity target) {
        CountrySelectActivityBundler.parse(target.getIntent()).into(target);
    }

    public static void inject(CountrySelectDialogFragment target) {
        CountrySelectDialogFragmentBundler.parse(target.getArguments()).into(target);
    }

    public static void inject(CountrySelectFragment target) {
        CountrySelectFragmentBundler.parse(target.getArguments()).into(target);
    }

    public static void inject(ExtendAppsActivity target) {
        ExtendAppsActivityBundler.parse(target.getIntent()).into(target);
    }

    public static void inject(FeedbackActivity target) {
        FeedbackActivityBundler.parse(target.getIntent()).into(target);
    }

    public static void inject(IdentifyCodeActivity target) {
        IdentifyCodeActivityBundler.parse(target.getIntent()).into(target);
    }

    public static void inject(LoginActivity target) {
        LoginActivityBundler.parse(target.getIntent()).into(target);
    }

    public static void inject(ModifyMobileActivity target) {
        ModifyMobileActivityBundler.parse(target.getIntent()).into(target);
    }

    public static void inject(MyFragment target) {
        MyFragmentBundler.parse(target.getArguments()).into(target);
    }

    public static void inject(NewHomeActivity target) {
        NewHomeActivityBundler.parse(target.getIntent()).into(target);
    }

    public static void inject(PersonalProfileActivity target) {
        PersonalProfileActivityBundler.parse(target.getIntent()).into(target);
    }

    public static void inject(PrivacySettingActivity target) {
        PrivacySettingActivityBundler.parse(target.getIntent()).into(target);
    }

    public static void inject(PrivateDeploySettingActivity target) {
        PrivateDeploySettingActivityBundler.parse(target.getIntent()).into(target);
    }

    public static void inject(QRCodeScannerActivity target) {
        QRCodeScannerActivityBundler.parse(target.getIntent()).into(target);
    }

    public static void inject(RegisterAccountFragment target) {
        RegisterAccountFragmentBundler.parse(target.getArguments()).into(target);
    }

    public static void inject(RegisterActivity target) {
        RegisterActivityBundler.parse(target.getIntent()).into(target);
    }

    public static void inject(SecuritySettingActivity target) {
        SecuritySettingActivityBundler.parse(target.getIntent()).into(target);
    }

    public static void inject(SelectApprovalBackNodeActivity target) {
        SelectApprovalBackNodeActivityBundler.parse(target.getIntent()).into(target);
    }

    public static void inject(SystemSettingActivity target) {
        SystemSettingActivityBundler.parse(target.getIntent()).into(target);
    }

    public static void inject(WebViewActivity target) {
        WebViewActivityBundler.parse(target.getIntent()).into(target);
    }

    public static void inject(WorkflowDetailActivity target) {
        WorkflowDetailActivityBundler.parse(target.getIntent()).into(target);
    }

    public static void inject(WorkflowProgressFragmentContainer target) {
        WorkflowProgressFragmentContainerBundler.parse(target.getArguments()).into(target);
    }

    public static void inject(WorkSheetRecordDetailFragment target) {
        WorkSheetRecordDetailFragmentBundler.parse(target.getArguments()).into(target);
    }

    public static void inject(WorkSheetRecordDetailFragmentActivity target) {
        WorkSheetRecordDetailFragmentActivityBundler.parse(target.getIntent()).into(target);
    }

    public static void inject(WorkSheetRecordDetailTabFragment target) {
        WorkSheetRecordDetailTabFragmentBundler.parse(target.getArguments()).into(target);
    }

    public static void inject(WorkSheetRowErrorActivity target) {
        WorkSheetRowErrorActivityBundler.parse(target.getIntent()).into(target);
    }

    public static void inject(WorkSheetRowOwnerActivity target) {
        WorkSheetRowOwnerActivityBundler.parse(target.getIntent()).into(target);
    }

    public static void inject(WorkSheetSignatureBoardActivity target) {
        WorkSheetSignatureBoardActivityBundler.parse(target.getIntent()).into(target);
    }
}
