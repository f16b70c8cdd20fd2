/*
 * Manages a grid of attachments for the screen that opened it. Selections arrive as bus events or
 * launch arguments. Each device file is uploaded through KnowledgeViewData while its tile shows
 * progress, and knowledge files are added already finished. The adapter shares the mUploadInfos
 * list, so every change is followed by notifyDataSetChanged. A delete mode, entered from the menu,
 * turns taps into marking and lets confirm remove the marked tiles. Registration on MDEventBus
 * lasts from initInjector to onDestroy.
 */
package com.lorbedor.presentation.ui.reactnative;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.reactnative.adapter.AttachmentUploadAdapter;
import com.lorbedor.presentation.ui.reactnative.event.AttachmentUploadEvent;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.mylibs.assist.L;
import com.mylibs.utils.FileUtil;

import org.greenrobot.eventbus.Subscribe;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

/**
 * The attachment grid: the add tile picks a device file (uploaded here) or knowledge center files
 * (kept as they are); Done posts the finished attachments as an AttachmentUploadEvent for the
 * screen (mClass, mId) that opened it.
 */
@RequireBundler
public class AttachmentUploadActivity extends BaseActivityV2 implements AttachmentUploadAdapter.OnUploadAction {
    /**
     * The limit handed to the knowledge file picker in showWayDialog.
     */
    private static final int MAX_KNOWLEDGE_FILES = 9;

    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    @Required(false)
    ArrayList<AttachmentUploadInfo> mUploadInfos;
    @Arg
    @Required(false)
    FileSelectResultEvent mFileSelectResultEvent;
    @Arg
    @Required(false)
    NodeSelectResultEvent mNodeSelectResultEvent;

    @Inject
    KnowledgeViewData mKnowledgeViewData;

