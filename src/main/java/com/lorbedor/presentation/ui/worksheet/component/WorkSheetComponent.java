/*
 * Declares the Dagger component that fills the injected fields of the worksheet screens, their
 * fragments, the custom page screens and the camera picture list. Dagger generates its
 * implementation. Bindings come from WorkSheetModule and ViewDataModule plus whatever
 * ApplicationComponent exposes, so a built ApplicationComponent must be supplied before the
 * component is created. Each screen calls its matching inject method before reading any injected
 * field.
 */
package com.lorbedor.presentation.ui.worksheet.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageFragment;
import com.lorbedor.presentation.ui.worksheet.CustomPageReportListViewPagerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.camera2.Camera2PicListPreviewActivity;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetViewActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowCommentFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowErrorActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowOwnerActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSunRowFullActivity;
import com.lorbedor.presentation.ui.worksheet.fragment.NewSelectDepartmentFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetBtnListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCustomFilterActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowBatchOperationValueActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetTableViewFullActivity;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSelectOptionRelevanceListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetGradeViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStageViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarMonthViewFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewContainerFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.QucikSearchFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogFragment;
import com.lorbedor.presentation.ui.worksheet.module.WorkSheetModule;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelSelectDatasFragment;

import dagger.Component;

/**
 * Bindings scoped with PerActivity are created once per component instance, so objects injected
 * from the same instance share them, while a new instance gets fresh ones.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {WorkSheetModule.class, ViewDataModule.class})
public interface WorkSheetComponent {










    // Each inject method fills the injected fields of the exact parameter type and its
    // superclasses. A subclass passed here would leave its own injected fields unset, so a new
    // screen needs its own method.
    void inject(NewSelectDepartmentFragment fragment);

    void inject(WorkSheetRecordDetailFragmentActivity workSheetRecordDetailFragmentActivity);

    // The detail activity, fragment and tab fragment each need their own call; injecting the
    // activity does not fill the fragments.
    void inject(WorkSheetRecordDetailFragment workSheetRecordDetailFragment);

    void inject(WorkSheetRecordDetailTabFragment workSheetRecordDetailTabFragment);

    void inject(WorkSheetRowOwnerActivity workSheetRowOwnerActivity);

    void inject(WorkSheetRowErrorActivity workSheetRowErrorActivity);

    void inject(WorkSheetRowLogFragment workSheetRowLogFragment);

    void inject(WorkSheetRowCommentFragment workSheetRowCommentFragment);

    void inject(WorkSheetRecordFileFragment workSheetRecordFileFragment);

    void inject(WorkSheetSunRowFullActivity workSheetSunRowFullActivity);

    // the custom page
    void inject(CustomPageReportListViewPagerActivity customPageReportListViewPagerActivity);

    // Shares the component's scoped bindings with the custom page activity only if both are
    // injected from the same component instance.
    void inject(CustomPageFragment customPageFragment);













































    // Adding an inject method for a class whose injected field has no binding in the modules or
    // ApplicationComponent fails at build time, not at run time.
    void inject(AddWorkSheetViewActivity addWorkSheetViewActivity);






















    void inject(MultipleLevelSelectDatasFragment multipleLevelSelectDatasFragment);







    // The view screen, its pages and the screens they open.
    void inject(NewWorkSheetViewTabActivity newWorkSheetViewTabActivity);

    // The parameter type decides which fields are filled; the parameter name does not matter to
    // Dagger.
    void inject(NewWorkSheetViewTabFragment workSheetViewFragment);

    void inject(NewWorkSheetViewRecordListFragment newWorkSheetViewRecordListFragment);

    // The stage and grade list fragments each need their own call.
    void inject(WorkSheetStageViewRecordListFragment workSheetStageViewRecordListFragment);
    void inject(WorkSheetGradeViewRecordListFragment workSheetGradeViewRecordListFragment);
    void inject(WorkSheetRecordHistoryListActivity workSheetRecordHistoryListActivity);

    void inject(WorkSheetRowBatchOperationValueActivity workSheetRowBatchOperationValueActivity);

    void inject(QuickSelectOptionRelevanceListFragment quickSelectOptionRelevanceListFragment);

    void inject(WorkSheetTableViewFullActivity workSheetTableViewFullActivity);

    void inject(WorkSheetBtnListActivity workSheetBtnListActivity);

    // Overloads are chosen by the static type of the argument, so the caller must pass a reference
    // typed as this fragment.
    void inject(QucikSearchFiledFragment qucikSearchFiledFragment);

    // The calendar day, month and container fragments are injected separately; each must make its
    // own call.
    void inject(WorkSheetCalendarDayViewFragment workSheetCalendarDayViewFragment);
    void inject(WorkSheetCalendarMonthViewFragment workSheetCalendarMonthViewFragment);
    void inject(WorkSheetCalendarViewContainerFragment workSheetCalendarViewContainerFragment);
    void inject(WorkSheetCustomFilterActivity workSheetCustomFilterActivity);

    // The camera's picture list, which the record screen's OCR field opens.
    void inject(Camera2PicListPreviewActivity camera2PicListPreviewActivity);
}
