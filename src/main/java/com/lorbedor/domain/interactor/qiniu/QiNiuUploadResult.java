package com.lorbedor.domain.interactor.qiniu;

/**
 * Progress of an upload to storage.
 */
public class QiNiuUploadResult {
    public double percent;
}
