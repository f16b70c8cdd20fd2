package com.lorbedor.presentation.ui.camera2.presenter;

import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * The camera's picture list: OCR of a picture for one worksheet control.
 */
public interface ICamera2PicListPreviewPresenter extends IPresenter {
    void startOcr(String workSheetId, String controlId, String url, QiNiuUploadInfo qiNiuUploadInfo);
}
