/*
 * Carries a knowledge-center node between Android components as a Parcelable. writeToParcel writes
 * the seven fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order, so both lists must change together.
 */
package com.lorbedor.data.model.net.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A folder (type 1) or a file (type 2) of the knowledge center. root_id is the root folder a
 * company's node sits under; it is empty for the user's own files.
 */
public class Node implements Parcelable {
    public String node_id;
    public String root_id;
    public String node_name;
    public String thumbnail;
    public int type;
    public boolean isSelected;
    public boolean can_preview;

    public Node() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.node_id);
        dest.writeString(this.root_id);
        dest.writeString(this.node_name);
        dest.writeString(this.thumbnail);
        dest.writeInt(this.type);
        // Each boolean travels as a single byte, 1 or 0, because a Parcel here is written with
        // writeByte rather than a boolean call.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_preview ? (byte) 1 : (byte) 0);
    }

    /**
     * The reads must follow writeToParcel's order exactly: a swapped pair would put node_name into
     * root_id or misread every byte that follows.
     */
    protected Node(Parcel in) {
        this.node_id = in.readString();
        this.root_id = in.readString();
        this.node_name = in.readString();
        this.thumbnail = in.readString();
        this.type = in.readInt();
        this.isSelected = in.readByte() != 0;
        this.can_preview = in.readByte() != 0;
    }

    public static final Creator<Node> CREATOR = new Creator<Node>() {
        @Override
        public Node createFromParcel(Parcel source) {
            return new Node(source);
        }

        @Override
        public Node[] newArray(int size) {
            return new Node[size];
        }
    };
}
