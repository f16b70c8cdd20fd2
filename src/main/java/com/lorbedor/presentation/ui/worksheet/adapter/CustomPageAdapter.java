/*
 * Lays out the components of a custom page in a staggered grid, one view holder per component.
 * Each position is its own view type, so onCreateViewHolder reads the component at that index and
 * picks a holder from its type code. onBindViewHolder, and again onViewAttachedToWindow, size the
 * item from the component's mobile layout. When w is 2 the item spans the full width, otherwise it
 * takes one column, and its height is h units of mOneHeight. Holders receive the two listeners
 * when they are built, so both must be set before the list first lays out its items.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageButtonViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageEmptyViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageHtmlViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageKnowledgeUrlViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageReportListViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageRichTextViewHolder;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

public class CustomPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the list given to the constructor, and every callback indexes into it by
     * position. A null list shows no rows, but a null element would throw in onCreateViewHolder.
     */
    public ArrayList<CustomPageData.CustomPageComponent> mDataList = new ArrayList<>();
    private OnCustomPageActionListener mOnCustomPageActionListener;
    private OnBtnClickListener mOnBtnClickListener;
    /**
     * Height of one layout unit in pixels. The screen width is raised to at least 1080, halved,
     * scaled by 0.28 and truncated. At 1080 or narrower this gives 540 * 0.28 = 151.2, so 151; at
     * 1440 it gives 720 * 0.28 = 201.6, so 201. It is computed once, when the adapter is built.
     */
    private int mOneHeight = (int) ((DisplayUtil.getScreenWidthPixel() >= 1080 ? DisplayUtil.getScreenWidthPixel() : 1080) / 2 * 0.28);
    /**
     * Kept negative so it cannot clash with the codes 0 to 4 that onCreateViewHolder also matches.
     */
    private static final int KNOWLEDGE_URL = -1;//知识url

    public CustomPageAdapter(ArrayList<CustomPageData.CustomPageComponent> dataList) {
        mDataList = dataList;
    }

    /**
     * Reapplies the span and height once the item is attached, using the holder's layout position.
     * Any exception is printed and the item keeps its current size, for example a null mobile or
     * layout, or a position outside the list.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        try {
            CustomPageData.CustomPageComponent.LayoutBean data = mDataList.get(position).mobile.layout;
            if (data.w == 2) { //是否100%占位
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                // Only staggered-grid params carry a span flag, so under any other layout manager
                // the item is not resized.
                if (params != null && params instanceof StaggeredGridLayoutManager.LayoutParams) {
                    StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) params;
                    // With h = 3 on a 1080-wide screen this is 151 * 3 = 453 pixels.
                    layoutParams.height = mOneHeight * data.h;  //bean中换算后的总高
                    layoutParams.setFullSpan(true);
                    holder.itemView.setLayoutParams(params);
                }
            } else {
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                if (params != null && params instanceof StaggeredGridLayoutManager.LayoutParams) {
                    StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) params;
                    layoutParams.height = mOneHeight * data.h;  //bean中换算后的总高
                    layoutParams.setFullSpan(false);
                    holder.itemView.setLayoutParams(layoutParams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the item first, then binds it through whichever holder class onCreateViewHolder chose
     * for this position. A holder matching none of the six classes is sized but not bound.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Keeps RecyclerView from returning this holder to its pool, so it stays with this
        // position's component.
        viewHolder.setIsRecyclable(false);
        CustomPageData.CustomPageComponent.LayoutBean layoutBean = mDataList.get(position).mobile == null ? null : mDataList.get(position).mobile.layout;
        // A null mobile or layout, or w == 2, goes to the full-span branch.
        if (layoutBean != null && layoutBean.w != 2) {//半屏的高度要换算
            ViewGroup.LayoutParams params = viewHolder.itemView.getLayoutParams();
            if (params != null && params instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) params;
                layoutParams.height = mOneHeight * layoutBean.h;  //bean中换算后的总高
                layoutParams.setFullSpan(false);
                viewHolder.itemView.setLayoutParams(params);
            }
        } else {
            ViewGroup.LayoutParams params = viewHolder.itemView.getLayoutParams();
            if (params != null && params instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) params;
                // A missing layout falls back to 6 units, which is 906 pixels on a 1080-wide
                // screen.
                layoutParams.height = mOneHeight * (layoutBean != null ? layoutBean.h : 6);  //bean中换算后的总高
                layoutParams.setFullSpan(true);
                viewHolder.itemView.setLayoutParams(params);
            }
        }
        if (viewHolder instanceof CustomPageHtmlViewHolder) {
            ((CustomPageHtmlViewHolder) viewHolder).bind(mDataList.get(position));
        } else if (viewHolder instanceof CustomPageReportListViewHolder) {
            ((CustomPageReportListViewHolder) viewHolder).bind(mDataList.get(position));
        } else if (viewHolder instanceof CustomPageRichTextViewHolder) {
            ((CustomPageRichTextViewHolder) viewHolder).bind(mDataList.get(position));
        } else if (viewHolder instanceof CustomPageEmptyViewHolder) {
            ((CustomPageEmptyViewHolder) viewHolder).bind(mDataList.get(position));
        } else if (viewHolder instanceof CustomPageButtonViewHolder) {
            ((CustomPageButtonViewHolder) viewHolder).bind(mDataList.get(position));
        } else if (viewHolder instanceof CustomPageKnowledgeUrlViewHolder) {
            ((CustomPageKnowledgeUrlViewHolder) viewHolder).bind(mDataList.get(position));
        }
    }


    /**
     * Maps the component's type code to a holder: 1 report list, 2 rich text, 3 HTML, 0 empty, 4
     * button and KNOWLEDGE_URL knowledge link. Any other code also gets an HTML holder. Only the
     * report list holder receives the page action listener, and only the button holder receives
     * the button listener.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // view type is the item position
        CustomPageData.CustomPageComponent customPageComponent = mDataList.get(type);
        if (customPageComponent.type == 3 && !customPageComponent.isKnowledgeUrl) {
            int componentType = customPageComponent.type;
        }
        if (mDataList.get(type).type == 1) {
            return new CustomPageReportListViewHolder(viewGroup, mOnCustomPageActionListener);
        } else if (mDataList.get(type).type == 2) {
            return new CustomPageRichTextViewHolder(viewGroup);
        } else if (mDataList.get(type).type == 3) {
            return new CustomPageHtmlViewHolder(viewGroup);
        } else if (mDataList.get(type).type == 0) {
            return new CustomPageEmptyViewHolder(viewGroup);
        } else if (mDataList.get(type).type == 4) {
            return new CustomPageButtonViewHolder(viewGroup, mOnBtnClickListener);
        } else if (mDataList.get(type).type == KNOWLEDGE_URL) { //是否是知识页面
            return new CustomPageKnowledgeUrlViewHolder(viewGroup);
        }
        return new CustomPageHtmlViewHolder(viewGroup);

    }

    /**
     * Returning the position gives every item its own view type, which is how onCreateViewHolder
     * learns which component it is building for. A holder is therefore only reused for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Holders already built keep the listener they received at creation, so call this before the
     * items are laid out.
     */
    public void setOnCustomPageActionListener(OnCustomPageActionListener onCustomPageActionListener) {
        mOnCustomPageActionListener = onCustomPageActionListener;
    }

    /**
     * Handed only to report list holders; the adapter passes it on and never calls it itself.
     */
    public interface OnCustomPageActionListener {
        void onFullScreenClick(int type);

        void onReportLoad(int position);

        void loadFile(String name, String url, String ext);
    }

    /**
     * Affects only button holders created after this call.
     */
    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        mOnBtnClickListener = onBtnClickListener;
    }

    /**
     * Handed only to button holders, when they are created.
     */
    public interface OnBtnClickListener {
        void onBtnClick(int position, int bindex, ComponentButton.ButtonListBean bindTxt);
    }
}
