package com.lorbedor.presentation.ui.addressbook.interfaces;

import android.support.v4.app.Fragment;

import com.lorbedor.presentation.ui.base.listener.SearchCallback;

/**
 * A screen that hosts the address book pages: it shows the next page over the current one and
 * hands its search box's text to the search page.
 */
public interface IAddressBookFragmentListener {
    void gotoNextFragment(Fragment fragment);

    void addSearchCallback(SearchCallback searchCallback);
}
