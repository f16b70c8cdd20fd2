/*
 * Collects, in one class with no fields, static factory methods that start each screen's own
 * Bundler builder and static inject overloads that read the values back. Each factory calls that
 * screen's Bundler build(), applies the given values through setters in the same order as its
 * parameters, and returns the Builder. Each inject overload parses the target's data and hands the
 * result to the target through into: activities parse the Intent from getIntent(), and fragments
 * parse the Bundle from getArguments(). Pairing a factory with the inject overload for the same
 * screen keeps both sides on one per-screen Bundler, so the written and read values line up.
 */
package in.workarounds.bundler;

import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewContainerFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewContainerFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarMonthViewFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarMonthViewFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewErrorFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewErrorFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStageViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStageViewRecordListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetGradeViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetGradeViewRecordListFragmentBundler;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.addressbook.AddressBookActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookActivityBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookApplicationActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookApplicationActivityBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivityBundler;
import com.lorbedor.presentation.ui.addressbook.AddressSystemFiledFragment;
import com.lorbedor.presentation.ui.addressbook.AddressSystemFiledFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.CompanyColleagueFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyColleagueFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.CompanyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyGroupFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivity;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivityBundler;
import com.lorbedor.presentation.ui.addressbook.GroupDetailActivity;
import com.lorbedor.presentation.ui.addressbook.GroupDetailActivityBundler;
import com.lorbedor.presentation.ui.addressbook.MyContactActivity;
import com.lorbedor.presentation.ui.addressbook.MyContactActivityBundler;
import com.lorbedor.presentation.ui.addressbook.MyContactFragment;
import com.lorbedor.presentation.ui.addressbook.MyContactFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.MyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.MyGroupFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.NewContactActivity;
import com.lorbedor.presentation.ui.addressbook.NewContactActivityBundler;
import com.lorbedor.presentation.ui.addressbook.OtherCollaboratorsActivity;
import com.lorbedor.presentation.ui.addressbook.OtherCollaboratorsActivityBundler;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.apk.ApkEntity;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivityBundler;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivityBundler;
import com.lorbedor.presentation.ui.addressbook.SendWifiActivity;
import com.lorbedor.presentation.ui.addressbook.SendWifiActivityBundler;
import com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragment;
import com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragmentBundler;
import com.lorbedor.presentation.ui.app.NFCReaderActivity;
import com.lorbedor.presentation.ui.app.NFCReaderActivityBundler;
import com.lorbedor.presentation.ui.app.AppRoleMembersListActivity;
import com.lorbedor.presentation.ui.app.AppRoleMembersListActivityBundler;
import com.lorbedor.presentation.ui.app.AppRolesActivity;
import com.lorbedor.presentation.ui.app.AppRolesActivityBundler;
import com.lorbedor.presentation.ui.camera2.Camera2PicListPreviewActivity;
import com.lorbedor.presentation.ui.camera2.Camera2PicListPreviewActivityBundler;
import com.lorbedor.presentation.ui.cooperation.ExtendAppsActivity;
import com.lorbedor.presentation.ui.cooperation.ExtendAppsActivityBundler;
import com.lorbedor.presentation.ui.file.FileSelectActivity;
import com.lorbedor.presentation.ui.file.FileSelectActivityBundler;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.NewHomeActivityBundler;
import com.lorbedor.presentation.ui.home.fragment.MyFragment;
import com.lorbedor.presentation.ui.home.fragment.MyFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.SelectFileActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFileActivityBundler;
import com.lorbedor.presentation.ui.knowledge.SelectFileFragment;
import com.lorbedor.presentation.ui.knowledge.SelectFileFragmentBundler;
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
import com.lorbedor.presentation.ui.worksheet.CustomPageActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageActivityBundler;
import com.lorbedor.presentation.ui.worksheet.CustomPageFragment;
import com.lorbedor.presentation.ui.worksheet.CustomPageFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.CustomPageReportListViewPagerActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageReportListViewPagerActivityBundler;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.presentation.ui.mine.AmbassadorActivity;
import com.lorbedor.presentation.ui.mine.AmbassadorActivityBundler;
import com.lorbedor.presentation.ui.mine.CaptchaVerifyActivity;
import com.lorbedor.presentation.ui.mine.CaptchaVerifyActivityBundler;
import com.lorbedor.presentation.ui.mine.CompanyNetworkActivity;
import com.lorbedor.presentation.ui.mine.CompanyNetworkActivityBundler;
import com.lorbedor.presentation.ui.mine.EditCompanyCardActivity;
import com.lorbedor.presentation.ui.mine.EditCompanyCardActivityBundler;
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
import com.lorbedor.presentation.ui.preview.ImagePreviewActivity;
import com.lorbedor.presentation.ui.preview.ImagePreviewActivityBundler;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivityBundler;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivityBundler;
import com.lorbedor.presentation.ui.search.SearchActivity;
import com.lorbedor.presentation.ui.search.SearchActivityBundler;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivityBundler;

import com.lorbedor.presentation.ui.post.NewSendPostActivity;
import com.lorbedor.presentation.ui.post.NewSendPostActivityBundler;
import com.lorbedor.presentation.ui.workflow.SelectApprovalBackNodeActivity;
import com.lorbedor.presentation.ui.workflow.SelectApprovalBackNodeActivityBundler;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivityBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowDoDetailsDialogFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowDoDetailsDialogFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragmentContainer;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragmentContainerBundler;
import com.lorbedor.presentation.ui.worksheet.NewSelectDepartmentActivity;
import com.lorbedor.presentation.ui.worksheet.NewSelectDepartmentActivityBundler;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivityBundler;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetBtnListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetBtnListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCustomFilterActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCustomFilterActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowBatchOperationValueActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowBatchOperationValueActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCommentFileActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCommentFileActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowCommentFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowCommentFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowErrorActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowErrorActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowOwnerActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowOwnerActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSignatureBoardActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSignatureBoardActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSunRowFullActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSunRowFullActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.NewSelectDepartmentFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.NewSelectDepartmentFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetTableViewFullActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetTableViewFullActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSearchContainerFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSearchContainerFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSelectOptionRelevanceListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSelectOptionRelevanceListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.view.SelectJobDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.SelectJobDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.QucikSearchFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.QucikSearchFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogFragmentBundler;
import java.util.ArrayList;
import java.util.List;

/**
 * The one entry to every screen's Bundler: a builder to open it with its arguments, and inject to
 * read them back.
 */
public class Bundler {

    /**
     * Returns the AddressBookActivity builder with mType already set. The int is forwarded
     * unchecked, so addressBookActivity(1) yields a Builder whose mType is 1, and any other int,
     * zero or negative included, goes through the same way.
     */
    public static AddressBookActivityBundler.Builder addressBookActivity(int mType) {
        // Creates a new Builder on every call, so two calls never share values set on the other.
        return AddressBookActivityBundler.build()
                .mType(mType);
    }

    /**
     * Calls the mIsHrVisible setter on every call, for false just as for true, so the Builder
     * always carries an explicit value for this flag.
     */
    public static AddressBookApplicationActivityBundler.Builder addressBookApplicationActivity(boolean mIsHrVisible) {
        return AddressBookApplicationActivityBundler.build()
                .mIsHrVisible(mIsHrVisible);
    }

    /**
     * The value set here is read back by inject(AddressBookFragment), which parses the fragment's
     * arguments Bundle rather than an Intent.
     */
    public static AddressBookFragmentBundler.Builder addressBookFragment(int mSelectMode) {
        return AddressBookFragmentBundler.build()
                .mSelectMode(mSelectMode);
    }

