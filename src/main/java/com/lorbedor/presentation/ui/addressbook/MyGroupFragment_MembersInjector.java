/*
 * Sets MyGroupFragment's mPresenter from a provider, calling the provider's get once per
 * injectMembers call; a null fragment raises NullPointerException.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyGroupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyGroupFragment_MembersInjector implements MembersInjector<MyGroupFragment> {
  private final Provider<IMyGroupPresenter> mPresenterProvider;

  public MyGroupFragment_MembersInjector(Provider<IMyGroupPresenter> mPresenterProvider) {  
    // This check runs only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyGroupFragment> create(Provider<IMyGroupPresenter> mPresenterProvider) {  
    return new MyGroupFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyGroupFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each call gets a new presenter depends on the provider.
    instance.mPresenter = mPresenterProvider.get();
  }
}
