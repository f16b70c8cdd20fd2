/*
 * Drives a quick-search field picker: it loads a worksheet's detail and filter lists, and pages
 * through the records of a related control's data source (control.mDataSource), 20 per page.
 * getRelevanceControls resets the shared pageIndex and fetches page 1 together with the source's
 * detail. The two getMore methods advance pageIndex, so they are meant to follow it.
 * getMoreRelevanceControlsWithDetail refetches the detail alongside each page, while
 * getMoreRelevanceControls reuses a detail supplied by the caller. Every record page is assembled
 * through generatedMoreRelevanceRowEntity and given to the view with setList.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IQucikSearchFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IQucikSearchFiledView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

public class QucikSearchFiledPresenter<T extends IQucikSearchFiledView> extends BasePresenter<T> implements IQucikSearchFiledPresenter {

    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Only the two getMore methods advance this counter, each by one before its request. The first
     * "more" call therefore asks for page 2. getRelevanceControls always requests page 1 and resets
     * this counter to 1.
     */
    private int pageIndex = 1;

    public QucikSearchFiledPresenter(WorksheetViewData WorkSheetViewData) {
        mWorkSheetViewData = WorkSheetViewData;
    }

    @Override
    public void getWorkSheetDetail(String mWorkSheetId) {
        // A null detail is not passed on, so renderWorkSheetDetail only ever receives a loaded
        // entity.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(mWorkSheetId, true, null, true)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail entity) {
                        if (entity != null) {
                            mView.renderWorkSheetDetail(entity);
                        }
                    }
                });
    }

    @Override
    public void getRelevanceControls(final WorkSheetFilterItem filterItem, final WorksheetTemplateControl control, final String workSheetId, final String appId) {
        pageIndex = 1;
        // zip emits only once both the detail and the first page arrive. The app id falls back to
        // the appId argument when control.appId is empty; for example, control.appId "" with appId
        // "a1" sends "a1".
        Observable.zip(mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, null, true),
                mWorkSheetViewData.getWorkSheetRecordHistoryNoGenerate(control.mDataSource, "", 1, "", "", null, 1, 1, 20, false, 7, null, false, workSheetId, "", control.mControlId, TextUtils.isEmpty(control.appId) ? appId : control.appId, control.viewId),
                new Func2<WorkSheetDetail, WorkSheetRecordHistoryEntity, List<WorksheetRecordListEntity>>() {
                    @Override
                    public List<WorksheetRecordListEntity> call(WorkSheetDetail detail, WorkSheetRecordHistoryEntity history) {
                        // With no detail, the response keeps whatever template it came with.
                        if (detail != null) {
                            history.mTemplates = detail.template;
                        }
                        // An empty or missing data array skips assembly, so the view still
                        // receives setList with an empty list.
                        if (history.mDatas == null || history.mDatas.length == 0) {
                            return new ArrayList<>();
                        }
                        // Uses sort id 1 and no permissions or view, with the related control
                        // supplied for assembly.
                        generateRecordTemplate(history, history.mTemplates, 1, null, null, control);
                        return history.mRecordListEntities;
                    }
                })
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<WorksheetRecordListEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // On failure this subscriber calls nothing on the view, so the list stays as
                    // it was and pageIndex remains 1.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<WorksheetRecordListEntity> entities) {
                        mView.setList(entities, filterItem);
                    }
                });
    }

    @Override
    public void getMoreRelevanceControlsWithDetail(final WorkSheetFilterItem filterItem, final WorksheetTemplateControl control, final String workSheetId, final String appId) {
        // The counter advances before the request and is rolled back if the request fails.
        final int requestedPage = ++pageIndex;
        // pageIndex is read here synchronously, so it equals requestedPage. Example: after
        // getRelevanceControls it is 1, and this call requests page 2.
        Observable.zip(mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, null, true),
                mWorkSheetViewData.getWorkSheetRecordHistoryNoGenerate(control.mDataSource, "", 1, "", "", null, 1, pageIndex, 20, false, 7, null, false, workSheetId, "", control.mControlId, TextUtils.isEmpty(control.appId) ? appId : control.appId, control.viewId),
                new Func2<WorkSheetDetail, WorkSheetRecordHistoryEntity, List<WorksheetRecordListEntity>>() {
                    @Override
                    public List<WorksheetRecordListEntity> call(WorkSheetDetail detail, WorkSheetRecordHistoryEntity history) {
                        if (detail != null) {
                            // Unlike the first load, each extra page also re-renders the freshly
                            // fetched detail.
                            mView.renderWorkSheetDetail(detail);
                            history.mTemplates = detail.template;
                        }
                        if (history.mDatas == null || history.mDatas.length == 0) {
                            return new ArrayList<>();
                        }
                        generateRecordTemplate(history, history.mTemplates, 1, null, null, control);
                        return history.mRecordListEntities;
                    }
                })
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<WorksheetRecordListEntity>>() {
                    @Override
                    public void onCompleted() {
                        // The loading indicator is cleared on completion and on error alike.
                        mView.setLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The counter is rolled back only if no later "more" call has advanced it.
                        // Example: overlapping calls set it to 2 then 3; if the page-2 request
                        // then fails, the counter stays 3.
                        if (pageIndex == requestedPage) {
                            pageIndex--;
                        }
                        mView.setLoading(false);
                    }

                    @Override
                    public void onNext(List<WorksheetRecordListEntity> entities) {
                        mView.setList(entities, filterItem);
                    }
                });

    }

    @Override
    public void getMoreRelevanceControls(final WorkSheetFilterItem filterItem, final WorksheetTemplateControl control, final String workSheetId, final String appId, final WorkSheetDetail detail) {
        // Same counter handling as getMoreRelevanceControlsWithDetail, but only records are
        // requested; the detail comes from the caller.
        final int requestedPage = ++pageIndex;
        mWorkSheetViewData.getWorkSheetRecordHistoryNoGenerate(control.mDataSource, "", 1, "", "", null, 1, pageIndex, 20, false, 7, null, false, workSheetId, "", control.mControlId, TextUtils.isEmpty(control.appId) ? appId : control.appId, control.viewId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.setLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (pageIndex == requestedPage) {
                            pageIndex--;
                        }
                        mView.setLoading(false);
                    }

                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity history) {
                        // A null detail leaves the response's own template in place and renders
                        // nothing.
                        if(detail != null) {
                            mView.renderWorkSheetDetail(detail);
                            history.mTemplates = detail.template;
                        }
                        // Unlike the zipped paths, mDatas is not checked for emptiness here;
                        // assembly runs on whatever the response holds.
                        generateRecordTemplate(history, history.mTemplates, 1, null, null, control);
                        ArrayList<WorksheetRecordListEntity> entities = history.mRecordListEntities;
                        mView.setList(entities, filterItem);
                    }
                });
    }

    @Override
    public void getWorkSheetFilters(String mWorkSheetId) {
        // A null filter list is not rendered.
        mWorkSheetViewData.getWorkSheetFilters(mWorkSheetId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<WorkSheetFilterList>>() {
                    @Override
                    public void onNext(ArrayList<WorkSheetFilterList> entities) {
                        if (entities != null) {
                            mView.renderWorkSheetFilters(entities);
                        }
                    }
                });
    }

    /**
     * Overwrites the response's template, assembles rows for relevancedControl into a fresh list
     * and stores that list back on the response. Callers then return or pass on
     * history.mRecordListEntities.
     */
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity history, WorksheetTemplateEntity mTemplateEntity, int sortId, ArrayList<WorkSheetControlPermission> controlPermissions,
                                        WorkSheetView mWorkSheetViews, WorksheetTemplateControl relevancedControl) {
        history.mTemplates = mTemplateEntity;
        ArrayList<WorksheetRecordListEntity> lstRecord = new ArrayList<>();
        mWorkSheetViewData.generatedMoreRelevanceRowEntity(lstRecord, history, sortId,
                getString(R.string.unnamed), false, controlPermissions, relevancedControl);
        history.mRecordListEntities = lstRecord;
    }
}
