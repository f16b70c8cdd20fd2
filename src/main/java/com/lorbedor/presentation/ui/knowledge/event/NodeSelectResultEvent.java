/*
 * Carries the result of a file pick: the selected nodes, a requester class and id, and an OCR
 * flag. It is Parcelable so it can travel inside Bundles. check lets a receiver accept only
 * results meant for it.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.net.knowledge.Node;

import java.util.List;

public class NodeSelectResultEvent implements Parcelable {

    public List<Node> mSelectedNodeList;
    public Class mClass;//用于区分，属于哪个moudle的选择文件返回
    public String mId;//用于区分文件选择来源
    public boolean isOcrControl;

    /**
     * Needs an equal class and equal ids, where TextUtils.equals treats two nulls as equal. For
     * example, check(Foo.class, null) matches an event with mClass Foo and mId null.
     */
    public boolean check(Class cls, String id) {
        return mClass.equals(cls) && TextUtils.equals(mId, id);
    }

    public NodeSelectResultEvent() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as list, class, id, then flag as byte 1 or 0, and the Parcel
        // constructor must read them in this same order.
        dest.writeTypedList(mSelectedNodeList);
        dest.writeSerializable(mClass);
        dest.writeString(mId);
        dest.writeByte(this.isOcrControl ? (byte) 1 : (byte) 0);
    }

    protected NodeSelectResultEvent(Parcel in) {
        this.mSelectedNodeList = in.createTypedArrayList(Node.CREATOR);
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
        this.isOcrControl = in.readByte() != 0;
    }

    public static final Creator<NodeSelectResultEvent> CREATOR = new Creator<NodeSelectResultEvent>() {
        @Override
        public NodeSelectResultEvent createFromParcel(Parcel source) {
            return new NodeSelectResultEvent(source);
        }

        @Override
        public NodeSelectResultEvent[] newArray(int size) {
            return new NodeSelectResultEvent[size];
        }
    };
}
