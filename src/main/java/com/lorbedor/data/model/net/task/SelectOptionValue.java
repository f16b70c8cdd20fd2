package com.lorbedor.data.model.net.task;

/**
 * A chosen option of an options field, ordered by its index.
 */
public class SelectOptionValue implements Comparable<SelectOptionValue> {
    public int mIndex;
    public String mValue;
    public String mKey;

    @Override
    public int compareTo(SelectOptionValue other) {
        return Integer.compare(mIndex, other.mIndex);
    }
}
