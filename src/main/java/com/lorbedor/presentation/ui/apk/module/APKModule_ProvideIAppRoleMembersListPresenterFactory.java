/*
 * Dagger factory for the role member list presenter. Each get fetches APK and company view data
 * from their providers and has APKModule build a presenter from them. This factory caches nothing
 * itself; DaggerAPKComponent wraps it in DoubleCheck so the presenter is built once per component.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppRoleMembersListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class APKModule_ProvideIAppRoleMembersListPresenterFactory implements Factory<IAppRoleMembersListPresenter> {
  private final APKModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  /**
   * These asserts take effect only when the JVM runs with assertions enabled.
   */
  public APKModule_ProvideIAppRoleMembersListPresenterFactory(APKModule module, Provider<APKViewData> apkViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert apkViewDataProvider != null;
    this.apkViewDataProvider = apkViewDataProvider;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IAppRoleMembersListPresenter get() {  
    // Both providers are asked on every call, before the module method runs. A null presenter
    // becomes a NullPointerException because the binding is not marked @Nullable.
    IAppRoleMembersListPresenter provided = module.provideIAppRoleMembersListPresenter(apkViewDataProvider.get(), companyViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAppRoleMembersListPresenter> create(APKModule module, Provider<APKViewData> apkViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {  
    return new APKModule_ProvideIAppRoleMembersListPresenterFactory(module, apkViewDataProvider, companyViewDataProvider);
  }
}