    /**
     * Like the AddressBookFragment factory, but the value goes to a separate bundler under
     * mSelectType, so only inject(AddressBookSearchFragment) reads it.
     */
    public static AddressBookSearchFragmentBundler.Builder addressBookSearchFragment(int mSelectType) {
        return AddressBookSearchFragmentBundler.build()
                .mSelectType(mSelectType);
    }

    /**
     * Applies three setters in parameter order: mSelectType, then mClass, then mId. mClass is
     * typed Class<?>, so any class literal fits. No check runs here on an empty mId.
     */
    public static AddressBookSelectActivityBundler.Builder addressBookSelectActivity(int mSelectType, Class<?> mClass, String mId) {
        return AddressBookSelectActivityBundler.build()
                .mSelectType(mSelectType)
                .mClass(mClass)
                .mId(mId);
    }

    /**
     * Same single-int shape as the other select-mode fragments. The value is read back by
     * inject(AddressSystemFiledFragment) from getArguments().
     */
    public static AddressSystemFiledFragmentBundler.Builder addressSystemFiledFragment(int mSelectMode) {
        return AddressSystemFiledFragmentBundler.build()
                .mSelectMode(mSelectMode);
    }

    /**
     * Takes no arguments and returns the Builder from build() with no setter called.
     * inject(AmbassadorActivity) is its reading side.
     */
    public static AmbassadorActivityBundler.Builder ambassadorActivity() {
        return AmbassadorActivityBundler.build();
    }

    /**
     * No-argument form: the Builder comes back exactly as build() made it.
     */
    public static ApiSettingActivityBundler.Builder apiSettingActivity() {
        return ApiSettingActivityBundler.build();
    }

    /**
     * Forwards the app detail object, the full role list and the current role, in that order.
     * mAllRoleList must be an ArrayList, because that is the declared parameter type, so a plain
     * List needs copying first.
     */
    public static AppRoleMembersListActivityBundler.Builder appRoleMembersListActivity(AppDetailData mAppDetailData, ArrayList<AppRole> mAllRoleList, AppRole mCurrentAppRole) {
        return AppRoleMembersListActivityBundler.build()
                .mAppDetailData(mAppDetailData)
                .mAllRoleList(mAllRoleList)
                .mCurrentAppRole(mCurrentAppRole);
    }

    /**
     * A single String is forwarded. Nothing here rejects an empty or blank mAppId.
     */
    public static AppRolesActivityBundler.Builder appRolesActivity(String mAppId) {
        return AppRolesActivityBundler.build()
                .mAppId(mAppId);
    }

    /**
     * mClass is a raw Class here, while addressBookSelectActivity uses Class<?>. Both accept any
     * class literal; the raw type only skips generic checks at the call site.
     */
    public static AttachmentUploadActivityBundler.Builder attachmentUploadActivity(Class mClass, String mId) {
        return AttachmentUploadActivityBundler.build()
                .mClass(mClass)
                .mId(mId);
    }

    /**
     * Sets four values in order. The first three are adjacent Strings, so swapping mWorkSheetId,
     * mControlId and mEventBusId at a call site compiles. For example,
     * camera2PicListPreviewActivity("ws", "ctl", "bus", paths) puts "ctl" into mControlId and
     * "bus" into mEventBusId.
     */
    public static Camera2PicListPreviewActivityBundler.Builder camera2PicListPreviewActivity(String mWorkSheetId, String mControlId, String mEventBusId, ArrayList<String> mPicPaths) {
        return Camera2PicListPreviewActivityBundler.build()
                .mWorkSheetId(mWorkSheetId)
                .mControlId(mControlId)
                .mEventBusId(mEventBusId)
                .mPicPaths(mPicPaths);
    }

    /**
     * Country code comes first and phone second. Both are Strings, so the compiler cannot catch a
     * swapped pair.
     */
    public static CaptchaVerifyActivityBundler.Builder captchaVerifyActivity(String mCountryCode, String mPhone) {
        return CaptchaVerifyActivityBundler.build()
                .mCountryCode(mCountryCode)
                .mPhone(mPhone);
    }

    /**
     * Sets mCompanyId, then mSelectMode. The String and the int differ in type, so a swapped call
     * fails to compile.
     */
    public static CompanyColleagueFragmentBundler.Builder companyColleagueFragment(String mCompanyId, int mSelectMode) {
        return CompanyColleagueFragmentBundler.build()
                .mCompanyId(mCompanyId)
                .mSelectMode(mSelectMode);
    }

    /**
     * Sets mCompanyId, then the boolean mIsSelect. The boolean setter runs even for false.
     */
    public static CompanyGroupFragmentBundler.Builder companyGroupFragment(String mCompanyId, boolean mIsSelect) {
        return CompanyGroupFragmentBundler.build()
                .mCompanyId(mCompanyId)
                .mIsSelect(mIsSelect);
    }

    /**
     * Returns the bare Builder; no setters are applied before it is handed back.
     */
    public static CompanyNetworkActivityBundler.Builder companyNetworkActivity() {
        return CompanyNetworkActivityBundler.build();
    }

    /**
     * Forwards one contact id. inject(ContactDetailActivity) reads it back from the activity's
     * Intent.
     */
    public static ContactDetailActivityBundler.Builder contactDetailActivity(String mContactId) {
        return ContactDetailActivityBundler.build()
                .mContactId(mContactId);
    }

    /**
     * No-argument factory whose reading side is inject(CountrySelectActivity).
     */
    public static CountrySelectActivityBundler.Builder countrySelectActivity() {
        return CountrySelectActivityBundler.build();
    }

    /**
     * No-argument factory for the dialog fragment. Its inject overload parses getArguments(), not
     * an Intent.
     */
    public static CountrySelectDialogFragmentBundler.Builder countrySelectDialogFragment() {
        return CountrySelectDialogFragmentBundler.build();
    }

    /**
     * Forwards mLayoutId unchecked, so the value given is the value the fragment later reads.
     */
    public static CountrySelectFragmentBundler.Builder countrySelectFragment(int mLayoutId) {
        return CountrySelectFragmentBundler.build()
                .mLayoutId(mLayoutId);
    }

    /**
     * The activity and fragment factories below both set mPageId, but through different bundlers.
     * The activity reads it from its Intent and the fragment from its arguments Bundle.
     */
    public static CustomPageActivityBundler.Builder customPageActivity(String mPageId) {
        return CustomPageActivityBundler.build()
                .mPageId(mPageId);
    }

    /**
     * Fragment twin of customPageActivity. The same page id value can be passed to both.
     */
    public static CustomPageFragmentBundler.Builder customPageFragment(String mPageId) {
        return CustomPageFragmentBundler.build()
                .mPageId(mPageId);
    }

    /**
     * Sends the report list and a start position. Nothing here checks that mPosition falls inside
     * mReports: a list of 3 with position 5 is passed on as is.
     */
    public static CustomPageReportListViewPagerActivityBundler.Builder customPageReportListViewPagerActivity(ArrayList<WorkSheetReport> mReports, int mPosition) {
        return CustomPageReportListViewPagerActivityBundler.build()
                .mReports(mReports)
                .mPosition(mPosition);
    }

    /**
     * The parameter is named type, without the m prefix, and the builder's setter of the same name
     * receives it unchanged.
     */
    public static EditCompanyCardActivityBundler.Builder editCompanyCardActivity(int type) {
        return EditCompanyCardActivityBundler.build()
                .type(type);
    }

