/*
 * Dagger module that builds each worksheet presenter from the view-data objects the graph
 * supplies. Every method is scoped @PerActivity, so within one activity-scoped component each
 * presenter type is built once and shared by all that inject it. Most presenters take only
 * WorksheetViewData; the record detail and custom page presenters take several view-data types.
 * Each method returns a newly constructed instance, never null.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IQucikSearchFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPagePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorkSheetViewPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IMultipleLevelSelectDatasPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewContainerPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDetailActivityPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetLogPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetSunRowFullPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.NewWorkSheetViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.QucikSearchFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.CustomPagePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.AddWorkSheetViewPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.MultipleLevelSelectDatasPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetCalendarViewContainerPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetDetailActivityPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetLogPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetSunRowFullPresenter;

import com.lorbedor.presentation.ui.camera2.presenter.Camera2PicListPreviewPresenter;
import com.lorbedor.presentation.ui.camera2.presenter.ICamera2PicListPreviewPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * The presenters of the worksheet screens.
 */
@Module
public class WorkSheetModule {

    /**
     * Needs only WorksheetViewData; the component must be able to supply it, or Dagger rejects the
     * graph at build time.
     */
    @Provides
    @PerActivity
    IWorkSheetDetailActivityPresenter provideIWorkSheetDetailActivityPresenter(WorksheetViewData worksheetViewData) {
        return new WorkSheetDetailActivityPresenter(worksheetViewData);
    }

    /**
     * Eight view-data objects go to the constructor in the order it declares; each must be bound
     * in the component for this method to be usable.
     */
    @Provides
    @PerActivity
    IWorkSheetRecordDetailFragmentPresenter provideIWorkSheetRecordDetailFragmentPresenter(WorksheetViewData worksheetViewData,
            KnowledgeViewData knowledgeViewData, DiscussionViewData discussionViewData, APKViewData apkViewData,
            CompanyViewData companyViewData, WorkflowViewData workflowViewData, PassportViewData passportViewData,
            ContactViewData contactViewData) {
        return new WorkSheetRecordDetailFragmentPresenter(worksheetViewData, knowledgeViewData, discussionViewData, apkViewData,
                companyViewData, workflowViewData, passportViewData, contactViewData);
    }

    // The view screen's record list.
    @Provides
    @PerActivity
    INewWorkSheetViewRecordListPresenter provideINewWorkSheetViewRecordListPresenter(WorksheetViewData worksheetViewData) {
        return new NewWorkSheetViewRecordListPresenter(worksheetViewData);
    }

    /**
     * Presenter for QucikSearchFiledFragment, whose injector above stores it in mPresenter.
     */
    @Provides
    @PerActivity
    IQucikSearchFiledPresenter provideIQucikSearchFiledPresenter(WorksheetViewData worksheetViewData) {
        return new QucikSearchFiledPresenter(worksheetViewData);
    }

    /**
     * Built from WorksheetViewData alone; one instance per activity scope.
     */
    @Provides
    @PerActivity
    IWorkSheetLogPresenter provideIWorkSheetLogPresenter(WorksheetViewData worksheetViewData) {
        return new WorkSheetLogPresenter(worksheetViewData);
    }

    /**
     * Same single dependency; shared by every injection site in the activity component.
     */
    @Provides
    @PerActivity
    IWorkSheetSunRowFullPresenter provideIWorkSheetSunRowFullPresenter(WorksheetViewData worksheetViewData) {
        return new WorkSheetSunRowFullPresenter(worksheetViewData);
    }

    // the custom page's presenter
    @Provides
    @PerActivity
    ICustomPagePresenter provideICustomPagePresenter(WorksheetViewData worksheetViewData, WorkflowViewData workflowViewData,
            KnowledgeViewData knowledgeViewData, APKViewData apkViewData) {
        return new CustomPagePresenter(worksheetViewData, workflowViewData, knowledgeViewData, apkViewData, apkViewData);
    }

    // The view types' presenters: the multi-level record picker and the view editor.
    @Provides
    @PerActivity
    IMultipleLevelSelectDatasPresenter provideIMultipleLevelSelectDatasPresenter(WorksheetViewData worksheetViewData) {
        // The diamond lets the compiler infer the presenter's type argument from the declared
        // return type.
        return new MultipleLevelSelectDatasPresenter<>(worksheetViewData);
    }

    @Provides
    @PerActivity
    IAddWorkSheetViewPresenter provideIAddWorkSheetViewPresenter(WorksheetViewData worksheetViewData) {
        return new AddWorkSheetViewPresenter<>(worksheetViewData);
    }

    /**
     * Presenter that the calendar container fragment's injector stores in mPresenter; one instance
     * per activity scope.
     */
    @Provides
    @PerActivity
    IWorkSheetCalendarViewContainerPresenter provideIWorkSheetCalendarViewContainerPresenter(WorksheetViewData worksheetViewData) {
        return new WorkSheetCalendarViewContainerPresenter<>(worksheetViewData);
    }

    // The camera's picture list (its OCR).
    @Provides
    @PerActivity
    ICamera2PicListPreviewPresenter provideICamera2PicListPreviewPresenter(WorksheetViewData worksheetViewData) {
        return new Camera2PicListPreviewPresenter<>(worksheetViewData);
    }
}
