/*
 * Shows each Contact of the caller's list as an item_contact_new row in a RecyclerView. Each
 * holder gets the click listener once, when it is created. On every bind it gets the contact and
 * the fixed hide flag. The row count is read from the list on each call.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.ContactViewHolder;

import java.util.ArrayList;

/**
 * A plain list of contacts, kept by reference.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactViewHolder> {
    private final LayoutInflater mInflater;
    private final ArrayList<Contact> mContactList;
    private final boolean mHideProjectProfession;
    private OnContactItemClickListener mOnContactItemClickListener;

    public ContactAdapter(Context context, ArrayList<Contact> contactList, boolean hideProjectProfession) {
        mInflater = LayoutInflater.from(context);
        mContactList = contactList;
        mHideProjectProfession = hideProjectProfession;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ContactViewHolder holder = new ContactViewHolder(mInflater.inflate(R.layout.item_contact_new, parent, false));
        // The listener is copied into the holder only here, so it must be set before holders are
        // created; holders made earlier keep the old value, possibly null.
        holder.setOnContactItemClickListener(mOnContactItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        holder.bind(mContactList.get(position));
        // The same flag goes to every row, set on each bind.
        holder.hidePorjectProfession(mHideProjectProfession);
    }

    @Override
    public int getItemCount() {
        // Reads the size of the list given to the constructor, so items added to it later count
        // once the adapter is notified.
        return mContactList.size();
    }

    public void setOnContactItemClickListener(OnContactItemClickListener onContactItemClickListener) {
        mOnContactItemClickListener = onContactItemClickListener;
    }
}
