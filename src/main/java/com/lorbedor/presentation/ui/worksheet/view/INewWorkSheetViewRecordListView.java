/*
 * Declares what a view-record list screen offers its presenters. Getters let a presenter read the
 * screen's current template, worksheet detail, permissions and filter and sort settings. Callbacks
 * let it push loaded rows, errors and action results back. In the shown code,
 * WorkSheetCalendarViewContainerPresenter takes this as its view type and calls
 * loadNoScheduledCount.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.view.View;

import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The record list of one view, as its presenter sees it.
 */
public interface INewWorkSheetViewRecordListView extends IBaseView {
    void showError(Throwable e);

    WorksheetTemplateEntity getTemplateEntity();

    WorkSheetDetail getWorkSheetDetailInfo();

    ArrayList<WorkSheetControlPermission> getWorkSheetPermissions();

    View getActivityRootView();

    /**
     * Returns a type nested in NewWorkSheetViewTabActivity, so this interface depends on that
     * activity class.
     */
    NewWorkSheetViewTabActivity.MyOnTouchListener getTouchListener();

    String getFilterId();

    ArrayList<WorkSheetFilterItem> getFilterItems();

    String getSortControlId();

    /**
     * Returns a boxed Boolean, unlike the boolean getters below it, so the result can be null, and
     * unboxing a null throws a NullPointerException.
     */
    Boolean isAsnc();

    boolean isMenuShowing();

    boolean isDefaultFilter();

    boolean isDefaultSort();

    boolean isNewDefaultFilter();

    boolean isMy();

    boolean isUnread();

    void setTemplate(WorksheetTemplateEntity templates);

    void intoErrorActivity(int resultCode, String entityname);

    void setWorksheetInfo(WorkSheetDetail workSheetDetail);

    void updateEntityName(String entityname);

    void setMoreItemVisible(int batch, boolean show);

    /**
     * Paging state travels with the rows: count and hasMore are passed separately rather than
     * derived from the list's size.
     */
    void loadData(List<WorksheetRecordListEntity> entityList, int count, boolean hasMore, boolean isRenderData);

    void showLoadMoreError(boolean error);

    /**
     * Takes the whole filter state in one call: the my and unread flags, the items, the default
     * flag and the filter id. These match the getters above one for one.
     */
    void confirmFilter(boolean isMy, boolean isUnread, ArrayList<WorkSheetFilterItem> filterItems, boolean isDefaultFilter, String filterId);

    void resetFilterAndRefresh();

    /**
     * Its first parameter is a primitive boolean, so a null from isAsnc cannot be passed straight
     * back without unboxing.
     */
    void confirmSort(boolean isAsnc, String selectControlId, boolean isDefaultFilter);

    void resetSort();

    void renderAddSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList, int addIndex);

    void updateRow(int index, WorksheetRecordListEntity entity);

    void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> workSheetControlPermissions);

    void viewPhoto();

    void renderRowBtns(ArrayList<WorkSheetRowBtn> workSheetRowBtns, View view, WorksheetRecordListEntity entity);

    void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl currentControl,
                                        WorkSheetRowBtn workSheetRowBtn, boolean isCurrentRow, RowDetailData rowDetailData);

    /**
     * Receives the built list together with the WorkSheetRecordHistoryEntity it came from, so the
     * receiver can also read the raw reply.
     */
    void handleAddRowRelevanceSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList, WorkSheetRecordHistoryEntity entity);

    void renderMultipleRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl currentControl,
                                                WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData updateRow);

    void handleRecordSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList, WorkSheetRecordHistoryEntity entity);

    void renderRelevanceRow(RowDetailData rowDetailData, WorksheetTemplateControl templateControl, WorkSheetRowBtn workSheetRowBtn,
                            WorkSheetRelevanceRowData updateRow);

    void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl currentControl, WorkSheetRelevanceRowData firstRow,
                                   WorkSheetRowBtn btn);

    /**
     * The result flag is a boxed Boolean, so by its type it can be null.
     */
    void startProcessResult(Boolean aBoolean, WorkSheetRowBtn mBtn);

    void updateRelRelRowSuccess();

    void updateCurrentRelRowSuccess();

    void makeFullIconMarginBottom();

    void deleteRowsSuccess();

    void renderWorkSheetViewBtns(ArrayList<WorkSheetRowBtn> workSheetRowBtns);

    void renderAppSetting(AppSetting appSetting);

    void refreshData();

    void renderViewPermissionIntoBatch(WorkSheetViewPermissionData workSheetViewPermissionData);

    void updateCheckBoxSuccess(boolean success, ArrayList<WorksheetTemplateControl> controls);

    /**
     * Receives the mCount of each reply that reaches the calendar container presenter's onNext,
     * one call per reply.
     */
    void loadNoScheduledCount(int count);
}
