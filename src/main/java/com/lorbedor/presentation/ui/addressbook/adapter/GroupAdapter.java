/*
 * Shows each Group of the caller's list as an item_group_new row. Holders get the click listener
 * once, at creation. On every bind they get the group and the fixed divider flag. The row count is
 * read from the list on each call.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupItemClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.GroupViewHolder;

import java.util.ArrayList;

/**
 * A plain list of groups, kept by reference.
 */
public class GroupAdapter extends RecyclerView.Adapter<GroupViewHolder> {
    private final LayoutInflater mInflater;
    private final ArrayList<Group> mGroupList;
    private final boolean mShowDivider;
    private OnGroupItemClickListener mOnGroupItemClickListener;

    public GroupAdapter(Context context, ArrayList<Group> groupList, boolean showDivider) {
        mInflater = LayoutInflater.from(context);
        mGroupList = groupList;
        mShowDivider = showDivider;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GroupViewHolder holder = new GroupViewHolder(mInflater.inflate(R.layout.item_group_new, parent, false));
        // Only holders created after setGroupItemClickListener get the listener; earlier ones keep
        // what they were given, possibly null.
        holder.setGroupItemClickListener(mOnGroupItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        holder.bind(mGroupList.get(position));
        // The same divider setting is applied to every row on each bind.
        holder.showDivider(mShowDivider);
    }

    @Override
    public int getItemCount() {
        // Reads the size of the constructor's list, so later additions count once the adapter is
        // notified.
        return mGroupList.size();
    }

    public void setGroupItemClickListener(OnGroupItemClickListener onGroupItemClickListener) {
        mOnGroupItemClickListener = onGroupItemClickListener;
    }
}
