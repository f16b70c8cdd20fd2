package com.lorbedor.presentation.ui.base;

import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

/**
 * Asks for page 1 on refresh and for the next page on loadMore, one call at a time; a page shorter
 * than the page size is the last.
 */
public abstract class BaseLoadMorePresenter<T> extends BasePresenter<ILoadMoreView<T>> implements ILoadMorePresenter {
    public static final int PAGE_SIZE = 10;

    private int mPageIndex;
    private boolean mLoading;
    private boolean mHasMore = true;

    protected abstract Observable<List<T>> loadPage(int pageIndex, int pageSize);

    @Override
    public void refresh() {
        load(1);
    }

    @Override
    public void loadMore() {
        if (mHasMore) {
            load(mPageIndex + 1);
        }
    }

    private void load(final int pageIndex) {
        if (mLoading) {
            return;
        }
        mLoading = true;
        loadPage(pageIndex, PAGE_SIZE)
                .compose(RxUtil.<List<T>>common(mView))
                .compose(this.<List<T>>bindToDestroyEvent())
                .subscribe(data -> {
                    mLoading = false;
                    mPageIndex = pageIndex;
                    mHasMore = data.size() >= PAGE_SIZE;
                    mView.renderData(data, pageIndex == 1, mHasMore);
                }, e -> mLoading = false, () -> mLoading = false);
    }
}