    /**
     * Bare Builder with no preset values.
     */
    public static ExtendAppsActivityBundler.Builder extendAppsActivity() {
        return ExtendAppsActivityBundler.build();
    }

    /**
     * Bare Builder with no preset values; inject(FeedbackActivity) is the matching reader.
     */
    public static FeedbackActivityBundler.Builder feedbackActivity() {
        return FeedbackActivityBundler.build();
    }

    /**
     * Sets the extension list, then mClass, then mId. The list must be an ArrayList of Strings, so
     * other List types need copying.
     */
    public static FileSelectActivityBundler.Builder fileSelectActivity(ArrayList<String> mExtensionList, Class mClass, String mId) {
        return FileSelectActivityBundler.build()
                .mExtensionList(mExtensionList)
                .mClass(mClass)
                .mId(mId);
    }

    /**
     * Forwards one group id String, read back from the Intent by inject(GroupDetailActivity).
     */
    public static GroupDetailActivityBundler.Builder groupDetailActivity(String mGroupId) {
        return GroupDetailActivityBundler.build()
                .mGroupId(mGroupId);
    }

    /**
     * Takes four Strings in a row: country code, phone, mTicket, mRandstr. Swapping any two
     * compiles, so argument order at the call site must match this order exactly.
     */
    public static IdentifyCodeActivityBundler.Builder identifyCodeActivity(String mCountryCode, String mPhone, String mTicket, String mRandstr) {
        return IdentifyCodeActivityBundler.build()
                .mCountryCode(mCountryCode)
                .mPhone(mPhone)
                .mTicket(mTicket)
                .mRandstr(mRandstr);
    }

    /**
     * Same list-plus-position pairing as the report pager. An index outside mImages is not caught
     * here.
     */
    public static ImagePreviewActivityBundler.Builder imagePreviewActivity(ArrayList<AttachmentUploadInfo> mImages, int mPosition) {
        return ImagePreviewActivityBundler.build()
                .mImages(mImages)
                .mPosition(mPosition);
    }

    /**
     * No-argument factory; the login screen's inject overload reads from getIntent().
     */
    public static LoginActivityBundler.Builder loginActivity() {
        return LoginActivityBundler.build();
    }

    /**
     * No-argument factory returning the unmodified Builder.
     */
    public static ModifyMobileActivityBundler.Builder modifyMobileActivity() {
        return ModifyMobileActivityBundler.build();
    }

    /**
     * No-argument factory returning the unmodified Builder.
     */
    public static MyContactActivityBundler.Builder myContactActivity() {
        return MyContactActivityBundler.build();
    }

    /**
     * Only mSelectMode is set. The fragment reads it through inject(MyContactFragment) from its
     * arguments.
     */
    public static MyContactFragmentBundler.Builder myContactFragment(int mSelectMode) {
        return MyContactFragmentBundler.build()
                .mSelectMode(mSelectMode);
    }

    /**
     * No-argument factory for a fragment. Its inject overload still calls getArguments(), which on
     * Android returns null when no arguments were ever set.
     */
    public static MyFragmentBundler.Builder myFragment() {
        return MyFragmentBundler.build();
    }

    /**
     * Single select-mode int for the group list fragment, forwarded unchecked.
     */
    public static MyGroupFragmentBundler.Builder myGroupFragment(int mSelectMode) {
        return MyGroupFragmentBundler.build()
                .mSelectMode(mSelectMode);
    }

    /**
     * No-argument factory returning the unmodified Builder.
     */
    public static NewContactActivityBundler.Builder newContactActivity() {
        return NewContactActivityBundler.build();
    }

    /**
     * No-argument factory returning the unmodified Builder.
     */
    public static NewHomeActivityBundler.Builder newHomeActivity() {
        return NewHomeActivityBundler.build();
    }

    /**
     * Sets mType, then the two Strings mSourceId and mReplyId, then mClass. The two ids are
     * adjacent Strings, so a swap between them compiles.
     */
    public static NewSendPostActivityBundler.Builder newSendPostActivity(int mType, String mSourceId, String mReplyId, Class mClass) {
        return NewSendPostActivityBundler.build()
                .mType(mType)
                .mSourceId(mSourceId)
                .mReplyId(mReplyId)
                .mClass(mClass);
    }

    /**
     * Forwards a single task id to the check-list screen's bundler.
     */
    public static NewTaskDetailCheckListActivityBundler.Builder newTaskDetailCheckListActivity(String mTaskId) {
        return NewTaskDetailCheckListActivityBundler.build()
                .mTaskId(mTaskId);
    }

    /**
     * Applies six setters in parameter order. mCanCancelSelected is a boxed Boolean, the only
     * boxed parameter in the class, so callers can pass null there. isMulitipleSelect is primitive
     * and always carries true or false.
     */
    public static NewSelectDepartmentActivityBundler.Builder newSelectDepartmentActivity(String mProjectId, Class mClass, String mRowId, boolean isMulitipleSelect, ArrayList<SelectDepartment> mSelectedDepartMents, Boolean mCanCancelSelected) {
        return NewSelectDepartmentActivityBundler.build()
                .mProjectId(mProjectId)
                .mClass(mClass)
                .mRowId(mRowId)
                .isMulitipleSelect(isMulitipleSelect)
                .mSelectedDepartMents(mSelectedDepartMents)
                .mCanCancelSelected(mCanCancelSelected);
    }

    /**
     * One company id String for the department fragment, read back from getArguments().
     */
    public static NewSelectDepartmentFragmentBundler.Builder newSelectDepartmentFragment(String mCompanyId) {
        return NewSelectDepartmentFragmentBundler.build()
                .mCompanyId(mCompanyId);
    }

    /**
     * Sets five values. isAppExpire is primitive, and mControlPermissions must be an ArrayList of
     * WorkSheetControlPermission.
     */
    public static NewWorkSheetViewRecordListFragmentBundler.Builder newWorkSheetViewRecordListFragment(String mAppId, boolean isAppExpire, AppWorkSheet mAppWorkSheet, ArrayList<WorkSheetControlPermission> mControlPermissions, WorkSheetView mWorkSheetView) {
        return NewWorkSheetViewRecordListFragmentBundler.build()
                .mAppId(mAppId)
                .isAppExpire(isAppExpire)
                .mAppWorkSheet(mAppWorkSheet)
                .mControlPermissions(mControlPermissions)
                .mWorkSheetView(mWorkSheetView);
    }

    /**
     * Takes mAppWorkSheet first and mAppId second, the reverse of newWorkSheetViewTabFragment. A
     * swap of those two fails to compile because their types differ. mAppSectionId is last in
     * both.
     */
    public static NewWorkSheetViewTabActivityBundler.Builder newWorkSheetViewTabActivity(AppWorkSheet mAppWorkSheet, String mAppId, String mAppSectionId) {
        return NewWorkSheetViewTabActivityBundler.build()
                .mAppWorkSheet(mAppWorkSheet)
                .mAppId(mAppId)
                .mAppSectionId(mAppSectionId);
    }

    /**
     * Fragment counterpart of the tab activity, with mAppId moved to the front. Values are still
     * applied in this method's own parameter order.
     */
    public static NewWorkSheetViewTabFragmentBundler.Builder newWorkSheetViewTabFragment(String mAppId, AppWorkSheet mAppWorkSheet, String mAppSectionId) {
        return NewWorkSheetViewTabFragmentBundler.build()
                .mAppId(mAppId)
                .mAppWorkSheet(mAppWorkSheet)
                .mAppSectionId(mAppSectionId);
    }

