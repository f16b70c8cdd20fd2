package com.lorbedor.presentation.ui.app;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.nfc.NdefRecord;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.lorbedor.R;
import com.lorbedor.app.utils.NfcUtils;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IQRScannerPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IQRScannerView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.mylibs.assist.L;
import com.mylibs.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;

import javax.inject.Inject;

@RequireBundler
public class NFCReaderActivity extends BaseActivityV2 implements IQRScannerView {

    /**
     * Filled by the Dagger component in initInjector; it stays null until then.
     */
    @Inject
    IQRScannerPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_nfc_reader;
    }

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new NfcUtils(this);
        // Processes the intent that launched the screen, so a tag that started it is read at once;
        // later tags arrive through onNewIntent directly.
        onNewIntent(getIntent());
    }

    @Override
    protected void setView() {
        setTitle("NFC读取");
        NfcUtils nfcUtil = new NfcUtils(this);
        // The toast only informs the user; the screen stays open on devices without NFC.
        boolean isNFCSupport = this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);
        Log.d("", "");
        if(!isNFCSupport) {
            Toast.makeText(this, "该设备不支持NFC功能", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Foreground dispatch sends tag intents to this screen while it is visible, using the
        // adapter, pending intent, filters and tech lists held statically by NfcUtils; it is
        // skipped when there is no adapter.
        if (NfcUtils.mNfcAdapter != null)
            NfcUtils.mNfcAdapter.enableForegroundDispatch(this, NfcUtils.mPendingIntent, NfcUtils.mIntentFilter, NfcUtils.mTechList);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Released here to match the enable in onResume, so tags stop being routed to this screen
        // once it leaves the foreground.
        if (NfcUtils.mNfcAdapter != null)
            NfcUtils.mNfcAdapter.disableForegroundDispatch(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //读取数据
        try {
            // A null or empty record array leaves the screen untouched.
            NdefRecord[] mNdefRecords = NfcUtils.readNFCFromTag(intent);
            StringBuilder sb = new StringBuilder();
            ArrayList<String> stringArrayList = new ArrayList<>();
            String urlText = "";
            // Set when any record reads exactly as the bare scheme; the screen then closes, but
            // only if no link is found.
            boolean hasFinish = false;
            if (mNdefRecords != null && mNdefRecords.length > 0) {
                for (int i = 0; i < mNdefRecords.length; i++) {
                    NdefRecord mNdefRecord = mNdefRecords[i];
                    if (mNdefRecord == null) continue;
                    mNdefRecord.getTnf();
                    mNdefRecord.getType();
                    sb.append(new String(mNdefRecord.getPayload(), "UTF-8") + "\n");
                    // Empty payloads are skipped here, before index 0 is read below.
                    if (mNdefRecord.getPayload().length == 0) continue;
                    L.d("扫描结果", "协议：" + mNdefRecord.getPayload()[0] + "内容:" + new String(mNdefRecord.getPayload(), "UTF-8"));
                    stringArrayList.add("类型:" + new String(mNdefRecord.getType(), "UTF-8") + "协议：" + mNdefRecord.getPayload()[0] + "内容:" + new String(mNdefRecord.getPayload(), "UTF-8"));

                    // The whole payload, prefix byte included, is decoded as UTF-8, and the
                    // emptiness check keeps substring(1) off an empty string.
                    String content = new String(mNdefRecord.getPayload(), "UTF-8");
                    if (TextUtils.isEmpty(content)) continue;
                    // skip the leading URI prefix byte of the payload
                    content = content.substring(1, content.length());
                    if (content.equals("lorbedor://")) {
                        hasFinish = true;
                    }
                    if (!content.contains("lorbedor://nfc/")) continue;
                    urlText = content.replace("lorbedor://nfc/", "");
                    if (TextUtils.isEmpty(urlText)) continue;
                    break;
                }

                if (!TextUtils.isEmpty(urlText)) {
                    try {
                        urlText = URLDecoder.decode(urlText, "UTF-8");
                    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    onQRCodeRead(urlText);
                } else if (hasFinish) {
                    finishView();
                }
            }

            Log.d("", "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onQRCodeRead(String text) {
        String finalText = WorkSheetControlUtils.removeTextUEFF(text);
        // Navigation runs on the main thread whichever thread calls this view method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //考勤二维码信息
                Uri uri = Uri.parse(finalText);
                String[] result = StringUtil.getParams(uri);
                if (finalText != null) {
                    URL myURL = null;
                    try {
                        myURL = new URL(finalText);
                        String action = "";
                        String type = "";
                        String uniqueId = "";
                        // Parameters are matched by name prefix and take the text after the first
                        // '='. For action=configAttendance&type=wifi&uniqueId=42, the WiFi
                        // attendance screen opens with 42 and this screen closes; type=address
                        // opens the address screen with 42 and 1.
                        String query = myURL.getQuery();
                        if (query != null && !query.equals("")) {
                            String[] querys = query.split("&");
                            if (querys != null && querys.length > 0) {
                                for (int i = 0; i < querys.length; i++) {
                                    if (querys[i].startsWith("action")) {
                                        action = querys[i].substring(querys[i].indexOf("=") + 1, querys[i].length());
                                    }
                                    else if (querys[i].startsWith("type")) {
                                        type = querys[i].substring(querys[i].indexOf("=") + 1, querys[i].length());

                                    }
                                    else if (querys[i].startsWith("uniqueId")) {
                                        uniqueId = querys[i].substring(querys[i].indexOf("=") + 1, querys[i].length());
                                    }
                                }
                                if (action.equals("configAttendance")) {
                                    if (type.equals("wifi")) {
                                        Bundler.sendWifiActivity(uniqueId).start(NFCReaderActivity.this);
                                        finish();
                                        return;
                                    }
                                    else if (type.equals("address")) {
                                        Bundler.sendAddressActivity(uniqueId, 1).start(NFCReaderActivity.this);
                                        finish();
                                        return;
                                    }
                                }
                            }
                        }
                    } catch (MalformedURLException e) {
                    }
                }
                //多条码内容信息
                if (result != null) {
                    openBrowser(finalText);
                } else {
                    //判断是否是链接
                    boolean isUrl = PatternUtils.patternCompile("http(s)?://([\\w-]+\\.)+[\\w-]+(/[\\w- ./?%&=]*)?", finalText);
                    if (isUrl) {
                        mPresenter.getQrCodeEntity(finalText);
                    }
                    else {
                        Bundler.searchActivity(0).mKeywords(finalText).start(NFCReaderActivity.this);
                    }
                }
            }
        });


    }

    /**
     * Opens the web view for the text, naming this class and marked as coming from a scan, and
     * then closes this screen.
     */
    private void openBrowser(String finalText) {
        Bundler.webViewActivity(finalText, getClass(), null).mFromScan(true).start(this);
        finishView();
    }

    @Override
    public void onCameraNotFound() {

    }

    @Override
    public void onQRCodeNotFoundOnCamImage() {

    }

    @Override
    public void handleScanResult(String finalText, InvitationQrcodeEntity invitationEntity) {
        hideLoading();
        // fromType picks the detail screen for the entity's sourceId; a null entity or an unlisted
        // type falls back to the web view.
        if (invitationEntity != null) {
            switch (invitationEntity.fromType) {
                case 0:
                    // Without a source id or a creating account no contact screen opens, but this
                    // screen still closes.
                    if (!TextUtils.isEmpty(invitationEntity.sourceId) && invitationEntity.createAccount != null) {
                        Bundler.contactDetailActivity(invitationEntity.createAccount.contactId).start(this);
                    }
                    finish();
                    return;
                case 1:
                    Bundler.groupDetailActivity(invitationEntity.sourceId)
                            .start(this);
                    finish();
                    return;

                case 2:
                    Bundler.newTaskDetailCheckListActivity(invitationEntity.sourceId)
                            .start(this);
                    finish();
                    return;
                case 4:
                    if (invitationEntity.mCompany != null) {
                        // Only the request is started here. The edit screen opens later from
                        // renderCompanySetting, which closes this screen.
                        mPresenter.getCompanySetting(invitationEntity.mCompany);
                        return;
                    }
                    finish();
                    return;
                case 5:
                    Bundler.scheduleDetailActivity()
                            .scheduleId(invitationEntity.sourceId)
                            .start(this);
                    finish();
                    return;
                default:
                    break;
            }
        }
        openBrowser(finalText);
        finish();
    }

    @Override
    public void renderCompanySetting(CompanySetting companySetting, Company company) {
        // Opens company card editing for the company's code with the verification-code input shown
        // and the fetched settings, then closes; this step ends the type 4 path.
        Bundler.editCompanyCardActivity(0)
                .companyCode(company.companyCode)
                .showVerifyCodeInput(true)
                .companySetting(companySetting)
                .start(this);
        finish();
    }
}
