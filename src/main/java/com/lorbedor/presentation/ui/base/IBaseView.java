/*
 * What presenters may call on a screen: its context, closing it, and showing or hiding loading.
 */
package com.lorbedor.presentation.ui.base;

import android.content.Context;

public interface IBaseView {
    Context context();

    void finishView();

    void showLoading();

    void hideLoading();
}
