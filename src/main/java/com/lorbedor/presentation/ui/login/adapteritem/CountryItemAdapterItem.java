/*
 * Inflates item_country once per holder and keeps its three text views; bind then fills them from
 * a CountryCodeVM whose data must be a CountryCode, picking the en or zh name by the flag fixed
 * when the holder was made.
 */
package com.lorbedor.presentation.ui.login.adapteritem;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;
import com.lorbedor.presentation.ui.login.adapter.CountryListAdapter;

/**
 * A country row: its name and calling code, under its letter when it starts a letter's group.
 */
public class CountryItemAdapterItem extends RecyclerView.ViewHolder {
    private final boolean mIsEnglish;
    private final TextView mTvInitial;
    private final TextView mTvName;
    private final TextView mTvCode;

    public CountryItemAdapterItem(boolean isEnglish, Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_country, parent, false));
        mIsEnglish = isEnglish;
        mTvInitial = (TextView) itemView.findViewById(R.id.tv_initial);
        mTvName = (TextView) itemView.findViewById(R.id.tv_country_name);
        mTvCode = (TextView) itemView.findViewById(R.id.tv_country_code);
    }

    public void bind(CountryCodeVM item, int viewType) {
        // Throws ClassCastException if the view model's data is not a CountryCode.
        CountryCode country = (CountryCode) item.getData();
        mTvInitial.setText(item.getFirstLetter());
        // The letter is always set, but only ITEM_TYPE_HEADER rows show it; GONE on other rows
        // also removes the space it would take.
        mTvInitial.setVisibility(viewType == CountryListAdapter.ITEM_TYPE_HEADER ? View.VISIBLE : View.GONE);
        mTvName.setText(mIsEnglish ? country.en : country.zh);
        // Prefixes a plus sign, e.g. code 86 shows as +86.
        mTvCode.setText("+" + country.code);
    }
}