    /**
     * No-argument factory returning the unmodified Builder.
     */
    public static OtherCollaboratorsActivityBundler.Builder otherCollaboratorsActivity() {
        return OtherCollaboratorsActivityBundler.build();
    }

    /**
     * Single select-mode int, read back through inject(OtherCollaboratorsFragment) from the
     * arguments Bundle.
     */
    public static OtherCollaboratorsFragmentBundler.Builder otherCollaboratorsFragment(int mSelectMode) {
        return OtherCollaboratorsFragmentBundler.build()
                .mSelectMode(mSelectMode);
    }

    /**
     * No-argument factory returning the unmodified Builder.
     */
    public static PersonalProfileActivityBundler.Builder personalProfileActivity() {
        return PersonalProfileActivityBundler.build();
    }

    /**
     * No-argument factory returning the unmodified Builder.
     */
    public static PrivacySettingActivityBundler.Builder privacySettingActivity() {
        return PrivacySettingActivityBundler.build();
    }

    /**
     * The mIsManual flag is set on every call, false as well as true.
     */
    public static PrivateDeploySettingActivityBundler.Builder privateDeploySettingActivity(boolean mIsManual) {
        return PrivateDeploySettingActivityBundler.build()
                .mIsManual(mIsManual);
    }

    /**
     * No-argument factory. The method name keeps the lowercase q in front of RCodeScanner, so
     * callers must spell it that way.
     */
    public static QRCodeScannerActivityBundler.Builder qRCodeScannerActivity() {
        return QRCodeScannerActivityBundler.build();
    }

    /**
     * Same parameter list as quickSearchContainerFragment, but it feeds a different bundler.
     * mWorkSheetId, mAppId and mProjectId are three adjacent Strings, so their order must match at
     * the call.
     */
    public static QucikSearchFiledFragmentBundler.Builder qucikSearchFiledFragment(WorkSheetView mWorkSheetView, String mWorkSheetId, String mAppId, String mProjectId, int mPermissionType) {
        return QucikSearchFiledFragmentBundler.build()
                .mWorkSheetView(mWorkSheetView)
                .mWorkSheetId(mWorkSheetId)
                .mAppId(mAppId)
                .mProjectId(mProjectId)
                .mPermissionType(mPermissionType);
    }

    /**
     * Same five values as the factory above, applied in the same order, going to the container
     * fragment's bundler instead.
     */
    public static QuickSearchContainerFragmentBundler.Builder quickSearchContainerFragment(WorkSheetView mWorkSheetView, String mWorkSheetId, String mAppId, String mProjectId, int mPermissionType) {
        return QuickSearchContainerFragmentBundler.build()
                .mWorkSheetView(mWorkSheetView)
                .mWorkSheetId(mWorkSheetId)
                .mAppId(mAppId)
                .mProjectId(mProjectId)
                .mPermissionType(mPermissionType);
    }

    /**
     * Sets a filter item, a worksheet id, the current control and an app id. The two Strings sit
     * in the second and fourth positions, so swapping them compiles.
     */
    public static QuickSelectOptionRelevanceListFragmentBundler.Builder quickSelectOptionRelevanceListFragment(WorkSheetFilterItem mWorkSheetFilterItem, String mWorkSheetId, WorksheetTemplateControl mCurrentControl, String mAppId) {
        return QuickSelectOptionRelevanceListFragmentBundler.build()
                .mWorkSheetFilterItem(mWorkSheetFilterItem)
                .mWorkSheetId(mWorkSheetId)
                .mCurrentControl(mCurrentControl)
                .mAppId(mAppId);
    }

    /**
     * No-argument factory for the register fragment, whose reader uses getArguments().
     */
    public static RegisterAccountFragmentBundler.Builder registerAccountFragment() {
        return RegisterAccountFragmentBundler.build();
    }

    /**
     * No-argument factory returning the unmodified Builder.
     */
    public static RegisterActivityBundler.Builder registerActivity() {
        return RegisterActivityBundler.build();
    }

    /**
     * No-argument factory: schedule details open with no preset values from this class.
     */
    public static ScheduleDetailActivityBundler.Builder scheduleDetailActivity() {
        return ScheduleDetailActivityBundler.build();
    }

    /**
     * One int mType, forwarded unchecked to the search screen's bundler.
     */
    public static SearchActivityBundler.Builder searchActivity(int mType) {
        return SearchActivityBundler.build()
                .mType(mType);
    }

    /**
     * No-argument factory returning the unmodified Builder.
     */
    public static SecuritySettingActivityBundler.Builder securitySettingActivity() {
        return SecuritySettingActivityBundler.build();
    }

    /**
     * Sets mClass, mId, then mLimit. mLimit is forwarded as given, so zero or a negative number
     * reaches the builder unchanged.
     */
    public static SelectFileActivityBundler.Builder selectFileActivity(Class mClass, String mId, int mLimit) {
        return SelectFileActivityBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mLimit(mLimit);
    }

    /**
     * No-argument factory for a fragment read through getArguments().
     */
    public static SelectFileFragmentBundler.Builder selectFileFragment() {
        return SelectFileFragmentBundler.build();
    }

    /**
     * Forwards the node list, which must be an ArrayList of WorkflowFlowNodeEntity.
     */
    public static SelectApprovalBackNodeActivityBundler.Builder selectApprovalBackNodeActivity(ArrayList<WorkflowFlowNodeEntity> mBackFlowNodes) {
        return SelectApprovalBackNodeActivityBundler.build()
                .mBackFlowNodes(mBackFlowNodes);
    }

    /**
     * Sets the unique id, then the int type. Their types differ, so a swap fails to compile.
     */
    public static SendAddressActivityBundler.Builder sendAddressActivity(String mUniqueId, int mType) {
        return SendAddressActivityBundler.build()
                .mUniqueId(mUniqueId)
                .mType(mType);
    }

    /**
     * Only the unique id String is set here.
     */
    public static SendWifiActivityBundler.Builder sendWifiActivity(String mUniqueId) {
        return SendWifiActivityBundler.build()
                .mUniqueId(mUniqueId);
    }

    /**
     * Sets mProjectId, mClass, mId and the selected-job list. mProjectId and mId are Strings split
     * by the Class argument, and swapping the two still compiles.
     */
    public static SelectJobDialogFragmentBundler.Builder selectJobDialogFragment(String mProjectId, Class mClass, String mId, ArrayList<CompanyJob> mSelectedJobs) {
        return SelectJobDialogFragmentBundler.build()
                .mProjectId(mProjectId)
                .mClass(mClass)
                .mId(mId)
                .mSelectedJobs(mSelectedJobs);
    }

    /**
     * No-argument factory returning the unmodified Builder.
     */
    public static SystemSettingActivityBundler.Builder systemSettingActivity() {
        return SystemSettingActivityBundler.build();
    }

    /**
     * Sets mUrl, mFromClass and mTitle in that order. mUrl and mTitle are both Strings, so
     * swapping them compiles and only shows once the page runs.
     */
    public static WebViewActivityBundler.Builder webViewActivity(String mUrl, Class<?> mFromClass, String mTitle) {
        return WebViewActivityBundler.build()
                .mUrl(mUrl)
                .mFromClass(mFromClass)
                .mTitle(mTitle);
    }

