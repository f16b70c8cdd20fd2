package com.lorbedor.presentation.ui.worksheet.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.camera2.Camera2PicListPreviewActivity;
import com.lorbedor.presentation.ui.worksheet.AddFieldActivity;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetActivity;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetViewActivity;
import com.lorbedor.presentation.ui.worksheet.CommentReplyDialogActivity;
import com.lorbedor.presentation.ui.worksheet.CopyTemplateSelectActivity;
import com.lorbedor.presentation.ui.worksheet.CopyWorkSheetActivity;
import com.lorbedor.presentation.ui.worksheet.CreateEmptyWorksheetActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageFragment;
import com.lorbedor.presentation.ui.worksheet.CustomPageReportListViewPagerActivity;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionFirstActivity;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionSecondActivity;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionThirdActivity;
import com.lorbedor.presentation.ui.worksheet.EditSheetFieldActivity;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetPhoneControlActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivity;
import com.lorbedor.presentation.ui.worksheet.SelectRelevanceRowActivity;
import com.lorbedor.presentation.ui.worksheet.SelectRowPrintExportModelActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetRowOwnerActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetStageViewFiledActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetBtnListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetControlMembersListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCustomFilterActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDetailActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGradeViewRecordListFullScreenActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetPublicShareActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistroyListFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowSearchActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailViewPagerActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportListFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowBatchOperationValueActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowCommentFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowErrorActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowLogActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowOwnerActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSettingActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetStageViewRecordFullScreenActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSunRowFullActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetTableViewFullActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetViewsListActivity;
import com.lorbedor.presentation.ui.worksheet.WorksheetListFragment;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecordBatchOperationActivity;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecordSearchActivity;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecycleBinActivity;
import com.lorbedor.presentation.ui.worksheet.fragment.AddWorksheetFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.NewSelectDepartmentFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSelectOptionRelevanceListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectCompanyFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectDepartmentFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectJobFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectWorkSheetOptionFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectableFieldFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetCommentFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetFileFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetGradeViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetLogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRelevanceRowListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetReportDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStageViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarMonthViewFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewContainerFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.QucikSearchFiledFragment;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetAdminsActivity;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetMembersActivity;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetNoticeMembersActivity;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetRecordShareActivity;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetShareActivity;
import com.lorbedor.presentation.ui.worksheet.util.ClipBoardStringSplitActivity;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelControlSelectDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelSelectDatasFragment;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivity;
import com.lorbedor.widget.WidgetCustomBtnClickHandleActivity;
import com.lorbedor.widget.fragment.WidgetSelectAppFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {WorkSheetModule.class, ViewDataModule.class})
public interface WorkSheetComponent {

    // Each inject method fills the @Inject fields and methods of exactly its parameter type. The
    // method is chosen at compile time by the static type of the argument, so fields declared only
    // in a subclass are skipped. A screen with no method here gets nothing injected, and its
    // @Inject fields stay null.
    void inject(AddFieldActivity addFieldActivity);

    void inject(ClipBoardStringSplitActivity clipBoardStringSplitActivity);

    void inject(AddWorkSheetActivity addWorkSheetActivity);

    // Fragments go through the same component as activities. A fragment shares @PerActivity
    // objects with its host only when it is injected with the host's component instance; a newly
    // built component gives it separate ones.
    void inject(AddWorksheetFragment addworksheetFragment);

    void inject(SelectCompanyFragment companyFragment);

    void inject(SelectJobFragment jobFragment);

    void inject(NewSelectDepartmentFragment fragment);

    void inject(SelectDepartmentFragment departmentFragment);

    void inject(WorksheetListFragment worksheetListFragment);

    void inject(WorkSheetRecordDetailFragmentActivity workSheetRecordDetailFragmentActivity);

    void inject(WorkSheetRecordDetailFragment workSheetRecordDetailFragment);

    void inject(WorkSheetRecordDetailTabFragment workSheetRecordDetailTabFragment);

    void inject(WorkSheetCommentFragment workSheetCommentFragment);

    void inject(WorkSheetLogFragment workSheetLogFragment);

    void inject(WorkSheetRowOwnerActivity workSheetRowOwnerActivity);

    void inject(WorkSheetRowErrorActivity workSheetRowErrorActivity);

    void inject(WorkSheetRowLogActivity workSheetRowLogActivity);

    void inject(WorkSheetRowLogFragment workSheetRowLogFragment);

    void inject(WorkSheetRowCommentFragment workSheetRowCommentFragment);

    void inject(WorkSheetAdminsActivity workSheetAdminsActivity);

    void inject(WorkSheetMembersActivity workSheetMembersActivity);

    void inject(WorkSheetNoticeMembersActivity workSheetNoticeMembersActivity);

    void inject(EditWorkSheetPhoneControlActivity editWorkSheetPhoneControlActivity);

    void inject(EditSheetFieldActivity workSheetEditFiledActivity);

    void inject(SelectWorkSheetOptionFragment optionFragment);

    void inject(SelectWorkSheetRowOwnerActivity choiceUserActivity);

    void inject(SelectRelevanceRowActivity selectRelevanceRowActivity);

    void inject(WorkSheetRelevanceRowListActivity relevanceRowListActivity);

    void inject(WorksheetRecordSearchActivity worksheetSearchActivity);

    void inject(WorkSheetViewsListActivity worksheetCreateViewActivity);

    void inject(WorkSheetFileFragment workSheetFileFragment);

