/*
 * Puts a presenter from the given provider into CountrySelectFragment's presenter field; each
 * injectMembers call asks the provider again, so whether fragments share one presenter rests on
 * that provider.
 */
package com.lorbedor.presentation.ui.login.fragment;

import com.lorbedor.presentation.ui.login.presenter.ICountrySelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountrySelectFragment_MembersInjector implements MembersInjector<CountrySelectFragment> {
  private final Provider<ICountrySelectPresenter> mCountrySelectPresenterProvider;

  public CountrySelectFragment_MembersInjector(Provider<ICountrySelectPresenter> mCountrySelectPresenterProvider) {  
    // The assert checks only when assertions are on; otherwise a null provider fails at the first
    // injection.
    assert mCountrySelectPresenterProvider != null;
    this.mCountrySelectPresenterProvider = mCountrySelectPresenterProvider;
  }

  public static MembersInjector<CountrySelectFragment> create(Provider<ICountrySelectPresenter> mCountrySelectPresenterProvider) {  
    return new CountrySelectFragment_MembersInjector(mCountrySelectPresenterProvider);
  }

  @Override
  public void injectMembers(CountrySelectFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mCountrySelectPresenter = mCountrySelectPresenterProvider.get();
  }
}
