package com.lorbedor.data.model.net.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A knowledge-base file.
 */
public class Node implements Parcelable {
    public String id;
    public String name;
    public boolean can_preview;

    public Node() {
    }

    protected Node(Parcel in) {
        id = in.readString();
        name = in.readString();
        can_preview = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeByte((byte) (can_preview ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Node> CREATOR = new Creator<Node>() {
        @Override
        public Node createFromParcel(Parcel in) {
            return new Node(in);
        }

        @Override
        public Node[] newArray(int size) {
            return new Node[size];
        }
    };
}
