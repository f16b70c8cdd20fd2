/*
 * Presenter behind the scanner screen. It resolves a scanned link to an invitation entity through
 * the address-book view data, and loads a company's setting through the company view data. After a
 * link lookup the view always receives handleScanResult, with a null entity when the request
 * fails.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.domain.viewdata.addressbook.AddressBookViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IQRScannerPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IQRScannerView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.mylibs.assist.L;

public class QRScannerPresenter<T extends IQRScannerView> extends BasePresenter<T> implements IQRScannerPresenter {
    private final AddressBookViewData mAddressBookViewData;
    private final CompanyViewData mCompanyViewData;

    public QRScannerPresenter(AddressBookViewData addressBookViewData, CompanyViewData companyViewData) {
        mAddressBookViewData = addressBookViewData;
        mCompanyViewData = companyViewData;
    }

    /**
     * A link the server does not know comes back as a null entity.
     */
    @Override
    public void getQrCodeEntity(String url) {
        // Loading is shown here but never hidden in this class; neither branch below hides it, so
        // handleScanResult has to.
        mView.showLoading();
        mAddressBookViewData.getQrCodeEntity(url)
                .compose(this.<InvitationQrcodeEntity>bindToDestroyEvent())
                .subscribe(entity -> mView.handleScanResult(url, entity), e -> {
                    L.e(e);
                    // A failed request is reported like an unknown link, with a null entity, so
                    // the view handles both through one path.
                    mView.handleScanResult(url, null);
                });
    }

    @Override
    public void getCompanySetting(Company company) {
        // Only the company id is sent to the server. The original company object goes back to the
        // view together with the setting, and the company must not be null.
        mCompanyViewData.getCompanyById(company.companyId)
                .compose(this.<CompanySetting>bindToDestroyEvent())
                .subscribe(setting -> mView.renderCompanySetting(setting, company), e -> {
                    L.e(e);
                    // If the setting cannot be loaded, the screen is closed rather than left
                    // without it.
                    mView.finishView();
                });
    }
}
