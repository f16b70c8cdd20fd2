/*
 * Supplies a LoginActivity with its login presenter: injectMembers writes one value from the held
 * provider into the activity's mLoginPresenter field, and create builds the injector around that
 * provider.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.login.presenter.ILoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ILoginPresenter> mLoginPresenterProvider;

  public LoginActivity_MembersInjector(Provider<ILoginPresenter> mLoginPresenterProvider) {  
    assert mLoginPresenterProvider != null;
    this.mLoginPresenterProvider = mLoginPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<ILoginPresenter> mLoginPresenterProvider) {  
    return new LoginActivity_MembersInjector(mLoginPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so whether two injections share a presenter
    // depends on the provider passed in.
    instance.mLoginPresenter = mLoginPresenterProvider.get();
  }
}
