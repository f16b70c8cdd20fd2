package com.lorbedor.domain.interactor.qiniu;

import android.content.Context;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.qiniu.android.storage.UpCancellationSignal;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Stand-in for the file storage service (which can't be had here): a file uploads to the app's
 * backend upload store, reporting its progress (0 to 1) as it goes.
 */
public class QiNiuUploadManage {

    public QiNiuUploadManage(Context context) {
    }

    /**
     * Uploads the file at info.originalFileFullPath; on success info.key, info.server and
     * info.result tell where it is. Nothing is sent once the signal says it is cancelled.
     */
    public Observable<QiNiuUploadResult> upload(final AttachmentUploadInfo info, final UpCancellationSignal signal) {
        return Observable.<QiNiuUploadResult>create(subscriber -> {
            if (signal.isCancelled()) {
                subscriber.onCompleted();
                return;
            }
            // Progress goes out in steps of a tenth, so that a slow reader's buffer is not flooded.
            final int[] told = {-1};
            subscriber.add(new KnowledgeViewData(LorbedorApp.getInstance().getApplicationComponent().apiClient())
                    .uploadFile(info.originalFileFullPath, percent -> {
                        if (!signal.isCancelled() && (int) (percent * 10) > told[0]) {
                            told[0] = (int) (percent * 10);
                            QiNiuUploadResult result = new QiNiuUploadResult();
                            result.percent = percent;
                            subscriber.onNext(result);
                        }
                    })
                    .subscribe(answer -> {
                        if (signal.isCancelled()) {
                            subscriber.onCompleted();
                            return;
                        }
                        info.key = answer.get("key").getAsString();
                        info.server = answer.get("server").getAsString();
                        info.result = true;
                        subscriber.onCompleted();
                    }, subscriber::onError));
        }).subscribeOn(Schedulers.io());
    }
}
