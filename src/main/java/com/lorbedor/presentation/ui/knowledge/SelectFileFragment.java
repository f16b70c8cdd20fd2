/*
 * Shows one level of a file tree for picking files: either the root list for a company or the
 * contents of one folder node. Pick events go out through an event bus. The host activity, when it
 * implements SelectNodeListener, supplies the current selection, the pick limit and the allowed
 * extensions. renderList builds a fresh adapter from the list that the presenter's getLocalFolder
 * returns for that selection. Folder clicks ask for the next level, and file clicks toggle
 * isSelected on the shared Node. Arguments are copied in during initInjector, and node also
 * survives state saving.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.adapter.SelectFileAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.KcNodeCanceledEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcNodeSelectedEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectNextLevelFileEvent;
import com.lorbedor.presentation.ui.knowledge.interfaces.SelectNodeListener;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFileFragmentPresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFileFragmentView;
import com.lorbedor.presentation.ui.knowledge.viewholder.SelectFileViewHolder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class SelectFileFragment extends BaseFragmentV2 implements ISelectFileFragmentView {

    /**
     * Filled by Dagger in initInjector and handed to the base class through bindPresenter.
     */
    @Inject
    ISelectFileFragmentPresenter mPresenter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.empty)
    ImageView mEmpty;

    /**
     * company and node are both optional, and when both are set initData uses company.
     */
    @Arg
    @Required(false)
    Company company;
    @Arg
    @Required(false)
    @State
    Node node;
    /**
     * Passed unchanged to every row binding through the adapter.
     */
    @Arg
    @Required(false)
    public WorksheetTemplateControl mOcrControl;

    /**
     * Set only when the host activity implements SelectNodeListener, yet renderList and
     * getExtensionList read it directly.
     */
    private SelectNodeListener mSelectNodeListener;
    private SelectFileAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_file;
    }

    @Override
    protected void initInjector() {
        // Dagger injection runs first, then Bundler.inject copies the arguments into the @Arg
        // fields; both must finish before initData reads company or node.
        DaggerKnowledgeComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Every pull-to-refresh gesture reruns initData and reloads the same level.
        RxSwipeRefreshLayout.refreshes(mRefreshLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        if(company != null) {
            // An empty companyId is sent as null, so a company with companyId "" loads roots with
            // getRootList(null).
            if(TextUtils.isEmpty(company.companyId)) {
                mPresenter.getRootList(null);
            } else {
                mPresenter.getRootList(company.companyId);
            }
        } else if(node != null && node.node_id != null) {
            // This id marks the personal files level, which has its own query.
            if(node.node_id.equals("file_node_mine_id")) {
                mPresenter.getMyFile();
            } else {
                // A node without root_id counts as personal files and gets mode 1, otherwise mode
                // 2. For example, root_id null gives getFilesByFolderId(node_id, 1, null, 0, 0).
                // With neither company nor a node id, nothing loads.
                boolean isInMyFile = TextUtils.isEmpty(node.root_id);
                mPresenter.getFilesByFolderId(node.node_id, isInMyFile ? 1 : 2, null, 0, 0);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(activity instanceof SelectNodeListener) {
            mSelectNodeListener = (SelectNodeListener) activity;
        }
    }

    @Override
    public void renderList() {
        // Clicks look nodes up by position in the same list the adapter copies.
        final List<Node> nodes = mPresenter.getLocalFolder(mSelectNodeListener.getSelectedNodes());
        // The adapter copies the list but holds the same Node objects, so setting isSelected here
        // changes what the row draws when it is rebound.
        mAdapter = new SelectFileAdapter(getActivity(), nodes, mOcrControl);
        mAdapter.setOnFileItemClickAction(new SelectFileViewHolder.OnFileItemClickListener() {
            @Override
            public void onClickItem(int position) {
                Node node = nodes.get(position);
                // Type 1 rows are folders: the click only posts a request to open the next level
                // and leaves the row unchanged.
                if(node.type == 1) {
                    KcSelectNextLevelFileEvent event = new KcSelectNextLevelFileEvent();
                    event.mNode = node;
                    MDEventBus.getBus().post(event);
                } else {
                    // Only type 2 rows toggle selection; any other type just gets its row rebound.
                    if(node.type == 2) {
                        if(node.isSelected) {
                            node.isSelected = false;
                            KcNodeCanceledEvent event = new KcNodeCanceledEvent();
                            event.mNode = node;
                            MDEventBus.getBus().post(event);
                        } else {
                            // The limit is checked only when adding. With a limit of 3 and 3
                            // already selected, the toast shows and the method returns before the
                            // flag or the row changes. The count comes from the host, so it
                            // depends on the host updating its list on these events.
                            if(mSelectNodeListener.getSelectedNodes().size() >= mSelectNodeListener.getLimit()) {
                                util().toastor().showToast(getString(R.string.max_choose));
                                return;
                            }
                            node.isSelected = true;
                            KcNodeSelectedEvent event = new KcNodeSelectedEvent();
                            event.mNode = node;
                            MDEventBus.getBus().post(event);
                        }
                    }
                    // Rebinding only the clicked row redraws its new selection state.
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        // When the list is empty, the placeholder image replaces the whole refresh layout.
        if(mAdapter.getItemCount() == 0) {
            mEmpty.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        } else {
            mEmpty.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ArrayList<String> getExtensionList() {
        return mSelectNodeListener.getExtensionList();
    }

    @Override
    public void showLoading() {
        mRefreshLayout.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.postRefreshing(false);
    }

    /**
     * Returns the folder shown at this level, or null when the level was opened from a company.
     */
    public Node getNode() {
        return node;
    }
}