    void inject(WorkSheetCustomFilterActivity workSheetCustomFilterActivity);

    void inject(WorksheetRecordShareActivity worksheetRecordShareActivity);

    void inject(WorksheetShareActivity worksheetShareActivity);

    void inject(WorkSheetPublicShareActivity workSheetPublicShareActivity);

    void inject(WorkSheetRelevanceRowListFragment workSheetRelevanceRowListFragment);

    void inject(WorkSheetRelevanceRowSearchActivity workSheetRelevanceRowSearchActivity);

    void inject(WorkSheetDetailActivity workSheetDetailActivity);

    void inject(WorkSheetReportDetailFragment workSheetReportDetailFragment);

    void inject(WorkSheetReportDetailActivity workSheetReportDetailActivity);

    void inject(NewWorkSheetViewTabActivity newWorkSheetViewTabActivity);

    void inject(WorkSheetReportListFragment workSheetReportListFragment);

    void inject(NewWorkSheetViewTabFragment workSheetViewFragment);

    void inject(NewWorkSheetViewRecordListFragment newWorkSheetViewRecordListFragment);

    void inject(WorkSheetStageViewRecordListFragment workSheetStageViewRecordListFragment);

    void inject(SelectWorkSheetStageViewFiledActivity selectWorkSheetStageViewFiledActivity);

    void inject(WorkSheetGradeViewRecordListFragment workSheetGradeViewRecordListFragment);

    void inject(WorkSheetGradeViewRecordListFullScreenActivity workSheetGradeViewRecordListFullScreenActivity);

    void inject(WorkSheetSunRowFullActivity workSheetSunRowFullActivity);

    void inject(EditMemberPermissionFirstActivity editMemberPermissionFirstActivity);

    void inject(EditMemberPermissionSecondActivity editMemberPermissionSecondActivity);

    void inject(WorkSheetReportDetailViewPagerActivity workSheetReportDetailViewPagerActivity);

    void inject(EditMemberPermissionThirdActivity editMemberPermissionThirdActivity);

    void inject(WorkSheetRecordHistoryListActivity workSheetRecordHistoryListActivity);

    void inject(WorkSheetRecordHistroyListFragment workSheetRecordHistroyListFragment);

    void inject(WorkSheetSettingActivity workSheetSettingActivity);

    void inject(WorkSheetRowBatchOperationValueActivity workSheetRowBatchOperationValueActivity);

    void inject(WorkSheetRecordFileFragment workSheetRecordFileFragment);

    void inject(WorksheetRecycleBinActivity worksheetRecycleBinActivity);

    void inject(SelectRowPrintExportModelActivity selectRowPrintExportModelActivity);

    void inject(AddWorkSheetViewActivity addWorkSheetViewActivity);

    void inject(CopyWorkSheetActivity copyWorkSheetActivity);

    void inject(QuickSelectOptionRelevanceListFragment quickSelectOptionRelevanceListFragment);

    void inject(CopyTemplateSelectActivity copyTemplateSelectActivity);

    void inject(CreateEmptyWorksheetActivity createEmptyWorksheetActivity);

    void inject(OCRScanResultListActivity ocrScanResultListActivity);

    // Classes from other packages are listed here as well. They receive the same module bindings
    // and scope as the worksheet screens, so changing a binding in WorkSheetModule affects them
    // too.
    void inject(Camera2PicListPreviewActivity camera2PicListPreviewActivity);

    void inject(WorkSheetTableViewFullActivity workSheetTableViewFullActivity);

    void inject(WorksheetRecordBatchOperationActivity worksheetRecordBatchOperationActivity);

    void inject(WorkSheetStageViewRecordFullScreenActivity workSheetStageViewRecordFullScreenActivity);

    void inject(CommentReplyDialogActivity commentReplyDialogActivity);

    void inject(WorkSheetBtnListActivity workSheetBtnListActivity);

    void inject(CustomPageReportListViewPagerActivity customPageReportListViewPagerActivity);

    void inject(CustomPageFragment customPageFragment);

    // Widget classes outside the presentation package also get their dependencies from this
    // component, so they need the ApplicationComponent dependency available wherever the component
    // is built.
    void inject(WidgetCustomBtnClickHandleActivity widgetCustomBtnClickHandleActivity);

    void inject(WidgetSelectAppFragment widgetSelectAppFragment);

    void inject(SelectableFieldFragment selectableFieldFragment);

    // Dialog fragments are injected the same way as other fragments. Their @Inject fields are
    // usable only after inject has run on the instance.
    void inject(MultipleLevelControlSelectDialogFragment multipleLevelControlSelectDialogFragment);

    void inject(MultipleLevelSelectDatasFragment multipleLevelSelectDatasFragment);

    void inject(WorkSheetControlMembersListActivity workSheetControlMembersListActivity);

    void inject(SelectCalendarViewColorFiledActivity selectCalendarViewColorFiledActivity);
    void inject(WorkSheetCalendarSchedulingFragment workSheetCalendarSchedulingFragment);

    void inject(WorkSheetCalendarDayViewFragment workSheetCalendarDayViewFragment);

    void inject(WorkSheetCalendarMonthViewFragment workSheetCalendarMonthViewFragment);

    void inject(WorkSheetCalendarViewContainerFragment workSheetCalendarViewContainerFragment);

    // Methods here are told apart only by parameter type. Adding a second inject for a class that
    // is already listed does not compile.
    void inject(QucikSearchFiledFragment qucikSearchFiledFragment);
}
