/*
 * Screen under the QR-scan title that accepts three launch arguments, a class, an id string and a
 * search type, all marked as not required.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.SimpleScreenActivity;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.Required;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class QRCodeScannerActivity extends SimpleScreenActivity {

    @Arg @Required(false)
    Class<?> mClass;
    @Arg @Required(false)
    String mId;
    @Arg @Required(false)
    int mSearchType;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getScreenTitle() {
        return R.string.qr_scan;
    }
}
