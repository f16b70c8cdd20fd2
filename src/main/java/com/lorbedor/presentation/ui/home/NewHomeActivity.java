/*
 * Hosts the home screen: a TabLayout whose selection swaps the fragment in fl_home_container. Tab
 * fragments are created lazily and then reused. The search bar and add-contact button are shown
 * only on the address book tab. The address book tab can push pages over itself through
 * gotoNextFragment, and any switch of tab pops all of those pages first.
 */
package com.lorbedor.presentation.ui.home;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.AddressBookSearchBar;
import com.lorbedor.presentation.ui.addressbook.interfaces.IAddressBookFragmentListener;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;
import com.lorbedor.presentation.util.push.PushEntity;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

/**
 * Home: one tab for each of the app's tab screens, the selected one shown above the tabs.
 */
@RequireBundler
public class NewHomeActivity extends BaseActivityV2 implements IAddressBookFragmentListener {
    /**
     * Index of the address book tab, matching the order of mTabTitles. Every other index opens the
     * "my" tab.
     */
    private static final int TAB_ADDRESS_BOOK = 1;

    private TabLayout mTabLayout;
    private View mSearchBarView;
    private View mFabAddContact;
    private AddressBookSearchBar mSearchBar;

    /**
     * Optional, so the home screen can be started without a push entity.
     */
    @Arg @Required(false)
    PushEntity mPushEntity;

    private final int[] mTabTitles = {R.string.tab_my, R.string.tab_address_book};
    /**
     * One cached fragment per title, so two slots. A slot stays null until its tab is first shown.
     */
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
        mSearchBarView = findViewById(R.id.ll_search);
        mFabAddContact = findViewById(R.id.fab_add_contact);
        mFabAddContact.setOnClickListener(v -> Bundler.newContactActivity().start(this));
        mSearchBar = new AddressBookSearchBar(this, R.id.fl_home_container,
                () -> Bundler.addressBookSearchFragment(-1).create());
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // The listener is registered before the tabs are added. The first added tab becomes
        // selected automatically, which fires onTabSelected and shows tab 0 at startup.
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
        // Each tab's fragment is built once and kept, so switching back reuses the same instance.
        if (mTabs[position] == null) {
            mTabs[position] = createTab(position);
        }
        // Pops every page pushed by gotoNextFragment, back to an empty stack. Otherwise those
        // pages would stay stacked in the container over the new tab.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // Both views follow the tab on each switch. This undoes any earlier hideContactFab or
        // showAddContactFab call.
        mSearchBarView.setVisibility(position == TAB_ADDRESS_BOOK ? View.VISIBLE : View.GONE);
        mFabAddContact.setVisibility(position == TAB_ADDRESS_BOOK ? View.VISIBLE : View.GONE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_home_container, mTabs[position])
                .commitAllowingStateLoss();
    }

    private Fragment createTab(int position) {
        if (position == TAB_ADDRESS_BOOK) {
            return Bundler.addressBookFragment(0).create();
        }
        // Any position other than the address book one, including 0, gets the "my" fragment.
        return Bundler.myFragment().create();
    }

    public void hideContactFab() {
        // Lasts only until the next tab switch, when showTab sets the visibility again.
        mFabAddContact.setVisibility(View.GONE);
    }

    public void showAddContactFab() {
        mFabAddContact.setVisibility(View.VISIBLE);
    }

    /**
     * The address book tab opens the next page over itself.
     */
    @Override
    public void gotoNextFragment(Fragment fragment) {
        // add, not replace, keeps the tab fragment underneath. The back-stack entry lets Back, or
        // the next tab switch, remove the page.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_home_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void addSearchCallback(SearchCallback searchCallback) {
        // Gives the search bar the page that reacts to its input. Each call replaces the previous
        // callback.
        mSearchBar.setSearchCallback(searchCallback);
    }

    @Override
    protected void initData() {
    }
}
