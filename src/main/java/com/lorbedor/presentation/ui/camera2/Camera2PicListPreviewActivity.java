/*
 * Lists the file names of the given pictures and uploads the first picture. After the upload
 * completes, it asks the presenter for OCR of that picture for one worksheet and control. The
 * presenter answers through getOcrControlBack, which posts the result on the event bus tagged with
 * the caller's id and closes the screen. A failed upload closes the screen and posts nothing. The
 * four arguments come from the launching intent.
 */
package com.lorbedor.presentation.ui.camera2;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrOutData;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.SimpleScreenActivity;
import com.lorbedor.presentation.ui.camera2.event.EventOCRControlBackData;
import com.lorbedor.presentation.ui.camera2.presenter.ICamera2PicListPreviewPresenter;
import com.lorbedor.presentation.ui.camera2.view.ICamera2PicListPreviewView;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The camera's picture list for an OCR field, its shortest host: this machine has no camera, so
 * picture files stand in for the shots. The first picture is stored and read by the OCR service;
 * what it read goes back to the form that asked (its event bus id), and the screen closes.
 */
@RequireBundler
public class Camera2PicListPreviewActivity extends SimpleScreenActivity implements ICamera2PicListPreviewView {
    /**
     * Filled by the Dagger worksheet component in initInjector.
     */
    @Inject
    ICamera2PicListPreviewPresenter mPresenter;

    /**
     * Filled from the intent extras by Bundler.inject. An argument missing from the intent stays
     * null.
     */
    @Arg
    String mWorkSheetId;
    @Arg
    String mControlId;
    @Arg
    String mEventBusId;
    /**
     * Must hold at least one path. getScreenContent walks the whole list, and initData reads the
     * first element.
     */
    @Arg
    ArrayList<String> mPicPaths;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Replaces the base class's null, so the base sees the injected presenter.
        return mPresenter;
    }

    @Override
    protected int getScreenTitle() {
        return R.string.camera_pictures;
    }

    @Override
    protected CharSequence getScreenContent() {
        // Keeps only the last path segment, so "/x/y/a.jpg" is shown as "a.jpg", with one name per
        // line.
        ArrayList<String> names = new ArrayList<>();
        for (String path : mPicPaths) {
            names.add(new File(path).getName());
        }
        return TextUtils.join("\n", names);
    }

    @Override
    protected void initData() {
        // Only the first picture is uploaded and read. Any other paths are only listed.
        final AttachmentUploadInfo info = new AttachmentUploadInfo();
        info.originalFileFullPath = mPicPaths.get(0);
        info.originalFileName = new File(info.originalFileFullPath).getName();
        // Items emitted during the upload are ignored. An error closes the screen, and only
        // completion goes on to OCR, handled on the main thread.
        getApplicationComponent().qiNiuUploadManage().upload(info, () -> false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                }, error -> finish(), () -> {
                    QiNiuUploadInfo uploadInfo = new QiNiuUploadInfo();
                    uploadInfo.key = info.key;
                    // The server value and the key are joined with nothing added between them:
                    // server S and key K give S followed by K.
                    uploadInfo.filePath = info.server + info.key;
                    mPresenter.startOcr(mWorkSheetId, mControlId, uploadInfo.filePath, uploadInfo);
                });
    }

    @Override
    public void getOcrControlBack(WorkSheetOcrOutData outData, QiNiuUploadInfo qiNiuUploadInfo) {
        // Only receivers whose EventOCRControlBackData.check matches mEventBusId act on this.
        // Finishing afterwards ends the screen after each successful OCR reply.
        MDEventBus.getBus().post(new EventOCRControlBackData(mEventBusId, outData));
        finish();
    }
}
