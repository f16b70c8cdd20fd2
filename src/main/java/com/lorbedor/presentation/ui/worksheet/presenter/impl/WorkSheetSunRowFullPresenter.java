/*
 * Serves a sub-table screen in two ways. It fetches the linked worksheet's detail so the view can
 * open an add form, and it turns a saved record's reply into list entries for the view. The fetch
 * is asynchronous and shown with a dialog transformer, while addRecord runs synchronously on the
 * caller's thread.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetSunRowFullPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetSunRowFullView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

public class WorkSheetSunRowFullPresenter extends BasePresenter<IWorkSheetSunRowFullView> implements IWorkSheetSunRowFullPresenter {
    private final WorksheetViewData mWorkSheetViewData;

    public WorkSheetSunRowFullPresenter(WorksheetViewData worksheetViewData) {
        mWorkSheetViewData = worksheetViewData;
    }

    /**
     * The sub-table's worksheet with its template, once: the view keeps it for later lines and
     * opens the form of the first one.
     */
    @Override
    public void getSunRelevanceControlCanAdd(final WorksheetTemplateControl control) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, control.appId, true)
                .compose(RxUtil.<WorkSheetDetail>commonWithDialog(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(workSheetDetail -> {
                    // renderNewAddDetail comes first, so initAddDetailData on the next line is
                    // evaluated only after the view has been given the detail.
                    // allowAddSunRelevance then receives -1 and null as fixed values. Errors go to
                    // the empty handler and call nothing.
                    mView.renderNewAddDetail(workSheetDetail);
                    mView.allowAddSunRelevance(control, mView.initAddDetailData(), -1, null);
                }, e -> {
                });
    }

    @Override
    public void addRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, int position, String rowId) {
        ArrayList<WorksheetRecordListEntity> entities = new ArrayList<>();
        // generatedEntity must fill the empty list in place, because the list handed to the view
        // afterwards is exactly what it added. The localized unnamed string is passed along with
        // the reply.
        mWorkSheetViewData.generatedEntity(entities, workSheetRecordHistoryEntity, 1, getString(R.string.unnamed), true);
        mView.renderAddSuccess(entities, workSheetRecordHistoryEntity, position, rowId);
    }
}
