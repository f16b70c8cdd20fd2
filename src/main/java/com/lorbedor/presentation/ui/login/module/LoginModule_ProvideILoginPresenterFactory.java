/*
 * Dagger factory for ILoginPresenter: each get asks the provider for a LoginViewData and passes it
 * to LoginModule.provideILoginPresenter, which builds a new LoginPresenter. This factory keeps no
 * instance of its own.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.login.LoginViewData;
import com.lorbedor.presentation.ui.login.presenter.ILoginPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModule_ProvideILoginPresenterFactory implements Factory<ILoginPresenter> {
  private final LoginModule module;

  private final Provider<LoginViewData> loginViewDataProvider;

  public LoginModule_ProvideILoginPresenterFactory(LoginModule module, Provider<LoginViewData> loginViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert loginViewDataProvider != null;
    this.loginViewDataProvider = loginViewDataProvider;
  }

  @Override
  public ILoginPresenter get() {  
    ILoginPresenter provided = module.provideILoginPresenter(loginViewDataProvider.get());
    // The module method is not marked @Nullable, so a null presenter is treated as an error here
    // rather than handed on.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ILoginPresenter> create(LoginModule module, Provider<LoginViewData> loginViewDataProvider) {  
    return new LoginModule_ProvideILoginPresenterFactory(module, loginViewDataProvider);
  }
}
