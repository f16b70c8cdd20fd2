package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IAddressBookPresenter extends IPresenter {
    CurUser getCurUser();

    /**
     * Companies, the most-cooperated contacts and the common groups.
     */
    void refresh();

    /**
     * Companies only.
     */
    void refreshWithoutCommonContact();

    /**
     * Companies and the common groups.
     */
    void refreshWithCommonGroup();

    /**
     * Companies and the groups the user is in.
     */
    void refreshMyGroup();

    /**
     * The users the worksheet control lets one pick, a page at a time; loadMore appends the next
     * page, otherwise the first page replaces the list.
     */
    void getUserByAppWorkSheet(String projectId, WorksheetTemplateControl control, String worksheetId, boolean loadMore);
}
