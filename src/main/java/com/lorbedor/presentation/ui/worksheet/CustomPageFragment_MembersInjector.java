/*
 * Sets a custom page fragment's presenter from a provider. create wraps the provider, and each
 * injectMembers call asks the provider for a presenter and stores it in the fragment's mPresenter.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomPageFragment_MembersInjector implements MembersInjector<CustomPageFragment> {
  private final Provider<ICustomPagePresenter> mPresenterProvider;

  public CustomPageFragment_MembersInjector(Provider<ICustomPagePresenter> mPresenterProvider) {  
    // This check runs only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CustomPageFragment> create(Provider<ICustomPagePresenter> mPresenterProvider) {  
    return new CustomPageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CustomPageFragment instance) {  
    // A null fragment fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
