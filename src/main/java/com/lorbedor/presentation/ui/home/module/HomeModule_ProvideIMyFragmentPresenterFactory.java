/*
 * Adapts HomeModule.provideIMyFragmentPresenter to the Provider interface. Each get() fetches a
 * LoginViewData from its provider and asks the module for a new presenter; this class does no
 * caching, and DaggerHomeComponent wraps it in DoubleCheck for that.
 */
package com.lorbedor.presentation.ui.home.module;

import com.lorbedor.domain.viewdata.login.LoginViewData;
import com.lorbedor.presentation.ui.home.presenter.IMyFragmentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModule_ProvideIMyFragmentPresenterFactory implements Factory<IMyFragmentPresenter> {
  private final HomeModule module;

  private final Provider<LoginViewData> loginViewDataProvider;

  public HomeModule_ProvideIMyFragmentPresenterFactory(HomeModule module, Provider<LoginViewData> loginViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert loginViewDataProvider != null;
    this.loginViewDataProvider = loginViewDataProvider;
  }

  @Override
  public IMyFragmentPresenter get() {  
    // The LoginViewData is fetched on every call, so any reuse depends on the provider passed in.
    IMyFragmentPresenter provided = module.provideIMyFragmentPresenter(loginViewDataProvider.get());
    // A null from the module becomes a NullPointerException here instead of being injected into a
    // fragment.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IMyFragmentPresenter> create(HomeModule module, Provider<LoginViewData> loginViewDataProvider) {  
    return new HomeModule_ProvideIMyFragmentPresenterFactory(module, loginViewDataProvider);
  }
}
