/*
 * Shows a fixed list of Node rows using the item_select_file layout. Each row is bound with its
 * node and the shared OCR control. Clicks reach the listener that each view holder receives when
 * it is created.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.knowledge.viewholder.SelectFileViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectFileAdapter extends RecyclerView.Adapter<SelectFileViewHolder> {

    private Context mContext;
    /**
     * Holds a copy of the given list; null or empty input leaves it empty, so the count is 0.
     */
    private List<Node> mNodes = new ArrayList<>();
    private SelectFileViewHolder.OnFileItemClickListener mOnFileItemClickAction;
    private final WorksheetTemplateControl mOcrControl;

    public SelectFileAdapter(Context context, List<Node> dataList, WorksheetTemplateControl ocrControl) {
        mContext = context;
        mOcrControl = ocrControl;
        if(dataList != null && dataList.size() > 0) {
            mNodes.addAll(dataList);
        }
    }

    @Override
    public SelectFileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_file, parent, false);
        // The listener is read when the holder is created, so setOnFileItemClickAction must come
        // before the RecyclerView builds rows, or those rows keep the earlier value.
        return new SelectFileViewHolder(view, mOnFileItemClickAction);
    }

    @Override
    public void onBindViewHolder(SelectFileViewHolder holder, int position) {
        holder.bind(mNodes.get(position), mOcrControl);
    }

    @Override
    public int getItemCount() {
        return mNodes != null ? mNodes.size() : 0;
    }

    public void setOnFileItemClickAction(SelectFileViewHolder.OnFileItemClickListener onFileItemClickAction) {
        mOnFileItemClickAction = onFileItemClickAction;
    }
}
