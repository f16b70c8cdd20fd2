/*
 * Shows a flat list of contacts, one ContactViewHolder row per entry, with the project profession
 * hidden on every row. Each position maps straight to the list index, and the click listener is
 * handed to each holder when it is created, so it must be set before rows are created to reach
 * them.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.ContactViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WorkSheetFilterAddressBookUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnContactItemClickListener mOnContactItemClickListener;

    /**
     * Replaced by the constructor argument, which may be null; getItemCount then reports zero
     * rows.
     */
    private List<Contact> mDataList = new ArrayList<>();
    private LayoutInflater mInflater;

    public WorkSheetFilterAddressBookUserAdapter(Context context, List<Contact> dataList) {
        // The caller's list is kept by reference, so later changes to it need a notify call to
        // show.
        mDataList= dataList;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ContactViewHolder viewHolder = new ContactViewHolder(mInflater.inflate(R.layout.item_contact_new, parent, false));
        viewHolder.setOnContactItemClickListener(mOnContactItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ContactViewHolder) {
            ((ContactViewHolder) viewHolder).bind(mDataList.get(position));
            ((ContactViewHolder) viewHolder).hidePorjectProfession(true);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnContactItemClickListener(OnContactItemClickListener onContactItemClickListener) {
        mOnContactItemClickListener = onContactItemClickListener;
    }
}
