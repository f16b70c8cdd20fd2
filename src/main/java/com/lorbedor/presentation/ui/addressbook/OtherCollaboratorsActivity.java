/*
 * Screen titled with the other-collaborators string; it takes no launch arguments, and
 * initInjector only passes it to Bundler.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.SimpleScreenActivity;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class OtherCollaboratorsActivity extends SimpleScreenActivity {

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getScreenTitle() {
        return R.string.other_collaborators;
    }
}
