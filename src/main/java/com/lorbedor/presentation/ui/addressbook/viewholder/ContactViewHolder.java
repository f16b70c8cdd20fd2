/*
 * Row holder for one contact. bind fills every field from the contact and remembers it for clicks.
 * A click sends the row position and that contact to an optional listener. Company and profession
 * can be hidden as a pair.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

/**
 * A person: avatar, name, company and profession, and a mark while picked.
 */
public class ContactViewHolder extends RecyclerView.ViewHolder {
    /**
     * Public and non-final, unlike the other views, so code outside the holder can reach the
     * avatar view.
     */
    public ImageView mIvAvatar;
    private final TextView mTvName;
    private final TextView mTvCompany;
    private final TextView mTvProfession;
    private final View mViewSelected;
    private Contact mContact;
    /**
     * May stay null; clicks are then ignored.
     */
    private OnContactItemClickListener mOnContactItemClickListener;

    public ContactViewHolder(View itemView) {
        super(itemView);
        mIvAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
        mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        mTvCompany = (TextView) itemView.findViewById(R.id.tv_company);
        mTvProfession = (TextView) itemView.findViewById(R.id.tv_profession);
        mViewSelected = itemView.findViewById(R.id.view_selected);
        // The listener and contact are read when the click happens, so they reflect the latest
        // bind and setter call.
        itemView.setOnClickListener(v -> {
            if (mOnContactItemClickListener != null) {
                mOnContactItemClickListener.onContactItemClick(getLayoutPosition(), mContact);
            }
        });
    }

    public void setOnContactItemClickListener(OnContactItemClickListener onContactItemClickListener) {
        mOnContactItemClickListener = onContactItemClickListener;
    }

    public void bind(Contact contact) {
        mContact = contact;
        // Loaded through the app's ImageLoader with this row's context.
        ImageLoader.displayAvatar(itemView.getContext(), contact.avatar, mIvAvatar);
        mTvName.setText(contact.fullName);
        mTvCompany.setText(contact.companyName);
        mTvProfession.setText(contact.profession);
        // bind resets every field, including the selection mark, so a recycled row keeps nothing
        // from its previous contact.
        mViewSelected.setVisibility(contact.isSelected ? View.VISIBLE : View.GONE);
    }

    /**
     * The two lines are hidden or shown together. bind leaves their visibility alone, so the
     * caller's choice carries over to later binds of this holder.
     */
    public void hidePorjectProfession(boolean hide) {
        mTvCompany.setVisibility(hide ? View.GONE : View.VISIBLE);
        mTvProfession.setVisibility(hide ? View.GONE : View.VISIBLE);
    }
}