    /**
     * Parses the Intent from getIntent() and writes the result into the activity. Fields filled
     * this way hold their values only after this call, so code that reads them must run later.
     */
    public static void inject(AddressBookActivity target) {
        AddressBookActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Reads from the activity's Intent through the bundler that addressBookApplicationActivity
     * builds with, so the two sides agree on the mIsHrVisible value.
     */
    public static void inject(AddressBookApplicationActivity target) {
        AddressBookApplicationActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Fragment overload: the source is getArguments(), which on Android is null when no arguments
     * Bundle was set.
     */
    public static void inject(AddressBookFragment target) {
        AddressBookFragmentBundler.parse(target.getArguments()).into(target);
    }

    /**
     * Resolved by the compile-time type of the argument, as with every inject overload. Passing an
     * AddressBookSearchFragment picks this one rather than any other.
     */
    public static void inject(AddressBookSearchFragment target) {
        AddressBookSearchFragmentBundler.parse(target.getArguments()).into(target);
    }

    /**
     * Sets mId, mWorkId, the int status and the current node list. mId and mWorkId are adjacent
     * Strings, so their order must match.
     */
    public static WorkflowDetailActivityBundler.Builder workflowDetailActivity(String mId, String mWorkId, int status, ArrayList<WorkflowFlowNodeEntity> currentWorkFlowNodes) {
        return WorkflowDetailActivityBundler.build()
                .mId(mId)
                .mWorkId(mWorkId)
                .status(status)
                .currentWorkFlowNodes(currentWorkFlowNodes);
    }

    /**
     * Sets two ids, a view, then mGetType. mAppId and mWorkSheetId are adjacent Strings, so
     * swapping them compiles.
     */
    public static WorkFlowDoDetailsDialogFragmentBundler.Builder workFlowDoDetailsDialogFragment(String mAppId, String mWorkSheetId, WorkSheetView mWorkSheetView, int mGetType) {
        return WorkFlowDoDetailsDialogFragmentBundler.build()
                .mAppId(mAppId)
                .mWorkSheetId(mWorkSheetId)
                .mWorkSheetView(mWorkSheetView)
                .mGetType(mGetType);
    }

    /**
     * Sets five values. mId and mProcessName are Strings with nothing of another type in between,
     * so their order must match. mApp is an ApkEntity.
     */
    public static WorkflowProgressFragmentContainerBundler.Builder workflowProgressFragmentContainer(Class mClass, String mId, String mProcessName, ArrayList<WorkflowFlowNodeEntity> mWorks, ApkEntity mApp) {
        return WorkflowProgressFragmentContainerBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mProcessName(mProcessName)
                .mWorks(mWorks)
                .mApp(mApp);
    }

    /**
     * Applies eight setters, ending with the boolean isFromRecordDetail. mRowId and mTitle are
     * adjacent Strings, and so are the ids at the front.
     */
    public static WorkSheetBtnListActivityBundler.Builder workSheetBtnListActivity(String mAppId, String mWorkSheetId, WorkSheetView mWorkSheetView, String mRowId, String mTitle, Class mClass, String mEventBusId, boolean isFromRecordDetail) {
        return WorkSheetBtnListActivityBundler.build()
                .mAppId(mAppId)
                .mWorkSheetId(mWorkSheetId)
                .mWorkSheetView(mWorkSheetView)
                .mRowId(mRowId)
                .mTitle(mTitle)
                .mClass(mClass)
                .mEventBusId(mEventBusId)
                .isFromRecordDetail(isFromRecordDetail);
    }

    /**
     * Identical signature to the month-view factory below; only the bundler that receives the
     * values differs.
     */
    public static WorkSheetCalendarDayViewFragmentBundler.Builder workSheetCalendarDayViewFragment(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView) {
        return WorkSheetCalendarDayViewFragmentBundler.build()
                .mAppId(mAppId)
                .mAppWorkSheet(mAppWorkSheet)
                .mWorkSheetView(mWorkSheetView);
    }

    /**
     * Same three values as the day view, applied in the same order to the month-view bundler.
     */
    public static WorkSheetCalendarMonthViewFragmentBundler.Builder workSheetCalendarMonthViewFragment(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView) {
        return WorkSheetCalendarMonthViewFragmentBundler.build()
                .mAppId(mAppId)
                .mAppWorkSheet(mAppWorkSheet)
                .mWorkSheetView(mWorkSheetView);
    }

    /**
     * Order here is worksheet, app id, project id, view, flag. The error fragment below takes
     * mAppId first and mProjectId last, so copying arguments between the two calls needs
     * reordering, and mixing up the two String ids compiles.
     */
    public static WorkSheetCalendarViewContainerFragmentBundler.Builder workSheetCalendarViewContainerFragment(AppWorkSheet mAppWorkSheet, String mAppId, String mProjectId, WorkSheetView mWorkSheetView, boolean isAdminOrOwner) {
        return WorkSheetCalendarViewContainerFragmentBundler.build()
                .mAppWorkSheet(mAppWorkSheet)
                .mAppId(mAppId)
                .mProjectId(mProjectId)
                .mWorkSheetView(mWorkSheetView)
                .isAdminOrOwner(isAdminOrOwner);
    }

    /**
     * mProjectId comes after isAdminOrOwner here. For example,
     * workSheetCalendarViewErrorFragment("a", ws, v, true, "p") sets mAppId "a" and mProjectId
     * "p".
     */
    public static WorkSheetCalendarViewErrorFragmentBundler.Builder workSheetCalendarViewErrorFragment(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView, boolean isAdminOrOwner, String mProjectId) {
        return WorkSheetCalendarViewErrorFragmentBundler.build()
                .mAppId(mAppId)
                .mAppWorkSheet(mAppWorkSheet)
                .mWorkSheetView(mWorkSheetView)
                .isAdminOrOwner(isAdminOrOwner)
                .mProjectId(mProjectId);
    }

    /**
     * Sets mFilterId, mType, mCanEditPublic, then mWorkSheetId. The two Strings are at the ends,
     * so swapping them compiles.
     */
    public static WorkSheetCustomFilterActivityBundler.Builder workSheetCustomFilterActivity(String mFilterId, int mType, boolean mCanEditPublic, String mWorkSheetId) {
        return WorkSheetCustomFilterActivityBundler.build()
                .mFilterId(mFilterId)
                .mType(mType)
                .mCanEditPublic(mCanEditPublic)
                .mWorkSheetId(mWorkSheetId);
    }

    /**
     * Applies eleven setters in parameter order. The four booleans mHideComment, mCommentOpen,
     * mLogOpen and mIsNeedCheckEmptyShpw sit at separate positions, so passing, say, true, false,
     * true, false in a shifted order compiles silently and sets the wrong flags.
     */
    public static WorkSheetCommentFileActivityBundler.Builder workSheetCommentFileActivity(String mWorkSheetId, String mRowId, String mTitle, Class mClass, String mCommentSourceName, boolean mHideComment, String mRowName, String mExtendId, boolean mCommentOpen, boolean mLogOpen, boolean mIsNeedCheckEmptyShpw) {
        return WorkSheetCommentFileActivityBundler.build()
                .mWorkSheetId(mWorkSheetId)
                .mRowId(mRowId)
                .mTitle(mTitle)
                .mClass(mClass)
                .mCommentSourceName(mCommentSourceName)
                .mHideComment(mHideComment)
                .mRowName(mRowName)
                .mExtendId(mExtendId)
                .mCommentOpen(mCommentOpen)
                .mLogOpen(mLogOpen)
                .mIsNeedCheckEmptyShpw(mIsNeedCheckEmptyShpw);
    }

    /**
     * Same three-value shape as the calendar and stage-view factories, sent to the grade-view
     * bundler.
     */
    public static WorkSheetGradeViewRecordListFragmentBundler.Builder workSheetGradeViewRecordListFragment(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView) {
        return WorkSheetGradeViewRecordListFragmentBundler.build()
                .mAppId(mAppId)
                .mAppWorkSheet(mAppWorkSheet)
                .mWorkSheetView(mWorkSheetView);
    }

    /**
     * Takes one String and two ints. For example, workSheetRecordDetailFragment("ws1", 0, 1) sets
     * mGetType 0 and mSheetRecordType 1; swapping the two ints compiles.
     */
    public static WorkSheetRecordDetailFragmentBundler.Builder workSheetRecordDetailFragment(String mWorkSheetId, int mGetType, int mSheetRecordType) {
        return WorkSheetRecordDetailFragmentBundler.build()
                .mWorkSheetId(mWorkSheetId)
                .mGetType(mGetType)
                .mSheetRecordType(mSheetRecordType);
    }

    /**
     * Same signature and setter order as the fragment factory above, but the values go to the
     * activity's bundler and are read back from its Intent.
     */
    public static WorkSheetRecordDetailFragmentActivityBundler.Builder workSheetRecordDetailFragmentActivity(String mWorkSheetId, int mGetType, int mSheetRecordType) {
        return WorkSheetRecordDetailFragmentActivityBundler.build()
                .mWorkSheetId(mWorkSheetId)
                .mGetType(mGetType)
                .mSheetRecordType(mSheetRecordType);
    }

    /**
     * Third factory with the String-int-int shape. It feeds the tab fragment's bundler, and the
     * values are read back from getArguments().
     */
    public static WorkSheetRecordDetailTabFragmentBundler.Builder workSheetRecordDetailTabFragment(String mWorkSheetId, int mGetType, int mSheetRecordType) {
        return WorkSheetRecordDetailTabFragmentBundler.build()
                .mWorkSheetId(mWorkSheetId)
                .mGetType(mGetType)
                .mSheetRecordType(mSheetRecordType);
    }

    /**
     * mHideControlIds accepts any List of Strings, while mRowIds and mControlPermissions must be
     * ArrayLists. mWorkSheetId, mViewId, mAppId, mEntityName and mProjectId are all Strings, so
     * positions must be kept exactly.
     */
    public static WorkSheetRowBatchOperationValueActivityBundler.Builder workSheetRowBatchOperationValueActivity(String mWorkSheetId, String mViewId, List<String> mHideControlIds, String mAppId, String mEntityName, ArrayList<WorkSheetControlPermission> mControlPermissions, String mProjectId, ArrayList<String> mRowIds) {
        return WorkSheetRowBatchOperationValueActivityBundler.build()
                .mWorkSheetId(mWorkSheetId)
                .mViewId(mViewId)
                .mHideControlIds(mHideControlIds)
                .mAppId(mAppId)
                .mEntityName(mEntityName)
                .mControlPermissions(mControlPermissions)
                .mProjectId(mProjectId)
                .mRowIds(mRowIds);
    }

    /**
     * Source id then row name. Both are Strings, so their order is not checked by the compiler.
     */
    public static WorkSheetRecordFileFragmentBundler.Builder workSheetRecordFileFragment(String mSourceId, String mRowName) {
        return WorkSheetRecordFileFragmentBundler.build()
                .mSourceId(mSourceId)
                .mRowName(mRowName);
    }

    /**
     * Sets mSourceId, mRowId, mClass and mExtendId. The two leading Strings can be swapped without
     * a compile error.
     */
    public static WorkSheetRowCommentFragmentBundler.Builder workSheetRowCommentFragment(String mSourceId, String mRowId, Class mClass, String mExtendId) {
        return WorkSheetRowCommentFragmentBundler.build()
                .mSourceId(mSourceId)
                .mRowId(mRowId)
                .mClass(mClass)
                .mExtendId(mExtendId);
    }

    /**
     * Forwards one int error code unchanged; any value, including zero, is passed through.
     */
    public static WorkSheetRowErrorActivityBundler.Builder workSheetRowErrorActivity(int mErrorCode) {
        return WorkSheetRowErrorActivityBundler.build()
                .mErrorCode(mErrorCode);
    }

    /**
     * Worksheet id then row id, both Strings, applied in that order.
     */
    public static WorkSheetRowLogFragmentBundler.Builder workSheetRowLogFragment(String mWorkSheetId, String mRowId) {
        return WorkSheetRowLogFragmentBundler.build()
                .mWorkSheetId(mWorkSheetId)
                .mRowId(mRowId);
    }

    /**
     * mOwnerAccount and mCurUser are both Contact, so swapping the owner and the current user
     * compiles. The three trailing Strings likewise depend on position.
     */
    public static WorkSheetRowOwnerActivityBundler.Builder workSheetRowOwnerActivity(Contact mOwnerAccount, WorkSheetDetail mWorkSheetDetail, String mRowId, Contact mCurUser, String mAppId, String mViewId) {
        return WorkSheetRowOwnerActivityBundler.build()
                .mOwnerAccount(mOwnerAccount)
                .mWorkSheetDetail(mWorkSheetDetail)
                .mRowId(mRowId)
                .mCurUser(mCurUser)
                .mAppId(mAppId)
                .mViewId(mViewId);
    }

    /**
     * Event-bus id first, control id second, both Strings applied in this order.
     */
    public static WorkSheetSignatureBoardActivityBundler.Builder workSheetSignatureBoardActivity(String mEventBusId, String mControlId) {
        return WorkSheetSignatureBoardActivityBundler.build()
                .mEventBusId(mEventBusId)
                .mControlId(mControlId);
    }

    /**
     * Same three-value shape as the grade view, applied to the stage-view bundler.
     */
    public static WorkSheetStageViewRecordListFragmentBundler.Builder workSheetStageViewRecordListFragment(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView) {
        return WorkSheetStageViewRecordListFragmentBundler.build()
                .mAppId(mAppId)
                .mAppWorkSheet(mAppWorkSheet)
                .mWorkSheetView(mWorkSheetView);
    }

    /**
     * Applies eight setters. mHasPermissionEdit and isAddRecord are adjacent booleans, and
     * mControlId and mEventBusId are adjacent Strings, so both pairs compile when swapped.
     */
    public static WorkSheetSunRowFullActivityBundler.Builder workSheetSunRowFullActivity(String mWorkSheetId, boolean mHasPermissionEdit, boolean isAddRecord, String mControlId, String mEventBusId, Class mClass, String mAppId, String mEntityName) {
        return WorkSheetSunRowFullActivityBundler.build()
                .mWorkSheetId(mWorkSheetId)
                .mHasPermissionEdit(mHasPermissionEdit)
                .isAddRecord(isAddRecord)
                .mControlId(mControlId)
                .mEventBusId(mEventBusId)
                .mClass(mClass)
                .mAppId(mAppId)
                .mEntityName(mEntityName);
    }

    /**
     * mAllowAddRecord and isAppExpire are adjacent booleans at the end. For example, passing true,
     * false sets mAllowAddRecord true and isAppExpire false.
     */
    public static WorkSheetTableViewFullActivityBundler.Builder workSheetTableViewFullActivity(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView, boolean mAllowAddRecord, boolean isAppExpire) {
        return WorkSheetTableViewFullActivityBundler.build()
                .mAppId(mAppId)
                .mAppWorkSheet(mAppWorkSheet)
                .mWorkSheetView(mWorkSheetView)
                .mAllowAddRecord(mAllowAddRecord)
                .isAppExpire(isAppExpire);
    }

    /**
     * Reads the Intent built by addressBookSelectActivity's bundler and copies mSelectType, mClass
     * and mId back through into.
     */
    public static void inject(AddressBookSelectActivity target) {
        AddressBookSelectActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Fragment reader for the values set by addressSystemFiledFragment, taken from getArguments().
     */
    public static void inject(AddressSystemFiledFragment target) {
        AddressSystemFiledFragmentBundler.parse(target.getArguments()).into(target);
    }

    /**
     * Parses the Intent even though the matching factory sets no values. The into step still runs
     * on whatever the Intent holds.
     */
    public static void inject(AmbassadorActivity target) {
        AmbassadorActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Intent-based reader for the API setting screen.
     */
    public static void inject(ApiSettingActivity target) {
        ApiSettingActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Reads back the app detail, role list and current role set by appRoleMembersListActivity.
     */
    public static void inject(AppRoleMembersListActivity target) {
        AppRoleMembersListActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Intent-based reader for the single app id.
     */
    public static void inject(AppRolesActivity target) {
        AppRolesActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Reads mClass and mId back from the activity's Intent.
     */
    public static void inject(AttachmentUploadActivity target) {
        AttachmentUploadActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Reads the four values set by camera2PicListPreviewActivity back from the Intent.
     */
    public static void inject(Camera2PicListPreviewActivity target) {
        Camera2PicListPreviewActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Reads the country code and phone pair from the Intent.
     */
    public static void inject(CaptchaVerifyActivity target) {
        CaptchaVerifyActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Fragment reader: company id and select mode come from getArguments().
     */
    public static void inject(CompanyColleagueFragment target) {
        CompanyColleagueFragmentBundler.parse(target.getArguments()).into(target);
    }

    /**
     * Fragment reader for mCompanyId and mIsSelect.
     */
    public static void inject(CompanyGroupFragment target) {
        CompanyGroupFragmentBundler.parse(target.getArguments()).into(target);
    }

    /**
     * Intent-based reader with no preset values from its factory.
     */
    public static void inject(CompanyNetworkActivity target) {
        CompanyNetworkActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Reads back the contact id set by contactDetailActivity.
     */
    public static void inject(ContactDetailActivity target) {
        ContactDetailActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Intent-based reader for the country select screen.
     */
    public static void inject(CountrySelectActivity target) {
        CountrySelectActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Dialog fragment reader. It uses getArguments() like the other fragment overloads.
     */
    public static void inject(CountrySelectDialogFragment target) {
        CountrySelectDialogFragmentBundler.parse(target.getArguments()).into(target);
    }

    /**
     * Reads mLayoutId back from the fragment's arguments.
     */
    public static void inject(CountrySelectFragment target) {
        CountrySelectFragmentBundler.parse(target.getArguments()).into(target);
    }

    /**
     * Activity side of the custom page pair; the source is the Intent.
     */
    public static void inject(CustomPageActivity target) {
        CustomPageActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Fragment side of the custom page pair; the source is the arguments Bundle, separate from any
     * activity Intent.
     */
    public static void inject(CustomPageFragment target) {
        CustomPageFragmentBundler.parse(target.getArguments()).into(target);
    }

    /**
     * Reads the report list and position from the Intent.
     */
    public static void inject(CustomPageReportListViewPagerActivity target) {
        CustomPageReportListViewPagerActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Reads the type value back from the Intent.
     */
    public static void inject(EditCompanyCardActivity target) {
        EditCompanyCardActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Intent-based reader for the extend apps screen.
     */
    public static void inject(ExtendAppsActivity target) {
        ExtendAppsActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Intent-based reader for the feedback screen.
     */
    public static void inject(FeedbackActivity target) {
        FeedbackActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Reads the extension list, class and id back from the Intent.
     */
    public static void inject(FileSelectActivity target) {
        FileSelectActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Reads back the group id.
     */
    public static void inject(GroupDetailActivity target) {
        GroupDetailActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Reads back the four Strings set by identifyCodeActivity, in that factory's order.
     */
    public static void inject(IdentifyCodeActivity target) {
        IdentifyCodeActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Reads the image list and position from the Intent.
     */
    public static void inject(ImagePreviewActivity target) {
        ImagePreviewActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Intent-based reader for the login screen.
     */
    public static void inject(LoginActivity target) {
        LoginActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Intent-based reader with no values from its factory.
     */
    public static void inject(ModifyMobileActivity target) {
        ModifyMobileActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Intent-based reader with no values from its factory.
     */
    public static void inject(MyContactActivity target) {
        MyContactActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Fragment reader for mSelectMode.
     */
    public static void inject(MyContactFragment target) {
        MyContactFragmentBundler.parse(target.getArguments()).into(target);
    }

    /**
     * Fragment reader; with no arguments ever set, getArguments() yields null before parse.
     */
    public static void inject(MyFragment target) {
        MyFragmentBundler.parse(target.getArguments()).into(target);
    }

    /**
     * Fragment reader for the group list select mode.
     */
    public static void inject(MyGroupFragment target) {
        MyGroupFragmentBundler.parse(target.getArguments()).into(target);
    }

    /**
     * Intent-based reader for NFCReaderActivity. No factory for this screen appears in this class,
     * so the Intent is built elsewhere.
     */
    public static void inject(NFCReaderActivity target) {
        NFCReaderActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Intent-based reader with no preset values.
     */
    public static void inject(NewContactActivity target) {
        NewContactActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Intent-based reader for the home screen.
     */
    public static void inject(NewHomeActivity target) {
        NewHomeActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Reads mType, the two ids and mClass back from the Intent.
     */
    public static void inject(NewSendPostActivity target) {
        NewSendPostActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Reads back the task id.
     */
    public static void inject(NewTaskDetailCheckListActivity target) {
        NewTaskDetailCheckListActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Reads the six department-selection values, including the boxed mCanCancelSelected.
     */
    public static void inject(NewSelectDepartmentActivity target) {
        NewSelectDepartmentActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Fragment reader for the company id.
     */
    public static void inject(NewSelectDepartmentFragment target) {
        NewSelectDepartmentFragmentBundler.parse(target.getArguments()).into(target);
    }

    /**
     * Reads the five record-list values from getArguments().
     */
    public static void inject(NewWorkSheetViewRecordListFragment target) {
        NewWorkSheetViewRecordListFragmentBundler.parse(target.getArguments()).into(target);
    }

    /**
     * Intent reader for the tab activity. It reads back whatever the activity factory set, in any
     * order.
     */
    public static void inject(NewWorkSheetViewTabActivity target) {
        NewWorkSheetViewTabActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Fragment reader for the tab fragment's three values.
     */
    public static void inject(NewWorkSheetViewTabFragment target) {
        NewWorkSheetViewTabFragmentBundler.parse(target.getArguments()).into(target);
    }

    /**
     * Intent-based reader with no preset values.
     */
    public static void inject(OtherCollaboratorsActivity target) {
        OtherCollaboratorsActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Fragment reader for the select mode.
     */
    public static void inject(OtherCollaboratorsFragment target) {
        OtherCollaboratorsFragmentBundler.parse(target.getArguments()).into(target);
    }

    /**
     * Intent-based reader with no preset values.
     */
    public static void inject(PersonalProfileActivity target) {
        PersonalProfileActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Intent-based reader with no preset values.
     */
    public static void inject(PrivacySettingActivity target) {
        PrivacySettingActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Reads back the mIsManual flag.
     */
    public static void inject(PrivateDeploySettingActivity target) {
        PrivateDeploySettingActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Intent-based reader for the scanner screen.
     */
    public static void inject(QRCodeScannerActivity target) {
        QRCodeScannerActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Fragment reader for the five quick-search values.
     */
    public static void inject(QucikSearchFiledFragment target) {
        QucikSearchFiledFragmentBundler.parse(target.getArguments()).into(target);
    }

    /**
     * Fragment reader; it uses its own bundler even though its factory's signature matches the one
     * above.
     */
    public static void inject(QuickSearchContainerFragment target) {
        QuickSearchContainerFragmentBundler.parse(target.getArguments()).into(target);
    }

    /**
     * Fragment reader for the filter item, ids and current control.
     */
    public static void inject(QuickSelectOptionRelevanceListFragment target) {
        QuickSelectOptionRelevanceListFragmentBundler.parse(target.getArguments()).into(target);
    }

    /**
     * Fragment reader for the register fragment.
     */
    public static void inject(RegisterAccountFragment target) {
        RegisterAccountFragmentBundler.parse(target.getArguments()).into(target);
    }

    /**
     * Intent-based reader for the register screen.
     */
    public static void inject(RegisterActivity target) {
        RegisterActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Intent-based reader for the schedule detail screen.
     */
    public static void inject(ScheduleDetailActivity target) {
        ScheduleDetailActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Reads mType back from the Intent.
     */
    public static void inject(SearchActivity target) {
        SearchActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Intent-based reader with no preset values.
     */
    public static void inject(SecuritySettingActivity target) {
        SecuritySettingActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Reads mClass, mId and mLimit back from the Intent.
     */
    public static void inject(SelectFileActivity target) {
        SelectFileActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Fragment reader with no preset values from its factory.
     */
    public static void inject(SelectFileFragment target) {
        SelectFileFragmentBundler.parse(target.getArguments()).into(target);
    }

    /**
     * Reads back the node list set by selectApprovalBackNodeActivity.
     */
    public static void inject(SelectApprovalBackNodeActivity target) {
        SelectApprovalBackNodeActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Reads back the unique id and type.
     */
    public static void inject(SendAddressActivity target) {
        SendAddressActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Reads back the unique id.
     */
    public static void inject(SendWifiActivity target) {
        SendWifiActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Dialog fragment reader; its values come from getArguments().
     */
    public static void inject(SelectJobDialogFragment target) {
        SelectJobDialogFragmentBundler.parse(target.getArguments()).into(target);
    }

    /**
     * Intent-based reader for the system setting screen.
     */
    public static void inject(SystemSettingActivity target) {
        SystemSettingActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Reads mUrl, mFromClass and mTitle back from the Intent.
     */
    public static void inject(WebViewActivity target) {
        WebViewActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Reads the ids, status and node list set by workflowDetailActivity.
     */
    public static void inject(WorkflowDetailActivity target) {
        WorkflowDetailActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Dialog fragment reader for the four workflow-detail values.
     */
    public static void inject(WorkFlowDoDetailsDialogFragment target) {
        WorkFlowDoDetailsDialogFragmentBundler.parse(target.getArguments()).into(target);
    }

    /**
     * Reads from getArguments(), so the target must carry the Bundle its factory's values were put
     * into.
     */
    public static void inject(WorkflowProgressFragmentContainer target) {
        WorkflowProgressFragmentContainerBundler.parse(target.getArguments()).into(target);
    }

    /**
     * Reads back the eight values set by workSheetBtnListActivity.
     */
    public static void inject(WorkSheetBtnListActivity target) {
        WorkSheetBtnListActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Day-view fragment reader using getArguments().
     */
    public static void inject(WorkSheetCalendarDayViewFragment target) {
        WorkSheetCalendarDayViewFragmentBundler.parse(target.getArguments()).into(target);
    }

    /**
     * Month-view fragment reader using getArguments().
     */
    public static void inject(WorkSheetCalendarMonthViewFragment target) {
        WorkSheetCalendarMonthViewFragmentBundler.parse(target.getArguments()).into(target);
    }

    /**
     * Container fragment reader, separate from the error fragment's even though the two take
     * similar values.
     */
    public static void inject(WorkSheetCalendarViewContainerFragment target) {
        WorkSheetCalendarViewContainerFragmentBundler.parse(target.getArguments()).into(target);
    }

    /**
     * Error fragment reader for its five values.
     */
    public static void inject(WorkSheetCalendarViewErrorFragment target) {
        WorkSheetCalendarViewErrorFragmentBundler.parse(target.getArguments()).into(target);
    }

    /**
     * Reads the filter id, type, edit flag and worksheet id from the Intent.
     */
    public static void inject(WorkSheetCustomFilterActivity target) {
        WorkSheetCustomFilterActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Reads back all eleven values set by workSheetCommentFileActivity.
     */
    public static void inject(WorkSheetCommentFileActivity target) {
        WorkSheetCommentFileActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Grade-view fragment reader.
     */
    public static void inject(WorkSheetGradeViewRecordListFragment target) {
        WorkSheetGradeViewRecordListFragmentBundler.parse(target.getArguments()).into(target);
    }

    /**
     * Fragment reader for the record detail's worksheet id and two ints.
     */
    public static void inject(WorkSheetRecordDetailFragment target) {
        WorkSheetRecordDetailFragmentBundler.parse(target.getArguments()).into(target);
    }

    /**
     * Activity reader with the same three values as the fragment above, taken from getIntent().
     */
    public static void inject(WorkSheetRecordDetailFragmentActivity target) {
        WorkSheetRecordDetailFragmentActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Tab fragment reader for the same three values.
     */
    public static void inject(WorkSheetRecordDetailTabFragment target) {
        WorkSheetRecordDetailTabFragmentBundler.parse(target.getArguments()).into(target);
    }

    /**
     * Reads the batch-operation values, including both id lists, from the Intent.
     */
    public static void inject(WorkSheetRowBatchOperationValueActivity target) {
        WorkSheetRowBatchOperationValueActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Fragment reader for source id and row name.
     */
    public static void inject(WorkSheetRecordFileFragment target) {
        WorkSheetRecordFileFragmentBundler.parse(target.getArguments()).into(target);
    }

    /**
     * Fragment reader for the four comment values.
     */
    public static void inject(WorkSheetRowCommentFragment target) {
        WorkSheetRowCommentFragmentBundler.parse(target.getArguments()).into(target);
    }

    /**
     * Reads back the error code int.
     */
    public static void inject(WorkSheetRowErrorActivity target) {
        WorkSheetRowErrorActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Fragment reader for worksheet id and row id.
     */
    public static void inject(WorkSheetRowLogFragment target) {
        WorkSheetRowLogFragmentBundler.parse(target.getArguments()).into(target);
    }

    /**
     * Reads the owner, current user, worksheet detail and ids from the Intent.
     */
    public static void inject(WorkSheetRowOwnerActivity target) {
        WorkSheetRowOwnerActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Reads back the event-bus id and control id.
     */
    public static void inject(WorkSheetSignatureBoardActivity target) {
        WorkSheetSignatureBoardActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Stage-view fragment reader using getArguments().
     */
    public static void inject(WorkSheetStageViewRecordListFragment target) {
        WorkSheetStageViewRecordListFragmentBundler.parse(target.getArguments()).into(target);
    }

    /**
     * Reads back the eight values set by workSheetSunRowFullActivity.
     */
    public static void inject(WorkSheetSunRowFullActivity target) {
        WorkSheetSunRowFullActivityBundler.parse(target.getIntent()).into(target);
    }

    /**
     * Last reader: copies the table-view values, including both trailing booleans, from the Intent
     * into the activity.
     */
    public static void inject(WorkSheetTableViewFullActivity target) {
        WorkSheetTableViewFullActivityBundler.parse(target.getIntent()).into(target);
    }
}
