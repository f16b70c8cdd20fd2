/*
 * Builds a RecyclerView adapter whose rows are produced by a factory of BaseAdapterItem objects.
 * Each created view holder owns its own item, which looks up its views once and then shows
 * whatever element is bound to it. The adapter keeps its own list, which setData replaces and
 * addData appends to. Each change to that list triggers a full refresh. A callback can run
 * whenever the last row is bound, and row taps come from the base adapter.
 */
package com.lorbedor.presentation.ui.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A list whose rows are made by BaseAdapterItems from a factory.
 */
public class BaseItemAdapter<T> extends BaseRecyclerViewAdapter<BaseItemAdapter.ItemHolder> {
    /**
     * Maps a view type to a new row item. It is called once per created view holder, so the
     * adapter never shares an item between two holders.
     */
    public interface ItemFactory {
        BaseAdapterItem createItem(int viewType);
    }

    private final ItemFactory mFactory;
    private final List<T> mData = new ArrayList<>();
    /**
     * Optional. When it is null, binding the last row does nothing extra.
     */
    private Runnable mOnLastItemShown;

    public BaseItemAdapter(ItemFactory factory) {
        mFactory = factory;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final BaseAdapterItem mItem;

        ItemHolder(View itemView, BaseAdapterItem item) {
            super(itemView);
            mItem = item;
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item supplies the layout and caches the views it needs from it. The holder keeps
        // both together, so binding only calls handleData.
        BaseAdapterItem item = mFactory.createItem(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutResId(), parent, false);
        item.bindViews(view);
        return new ItemHolder(view, item);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // The super call installs the tap listener on the row. Without it, rows of this adapter
        // would not report clicks.
        super.onBindViewHolder(holder, position);
        holder.mItem.handleData(mData.get(position), position);
        // This fires on every bind of the final position, not only the first one. A rebind after
        // notifyDataSetChanged runs it again, and an empty list never runs it.
        if (position == mData.size() - 1 && mOnLastItemShown != null) {
            mOnLastItemShown.run();
        }
    }

    /**
     * Told when the last row is shown, for a list that loads its next page then.
     */
    public void setOnLastItemShown(Runnable onLastItemShown) {
        mOnLastItemShown = onLastItemShown;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<T> getData() {
        // Returns the adapter's own list, not a copy. Edits made through it show only after a
        // notify call.
        return mData;
    }

    public void setData(List<T> data) {
        // Passing null here empties the list, because addData skips the null but still notifies.
        mData.clear();
        addData(data);
    }

    public void addData(List<T> data) {
        if (data != null) {
            mData.addAll(data);
        }
        // The refresh runs even when nothing was added.
        notifyDataSetChanged();
    }
}
