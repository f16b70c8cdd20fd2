/*
 * Runs each download inside Observable.create on the IO scheduler. It streams the response body
 * into a .part file beside the target and renames that file once the stream ends.
 */
package com.lorbedor.data.repository.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Downloads files on an IO thread: the task is told again after each block written. The file is
 * written beside its path and moved there once complete, so a broken download leaves no file.
 */
public class DownloadInteractor {
    private static final int BLOCK = 8192;

    private final OkHttpClient mClient = new OkHttpClient();

    public Observable<DownloadTaskModel> download(final DownloadTaskModel task) {
        return Observable.<DownloadTaskModel>create(subscriber -> {
            File target = new File(task.getFilePath());
            // When the file exists and may not be overwritten, the stream ends with no values and
            // no network call.
            if (target.exists() && !task.isOverwriteFile()) {
                subscriber.onCompleted();
                return;
            }
            File part = new File(target.getPath() + ".part");
            try (Response response = mClient.newCall(new Request.Builder().url(task.getUrl()).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + task.getUrl());
                }
                // Taken from the response; OkHttp gives -1 when the server sends no length, the
                // same value TaskStatus starts with.
                task.getTaskStatus().length = response.body().contentLength();
                byte[] buffer = new byte[BLOCK];
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    for (int read; (read = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, read);
                        // Each block adds its byte count to the shared status and emits the same
                        // task object again, so subscribers read the running totals from it.
                        task.getTaskStatus().progress += read;
                        subscriber.onNext(task);
                    }
                }
                if (!part.renameTo(target)) {
                    throw new IOException("Cannot move " + part + " to " + target);
                }
                subscriber.onCompleted();
            } catch (IOException e) {
                // Only IOException is caught here; the partial file is removed before the error is
                // passed on.
                part.delete();
                subscriber.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }
}
