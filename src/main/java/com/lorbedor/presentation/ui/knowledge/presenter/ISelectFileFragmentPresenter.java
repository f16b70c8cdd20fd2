package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

public interface ISelectFileFragmentPresenter extends IPresenter {
    /**
     * A company's root folders (null: those outside any company), after the user's own files.
     */
    void getRootList(String companyId);

    void getMyFile();

    void getFilesByFolderId(String folderId, int type, String keywords, int pageIndex, int pageSize);

    /**
     * The loaded folders, and the files whose extension the view allows, marked when among the
     * selected nodes.
     */
    List<Node> getLocalFolder(List<Node> selectedNodes);

    /**
     * Everything last loaded, as the server listed it.
     */
    List<Node> getLocalFolder();
}
