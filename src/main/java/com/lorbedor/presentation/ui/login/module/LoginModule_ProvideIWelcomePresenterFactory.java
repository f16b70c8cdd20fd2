/*
 * Dagger factory for IWelcomePresenter: each get takes a LoginViewData from its provider and calls
 * LoginModule.provideIWelcomePresenter with it, which builds a new WelcomePresenter. No instance
 * is kept here.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.login.LoginViewData;
import com.lorbedor.presentation.ui.login.presenter.IWelcomePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModule_ProvideIWelcomePresenterFactory implements Factory<IWelcomePresenter> {
  private final LoginModule module;

  private final Provider<LoginViewData> loginViewDataProvider;

  public LoginModule_ProvideIWelcomePresenterFactory(LoginModule module, Provider<LoginViewData> loginViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert loginViewDataProvider != null;
    this.loginViewDataProvider = loginViewDataProvider;
  }

  @Override
  public IWelcomePresenter get() {  
    IWelcomePresenter provided = module.provideIWelcomePresenter(loginViewDataProvider.get());
    // A null result from the non-@Nullable module method is an error, so it stops here instead of
    // reaching the code being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IWelcomePresenter> create(LoginModule module, Provider<LoginViewData> loginViewDataProvider) {  
    return new LoginModule_ProvideIWelcomePresenterFactory(module, loginViewDataProvider);
  }
}
