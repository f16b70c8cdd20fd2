package com.lorbedor.presentation.ui.base;

/**
 * Loads a list page by page for an ILoadMoreView.
 */
public interface ILoadMorePresenter extends IPresenter {
    void refresh();

    void loadMore();
}
