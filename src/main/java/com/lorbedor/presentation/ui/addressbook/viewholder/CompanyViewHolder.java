/*
 * Row holder for one company. bind sets the name and remembers the company. The arrow is fixed at
 * construction, and the divider is toggled separately. A click reports the row position and the
 * bound company to a listener, if one is set.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;

/**
 * A company the user belongs to.
 */
public class CompanyViewHolder extends RecyclerView.ViewHolder {
    private final TextView mTvCompanyName;
    private final View mViewDivider;
    private Company mCompany;
    /**
     * Optional; when null, clicks on the row are ignored.
     */
    private OnCompanyItemClickListener mOnCompanyItemClickListener;

    /**
     * showArrow: whether the row shows the mark that it opens a page.
     */
    public CompanyViewHolder(View itemView, boolean showArrow) {
        super(itemView);
        mTvCompanyName = (TextView) itemView.findViewById(R.id.tv_company_name);
        mViewDivider = itemView.findViewById(R.id.view_divider);
        itemView.findViewById(R.id.tv_arrow).setVisibility(showArrow ? View.VISIBLE : View.GONE);
        // The handler reads the listener and company at click time, so both may be set or changed
        // after construction.
        itemView.setOnClickListener(v -> {
            if (mOnCompanyItemClickListener != null) {
                // getLayoutPosition is the row's place in the current layout, which can differ
                // from the adapter position while updates are pending.
                mOnCompanyItemClickListener.onCompanyClick(getLayoutPosition(), mCompany);
            }
        });
    }

    public void setOnCompanyItemClickListener(OnCompanyItemClickListener onCompanyItemClickListener) {
        mOnCompanyItemClickListener = onCompanyItemClickListener;
    }

    public void bind(Company company) {
        // Kept so that a click reports the company shown now, not the one from before the row was
        // recycled.
        mCompany = company;
        mTvCompanyName.setText(company.companyName);
    }

    /**
     * bind never touches the divider, so the caller must set it for each position or a recycled
     * row keeps its old state.
     */
    public void showDivider(boolean show) {
        mViewDivider.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
