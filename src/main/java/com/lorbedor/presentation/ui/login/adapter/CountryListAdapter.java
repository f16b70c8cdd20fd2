/*
 * Feeds a RecyclerView of country dialing codes that may start with a block of frequently used
 * countries. When that block is non-empty, position 0 is a label row, positions 1 to the block
 * size hold the common items, and the full list follows; each row's view type and data index come
 * from this offset. A row of the full list gets the header type when it is the first entry or when
 * its first letter differs from the previous entry's.
 */
package com.lorbedor.presentation.ui.login.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.domain.viewdata.base.HeaderListItem;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;
import com.lorbedor.presentation.ui.addressbook.viewholder.LabelViewHolder;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.login.adapteritem.CountryItemAdapterItem;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

import java.util.List;

public class CountryListAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder>
    implements RecyclerViewFastScroller.BubbleTextGetter {

    public static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_NORMAL = 1;
    private static final int ITEM_TYPE_COMMON_HEADER = 2;

    /**
     * Passed to every country row holder this adapter creates.
     */
    private Context mContext;

    private List<IListItem> mListItems;
    private List<IListItem> mCommonItems;

    public CountryListAdapter(
        Context context,
        List<IListItem> items,
        List<IListItem> commonItems) {

        mListItems = items;
        mCommonItems = commonItems;
        mContext = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (holder instanceof CountryItemAdapterItem) {

            // Example: three common items make commonSize 4. Positions 1 to 3 read mCommonItems[0]
            // to [2] through position - 1, and position 4 reads mListItems[0]. Position 0 never
            // reaches this branch, because its type creates a LabelViewHolder.
            int commonSize = 0;
            if (mCommonItems != null && mCommonItems.size() > 0) {

                commonSize = mCommonItems.size() + 1;
            }

            if (position < commonSize) {

                ((CountryItemAdapterItem) holder).bind((CountryCodeVM) mCommonItems.get(position - 1), getItemViewType(position));
            } else {

                ((CountryItemAdapterItem) holder).bind((CountryCodeVM) mListItems.get(position - commonSize), getItemViewType(position));
            }
        } else if (holder instanceof LabelViewHolder) {//标题

            ((LabelViewHolder) holder).setLabel(ResUtil.getStringRes(R.string.country_area_often_used));
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (mCommonItems != null && mCommonItems.size() > 0) {
            // common items plus their label row
            count = mCommonItems.size() + 1;
        }

        // A null full list adds nothing to the count, so only the common block and its label are
        // counted.
        if (mListItems != null) count = mListItems.size() + count;
        return count;
    }

    @Override
    public String getTextToShowInBubble(int position) {
        // Bubble positions are adapter positions, so the common-row offset is removed before
        // indexing mListItems. An out-of-range position gives "".
        if (mCommonItems != null && mCommonItems.size() > 0) {
            position = position - (mCommonItems.size() + 1);
        }
        if (position >= 0 && position < mListItems.size()) {
            IListItem item = mListItems.get(position);
            if (item instanceof HeaderListItem) {
                return ((HeaderListItem) item).getTitle();
            } else if (item instanceof CountryCodeVM) {
                return ((CountryCodeVM) item).getFirstLetter();
            }
        }

        return "";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and normal rows use the same holder class. The type reaches the row later, when
        // onBindViewHolder passes it to bind.
        if (viewType == ITEM_TYPE_COMMON_HEADER) {

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_label_new, parent, false);

            return new LabelViewHolder(v);
        } else if (viewType == ITEM_TYPE_NORMAL) {
            return new CountryItemAdapterItem(LanguageUtil.isSystemEnglish(), mContext, parent);
        } else {
            return new CountryItemAdapterItem(LanguageUtil.isSystemEnglish(), mContext, parent);
        }
    }

    @Override
    public int getItemViewType(int position) {

        int commonSize = 0;

        //求常用列表
        if (mCommonItems != null && mCommonItems.size() > 0) {

            commonSize = mCommonItems.size() + 1;

            if (position == 0) {//类别分隔

                return ITEM_TYPE_COMMON_HEADER;
            } else if (position <= mCommonItems.size()) {

                return ITEM_TYPE_NORMAL;
            }

        }

        // Past the common block, the type depends on first letters. With commonSize 4, position 4
        // is always a header. Position 5 is normal only when mListItems[1] has the same first
        // letter as mListItems[0]. Both entries are cast to CountryCodeVM.
        IListItem item = mListItems.get(position - commonSize);
        int headerPos = commonSize;
        if (position == headerPos + 0) {
            return ITEM_TYPE_HEADER;
        } else {
            //拿到上一个item

            String fl = ((CountryCodeVM) item).getFirstLetter();

            IListItem pre = mListItems.get(position - commonSize - 1);
            String pfl = ((CountryCodeVM) pre).getFirstLetter();

            //如果当前首字母等于上一个实体的首字母则隐藏首字母显示
            if (TextUtils.equals(fl, pfl)) {
                return ITEM_TYPE_NORMAL;
            } else {
                return ITEM_TYPE_HEADER;
            }
        }
    }
}
