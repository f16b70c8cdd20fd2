/*
 * Dagger factory for the role list presenter. Each get takes an APKViewData from its provider, has
 * APKModule build a new presenter from it, and throws NullPointerException on a null result.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppRolesPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class APKModule_ProvideIAppRolesPresenterFactory implements Factory<IAppRolesPresenter> {
  private final APKModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  public APKModule_ProvideIAppRolesPresenterFactory(APKModule module, Provider<APKViewData> apkViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert apkViewDataProvider != null;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public IAppRolesPresenter get() {  
    IAppRolesPresenter provided = module.provideIAppRolesPresenter(apkViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * DaggerAPKComponent calls this method. It only forwards to the constructor; the
   * one-per-component caching comes from the DoubleCheck wrapper there.
   */
  public static Factory<IAppRolesPresenter> create(APKModule module, Provider<APKViewData> apkViewDataProvider) {  
    return new APKModule_ProvideIAppRolesPresenterFactory(module, apkViewDataProvider);
  }
}