    private AttachmentUploadAdapter mAdapter;
    /**
     * Switches taps from preview or retry to marking, and changes which menu items show.
     */
    private boolean mIsDeleteMode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attachment_upload;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Registers for FileSelectResultEvent and NodeSelectResultEvent; onDestroy unregisters so
        // a closed screen stops receiving them.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.attachment_upload);
        // When no list is passed in, start with an empty one so add and remove have a list to work
        // on; the adapter is given this same list.
        if (mUploadInfos == null) {
            mUploadInfos = new ArrayList<>();
        }
        mAdapter = new AttachmentUploadAdapter(true, true);
        mAdapter.setOnUploadAction(this);
        mAdapter.setUploadInfos(mUploadInfos);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Four tiles per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Selections passed at launch go through the same handlers as bus events, so the screen
        // can open with a file already chosen.
        if (mFileSelectResultEvent != null) {
            onSelectFileResult(mFileSelectResultEvent);
        }
        if (mNodeSelectResultEvent != null) {
            onKcFileSelectResult(mNodeSelectResultEvent);
        }
    }

    @Subscribe
    public void onSelectFileResult(FileSelectResultEvent event) {
        // check filters by this class and mId, so picks meant for another attachment screen are
        // ignored.
        if (!event.check(AttachmentUploadActivity.class, mId)) {
            return;
        }
        AttachmentUploadInfo info = new AttachmentUploadInfo();
        info.originalFileFullPath = event.getSelectedFilePath();
        info.originalFileName = new File(event.getSelectedFilePath()).getName();
        // The name and size come from the path; File.length gives 0 for a path that does not
        // exist.
        info.size = new File(event.getSelectedFilePath()).length();
        info.isPic = FileUtil.isPicture(info.originalFileName);
        // Added before uploading so the tile shows at once and upload can update it in place.
        mUploadInfos.add(info);
        upload(info);
    }

    /**
     * Knowledge center files are stored already: they join as finished.
     */
    @Subscribe
    public void onKcFileSelectResult(NodeSelectResultEvent event) {
        if (!event.check(AttachmentUploadActivity.class, mId)) {
            return;
        }
        for (Node node : event.mSelectedNodeList) {
            AttachmentUploadInfo info = new AttachmentUploadInfo();
            info.isKnowledge = true;
            info.nodeId = node.node_id;
            info.originalFileName = node.node_name;
            info.isPic = FileUtil.isPicture(node.node_name);
            info.thumbnailFullPath = node.thumbnail;
            // Status 1 with percent 1 is what Done collects, so these files need no upload.
            info.status = 1;
            info.percent = 1;
            mUploadInfos.add(info);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void upload(final AttachmentUploadInfo info) {
        // Resetting to 0 also lets a failed tile (status 3) that is retried accept progress again.
        info.status = 0;
        info.percent = 0;
        mAdapter.notifyDataSetChanged();
        // Progress may arrive after the answer: it counts only while the upload runs.
        mKnowledgeViewData.uploadFile(info.originalFileFullPath, percent -> runOnUiThread(() -> {
                    // Only status 0 or 2 takes progress; once the answer has set 1 or an error has
                    // set 3, a late update is dropped.
                    if (info.status == 0 || info.status == 2) {
                        info.status = 2;
                        info.percent = percent;
                        mAdapter.notifyDataSetChanged();
                    }
                }))
                .compose(this.<JsonObject>bindToDestroyEvent())
                .subscribe(answer -> {
                    // The answer must hold string fields server and key; the extension is taken
                    // from key.
                    info.server = answer.get("server").getAsString();
                    info.key = answer.get("key").getAsString();
                    info.ext = FileUtil.getFileExtension(info.key);
                    info.status = 1;
                    info.percent = 1;
                    mAdapter.notifyDataSetChanged();
                }, e -> {
                    L.e(e);
                    // Status 3 marks a failure; onReUpload calls upload again on the same info.
                    info.status = 3;
                    mAdapter.notifyDataSetChanged();
                });
    }

    @Override
    public void showWayDialog() {
        new MaterialDialog.Builder(this)
                .items(getString(R.string.attachment_from_device), getString(R.string.attachment_from_knowledge))
                .itemsCallback((dialog, itemView, position, text) -> {
                    // Item 0 opens the device picker and any other item the knowledge picker; both
                    // are given this class and mId so their result events pass check.
                    if (position == 0) {
                        Bundler.fileSelectActivity(null, AttachmentUploadActivity.class, mId).start(this);
                    } else {
                        Bundler.selectFileActivity(AttachmentUploadActivity.class, mId, MAX_KNOWLEDGE_FILES).start(this);
                    }
                })
                .show();
    }

    /**
     * In delete mode a tap marks the tile instead.
     */
    @Override
    public void onPreview(int position, AttachmentUploadInfo attachmentUploadInfo, ArrayList<AttachmentUploadInfo> uploadImages) {
        if (mIsDeleteMode) {
            toggle(attachmentUploadInfo);
        } else {
            Bundler.imagePreviewActivity(uploadImages, position).start(this);
        }
    }

    @Override
    public void onReUpload(AttachmentUploadInfo attachmentUploadInfo) {
        if (mIsDeleteMode) {
            toggle(attachmentUploadInfo);
        } else {
            // Restarts the upload for that tile, whatever its current status.
            upload(attachmentUploadInfo);
        }
    }

    private void toggle(AttachmentUploadInfo info) {
        info.isSelected = !info.isSelected;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDelete(AttachmentUploadInfo info) {
        // Removes the first element equal to info.
        mUploadInfos.remove(info);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Hidden while already in delete mode; setDeleteMode calls invalidateOptionsMenu so this
        // menu is rebuilt with the new state.
        menu.add(Menu.NONE, R.id.menu_delete_mode, Menu.NONE, R.string.attachment_delete_mode)
                .setVisible(!mIsDeleteMode);
        // The confirm item keeps one id but changes its label: the delete text in delete mode and
        // the done text otherwise.
        menu.add(Menu.NONE, R.id.menu_confirm, Menu.NONE, mIsDeleteMode ? R.string.attachment_delete_mode : R.string.attachment_done)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    /**
     * Delete mode's confirm removes the marked tiles; otherwise confirm hands the finished
     * attachments back and closes.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_delete_mode) {
            setDeleteMode(true);
            return true;
        } else if (item.getItemId() == R.id.menu_confirm) {
            if (mIsDeleteMode) {
                // Iterator.remove deletes entries during the loop without a
                // ConcurrentModificationException.
                Iterator<AttachmentUploadInfo> iterator = mUploadInfos.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().isSelected) {
                        iterator.remove();
                    }
                }
                // Leaving delete mode restores preview and retry taps; the tiles that remain were
                // unmarked, so no selection is left.
                setDeleteMode(false);
            } else {
                ArrayList<AttachmentUploadInfo> finished = new ArrayList<>();
                for (AttachmentUploadInfo info : mUploadInfos) {
                    // Tiles still uploading or failed are dropped: tiles with statuses 1, 2 and 3
                    // give a one-element list.
                    if (info.status == 1) {
                        finished.add(info);
                    }
                }
                // mClass and mId go with the list so the opener can recognize its own result.
                MDEventBus.getBus().post(new AttachmentUploadEvent(finished, mClass, mId));
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setDeleteMode(boolean deleteMode) {
        mIsDeleteMode = deleteMode;
        mAdapter.setDeleteMode(deleteMode);
        invalidateOptionsMenu();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown so no event reaches a destroyed screen.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }
}
