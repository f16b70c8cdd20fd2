package com.lorbedor.presentation.ui.base;

import java.util.List;

/**
 * A list that loads page by page: the first page replaces what it shows, later pages add to it.
 */
public interface ILoadMoreView<T> extends IBaseView {
    void renderData(List<T> data, boolean isRefresh, boolean hasMore);
}
