/*
 * Keeps its own copy of the entries and, for each one, makes a new view and fills it. setData
 * refreshes the attached layout, or only stores the data until setAdapter shows it.
 */
package com.lorbedor.presentation.util.view.groupmemberlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes and fills the avatar views of a GroupMemberLayout, one for each entry.
 */
public abstract class GroupMemberLayoutAdapter<T> {
    private final List<T> mData = new ArrayList<>();
    private GroupMemberLayout mLayout;

    protected abstract View generateItemView();

    protected abstract void displayAvatar(View view, T item);

    public void setData(List<T> data) {
        mData.clear();
        // A null list leaves the adapter empty.
        if (data != null) {
            mData.addAll(data);
        }
        if (mLayout != null) {
            mLayout.refresh();
        }
    }

    void attach(GroupMemberLayout layout) {
        mLayout = layout;
    }

    int getCount() {
        return mData.size();
    }

    View getView(int position) {
        // No views are reused: each refresh makes a new one for every entry.
        View view = generateItemView();
        displayAvatar(view, mData.get(position));
        return view;
    }
}
