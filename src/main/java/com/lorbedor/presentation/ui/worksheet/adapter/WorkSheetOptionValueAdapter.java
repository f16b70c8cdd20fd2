/*
 * Makes one plain TextView tag per selected option and shows its mValue, with a single view type
 * and no tap handling.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import java.util.List;

/**
 * The chosen options of a field, as tags.
 */
public class WorkSheetOptionValueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<SelectOptionValue> mValues;
    private final int mPosition;
    private final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener mListener;

    public WorkSheetOptionValueAdapter(List<SelectOptionValue> values, boolean showColor, WorksheetTemplateControl control,
                                       boolean isCreateRow, boolean hasPermissionEdit,
                                       WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener listener, int position) {
        mValues = values;
        mListener = listener;
        mPosition = position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tag = new TextView(parent.getContext());
        // setPadding takes pixels, so this spacing does not scale with screen density.
        tag.setPadding(16, 4, 16, 4);
        tag.setBackgroundResource(R.color.gray_link_bg);
        tag.setTextColor(ResUtil.getColorRes(R.color.text_main));
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the tag.
        return new RecyclerView.ViewHolder(tag) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mValues.get(position).mValue);
    }

    @Override
    public int getItemCount() {
        // mValues is used exactly as passed in, must not be null, and gives one tag per entry.
        return mValues.size();
    }
}
