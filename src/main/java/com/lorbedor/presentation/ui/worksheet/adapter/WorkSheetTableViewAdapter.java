/*
 * Draws a table's body: each line of mData becomes a horizontal row of fixed-height single-line
 * cells built in code. There is one cell per field, each as wide as
 * WorkSheetTableViewUtils.getItemWidthByType gives. Line data from setSunRowOutPosition is matched
 * to rows by position and sets the selected background; its outer position and edit permission
 * travel with every tap and long press. With isTitle and select mode on, cells also carry a check
 * mark. When both load flags are on, one extra row shows a loading text.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetTableViewUtils;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

/**
 * The body of a table: one row per line, one cell per field, each as wide as its field's type
 * asks. The title column (isTitle) shows the lines' labels and, in select mode, which are
 * selected. A tap and a long press go to the sub-row listener with the line's position; while
 * loading more is on, a last row says so.
 */
public class WorkSheetTableViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows for positions inside mData; TYPE_LOADING only for the one extra last position.
     */
    private static final int TYPE_ROW = 0;
    private static final int TYPE_LOADING = 1;

    private final Context mContext;
    private final boolean mIsTitle;
    private boolean mIsSelectedMode;
    private WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener mOnSunRowItemClickListener;
    private OnRecyclerItemLongClickListener mOnRecyclerLongClickListener;
    private ArrayList<ArrayList<WorksheetTemplateControl>> mData = new ArrayList<>();
    private ArrayList<String> mRowIdList = new ArrayList<>();
    /**
     * Read by position through rowData; may be null or shorter than mData.
     */
    private ArrayList<SunRowData> mSunRows;
    /**
     * Passed back unchanged with every tap and long press.
     */
    private int mSunRowOutPosition;
    private boolean mHasPermissionEdit = true;
    private boolean mLoadMoreEnable;
    private boolean mCanLoading;

    public WorkSheetTableViewAdapter(Context context, boolean isTitle, boolean isSelectedMode,
                                     WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener listener) {
        mContext = context;
        mIsTitle = isTitle;
        mIsSelectedMode = isSelectedMode;
        mOnSunRowItemClickListener = listener;
    }

    public void setDataRowIdList(ArrayList<String> rowIdList) {
        mRowIdList = rowIdList;
    }

    /**
     * Neither load flag notifies. getItemCount reads both, so the loading row appears or goes only
     * after the caller notifies.
     */
    public void setLoadMoreEnable(boolean loadMoreEnable) {
        mLoadMoreEnable = loadMoreEnable;
    }

    public void setCanLoading(boolean canLoading) {
        mCanLoading = canLoading;
    }

    public void setOnRecyclerLongClickListener(OnRecyclerItemLongClickListener listener) {
        mOnRecyclerLongClickListener = listener;
    }

    public void setOnSunRowItemClickListener(WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener listener) {
        mOnSunRowItemClickListener = listener;
    }

    public void setIsSelectedMode(boolean isSelectedMode) {
        mIsSelectedMode = isSelectedMode;
        notifyDataSetChanged();
    }

    /**
     * The lines shown, in order, as the control at outPosition of the record holds them, and
     * whether the user may change them (a long press does nothing without).
     */
    public void setSunRowOutPosition(int outPosition, ArrayList<SunRowData> sunRows, boolean hasPermissionEdit) {
        // Does not notify, so rows already on screen keep their old selection and permission until
        // they are next bound.
        mSunRowOutPosition = outPosition;
        mSunRows = sunRows;
        mHasPermissionEdit = hasPermissionEdit;
    }

    public void setData(ArrayList<ArrayList<WorksheetTemplateControl>> data) {
        mData = data;
        notifyDataSetChanged();
    }

    private SunRowData rowData(int position) {
        // Example: 3 lines of data with 5 rows gives null for positions 3 and 4 instead of
        // throwing.
        return mSunRows != null && position < mSunRows.size() ? mSunRows.get(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        return position < mData.size() ? TYPE_ROW : TYPE_LOADING;
    }

    @Override
    public int getItemCount() {
        // Example: 20 rows with both flags on gives 21 items, and position 20 is TYPE_LOADING.
        // With either flag off it gives 20.
        return mData.size() + (mLoadMoreEnable && mCanLoading ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The loading cell is added once here. Its holder keeps TYPE_LOADING, so binding leaves it
        // untouched.
        if (viewType == TYPE_LOADING) {
            row.addView(cell(mContext.getString(R.string.loading), ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return new RecyclerView.ViewHolder(row) {
        };
    }

    private TextView cell(CharSequence text, int width) {
        TextView cell = new TextView(mContext);
        int padding = DisplayUtil.dp2Px(8);
        cell.setPadding(padding, padding, padding, padding);
        cell.setSingleLine(true);
        cell.setGravity(Gravity.CENTER_VERTICAL);
        cell.setTextColor(ContextCompat.getColor(mContext, R.color.text_main));
        cell.setText(text);
        // The header adapter uses the same 44 dp height and 8 dp padding, so body and header rows
        // line up.
        cell.setLayoutParams(new LinearLayout.LayoutParams(width, DisplayUtil.dp2Px(44)));
        return cell;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_LOADING) {
            return;
        }
        LinearLayout row = (LinearLayout) holder.itemView;
        // A recycled row still holds the previous line's cells.
        row.removeAllViews();
        row.setTag(position < mRowIdList.size() ? mRowIdList.get(position) : null);
        SunRowData rowData = rowData(position);
        boolean selected = mIsSelectedMode && rowData != null && rowData.isSelected;
        row.setBackgroundColor(ContextCompat.getColor(mContext, selected ? R.color.table_row_selected : R.color.white));
        for (WorksheetTemplateControl control : mData.get(position)) {
            // Type 0 shows the raw value; every other type is formatted through
            // WorkSheetControlUtils.
            String text = control.mType == 0 ? control.value : WorkSheetControlUtils.formatControlTitleValue(control, mContext);
            if (mIsTitle && mIsSelectedMode) {
                text = (selected ? "☑ " : "☐ ") + text;
            }
            row.addView(cell(text, WorkSheetTableViewUtils.getItemWidthByType(control)));
        }
        row.setOnClickListener(v -> {
            // Read when the tap happens rather than captured at bind, so it stays right after rows
            // shift. NO_POSITION means the row is gone, and the tap is dropped.
            int at = holder.getAdapterPosition();
            if (at != RecyclerView.NO_POSITION && mOnSunRowItemClickListener != null) {
                mOnSunRowItemClickListener.onItemClickIntoDetail(mSunRowOutPosition, at, rowData(at));
            }
        });
        row.setOnLongClickListener(v -> {
            int at = holder.getAdapterPosition();
            // The press is left unconsumed when the row is gone or editing is not allowed.
            if (at == RecyclerView.NO_POSITION || !mHasPermissionEdit) {
                return false;
            }
            // The line listener wins when set. Otherwise the generic listener gets the view and
            // position, and with neither set the press is not consumed.
            if (mOnSunRowItemClickListener != null) {
                mOnSunRowItemClickListener.onItemLongClickIntoDetail(mSunRowOutPosition, at, rowData(at));
                return true;
            }
            return mOnRecyclerLongClickListener != null && mOnRecyclerLongClickListener.onItemLongClick(v, at);
        });
    }
}
