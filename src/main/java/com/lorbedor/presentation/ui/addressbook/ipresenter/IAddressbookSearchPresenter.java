/*
 * Keyword searches over contacts and groups; the app-filter variant also takes a worksheet,
 * control and project id along with the keyword.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IAddressbookSearchPresenter extends IPresenter {
    void searchContactByKeyword(String keyword);

    void searchGroupByKeyword(String keyword);

    void searchAppFilterContactByKeyword(String keyword, String worksheetId, String controlId, String projectId);
}
