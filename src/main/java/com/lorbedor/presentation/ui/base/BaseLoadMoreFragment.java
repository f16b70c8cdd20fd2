/*
 * A list page backed by a presenter that implements ILoadMorePresenter. It shows a RecyclerView of
 * BaseItemAdapter rows built by createItem. Results come back through renderData, which replaces
 * the rows on a refresh and appends them otherwise, and which records whether more pages exist. A
 * lazy page waits for the first visible hint after its view exists before it starts loading.
 */
package com.lorbedor.presentation.ui.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.adapter.BaseItemAdapter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import java.util.List;

/**
 * A list page that loads page by page through its presenter: the first page when it is shown
 * (at once, or when it becomes visible for a lazy page), the next when its last row shows. An
 * empty list shows the empty text.
 */
public abstract class BaseLoadMoreFragment<T> extends BaseFragmentV2 implements ILoadMoreView<T> {
    /**
     * The same object the base class attaches as the presenter, kept under its paging interface.
     */
    private ILoadMorePresenter mLoadMorePresenter;
    private BaseItemAdapter<T> mAdapter;
    private RecyclerView mRecyclerView;
    private TextView mTvEmpty;
    /**
     * Whether the last page said more rows exist; it gates loadMore when the last row shows.
     */
    private boolean mHasMore;
    /**
     * True once the first load has started for the current view; setView resets it for each new
     * view.
     */
    private boolean mLoaded;

    protected abstract IPresenter bindLoadMorePresenter();

    protected abstract boolean isLazyLoad();

    protected abstract void onBeforeLoadData();

    public abstract BaseAdapterItem createItem(int viewType);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_load_more;
    }

    @Override
    protected IPresenter bindPresenter() {
        // A presenter that does not implement ILoadMorePresenter fails here with a
        // ClassCastException.
        mLoadMorePresenter = (ILoadMorePresenter) bindLoadMorePresenter();
        return mLoadMorePresenter;
    }

    @Override
    protected void setView() {
        // getView() is not null here, because setView runs from onViewCreated.
        mRecyclerView = getView().findViewById(R.id.recycler_view);
        mTvEmpty = getView().findViewById(R.id.tv_empty);
        mAdapter = new BaseItemAdapter<>(this::createItem);
        mLoaded = false;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // The adapter calls this whenever its last row comes into view; with no more pages, the
        // callback does nothing.
        mAdapter.setOnLastItemShown(() -> {
            if (mHasMore) {
                mLoadMorePresenter.loadMore();
            }
        });
    }

    @Override
    protected void initData() {
        // A page that is not lazy loads at once; a lazy page loads here only if it is already
        // visible.
        if (!isLazyLoad() || getUserVisibleHint()) {
            startLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before any view exists; mAdapter is null then, and initData starts
        // the load later instead.
        if (isVisibleToUser && mAdapter != null && !mLoaded) {
            startLoad();
        }
    }

    private void startLoad() {
        // The flag is set before loading, so a repeated visible hint does not start a second
        // refresh.
        mLoaded = true;
        onBeforeLoadData();
        mLoadMorePresenter.refresh();
    }

    @Override
    public void renderData(List<T> data, boolean isRefresh, boolean hasMore) {
        mHasMore = hasMore;
        if (isRefresh) {
            mAdapter.setData(data);
        } else {
            mAdapter.addData(data);
        }
        // The empty text appears whenever the adapter has no rows, for example after a refresh
        // returns an empty list.
        mTvEmpty.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
