/*
 * Fills AddressBookSearchFragment's mSearchPresenter from the provider given at construction. It
 * asks the provider again on every injectMembers call, so the field holds whatever the provider
 * returns then.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressbookSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressBookSearchFragment_MembersInjector implements MembersInjector<AddressBookSearchFragment> {
  private final Provider<IAddressbookSearchPresenter> mSearchPresenterProvider;

  public AddressBookSearchFragment_MembersInjector(Provider<IAddressbookSearchPresenter> mSearchPresenterProvider) {  
    // Checked only when Java assertions are enabled.
    assert mSearchPresenterProvider != null;
    this.mSearchPresenterProvider = mSearchPresenterProvider;
  }

  public static MembersInjector<AddressBookSearchFragment> create(Provider<IAddressbookSearchPresenter> mSearchPresenterProvider) {  
    return new AddressBookSearchFragment_MembersInjector(mSearchPresenterProvider);
  }

  @Override
  public void injectMembers(AddressBookSearchFragment instance) {  
    // A null target fails with NullPointerException, and the provider is not called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSearchPresenter = mSearchPresenterProvider.get();
  }
}
