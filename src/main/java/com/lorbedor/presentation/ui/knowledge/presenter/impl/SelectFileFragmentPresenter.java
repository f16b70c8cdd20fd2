/*
 * Loads knowledge nodes for the file picker and keeps the list it last received. getRootList,
 * getMyFile and getFilesByFolderId each pass an Observable from KnowledgeViewData into load. On
 * success, load replaces mNodes and asks the view to renderList. The view then reads the nodes
 * back through getLocalFolder. A view must be attached, because load and getRootList call mView.
 */
package com.lorbedor.presentation.ui.knowledge.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFileFragmentPresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFileFragmentView;
import com.mylibs.assist.L;
import com.mylibs.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;

public class SelectFileFragmentPresenter<T extends ISelectFileFragmentView> extends BasePresenter<T> implements ISelectFileFragmentPresenter {
    /**
     * The id of the row that leads to the user's own files.
     */
    public static final String MY_FILE_NODE_ID = "file_node_mine_id";

    private final KnowledgeViewData mKnowledgeViewData;
    /**
     * Starts empty, so getLocalFolder works before any load; each successful load replaces the
     * list instead of adding to it.
     */
    private List<Node> mNodes = new ArrayList<>();

    public SelectFileFragmentPresenter(KnowledgeViewData knowledgeViewData) {
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void getRootList(String companyId) {
        load(mKnowledgeViewData.getRootList(companyId).map(nodes -> {
            // This row is built here and not fetched. It is placed at index 0 so it sits above the
            // company's folders, and its title comes from the attached view's context. The list
            // from getRootList must be mutable for add to work.
            Node myFile = new Node();
            myFile.node_id = MY_FILE_NODE_ID;
            myFile.node_name = mView.context().getString(R.string.my_file);
            myFile.type = 1;
            nodes.add(0, myFile);
            return nodes;
        }));
    }

    @Override
    public void getMyFile() {
        load(mKnowledgeViewData.getMyFile());
    }

    @Override
    public void getFilesByFolderId(String folderId, int type, String keywords, int pageIndex, int pageSize) {
        load(mKnowledgeViewData.getFilesByFolderId(folderId, type, keywords, pageIndex, pageSize));
    }

    private void load(Observable<List<Node>> nodes) {
        mView.showLoading();
        nodes.compose(this.<List<Node>>bindToDestroyEvent())
                .subscribe(list -> {
                    mNodes = list;
                    mView.hideLoading();
                    mView.renderList();
                }, e -> {
                    L.e(e);
                    mView.hideLoading();
                });
    }

    @Override
    public List<Node> getLocalFolder(List<Node> selectedNodes) {
        ArrayList<String> extensions = mView.getExtensionList();
        List<Node> shown = new ArrayList<>();
        for (Node node : mNodes) {
            // Only type 2 nodes are filtered, and only when the view returns a non-empty extension
            // list. For example, with the list [pdf], a name whose extension comes back as PDF is
            // lowered to pdf and kept.
            if (node.type == 2 && extensions != null && !extensions.isEmpty()
                    && !extensions.contains(FileUtil.getFileExtension(node.node_name).toLowerCase(Locale.ROOT))) {
                continue;
            }
            // The flag is reset and recomputed on the node objects held in mNodes, so the list
            // returned by getLocalFolder() carries the marks from the last call here.
            node.isSelected = false;
            for (Node selected : selectedNodes) {
                node.isSelected |= selected.node_id.equals(node.node_id);
            }
            shown.add(node);
        }
        return shown;
    }

    @Override
    public List<Node> getLocalFolder() {
        return mNodes;
    }
}
