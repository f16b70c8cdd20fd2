/*
 * Feeds a RecyclerView with one flat list built from several data lists. The list is a header row,
 * then one row per company, then three optional sections: special contacts, common contacts and
 * groups. Each section takes a label row plus one row per item, and it disappears entirely when
 * its list is empty. getItemCount and getItemViewType compute the section boundaries from the
 * current list sizes, and onBindViewHolder subtracts the same offsets to turn a position back into
 * a list index, so all three must stay in step. Company, contact and group rows get their click
 * listeners when a holder is created, while the header gets its listener on every bind.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnHeaderClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.AddressBookHeaderViewHolder;
import com.lorbedor.presentation.ui.addressbook.viewholder.CompanyViewHolder;
import com.lorbedor.presentation.ui.addressbook.viewholder.ContactViewHolder;
import com.lorbedor.presentation.ui.addressbook.viewholder.GroupViewHolder;
import com.lorbedor.presentation.ui.addressbook.viewholder.LabelViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public class AddressBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids that onCreateViewHolder and onBindViewHolder both switch on; the header id
     * equals the base adapter's default type of 0.
     */
    private static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_COMPANY = 1;
    private static final int ITEM_TYPE_COMMON_CONTACT_LABEL = 2;
    private static final int ITEM_TYPE_COMMON_CONTACT = 3;
    private static final int ITEM_TYPE_COMMON_GROUP_LABEL = 4;
    private static final int ITEM_TYPE_COMMON_GROUP = 5;
    private static final int ITEM_TYPE_SPECIAL_CONTACT_LABEL = 6;
    private static final int ITEM_TYPE_SPECIAL_CONTACT = 7;

    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * The lists are kept by reference, not copied, so a caller that changes them must notify the
     * adapter for counts and positions to follow.
     */
    private List<Company> mCompanyList;
    private List<Contact> mContactList;
    private List<Group> mGroupList;
    private OnHeaderClickListener mOnHeaderClickListener;
    private OnCompanyItemClickListener mOnCompanyItemClickListener;
    private OnContactItemClickListener mOnContactItemClickListener;
    private OnGroupItemClickListener mOnGroupItemClickListener;
    /**
     * Read only when the header row is bound, so a value from setHasNewFriend shows once position
     * 0 is bound again.
     */
    private boolean hasNewFriend;
    /**
     * Selection mode and type are only handed to the header view holder when it is created.
     */
    private int mSelectMode;
    private int mSelectType;
    private final boolean mHideProjectProfession;
    /**
     * Contacts for the section placed directly after the companies; getItemCount and
     * getItemViewType call size() on it without a null check, so it has to be non-null.
     */
    private final List<Contact> mSpecialContactsList;

    public AddressBookAdapter(Context context, List<Company> companyList, List<Contact> contactList,
                              List<Group> groupList, int selectMode, int selectType,
                              boolean hideProjectProfession,
                              List<Contact> specialContactsList) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mCompanyList = companyList;
        mContactList = contactList;
        mGroupList = groupList;
        mSelectMode = selectMode;
        mSelectType = selectType;
        mHideProjectProfession = hideProjectProfession;
        mSpecialContactsList = specialContactsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // The three label types share LabelViewHolder and one layout, and special and common
        // contacts share ContactViewHolder and the same click listener.
        switch (viewType) {
            case ITEM_TYPE_HEADER:
                viewHolder = new AddressBookHeaderViewHolder(mInflater.inflate(R.layout.layout_address_book_header, parent, false), mSelectMode, mSelectType);
                break;
            case ITEM_TYPE_COMPANY:
                // The listener is stored in the holder here, so setOnCompanyItemClickListener only
                // reaches holders created after it is called; contacts and groups work the same
                // way.
                viewHolder = new CompanyViewHolder(mInflater.inflate(R.layout.item_company, parent, false), false);
                ((CompanyViewHolder)viewHolder).setOnCompanyItemClickListener(mOnCompanyItemClickListener);
                break;
            case ITEM_TYPE_COMMON_CONTACT_LABEL:
                viewHolder = new LabelViewHolder(mInflater.inflate(R.layout.item_label_new, parent, false));
                break;
            case ITEM_TYPE_COMMON_CONTACT:
                viewHolder = new ContactViewHolder(mInflater.inflate(R.layout.item_contact_new, parent, false));
                ((ContactViewHolder) viewHolder).setOnContactItemClickListener(mOnContactItemClickListener);
                break;
            case ITEM_TYPE_COMMON_GROUP_LABEL:
                viewHolder = new LabelViewHolder(mInflater.inflate(R.layout.item_label_new, parent, false));
                break;
            case ITEM_TYPE_COMMON_GROUP:
                viewHolder = new GroupViewHolder(mInflater.inflate(R.layout.item_group_new, parent, false));
                ((GroupViewHolder) viewHolder).setGroupItemClickListener(mOnGroupItemClickListener);
                break;
            case ITEM_TYPE_SPECIAL_CONTACT_LABEL:
                viewHolder = new LabelViewHolder(mInflater.inflate(R.layout.item_label_new, parent, false));
                break;
            case ITEM_TYPE_SPECIAL_CONTACT:
                viewHolder = new ContactViewHolder(mInflater.inflate(R.layout.item_contact_new, parent, false));
                ((ContactViewHolder) viewHolder).setOnContactItemClickListener(mOnContactItemClickListener);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, and each instanceof check skips binding when
        // the holder does not match that type.
        switch (getItemViewType(position)) {
            case ITEM_TYPE_HEADER:
                if (holder instanceof AddressBookHeaderViewHolder) {
                    AddressBookHeaderViewHolder headerViewHolder = (AddressBookHeaderViewHolder) holder;
                    headerViewHolder.setOnHeaderClickListener(mOnHeaderClickListener);
                    headerViewHolder.bind(hasNewFriend);
                }
                break;
            case ITEM_TYPE_COMPANY:
                if (holder instanceof CompanyViewHolder) {
                    CompanyViewHolder companyViewHolder = (CompanyViewHolder) holder;
                    // Companies start at position 1, after the header, so position - 1 is the list
                    // index.
                    companyViewHolder.bind(mCompanyList.get(position - 1));
                    // Only the last company, at position mCompanyList.size(), hides its divider;
                    // with 3 companies, positions 1 and 2 show one and position 3 does not.
                    companyViewHolder.showDivider(position != mCompanyList.size() ? true : false);
                }
                break;
            case ITEM_TYPE_COMMON_CONTACT_LABEL:
                if (holder instanceof LabelViewHolder) {
                    ((LabelViewHolder) holder).setLabel(ResUtil.getStringRes(R.string.most_cooperation));
                }
                break;
            case ITEM_TYPE_COMMON_CONTACT:
                if (holder instanceof ContactViewHolder) {
                    ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
                    // Skips the header, the companies and the common label, plus the special label
                    // and its contacts when present; with 2 companies and 1 special contact,
                    // position 6 gives 6 - 2 - 2 - 2 = index 0.
                    contactViewHolder.bind(mContactList.get(position - 2 - mCompanyList.size() - (mSpecialContactsList != null && mSpecialContactsList.size() > 0 ? mSpecialContactsList.size() + 1 : 0)));
                    contactViewHolder.hidePorjectProfession(mHideProjectProfession);
                }
                break;
            case ITEM_TYPE_COMMON_GROUP_LABEL:
                if (holder instanceof LabelViewHolder) {
                    ((LabelViewHolder) holder).setLabel(ResUtil.getStringRes(R.string.common_group));
                }
                break;
            case ITEM_TYPE_COMMON_GROUP:
                if (holder instanceof GroupViewHolder) {
                    GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
                    // Same offsets as the contact rows plus the whole common contact section; with
                    // 2 companies, 1 special contact and 3 contacts the group label is at 9, and
                    // position 10 maps to 10 - 2 - 2 - 2 - 4 = 0.
                    groupViewHolder.bind(mGroupList.get(position - 2 - mCompanyList.size() - specialSize() - contactSize()));
                }
                break;
            case ITEM_TYPE_SPECIAL_CONTACT_LABEL:
                if (holder instanceof LabelViewHolder) {
                    ((LabelViewHolder) holder).setLabelHide(true);
                }
                break;
            case ITEM_TYPE_SPECIAL_CONTACT:
                if (holder instanceof ContactViewHolder) {
                    ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
                    // Special contacts follow the companies and their own label, so the index is
                    // position minus 2 minus the company count; with 2 companies the first special
                    // contact sits at position 4.
                    contactViewHolder.bind(mSpecialContactsList.get(position - 2 - mCompanyList.size()));
                    contactViewHolder.hidePorjectProfession(mHideProjectProfession);
                }
                break;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Special and common contacts both use ContactViewHolder, so either kind has its avatar
        // view passed to glideClear; header, company and label rows are left alone.
        if (holder instanceof ContactViewHolder) {
            ImageLoader.glideClear(holder.itemView.getContext(), ((ContactViewHolder) holder).mIvAvatar);
        } else if (holder instanceof GroupViewHolder) {
            ImageLoader.glideClear(holder.itemView.getContext(), ((GroupViewHolder) holder).mIvGroupAvatar);
        }
    }

    @Override
    public int getItemCount() {
        // Each optional section counts its items plus one label row, or nothing when empty; 2
        // companies, 1 special contact, 3 contacts and 2 groups give 1 + 2 + 2 + 4 + 3 = 12.
        int itemCount = 0;
        //header
        itemCount += 1;
        //company list
        itemCount += mCompanyList.size();
        //special contact
        itemCount += mSpecialContactsList.size() == 0 ? 0 : mSpecialContactsList.size() + 1;
        //common contact
        itemCount += mContactList.size() == 0 ? 0 : mContactList.size() + 1;
        //common group
        itemCount += mGroupList.size() == 0 ? 0 : mGroupList.size() + 1;
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in display order, and each range test relies on the earlier branches
        // having already taken the smaller positions.
        int itemViewType = 0;
        if (position == 0) {
            itemViewType = ITEM_TYPE_HEADER;
        } else if (position <= mCompanyList.size()) {
            itemViewType = ITEM_TYPE_COMPANY;
        } else if (mSpecialContactsList.size() != 0 && position == mCompanyList.size() + 1) {
            itemViewType = ITEM_TYPE_SPECIAL_CONTACT_LABEL;
        } else if (mSpecialContactsList.size() != 0 && position <= mCompanyList.size() + 1 + mSpecialContactsList.size()) {
            itemViewType = ITEM_TYPE_SPECIAL_CONTACT;
        } else if (mContactList.size() != 0 && position == mCompanyList.size() + 1 + (mSpecialContactsList != null && mSpecialContactsList.size() > 0 ? mSpecialContactsList.size() + 1 : 0)) {
            itemViewType = ITEM_TYPE_COMMON_CONTACT_LABEL;
        } else if (mContactList.size() != 0 && position <= mCompanyList.size() + specialSize() + mContactList.size() + 1) {
            itemViewType = ITEM_TYPE_COMMON_CONTACT;
        } else if (mGroupList.size() != 0 && position == mCompanyList.size() + 1 + specialSize() + contactSize()) {
            itemViewType = ITEM_TYPE_COMMON_GROUP_LABEL;
        } else if (mGroupList.size() != 0) {
            itemViewType = ITEM_TYPE_COMMON_GROUP;
        } else {
            // Reached only when no section covers the position, which positions below getItemCount
            // do not produce.
            itemViewType = super.getItemViewType(position);
        }
        return itemViewType;
    }

    /**
     * Rows of the special section, its label included.
     */
    private int specialSize() {
        return mSpecialContactsList.size() == 0 ? 0 : mSpecialContactsList.size() + 1;
    }

    /**
     * Rows of the common contact section, its label included.
     */
    private int contactSize() {
        return mContactList.size() == 0 ? 0 : mContactList.size() + 1;
    }

    /**
     * Applied in onBindViewHolder, so a new listener reaches the header the next time it is bound.
     */
    public void setOnHeaderClickListener(OnHeaderClickListener onHeaderClickListener) {
        mOnHeaderClickListener = onHeaderClickListener;
    }

    public void setOnCompanyItemClickListener(OnCompanyItemClickListener onCompanyItemClickListener) {
        mOnCompanyItemClickListener = onCompanyItemClickListener;
    }

    /**
     * Used for both special and common contact rows, and only by holders created after this call.
     */
    public void setOnContactItemClickListener(OnContactItemClickListener onContactItemClickListener) {
        mOnContactItemClickListener = onContactItemClickListener;
    }

    public void setOnGroupItemClickListener(OnGroupItemClickListener onGroupItemClickListener) {
        mOnGroupItemClickListener = onGroupItemClickListener;
    }

    public void setHasNewFriend(boolean hasNewFriend) {
        this.hasNewFriend = hasNewFriend;
    }
}
