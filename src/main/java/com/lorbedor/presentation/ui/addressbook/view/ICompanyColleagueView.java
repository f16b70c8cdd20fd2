/*
 * View contract with one callback that shows a company's colleague list.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface ICompanyColleagueView extends IBaseView {
    void renderColleagues(List<Contact> colleagues);
}
