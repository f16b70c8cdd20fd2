package com.lorbedor.presentation.ui.base.listener;

/**
 * What a page does with its host's search box.
 */
public interface SearchCallback {
    void onSearchTextChanged(String query);

    void onSearchClear();

    void onSearchClose();
}
