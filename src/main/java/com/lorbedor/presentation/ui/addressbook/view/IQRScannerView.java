package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * A screen that reads codes (QR codes, NFC tags) and opens what they stand for.
 */
public interface IQRScannerView extends IBaseView {
    void onQRCodeRead(String text);

    void onCameraNotFound();

    void onQRCodeNotFoundOnCamImage();

    void handleScanResult(String finalText, InvitationQrcodeEntity invitationEntity);

    void renderCompanySetting(CompanySetting companySetting, Company company);
}
