/*
 * Shows worksheet records as cards, followed by one footer row that drives paging. Binding the
 * footer calls loadMore() while loading is allowed. mLoading then stays true until setData,
 * addData(list), showNoData, showErrorText or setCanLoading clears it, so rebinding the footer
 * during a load does not ask again. With loading switched off, the footer shows the last text set,
 * and a tap on it reports footViewClick. Each card shows the record title and one line per shown
 * field; fields of type 36 become check boxes whose taps go to OnCardCheckBoxClickListener.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The record cards of a table or gallery view, with a footer that loads the next page or says
 * why there is none.
 */
public class WorkSheetHistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private final Context mContext;
    private WorkSheetView mWorkSheetView;
    private final String mAppId;
    /**
     * Holds records only; the footer is the extra position after the last record, not an entry
     * here.
     */
    private final ArrayList<WorksheetRecordListEntity> mDataList = new ArrayList<>();
    private int mCount;
    private boolean mLoadMoreEnable;
    private boolean mCanLoading;
    /**
     * True from the moment the footer asks for a page until a data or footer-text call resets it.
     */
    private boolean mLoading;
    private boolean mCheckMode;
    /**
     * Starts empty, so a footer bound before setCanLoading(true), showNoData or showErrorText
     * shows no text.
     */
    private String mFooterText = "";
    private LoadMoreAdapterItemClickListener mItemClickListener;
    private OnCardCheckBoxClickListener mOnCardCheckBoxClickListener;

    public interface OnCardCheckBoxClickListener {
        void onCardCheckBoxClick(int position, WorksheetTemplateControl control, WorksheetRecordListEntity entity);
    }

    public WorkSheetHistoryListAdapter(Context context, WorkSheetView workSheetView, String appId) {
        mContext = context;
        mWorkSheetView = workSheetView;
        mAppId = appId;
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        mLoadMoreEnable = loadMoreEnable;
    }

    /**
     * Also clears mLoading, so turning loading back on lets the next footer bind request a page.
     * Only true replaces the footer text with the loading string; false keeps the previous text,
     * such as an error message.
     */
    public void setCanLoading(boolean canLoading) {
        mCanLoading = canLoading;
        mLoading = false;
        if (canLoading) {
            mFooterText = mContext.getString(R.string.loading);
        }
    }

    public void setOnCardCheckBoxClickListener(OnCardCheckBoxClickListener listener) {
        mOnCardCheckBoxClickListener = listener;
    }

    public void setOnItemClickListener(LoadMoreAdapterItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setWorkSheetView(WorkSheetView workSheetView) {
        mWorkSheetView = workSheetView;
        notifyDataSetChanged();
    }

    /**
     * Valid only for record positions 0 to size()-1; the footer position makes ArrayList.get throw
     * IndexOutOfBoundsException.
     */
    public WorksheetRecordListEntity getItem(int position) {
        return mDataList.get(position);
    }

    /**
     * This is the adapter's own list, not a copy, and changes made through it appear only after a
     * notify call.
     */
    public ArrayList<WorksheetRecordListEntity> getDataList() {
        return mDataList;
    }

    public void changeCheckMode(boolean checkMode) {
        mCheckMode = checkMode;
        notifyDataSetChanged();
    }

    /**
     * A null or empty list leaves no records, which also hides the footer because getItemCount
     * then returns 0.
     */
    public void setData(List<WorksheetRecordListEntity> list) {
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
        mLoading = false;
        notifyDataSetChanged();
    }

    public void setCount(int count) {
        mCount = count;
    }

    public void addData(List<WorksheetRecordListEntity> list) {
        if (list != null) {
            mDataList.addAll(list);
        }
        mLoading = false;
        notifyDataSetChanged();
    }

    /**
     * The index is clamped into 0..size: with 5 records, -2 inserts at 0 and 9 inserts at 5, the
     * end. Unlike addData(list), this leaves mLoading unchanged.
     */
    public void addData(List<WorksheetRecordListEntity> list, int index) {
        mDataList.addAll(Math.min(Math.max(index, 0), mDataList.size()), list);
        notifyDataSetChanged();
    }

    /**
     * The rows the server counts, which grows as rows are added here.
     */
    public void updateCount() {
        // Example: mCount 10 with 12 records loaded becomes 12, while a larger mCount is kept.
        mCount = Math.max(mCount, mDataList.size());
    }

    public void showNoData() {
        mLoading = false;
        mFooterText = mContext.getString(R.string.no_more_records);
        notifyDataSetChanged();
    }

    public void showErrorText(String text) {
        mLoading = false;
        mFooterText = text;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // No footer for an empty list; otherwise the footer is the last position, so 3 records
        // give 4 items with the footer at position 3, which getItemViewType marks as TYPE_FOOTER.
        return mDataList.isEmpty() ? 0 : mDataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < mDataList.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_FOOTER) {
            return new FooterHolder(inflater.inflate(R.layout.item_worksheet_record_footer, parent, false));
        }
        return new RecordCardHolder(inflater.inflate(R.layout.item_worksheet_record_card, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            ((FooterHolder) holder).mTvFooter.setText(mFooterText);
            // Setting mLoading before the call stops a second footer bind from requesting the same
            // page before the result arrives.
            if (mCanLoading && !mLoading && mItemClickListener != null) {
                mLoading = true;
                mItemClickListener.loadMore();
            }
            return;
        }
        ((RecordCardHolder) holder).bind(mDataList.get(position));
    }

    class FooterHolder extends RecyclerView.ViewHolder {
        TextView mTvFooter;

        FooterHolder(View itemView) {
            super(itemView);
            mTvFooter = (TextView) itemView.findViewById(R.id.tv_footer);
            itemView.setOnClickListener(v -> {
                // Taps count only while automatic loading is off (after showErrorText, for
                // example), letting the listener retry; while loading is on they do nothing.
                if (mItemClickListener != null && !mCanLoading) {
                    mItemClickListener.footViewClick();
                }
            });
        }
    }

    /**
     * A card: the check box in batch mode, the title, and one line per shown field; a check box
     * field can be ticked on the card.
     */
    class RecordCardHolder extends RecyclerView.ViewHolder {
        CheckBox mCbSelect;
        TextView mTvTitle;
        LinearLayout mLlControls;

        RecordCardHolder(View itemView) {
            super(itemView);
            mCbSelect = (CheckBox) itemView.findViewById(R.id.cb_select);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mLlControls = (LinearLayout) itemView.findViewById(R.id.ll_controls);
            itemView.setOnClickListener(v -> {
                // getAdapterPosition is NO_POSITION while the holder is being removed or rebound,
                // and such taps are dropped.
                if (mItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mItemClickListener.itemClickListener(this, getAdapterPosition());
                }
            });
            itemView.setOnLongClickListener(v -> {
                if (mItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mItemClickListener.itemLongClickListener(this, getAdapterPosition());
                }
                // Returning true consumes the long press, so it is not also delivered as a click.
                return true;
            });
        }

        void bind(final WorksheetRecordListEntity entity) {
            mCbSelect.setVisibility(mCheckMode ? View.VISIBLE : View.GONE);
            // The checked state is set even while the box is hidden, so it is already right when
            // batch mode turns on.
            mCbSelect.setChecked(entity.isChecked);
            mTvTitle.setText(TextUtils.isEmpty(entity.formatTitle) ? mContext.getString(R.string.unnamed) : entity.formatTitle);
            // Holders are reused, so the previous record's field views are removed before this
            // record's are added.
            mLlControls.removeAllViews();
            if (entity.mShowControls == null) {
                return;
            }
            for (final WorksheetTemplateControl control : entity.mShowControls) {
                if (control.mType == 36) {
                    CheckBox checkBox = new CheckBox(mContext);
                    checkBox.setText(control.mControlName);
                    checkBox.setChecked("1".equals(control.value));
                    checkBox.setOnClickListener(v -> {
                        // The box shows the saved value until the server confirms the change.
                        checkBox.setChecked("1".equals(control.value));
                        // In batch mode a tap on a field box changes nothing and is not reported.
                        if (mOnCardCheckBoxClickListener != null && !mCheckMode) {
                            mOnCardCheckBoxClickListener.onCardCheckBoxClick(getAdapterPosition(), control, entity);
                        }
                    });
                    mLlControls.addView(checkBox);
                } else {
                    TextView textView = new TextView(mContext);
                    // Every field type other than 36 becomes text formatted from card_field_value
                    // with the field name and the result of showValue.
                    textView.setText(mContext.getString(R.string.card_field_value, control.mControlName, showValue(control)));
                    mLlControls.addView(textView);
                }
            }
        }
    }

    /**
     * The field's value as the card shows it: option keys become their names; relations, members
     * and departments show their names as the record screen shows them.
     */
    private static String showValue(WorksheetTemplateControl control) {
        String value = control.value == null ? "" : control.value;
        // Only a value starting with "[" is matched against options. Each option whose key appears
        // in quotes adds its name, in mOptions order: value ["c","a"] with options a→Red, b→Green,
        // c→Blue gives "Red, Blue".
        if (control.mOptions != null && value.startsWith("[")) {
            StringBuilder names = new StringBuilder();
            for (com.lorbedor.data.model.net.task.TaskProjectOption option : control.mOptions) {
                if (value.contains("\"" + option.key + "\"")) {
                    names.append(names.length() > 0 ? ", " : "").append(option.value);
                }
            }
            return names.toString();
        }
        // Any other value, null already turned into "", goes through names(), which converts JSON
        // lists and objects and returns other text unchanged.
        return WorkSheetRecordDetailControlAdapter.PlainControlViewHolder.names(value);
    }
}
