/*
 * Shows the discussions of one record in a RecyclerView and keeps that list in step with deletions
 * and additions. initInjector fills the arguments through Bundler and the DiscussionViewData
 * through Dagger. setView registers on the event bus and builds the adapter, and initData loads
 * one page and posts the total count with mClass and mRowId. Deleting goes through a confirm
 * dialog and a remote call before the local list changes, and the bus registration made in setView
 * is released in onDestroy.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.discussion.DiscussionData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.discussion.vm.DiscussionVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.BaseItemAdapter;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapteritem.WorkSheetCommentAdapterItem;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkRecordCommentCount;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentAdd;
import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;

import org.greenrobot.eventbus.Subscribe;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import javax.inject.Inject;

/**
 * The comments on a record (source type 8, source id "worksheetId|rowId"), newest first. On
 * loading it tells the record screens the count; a long press deletes one's own comment, and a
 * comment the post screen adds shows at the top.
 */
@RequireBundler
public class WorkSheetRowCommentFragment extends BaseFragmentV2 {
    /**
     * Sent with the load request and compared against each add event's sourceType, so only row
     * comments are inserted.
     */
    static final int SOURCE_TYPE_ROW = 8;
    /**
     * initData asks only for page 1 with this size.
     */
    static final int PAGE_SIZE = 100;

    @Arg
    String mSourceId;
    @Arg
    String mRowId;
    /**
     * Forwarded unchanged with mRowId in EventWorkRecordCommentCount.
     */
    @Arg
    Class mClass;
    @Arg
    String mExtendId;
    @Arg
    @Required(false)
    String mRowName;

    @Inject
    DiscussionViewData mDiscussionViewData;

    /**
     * Optional; it is called only after removeDiscussion reports TRUE.
     */
    private ITaskCommentView.OnTaskCommentDeletedListener mOnTaskCommentDeletedListener;
    private BaseItemAdapter<DiscussionVM> mAdapter;
    private TextView mTvEmpty;

    public void setOnTaskCommentDeletedListener(ITaskCommentView.OnTaskCommentDeletedListener listener) {
        mOnTaskCommentDeletedListener = listener;
    }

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
        // There is no presenter; the fragment calls DiscussionViewData itself.
        return null;
    }

    @Override
    protected void setView() {
        MDEventBus.getBus().register(this);
        RecyclerView recyclerView = getView().findViewById(R.id.recycler_view);
        mTvEmpty = getView().findViewById(R.id.tv_empty);
        mTvEmpty.setText(R.string.no_comments);
        // Every view type gets the same item kind, which receives askDelete as its callback.
        mAdapter = new BaseItemAdapter<>(viewType -> new WorkSheetCommentAdapterItem(this::askDelete));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Requests page 1 of up to PAGE_SIZE discussions for mSourceId, passing false and the
        // app's version name as the last two arguments.
        mDiscussionViewData.getDiscussions(mSourceId, SOURCE_TYPE_ROW, 1, PAGE_SIZE, false, PackageUtil.getVersionName(getActivity()))
                .compose(RxUtil.<DiscussionData>common(this))
                .compose(this.<DiscussionData>bindToDestroyEvent())
                .subscribe(data -> {
                    // setData replaces the list, and the posted count is data.count, not the
                    // adapter's size. On error only the empty view is refreshed and the current
                    // list stays.
                    mAdapter.setData(data.discussions);
                    refreshEmpty();
                    MDEventBus.getBus().post(new EventWorkRecordCommentCount(data.count, mClass, mRowId));
                }, e -> refreshEmpty());
    }

    private void refreshEmpty() {
        // The empty text shows exactly when the adapter holds no items, for example after the last
        // comment is deleted.
        mTvEmpty.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void askDelete(final DiscussionVM discussion) {
        new DialogBuilder(getActivity())
                .content(R.string.delete_comment_tips)
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .onPositive((dialog, which) -> delete(discussion))
                .show();
    }

    private void delete(final DiscussionVM discussion) {
        mDiscussionViewData.removeDiscussion(discussion.mDiscussionId)
                .compose(RxUtil.<Boolean>common(this))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(removed -> {
                    // Boolean.TRUE.equals also treats a null result as failure, so the item stays
                    // on screen unless removal returns TRUE.
                    if (!Boolean.TRUE.equals(removed)) {
                        return;
                    }
                    // Removal from the backing list goes by equals and is followed by a full
                    // refresh rather than an item-level notify.
                    mAdapter.getData().remove(discussion);
                    mAdapter.notifyDataSetChanged();
                    refreshEmpty();
                    if (mOnTaskCommentDeletedListener != null) {
                        mOnTaskCommentDeletedListener.onTaskCommentDeleted();
                    }
                }, e -> {
                });
    }

    @Subscribe
    public void onCommentAddSuccess(EventWorkSheetCommentAdd event) {
        // Accepts an add only when check matches WorkSheetCommentFileActivity and this source id,
        // the source type is 8 and a view model is attached.
        if (event.check(WorkSheetCommentFileActivity.class, mSourceId) && event.sourceType == SOURCE_TYPE_ROW
                && event.mDiscussionVMS != null) {
            mAdapter.getData().add(0, event.mDiscussionVMS);
            mAdapter.notifyDataSetChanged();
            refreshEmpty();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base class tears down, matching the register call in setView.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }
}
