/*
 * Presenter that sends worksheet-view requests through the injected WorksheetViewData and reports
 * their outcomes to the attached view. It covers saving (which handles both create and update),
 * copying, deleting, and loading a template for editing. Each request is an Rx chain that first
 * applies an RxUtil transformer built from mView and is then bound to the presenter's destroy
 * event, so the subscription follows the presenter's lifecycle. Results reach the view only
 * through the mView callbacks inherited from BasePresenter. Only a non-null result, or a true
 * delete result, triggers a callback.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorkSheetViewPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorkSheetViewView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.mylibs.assist.L;

import java.util.Collections;

import rx.Subscriber;

/**
 * The bound on T gives mView the add, update, copy, delete and template callbacks that the request
 * methods below invoke.
 */
public class AddWorkSheetViewPresenter<T extends IAddWorkSheetViewView> extends BasePresenter<T> implements IAddWorkSheetViewPresenter {

    /**
     * Single data source for every request in this presenter, fixed at construction.
     */
    private final WorksheetViewData mWorkSheetViewData;

    public AddWorkSheetViewPresenter(WorksheetViewData worksheetViewData) {
        mWorkSheetViewData = worksheetViewData;
    }

    /**
     * One call handles both create and update by comparing the id that was sent with the id in the
     * server's reply. For example, a null viewId is sent as an empty id, and a reply carrying id
     * "v1" differs from it, so addViewSuccess fires. Sending "v1" and getting "v1" back fires
     * updateViewSuccess.
     */
    @Override
    public void saveWorksheetView(final String viewId,
                                 String name,
                                 int sortType,
                                 String worksheetId,
                                 String hideControlIds,
                                 String filters,
                                 String sortCid,
                                 String appId,
                                 boolean unRead,
                                 String coverCid,
                                 boolean isCustomDisplay,
                                 String displayControls,
                                 int viewType,
                                 String viewControl,
                                 int coverType,
                                 boolean showControlName,
                                 String moreSort,
                                 String advancedSetting

    ) {
        // Null becomes an empty id so the request never carries null and the equals call in onNext
        // has a non-null receiver.
        String tempViewId;
        if (viewId == null){
            tempViewId = "";
        }else{
            tempViewId = viewId;
        }
        // The Subscriber below compares the reply against this fixed copy of the normalized id.
        final String finalViewId = tempViewId;
        mWorkSheetViewData.saveWorksheetView(finalViewId, name, sortType, worksheetId, hideControlIds, filters, sortCid, appId, unRead,coverCid,isCustomDisplay, displayControls,viewType,viewControl,coverType,showControlName,moreSort,advancedSetting)
                .compose(RxUtil.<WorkSheetView>commonWithDialog(mView))
                .compose(this.<WorkSheetView>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetView>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed save is only logged and no view callback runs.
                        L.d("");
                    }

                    @Override
                    public void onNext(WorkSheetView workSheetView) {
                        // A null reply ends here without notifying the view.
                        if (workSheetView != null) {
                            if (!finalViewId.equals(workSheetView.viewId)){
                                mView.addViewSuccess(workSheetView);
                            }else{
                                mView.updateViewSuccess(workSheetView);
                            }
                        }
                    }
                });
    }

    /**
     * Loads a template and hands it to the view with its controls already ordered.
     */
    @Override
    public void getTemplateIntoEdit(String templateId) {
        mWorkSheetViewData.getWorksheetTemplateFiled(templateId)
                .compose(RxUtil.<WorksheetTemplateEntity>commonWithDialogDelay(mView))
                .compose(this.<WorksheetTemplateEntity>bindToDestroyEvent())
                .subscribe(new Subscriber<WorksheetTemplateEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(WorksheetTemplateEntity worksheetTemplateEntity) {
                        if (worksheetTemplateEntity != null){
                            //对data里的控件进行排序
                            if (worksheetTemplateEntity.mControls != null && worksheetTemplateEntity.mControls.size() > 0){
                                // Sorts the control list in place by the elements' natural
                                // ordering, so the entity passed to updateTemplateEntity carries
                                // the sorted list; a null or empty list is passed through as it
                                // is.
                                Collections.sort(worksheetTemplateEntity.mControls);
                            }
                            mView.updateTemplateEntity(worksheetTemplateEntity);
                        }
                    }
                });
    }

    /**
     * Copies a view within the given app and hands the returned copy to the view when the reply is
     * non-null.
     */
    @Override
    public void copyWorksheetView(String viewId,String appId) {
        mWorkSheetViewData.copyWorksheetView(viewId,appId)
                .compose(RxUtil.<WorkSheetView>commonWithDialogDelay(mView))
                .compose(this.<WorkSheetView>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetView>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(WorkSheetView workSheetView) {
                        if (workSheetView != null){
                            mView.copyViewSuccess(workSheetView);
                        }
                    }
                });
    }

    /**
     * The passed view must be non-null, since its viewId is read before the request starts; on
     * success the same object, not a server reply, goes back to deleteViewSuccess.
     */
    @Override
    public void deleteWorksheetView(final WorkSheetView workSheetView,String appId) {
        mWorkSheetViewData.deleteWorksheetView(workSheetView.viewId,appId)
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Only a true result counts as a deletion; false leaves the view
                        // unchanged.
                        if (aBoolean) {
                            mView.deleteViewSuccess(workSheetView);
                        }
                    }
                });
    }
}
