/*
 * Presenter contract for the scanner screen: one call resolves a scanned link to an invitation
 * entity, and the other loads the settings of a given company.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IQRScannerPresenter extends IPresenter {
    void getQrCodeEntity(String url);

    void getCompanySetting(Company company);
}
