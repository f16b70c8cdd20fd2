package com.lorbedor.presentation.ui.file.models;

/**
 * One row of the file picker: a folder, a file, or the row that leads to the parent folder.
 * Rows sort by name, ignoring case.
 */
public class FileInfo implements Comparable<FileInfo> {
    private final String mName;
    private final String mData;
    private final String mPath;
    private final boolean mIsFolder;
    private final boolean mIsParent;

    public FileInfo(String name, String data, String path, boolean isFolder, boolean isParent) {
        mName = name;
        mData = data;
        mPath = path;
        mIsFolder = isFolder;
        mIsParent = isParent;
    }

    public String getName() {
        return mName;
    }

    public String getData() {
        return mData;
    }

    public String getPath() {
        return mPath;
    }

    public boolean isFolder() {
        return mIsFolder;
    }

    public boolean isParent() {
        return mIsParent;
    }

    @Override
    public int compareTo(FileInfo other) {
        return mName.compareToIgnoreCase(other.mName);
    }
}
