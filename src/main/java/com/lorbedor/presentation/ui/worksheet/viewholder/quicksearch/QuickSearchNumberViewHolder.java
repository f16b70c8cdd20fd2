/*
 * Shows one numeric quick-search filter row that takes either a single value or a min/max range.
 * The constructor inflates the row, binds its views and attaches one text watcher to all three
 * inputs. That watcher reports the row's layout position and the current trimmed texts to the
 * listener. bind sets the name, shows the range block when filterType is 11 and the single-value
 * block when it is 2, and hides both for any other type. It refills the inputs while the mBinding
 * flag keeps the watcher silent.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

public class QuickSearchNumberViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.tv_selected_content)
    TextView mTvSelectedContent;
    @BindView(R.id.tv_expend)
    TextView mTvExpend;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    @BindView(R.id.tv_numer_min)
    EditText mTvNumerMin;
    @BindView(R.id.tv_numer_max)
    EditText mTvNumerMax;
    @BindView(R.id.ll_numer_in_range)
    LinearLayout mLlNumerInRange;
    @BindView(R.id.tv_numer_value)
    EditText mTvNumerValue;
    @BindView(R.id.ll_numer_value)
    LinearLayout mLlNumerValue;

    /**
     * May be null; the watcher checks it before each report.
     */
    private final QuickSearchFiledAdapter.OnFilterValuesUpdateListener mOnFilterValuesUpdateListener;

    public QuickSearchNumberViewHolder(@NonNull ViewGroup parent, QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_filter_number_out_container, parent, false));
        ButterKnife.bind(this, itemView);
        mOnFilterValuesUpdateListener = onFilterValuesUpdateListener;
        // One watcher for the row's life, on all three fields: each sends all three trimmed fields
        // together, so the listener always gets a full snapshot whichever field changed. An
        // untouched field is reported as an empty string.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // mBinding is true only inside bind, so text that bind sets is not echoed back as
                // a user edit. getLayoutPosition gives the row's current place in the list at the
                // moment of the edit.
                if (!mBinding && mOnFilterValuesUpdateListener != null) {
                    mOnFilterValuesUpdateListener.onNumberDataChanged(getLayoutPosition(),
                            mTvNumerValue.getText().toString().trim(),
                            mTvNumerMin.getText().toString().trim(),
                            mTvNumerMax.getText().toString().trim());
                }
            }
        };
        // Added once here rather than in bind, so rebinding a recycled row does not stack more
        // watchers on the same fields.
        mTvNumerValue.addTextChangedListener(watcher);
        mTvNumerMin.addTextChangedListener(watcher);
        mTvNumerMax.addTextChangedListener(watcher);
    }

    /**
     * Read only by the watcher; it starts false, so edits are reported unless bind is running.
     */
    private boolean mBinding;

    public void bind(WorkSheetFilterItem filterItem, ArrayList<WorksheetTemplateControl> searchData) {
        mTvControlName.setText(filterItem.mControlName);

        WorkSheetControlUtils.getControlById(searchData, filterItem.controlId);
        mLlNumerInRange.setVisibility(filterItem.filterType == 11 ? View.VISIBLE : View.GONE);
        mLlNumerValue.setVisibility(filterItem.filterType == 2 ? View.VISIBLE : View.GONE);

        // The three stored values fill the fields; the watchers stay quiet while they do.
        mBinding = true;
        // Each setText here fires afterTextChanged, which the flag turns into a no-op.
        mTvNumerValue.setText(filterItem.value);
        mTvNumerMin.setText(filterItem.minValue);
        mTvNumerMax.setText(filterItem.maxValue);
        // Reset only after all three fields are filled, so later user edits are reported again.
        mBinding = false;
    }
}
