/*
 * Describes one download, built through its Builder, with the url, target path and overwrite
 * choice fixed once built. Its TaskStatus is the one mutable part: DownloadInteractor fills in the
 * length and adds to the progress as blocks are written.
 */
package com.lorbedor.data.repository.download;

/**
 * One file to download: from url to filePath, and how far it has got.
 */
public class DownloadTaskModel {
    private final String mUrl;
    private final String mFilePath;
    private final boolean mOverwriteFile;
    private final TaskStatus mTaskStatus = new TaskStatus();

    private DownloadTaskModel(Builder builder) {
        mUrl = builder.mUrl;
        mFilePath = builder.mFilePath;
        mOverwriteFile = builder.mOverwriteFile;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public boolean isOverwriteFile() {
        return mOverwriteFile;
    }

    public TaskStatus getTaskStatus() {
        return mTaskStatus;
    }

    /**
     * Bytes written so far and the file's length (-1 while unknown).
     */
    public static class TaskStatus {
        /**
         * Grows by each block's byte count. When length is above zero, progress divided by length
         * gives the share done, so 4096 of 16384 is 0.25.
         */
        public long progress;
        public long length = -1;
    }

    public static class Builder {
        private String mUrl;
        private String mFilePath;
        /**
         * Stays false unless set, so an existing file is kept and no download happens.
         */
        private boolean mOverwriteFile;

        public Builder url(String url) {
            mUrl = url;
            return this;
        }

        public Builder filePath(String filePath) {
            mFilePath = filePath;
            return this;
        }

        public Builder overwriteFile(boolean overwriteFile) {
            mOverwriteFile = overwriteFile;
            return this;
        }

        public DownloadTaskModel build() {
            return new DownloadTaskModel(this);
        }
    }
}
