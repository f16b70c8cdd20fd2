/*
 * Wires two views found in the activity, the et_search box and the tv_search_cancel button, to
 * whichever SearchCallback is set. That callback, supplied from outside through setSearchCallback,
 * decides the flow. While it is null, a non-blank query opens a new search page in the container;
 * once it is set, every change goes to it instead.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;

/**
 * The search box over the address book pages: the first text typed opens the search page over
 * the current one, which then gets every change; an emptied box clears its list and cancel closes
 * it.
 */
public class AddressBookSearchBar {
    private final FragmentActivity mActivity;
    private final int mContainerId;
    private final EditText mEtSearch;
    private SearchCallback mSearchCallback;

    public interface SearchPageFactory {
        Fragment create();
    }

    public AddressBookSearchBar(FragmentActivity activity, int containerId, final SearchPageFactory searchPageFactory) {
        mActivity = activity;
        mContainerId = containerId;
        // The views are looked up in the activity, so the activity's layout must be set before
        // this constructor runs.
        mEtSearch = (EditText) activity.findViewById(R.id.et_search);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so whitespace-only input counts as empty; for example, "  a
                // " becomes "a" and "   " is empty.
                String query = s.toString().trim();
                if (mSearchCallback == null && !query.isEmpty()) {
                    mActivity.getSupportFragmentManager().beginTransaction()
                            .add(mContainerId, searchPageFactory.create())
                            .addToBackStack(null)
                            .commit();
                    // Running the transaction now attaches the page at once. If the page sets the
                    // callback while attaching, the check below already sees it, and this first
                    // query reaches it.
                    mActivity.getSupportFragmentManager().executePendingTransactions();
                }
                if (mSearchCallback != null) {
                    if (query.isEmpty()) {
                        mSearchCallback.onSearchClear();
                    } else {
                        mSearchCallback.onSearchTextChanged(query);
                    }
                }
            }
        });
        activity.findViewById(R.id.tv_search_cancel).setOnClickListener(v -> {
            if (mSearchCallback != null) {
                mSearchCallback.onSearchClose();
            }
            // Clearing the text fires afterTextChanged with an empty query, so a callback that is
            // still set also gets onSearchClear, after onSearchClose.
            mEtSearch.setText("");
        });
    }

    /**
     * A new search page is added only after this has been set back to null.
     */
    public void setSearchCallback(SearchCallback searchCallback) {
        mSearchCallback = searchCallback;
    }
}
