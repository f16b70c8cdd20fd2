package com.lorbedor.presentation.ui.base.adapteritem;

import android.view.View;

/**
 * One row kind of a list: its layout, the views it looks up once, and how it shows an item.
 */
public abstract class BaseAdapterItem<T> {
    public abstract int getLayoutResId();

    public abstract void bindViews(View root);

    public abstract void handleData(T data, int position);
}
