/*
 * Gives a WelcomeActivity its welcome presenter: injectMembers rejects a null target and otherwise
 * stores one value from the held provider in mWelcomePresenter.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.login.presenter.IWelcomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<IWelcomePresenter> mWelcomePresenterProvider;

  public WelcomeActivity_MembersInjector(Provider<IWelcomePresenter> mWelcomePresenterProvider) {  
    assert mWelcomePresenterProvider != null;
    this.mWelcomePresenterProvider = mWelcomePresenterProvider;
  }

  public static MembersInjector<WelcomeActivity> create(Provider<IWelcomePresenter> mWelcomePresenterProvider) {  
    return new WelcomeActivity_MembersInjector(mWelcomePresenterProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call; DaggerLoginComponent passes a caching one, so repeated
    // injections from one component get the same presenter.
    instance.mWelcomePresenter = mWelcomePresenterProvider.get();
  }
}
