/*
 * Requests OCR output for a worksheet control's image URL and hands each result back to the
 * preview view. The request passes through the shared Rx transformer built with the view. The
 * subscription is bound to the presenter's destroy event. Upload info from the caller is returned
 * to the view untouched.
 */
package com.lorbedor.presentation.ui.camera2.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetOcrOutData;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.camera2.view.ICamera2PicListPreviewView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class Camera2PicListPreviewPresenter<T extends ICamera2PicListPreviewView> extends BasePresenter<T> implements ICamera2PicListPreviewPresenter {

    /**
     * Assigned once in the constructor and used only to build the OCR request.
     */
    private final WorksheetViewData mWorkSheetViewData;

    public Camera2PicListPreviewPresenter(WorksheetViewData argWorkSheetViewData) {
        mWorkSheetViewData = argWorkSheetViewData;
    }

    @Override
    public void startOcr(String argWorkSheetId, String argControlId, String argUrl, final QiNiuUploadInfo argQiNiuUploadInfo) {
        mWorkSheetViewData.getOcrControl(argWorkSheetId, argControlId, argUrl)
                .compose(RxUtil.<WorkSheetOcrOutData>commonWithDialogDelay(mView))
                .compose(this.<WorkSheetOcrOutData>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetOcrOutData>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable argThrowable) {

                    }

                    @Override
                    public void onNext(WorkSheetOcrOutData argWorkSheetOcrOutData) {
                        // Each emitted OCR result reaches the view paired with the upload info
                        // given to this call.
                        mView.getOcrControlBack(argWorkSheetOcrOutData, argQiNiuUploadInfo);
                    }
                });
    }
}
