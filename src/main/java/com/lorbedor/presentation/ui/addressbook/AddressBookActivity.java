/*
 * Shows the address book screen with a fixed title and, when a company was passed in, that
 * company's name as its content.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.SimpleScreenActivity;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

@RequireBundler
public class AddressBookActivity extends SimpleScreenActivity {
    @Arg
    int mType;
    @Arg
    @Required(false)
    Company mCompany;

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the launch arguments; until this runs, they keep their
        // defaults.
        Bundler.inject(this);
    }

    @Override
    protected int getScreenTitle() {
        return R.string.address_book;
    }

    @Override
    protected CharSequence getScreenContent() {
        // mCompany is optional, so without one the content is an empty string rather than null.
        return mCompany != null ? mCompany.companyName : "";
    }
}
