/*
 * Builds a dialog whose custom body lists only the permissions that are still missing. The storage
 * row shows unless both external storage read and write are granted. The phone row shows unless
 * phone state access is granted. The rows are decided once, in the constructor, so the dialog
 * reflects the grants as they were when it was created, not when it is shown.
 */
package com.lorbedor.presentation.ui.login;

import android.Manifest;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.tbruyelle.rxpermissions.RxPermissions;

public class MdNeedShowPermissionTopDialog extends DialogBuilder{

    private final Context mContext;
    private final RxPermissions mRxPermission;
    private View mCustomView;
    private View mLlStoragePermission;
    private View mLlPhonePermission;

    public MdNeedShowPermissionTopDialog(@NonNull Context context,RxPermissions rxPermission) {
        super(context);
        mContext = context;
        mRxPermission = rxPermission;
        setContentView();
    }

    private void setContentView() {
        mCustomView = LayoutInflater.from(mContext).inflate(R.layout.dialog_md_need_confirm_permissions, null, false);
        mLlPhonePermission = mCustomView.findViewById(R.id.ll_phone_permission);
        mLlStoragePermission = mCustomView.findViewById(R.id.ll_storage_permission);
        if (mRxPermission.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && mRxPermission.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            mLlStoragePermission.setVisibility(View.GONE);
        }else {
            mLlStoragePermission.setVisibility(View.VISIBLE);
        }
        if (!mRxPermission.isGranted(Manifest.permission.READ_PHONE_STATE)) {
            mLlPhonePermission.setVisibility(View.VISIBLE);
        }else {
            mLlPhonePermission.setVisibility(View.GONE);
        }
    }

    @Override
    public MaterialDialog build() {
        // The true argument asks MaterialDialog to wrap the body in a scroll view; the view is
        // attached only if inflation produced one.
        if (mCustomView != null){
            customView(mCustomView,true);
        }
        return super.build();
    }


}
