/*
 * Dagger factory for IRegisterAccountPresenter: each get takes a RegisterViewData from its
 * provider and calls RegisterModule.provideIRegisterAccountPresenter with it, which builds a new
 * RegisterAccountPresenter. The factory itself keeps no built instance.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.presentation.ui.login.presenter.IRegisterAccountPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterModule_ProvideIRegisterAccountPresenterFactory implements Factory<IRegisterAccountPresenter> {
  private final RegisterModule module;

  private final Provider<RegisterViewData> registerViewDataProvider;

  public RegisterModule_ProvideIRegisterAccountPresenterFactory(RegisterModule module, Provider<RegisterViewData> registerViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert registerViewDataProvider != null;
    this.registerViewDataProvider = registerViewDataProvider;
  }

  @Override
  public IRegisterAccountPresenter get() {  
    IRegisterAccountPresenter provided = module.provideIRegisterAccountPresenter(registerViewDataProvider.get());
    // A null from the non-@Nullable module method is turned into an exception here, so no null
    // presenter reaches the code being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IRegisterAccountPresenter> create(RegisterModule module, Provider<RegisterViewData> registerViewDataProvider) {  
    return new RegisterModule_ProvideIRegisterAccountPresenterFactory(module, registerViewDataProvider);
  }
}
