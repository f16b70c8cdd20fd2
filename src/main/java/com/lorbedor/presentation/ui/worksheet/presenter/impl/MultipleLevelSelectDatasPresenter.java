/*
 * Loads the records shown in a multi-level (hierarchical) selection list and hands them to an
 * IMultipleLevelSelectDatasView. getWorkSheetRecordHistory does nothing when loadMore is true.
 * Otherwise it loads either the first 20 children of a given row or, with no row, one page of 100
 * top-level records. searchWorkSheetRecordHistory instead asks for every record in a single page
 * and passes them to loadSearchData. Every response goes through one of the generate helpers. Each
 * helper feeds WorksheetViewData.generatedGradeViewEntity into a fresh list and stores that list
 * back on the response. Failures reach the view through showError.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IMultipleLevelSelectDatasPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IMultipleLevelSelectDatasView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

public class MultipleLevelSelectDatasPresenter<T extends IMultipleLevelSelectDatasView> extends BasePresenter<T> implements IMultipleLevelSelectDatasPresenter {

    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Written only on the top-level path, where it is set to 1 just before use; no other code here
     * changes it.
     */
    private int pageIndex;

    public MultipleLevelSelectDatasPresenter(WorksheetViewData WorkSheetViewData) {
        mWorkSheetViewData = WorkSheetViewData;
    }

    /**
     * Both branches run only when loadMore is false, so a "load more" call sends no request and
     * leaves the view untouched.
     */
    @Override
    public void getWorkSheetRecordHistory(String mWorkSheetId, String sortType, int controllId,
                                          int sortId, String sortControls, String filterControls,
                                          boolean isDesc, boolean loadMore, int mWorkSheetType,
                                          String mGroupViewId, String mViewId,
                                          ArrayList<WorkSheetControlPermission> controlPermissions,
                                          WorkSheetView mWorkSheetViews, WorksheetTemplateEntity template,
                                          String groupSourceControlId, int index, WorksheetRecordListEntity entity, String mRootI, String controlId,
                                          String mWorkSheetControlId) {
            //获取层级视图
        if (!loadMore) {
            // A non-null entity means the user expanded an existing row, so only that row's
            // children (entity.mRowId) are fetched, always page 1 with 20 per page.
            if (entity != null) {
                //获取子级记录
                mWorkSheetViewData.getGradeWorkSheetRecordHistoryByKanban(mWorkSheetId, sortType, controllId, sortControls, filterControls, getString(R.string.title), sortId, 1, 20,
                        isDesc, mWorkSheetType, getString(R.string.unnamed), mGroupViewId, mViewId, controlPermissions, mWorkSheetViews,
                        1, entity.mRowId ,controlId, mWorkSheetControlId, true)
                        .compose(bindToDestroyEvent())
                        .compose(RxUtil.applyAsySchedulers())
                        .compose(RxUtil.loadingView(mView))
                        .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                            @Override
                            public void onNext(WorkSheetRecordHistoryEntity history) {
                                // This flag is never changed, so the "has more" value sent to the
                                // view on this path does not depend on the response.
                                boolean hasMore = true;
                                // Children from an earlier expansion of the same row are discarded
                                // before this response is assembled with entity as the parent.
                                if (entity.mChildEntities != null && entity.mChildEntities.size() > 0) {
                                    entity.mChildEntities.clear();
                                }
                                // history.mTemplates is passed in as the template and written
                                // straight back, so the response keeps its own template; lists is
                                // null.
                                generateEntityMoreRecordTemplate(history, history.mTemplates, sortId, controlPermissions, mWorkSheetViews, groupSourceControlId, entity,
                                        null, mWorkSheetId);
                                // loadMore is false on this path, so the last argument is always
                                // true. A full page of 20 children means there may be more.
                                mView.loadData(entity.mChildEntities, entity.mChidEntitiesCount, history.mRecordListEntities.size() == 20, loadMore ? false:hasMore);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The base subscriber's error handling runs first; the view is
                                // then told separately so it can show the failure.
                                super.onError(e);
                                mView.showError(e);
                            }
                        });
            }
            //层级视图
            else {
                // The top-level path always starts from the first page; with a page size of 100
                // there is no follow-up request here.
                pageIndex = 1;
                mWorkSheetViewData.getLayerWorkSheetRecordHistory(mWorkSheetId, sortType, controllId, sortControls, filterControls, getString(R.string.title), sortId, pageIndex, 100,
                        isDesc, mWorkSheetType, getString(R.string.unnamed), mGroupViewId, mViewId, controlPermissions,
                        mWorkSheetViews, index)
                        .compose(bindToDestroyEvent())
                        .compose(RxUtil.applyAsySchedulers())
                        .compose(RxUtil.loadingView(mView))
                        .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                            @Override
                            public void onNext(WorkSheetRecordHistoryEntity history) {
                                generateRecordTemplate(history, template, sortId, controlPermissions, mWorkSheetViews, groupSourceControlId, mWorkSheetId);
                                // Example: 100 assembled records gives true for the third
                                // argument, 37 gives false. The last argument is always true,
                                // since loadMore is false here.
                                mView.loadData(history.mRecordListEntities, history.mCount, history.mRecordListEntities.size() == 100, !loadMore);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mView.showError(e);
                            }
                        });
            }
        }
    }

    @Override
    public void searchWorkSheetRecordHistory(String mWorkSheetId, String sortType, int controllId, int sortId, String sortControls, String filterControls, boolean isDesc, boolean loadMore, int mWorkSheetType, String mGroupViewId, String mViewId, ArrayList<WorkSheetControlPermission> controlPermissions, WorkSheetView mWorkSheetViews, WorksheetTemplateEntity template, String groupSourceControlId, int index, WorksheetRecordListEntity entity, String mRootI, String controlId, String mWorkSheetControlId) {
        // Page 1 with Integer.MAX_VALUE as the page size requests every matching record at once,
        // so search results never page.
        mWorkSheetViewData.getLayerWorkSheetRecordHistory(mWorkSheetId, sortType, controllId, sortControls, filterControls, getString(R.string.title), sortId, 1, Integer.MAX_VALUE,
                isDesc, mWorkSheetType, getString(R.string.unnamed), mGroupViewId, mViewId, controlPermissions,
                mWorkSheetViews, index)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity history) {
                        // Same assembly as the top-level load, except that the search flag is
                        // passed as true.
                        generateSearchRecordTemplate(history, template, sortId, controlPermissions, mWorkSheetViews, groupSourceControlId, mWorkSheetId);
                        // Search results go to loadSearchData rather than loadData, with no count
                        // or paging flags.
                        mView.loadSearchData(history.mRecordListEntities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showError(e);
                    }
                });
    }

    /**
     * Assembles child rows under parentEntity. The caller passes null for lists and the search
     * flag stays false. The response's template is overwritten with mTemplateEntity, and its
     * record list is replaced by the assembled list, which callers then read back.
     */
    private void generateEntityMoreRecordTemplate(WorkSheetRecordHistoryEntity history, WorksheetTemplateEntity mTemplateEntity, int sortId, ArrayList<WorkSheetControlPermission> controlPermissions,
                                                  WorkSheetView mWorkSheetViews, String groupSourceControlId, WorksheetRecordListEntity parentEntity, ArrayList<WorksheetRecordListEntity> lists, String mWorkSheetId) {
        history.mTemplates = mTemplateEntity;
        ArrayList<WorksheetRecordListEntity> lstRecord = new ArrayList<>();
        mWorkSheetViewData.generatedGradeViewEntity(lstRecord, history, sortId,
                getString(R.string.unnamed), false, controlPermissions, mWorkSheetViews, groupSourceControlId, parentEntity, false, lists, mWorkSheetId);
        history.mRecordListEntities = lstRecord;
    }

    /**
     * 生成record 数据装配
     */
    public void generateRecordTemplate(WorkSheetRecordHistoryEntity history, WorksheetTemplateEntity mTemplateEntity, int sortId, ArrayList<WorkSheetControlPermission> controlPermissions,
                                       WorkSheetView mWorkSheetViews, String groupSourceControlId, String mWorkSheetId) {
        // Overwrites the response's template before assembly, then replaces mRecordListEntities so
        // callers read the assembled top-level rows, with no parent and no search flag.
        history.mTemplates = mTemplateEntity;
        ArrayList<WorksheetRecordListEntity> lstRecord = new ArrayList<>();
        mWorkSheetViewData.generatedGradeViewEntity(lstRecord, history, sortId,
                getString(R.string.unnamed), false, controlPermissions, mWorkSheetViews, groupSourceControlId, null, false, null,mWorkSheetId);
        history.mRecordListEntities = lstRecord;
    }

    /**
     * Identical to generateRecordTemplate except that true is passed as the search flag to
     * generatedGradeViewEntity.
     */
    public void generateSearchRecordTemplate(WorkSheetRecordHistoryEntity history, WorksheetTemplateEntity mTemplateEntity, int sortId, ArrayList<WorkSheetControlPermission> controlPermissions,
                                             WorkSheetView mWorkSheetViews, String groupSourceControlId, String mWorkSheetId) {
        history.mTemplates = mTemplateEntity;
        ArrayList<WorksheetRecordListEntity> lstRecord = new ArrayList<>();
        mWorkSheetViewData.generatedGradeViewEntity(lstRecord, history, sortId,
                getString(R.string.unnamed), false, controlPermissions, mWorkSheetViews, groupSourceControlId, null, true, null,mWorkSheetId);
        history.mRecordListEntities = lstRecord;
    }
}
