/*
 * Lists the choices for one filter: the options not marked deleted when the control is an option
 * control, otherwise the filter item's relevance records. getItemCount counts the non-deleted
 * options. onBindViewHolder removes deleted options from the control's own list before indexing,
 * so bound positions line up with that count. Each holder gets the click listener at creation and
 * is bound with either an option or a record, the other argument being null.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.viewholder.QuickSelectOptionRelevanceListViewHolder;

import java.util.Iterator;

public class QuickSelectOptionRelevanceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final WorkSheetFilterItem mWorkSheetFilterItem;
    private OnOptionRelevanceClickListener mOnOptionRelevanceClickListener;
    /**
     * Its option list is pruned in place by onBindViewHolder, not copied.
     */
    private final WorksheetTemplateControl mControl;

    public QuickSelectOptionRelevanceListAdapter(WorkSheetFilterItem workSheetFilterItem, WorksheetTemplateControl mControls) {
        mWorkSheetFilterItem = workSheetFilterItem;
        mControl = mControls;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new QuickSelectOptionRelevanceListViewHolder(viewGroup, mOnOptionRelevanceClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // For example, options A, B (deleted) and C give a count of 2. The first bind removes B,
        // leaving A and C, so position 1 binds C.
        if (viewHolder instanceof QuickSelectOptionRelevanceListViewHolder) {
            if (mControl.isOptionControl()) {
                try {
                    if (mControl.mOptions != null) {
                        Iterator<TaskProjectOption> it = mControl.mOptions.iterator();
                        while (it.hasNext()) {
                            TaskProjectOption next = it.next();
                            if (next.mIsDelete) {//去除已经删除的选项;
                                it.remove();
                            }
                        }
                    }
                    ((QuickSelectOptionRelevanceListViewHolder) viewHolder).bind(mControl.mOptions.get(position), null);
                } catch (Exception e) {
                    // Any exception from pruning or indexing is printed and the row is left
                    // unbound.
                    e.printStackTrace();
                }
            } else {
                ((QuickSelectOptionRelevanceListViewHolder) viewHolder).bind(null, mWorkSheetFilterItem.relevanceList.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null control gives no rows, and so does a relevance filter whose record list is null.
        if (mControl != null) {
            if (mControl.isOptionControl()) {//如果是选项
                int size = 0;
                if (mControl.mOptions != null) {
                    for (TaskProjectOption taskProjectOption : mControl.mOptions) {//去除已删除的选项
                        if (!taskProjectOption.mIsDelete) {
                            size++;
                        }

                    }
                }
                return size;
            } else {//如果是关联记录
                return mWorkSheetFilterItem.relevanceList == null ? 0 : mWorkSheetFilterItem.relevanceList.size();
            }
        } else {
            return 0;
        }

    }

    public void setOnOptionRelevanceClickListener(OnOptionRelevanceClickListener onOptionRelevanceClickListener) {
        mOnOptionRelevanceClickListener = onOptionRelevanceClickListener;
    }

    public interface OnOptionRelevanceClickListener {
        void onOptionRelevanceClick(TaskProjectOption option, WorksheetRecordListEntity relevanceList);
    }
}
