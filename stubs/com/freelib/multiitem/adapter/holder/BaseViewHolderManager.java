// Stand-in for the multi-item adapter library (com.freelib.multiitem, not served by any
// registry): makes the holders of one kind of item from its layout and binds its data.
package com.freelib.multiitem.adapter.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class BaseViewHolderManager<T> {

    protected abstract int getItemLayoutId();

    public abstract void onBindViewHolder(BaseViewHolder holder, T data);

    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false));
    }
}
