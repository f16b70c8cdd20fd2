package com.lorbedor.presentation.ui.camera2.view;

import com.lorbedor.data.model.net.worksheet.WorkSheetOcrOutData;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * The camera's picture list screen, as its presenter answers it.
 */
public interface ICamera2PicListPreviewView extends IBaseView {
    void getOcrControlBack(WorkSheetOcrOutData outData, QiNiuUploadInfo qiNiuUploadInfo);
}
