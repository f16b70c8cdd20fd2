package com.lorbedor.domain.interactor.qiniu;

/**
 * A file to upload to storage.
 */
public class QiNiuUploadInfo {
    public String filePath;
    public String key;
}
