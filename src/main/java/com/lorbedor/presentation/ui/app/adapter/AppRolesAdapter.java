/*
 * Shows a list of AppRole cards in a RecyclerView. setRoles copies the given roles into the
 * adapter's own list. Each bound card receives its role, the current user id fixed at
 * construction, and the shared click listener.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.ui.app.viewholder.AppRoleViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * An app's roles as cards, with no header rows.
 */
public class AppRolesAdapter extends RecyclerView.Adapter<AppRoleViewHolder> {
    private final List<AppRole> mRoles = new ArrayList<>();
    private final String mCurUserId;
    private final OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public AppRolesAdapter(String curUserId, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mCurUserId = curUserId;
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    /**
     * The caller's list is copied rather than kept, so later changes to it do not show until
     * setRoles runs again. notifyDataSetChanged then redraws every row.
     */
    public void setRoles(List<AppRole> roles) {
        mRoles.clear();
        mRoles.addAll(roles);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AppRoleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppRoleViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull AppRoleViewHolder holder, int position) {
        holder.bind(mRoles.get(position), mCurUserId, 0);
    }

    @Override
    public int getItemCount() {
        // The count follows the copied list, so it is 0 until the first setRoles call.
        return mRoles.size();
    }
}
