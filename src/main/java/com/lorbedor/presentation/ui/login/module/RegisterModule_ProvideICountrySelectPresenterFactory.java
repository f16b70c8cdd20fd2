/*
 * Dagger factory for ICountrySelectPresenter: each get takes a RegisterViewData from its provider
 * and calls RegisterModule.provideICountrySelectPresenter with it, which builds a new
 * CountrySelectPresenter. The factory itself holds no built instance.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.presentation.ui.login.presenter.ICountrySelectPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterModule_ProvideICountrySelectPresenterFactory implements Factory<ICountrySelectPresenter> {
  private final RegisterModule module;

  private final Provider<RegisterViewData> registerViewDataProvider;

  public RegisterModule_ProvideICountrySelectPresenterFactory(RegisterModule module, Provider<RegisterViewData> registerViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert registerViewDataProvider != null;
    this.registerViewDataProvider = registerViewDataProvider;
  }

  @Override
  public ICountrySelectPresenter get() {  
    ICountrySelectPresenter provided = module.provideICountrySelectPresenter(registerViewDataProvider.get());
    // The module method is not marked @Nullable, so a null presenter is rejected here instead of
    // being injected into the fragment's field.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICountrySelectPresenter> create(RegisterModule module, Provider<RegisterViewData> registerViewDataProvider) {  
    return new RegisterModule_ProvideICountrySelectPresenterFactory(module, registerViewDataProvider);
  }
}
