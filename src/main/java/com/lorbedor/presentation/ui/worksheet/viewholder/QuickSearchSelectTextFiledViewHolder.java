/*
 * Shows one filter control's name as a row in a quick-search picker and reports taps on the row.
 * The constructor inflates the row, binds mTvControlName and subscribes to clicks once for the
 * holder's whole life. bind then runs for each position: it sets the name, and colours it blue
 * when its controlId equals selectedId, otherwise in the main text colour.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

import rx.functions.Action1;

public class QuickSearchSelectTextFiledViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    private final OnRecyclerItemClickListener mOnRecyclerClickListener;

    public QuickSearchSelectTextFiledViewHolder(@NonNull ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_search_select_filed, parent, false));

        // Binding has to follow inflation, because it looks up tv_control_name inside itemView.
        ButterKnife.bind(this, itemView);

        mOnRecyclerClickListener = onRecyclerItemClickListener;

        RxViewUtil.clicks(itemView).
                subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The handler checks the constructor argument, which is the same reference
                        // that is stored in mOnRecyclerClickListener.
                        if (onRecyclerItemClickListener != null) {
                            // getLayoutPosition is read at click time, so the listener gets the
                            // row's current position even after the holder has been rebound.
                            onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                });
    }

    public void bind(WorkSheetFilterItem filterItem, ArrayList<WorksheetTemplateControl> allControls, String selectedId) {
        mTvControlName.setText(filterItem.mControlName);
        // A null or empty selectedId matches no row, so every name keeps the main colour; with
        // selectedId "a1", only the item whose controlId is "a1" turns blue.
        mTvControlName.setTextColor(!TextUtils.isEmpty(selectedId) && selectedId.equals(filterItem.controlId) ? ResUtil.getColorRes(R.color.blue_lorbedor) : ResUtil.getColorRes(R.color.text_main));
        WorkSheetControlUtils.getControlById(allControls, filterItem.controlId);
    }
}
