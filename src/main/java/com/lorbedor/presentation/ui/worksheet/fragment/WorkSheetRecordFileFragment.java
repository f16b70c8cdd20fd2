/*
 * Shows the attachments returned by DiscussionViewData for one source id in a list, and reloads
 * that list when a matching comment-added event arrives on the event bus. setView registers with
 * the bus and builds the adapter and empty-text view. initData then fills them, so it depends on
 * setView having run first. onDestroy unregisters from the bus.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.discussion.vm.DiscussionVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.BaseItemAdapter;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCommentFileActivity;
import com.lorbedor.presentation.ui.worksheet.adapteritem.WorkSheetFileAdapterItem;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentAdd;
import com.lorbedor.presentation.util.rx.RxUtil;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

/**
 * The files posted in a record's comments (source id "worksheetId|rowId"), newest first; they
 * load again when a comment is added.
 */
@RequireBundler
public class WorkSheetRecordFileFragment extends BaseFragmentV2 {
    /**
     * Filled from the fragment arguments by Bundler.inject in initInjector; it keys both the load
     * and the event filter.
     */
    @Arg
    String mSourceId;
    @Arg
    String mRowName;

    /**
     * Set by the worksheet component in initInjector, right after the argument fields are read.
     */
    @Inject
    DiscussionViewData mDiscussionViewData;

    private BaseItemAdapter<DiscussionVM.Attachment> mAdapter;
    private TextView mTvEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_load_more;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is used; initData subscribes to the view-data object directly.
        return null;
    }

    @Override
    protected void setView() {
        // Paired with the unregister in onDestroy; without this registration onSendTaskReplyResult
        // is never called.
        MDEventBus.getBus().register(this);
        RecyclerView recyclerView = getView().findViewById(R.id.recycler_view);
        mTvEmpty = getView().findViewById(R.id.tv_empty);
        // The empty text is set once here; initData only toggles its visibility.
        mTvEmpty.setText(R.string.no_files);
        // Every row uses the same item type, so the view type is ignored.
        mAdapter = new BaseItemAdapter<>(viewType -> new WorkSheetFileAdapterItem());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Each call replaces the adapter data with a fresh result. On error only the empty text is
        // shown, and the adapter keeps whatever it held before.
        mDiscussionViewData.getSourceAttachments(mSourceId)
                .compose(RxUtil.<ArrayList<DiscussionVM.Attachment>>common(this))
                .compose(this.<ArrayList<DiscussionVM.Attachment>>bindToDestroyEvent())
                .subscribe(files -> {
                    mAdapter.setData(files);
                    // An empty list shows the empty text and a non-empty one hides it.
                    mTvEmpty.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
                }, e -> mTvEmpty.setVisibility(View.VISIBLE));
    }

    @Subscribe
    public void onSendTaskReplyResult(EventWorkSheetCommentAdd event) {
        // event.check is given the comment-file activity class and this fragment's source id. Only
        // when it passes does the whole list load again through initData.
        if (event.check(WorkSheetCommentFileActivity.class, mSourceId)) {
            initData();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super keeps the bus from holding a reference to the destroyed
        // fragment.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }
}
