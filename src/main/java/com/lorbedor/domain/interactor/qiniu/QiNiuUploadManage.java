package com.lorbedor.domain.interactor.qiniu;

import android.content.Context;

import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.qiniu.android.storage.UpCancellationSignal;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Stand-in for the file storage service (which can't be had here): a file "uploads" by copying
 * into the app's own storage folder, under a new key, reporting its progress as it goes.
 */
public class QiNiuUploadManage {
    private static final int BUFFER = 8192;

    private final File mStorage;

    public QiNiuUploadManage(Context context) {
        mStorage = new File(context.getFilesDir(), "storage");
    }

    /**
     * Copies the file at info.originalFileFullPath; on success info.key, info.server and
     * info.result tell where it is. The copy stops once the signal says it is cancelled.
     */
    public Observable<QiNiuUploadResult> upload(final AttachmentUploadInfo info, final UpCancellationSignal signal) {
        return Observable.<QiNiuUploadResult>create(subscriber -> {
            File source = new File(info.originalFileFullPath);
            String key = UUID.randomUUID() + "-" + source.getName();
            if (!mStorage.isDirectory() && !mStorage.mkdirs()) {
                subscriber.onError(new IOException("No storage folder"));
                return;
            }
            long total = Math.max(source.length(), 1);
            long done = 0;
            byte[] buffer = new byte[BUFFER];
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(new File(mStorage, key))) {
                int read;
                while ((read = in.read(buffer)) > 0) {
                    if (signal.isCancelled()) {
                        subscriber.onCompleted();
                        return;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    QiNiuUploadResult result = new QiNiuUploadResult();
                    result.percent = done * 100.0 / total;
                    subscriber.onNext(result);
                }
                info.key = key;
                info.server = mStorage.toURI().toString();
                info.result = true;
                subscriber.onCompleted();
            } catch (IOException e) {
                subscriber.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }
}
