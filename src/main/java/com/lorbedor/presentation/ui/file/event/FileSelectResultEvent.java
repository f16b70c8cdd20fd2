/*
 * Carries the path the user picked in FileSelectActivity to whoever asked for it. The mClass and
 * mId echo the requester, and check() lets each listener accept only its own result. mIsOcrControl
 * is set after construction and is left out of the Parcel form, so a copy rebuilt from a Parcel
 * has it false.
 */
package com.lorbedor.presentation.ui.file.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

public class FileSelectResultEvent implements Parcelable {
    public String mSelectedFilePath;
    @NonNull
    public Class  mClass;
    public String mId;
    public boolean mIsOcrControl;

    public FileSelectResultEvent(String selectedFilePath, @NonNull Class aClass, String id) {
        mSelectedFilePath = selectedFilePath;
        mClass = aClass;
        mId = id;
    }

    public String getSelectedFilePath() {
        return mSelectedFilePath;
    }

    /**
     * Ids are compared with TextUtils.equals, so a null id matches only a null id. The class must
     * be equal as well.
     */
    public boolean check(Class aClass, String id) {
        return mClass.equals(aClass) && TextUtils.equals(mId, id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (path, class, id) must match the read order in the Parcel constructor.
        dest.writeString(this.mSelectedFilePath);
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
    }

    protected FileSelectResultEvent(Parcel in) {
        this.mSelectedFilePath = in.readString();
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public static final Parcelable.Creator<FileSelectResultEvent> CREATOR = new Parcelable.Creator<FileSelectResultEvent>() {
        @Override
        public FileSelectResultEvent createFromParcel(Parcel source) {
            return new FileSelectResultEvent(source);
        }

        @Override
        public FileSelectResultEvent[] newArray(int size) {
            return new FileSelectResultEvent[size];
        }
    };
}
