/*
 * Presenter contract with a single call that loads the colleagues of the company with the given
 * id.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICompanyColleaguePresenter extends IPresenter {
    void getColleagues(String companyId);
}
