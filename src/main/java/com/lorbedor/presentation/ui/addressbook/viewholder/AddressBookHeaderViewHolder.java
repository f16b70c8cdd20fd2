/*
 * Row holder for the address-book header: its entries forward clicks to a listener set after
 * construction, and bind toggles the badge.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnHeaderClickListener;

/**
 * The address book's first row: new contact, my contacts, my groups, apps and other
 * collaborators, with a badge while friend requests wait. A picker (select mode other than 0) has
 * no new contact or apps entry.
 */
public class AddressBookHeaderViewHolder extends RecyclerView.ViewHolder {
    private final View mViewNewFriendBadge;
    /**
     * Set after construction and read at click time with no null check, so it must be set before
     * any entry can be tapped.
     */
    private OnHeaderClickListener mOnHeaderClickListener;

    public AddressBookHeaderViewHolder(View itemView, int selectMode, int selectType) {
        super(itemView);
        mViewNewFriendBadge = itemView.findViewById(R.id.view_new_friend_badge);
        // Only mode 0 counts as browsing; any other value hides the two entries.
        boolean browse = selectMode == 0;
        itemView.findViewById(R.id.ll_new_contact).setVisibility(browse ? View.VISIBLE : View.GONE);
        itemView.findViewById(R.id.tv_app).setVisibility(browse ? View.VISIBLE : View.GONE);
        // Listeners are attached even to hidden entries; a view that is gone cannot be tapped, so
        // they never fire.
        itemView.findViewById(R.id.ll_new_contact).setOnClickListener(v -> mOnHeaderClickListener.onNewContactClick());
        itemView.findViewById(R.id.tv_my_contact).setOnClickListener(v -> mOnHeaderClickListener.onMyContactClick());
        itemView.findViewById(R.id.tv_my_group).setOnClickListener(v -> mOnHeaderClickListener.onMyGroupClick());
        itemView.findViewById(R.id.tv_app).setOnClickListener(v -> mOnHeaderClickListener.onAppClick());
        itemView.findViewById(R.id.tv_other_collaborators).setOnClickListener(v -> mOnHeaderClickListener.onOtherCollaboratorsClick());
    }

    public void setOnHeaderClickListener(OnHeaderClickListener onHeaderClickListener) {
        mOnHeaderClickListener = onHeaderClickListener;
    }

    /**
     * Call this on every bind, so a recycled header shows the current friend-request state.
     */
    public void bind(boolean hasNewFriend) {
        mViewNewFriendBadge.setVisibility(hasNewFriend ? View.VISIBLE : View.GONE);
    }
}
