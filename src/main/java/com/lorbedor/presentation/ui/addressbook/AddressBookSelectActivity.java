package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.SimpleScreenActivity;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import java.util.ArrayList;

/**
 * Stand-in for the member picker (this build only opens it).
 */
@RequireBundler
public class AddressBookSelectActivity extends SimpleScreenActivity {
    @Arg
    int mRequestCode;

    @Arg
    Class mClass;

    @Arg
    String mId;

    @Arg
    @Required(false)
    String mKnowledgeCompanyId;

    @Arg
    @Required(false)
    ArrayList<Contact> mShieldContactList;

    @Arg
    @Required(false)
    int mSelectMode;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getScreenTitle() {
        return R.string.select_member;
    }

    @Override
    protected CharSequence getScreenContent() {
        return mKnowledgeCompanyId == null ? "" : mKnowledgeCompanyId;
    }
}
