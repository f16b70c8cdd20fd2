package com.lorbedor.presentation.ui.home;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.push.PushEntity;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

/**
 * Home: one tab for each of the app's tab screens, the selected one shown above the tabs.
 */
@RequireBundler
public class NewHomeActivity extends BaseActivityV2 {
    private TabLayout mTabLayout;

    @Arg @Required(false)
    PushEntity mPushEntity;

    private final int[] mTabTitles = {R.string.tab_my};
    private final Fragment[] mTabs = new Fragment[mTabTitles.length];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_home;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        for (int title : mTabTitles) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }
    }

    private void showTab(int position) {
        if (mTabs[position] == null) {
            mTabs[position] = createTab(position);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_home_container, mTabs[position])
                .commitAllowingStateLoss();
    }

    private Fragment createTab(int position) {
        return Bundler.myFragment().create();
    }

    @Override
    protected void initData() {
    }
}
