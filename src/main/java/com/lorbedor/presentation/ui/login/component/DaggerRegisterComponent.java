/*
 * Wires the registration screens: RegisterAccountFragment and CountrySelectFragment each get a
 * presenter through their members injector. initialize pulls ApiClient and PreferenceManager from
 * the ApplicationComponent and builds one cached RegisterViewData from them. It feeds that same
 * provider to both cached presenter providers, so the two fragments injected by one component
 * share a RegisterViewData. Builder requires only the ApplicationComponent; both modules get
 * default instances when unset.
 */
package com.lorbedor.presentation.ui.login.component;

import com.lorbedor.data.net.common.ApiClient;
import com.lorbedor.data.preference.PreferenceManager;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideRegisterViewDataFactory;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;

import com.lorbedor.presentation.ui.login.RegisterAccountFragment;
import com.lorbedor.presentation.ui.login.RegisterAccountFragment_MembersInjector;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectFragment;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectFragment_MembersInjector;
import com.lorbedor.presentation.ui.login.module.RegisterModule;
import com.lorbedor.presentation.ui.login.module.RegisterModule_ProvideICountrySelectPresenterFactory;
import com.lorbedor.presentation.ui.login.module.RegisterModule_ProvideIRegisterAccountPresenterFactory;
import com.lorbedor.presentation.ui.login.presenter.ICountrySelectPresenter;
import com.lorbedor.presentation.ui.login.presenter.IRegisterAccountPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaggerRegisterComponent implements RegisterComponent {
  /**
   * Assigned once in initialize, in dependency order; each provider holds references to the ones
   * assigned before it.
   */
  private Provider<ApiClient> apiClientProvider;
  private Provider<PreferenceManager> preferenceManagerProvider;
  private Provider<RegisterViewData> provideRegisterViewDataProvider;
  private Provider<IRegisterAccountPresenter> provideIRegisterAccountPresenterProvider;
  private MembersInjector<RegisterAccountFragment> registerAccountFragmentMembersInjector;
  private Provider<ICountrySelectPresenter> provideICountrySelectPresenterProvider;
  private MembersInjector<CountrySelectFragment> countrySelectFragmentMembersInjector;

  private DaggerRegisterComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Calls applicationComponent.apiClient on every get without caching; a null answer throws
    // NullPointerException at that point.
    this.apiClientProvider = new Factory<ApiClient>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public ApiClient get() {
        ApiClient provided = applicationComponent.apiClient();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Same pattern as the ApiClient provider: no caching here, and a null preferenceManager result
    // throws.
    this.preferenceManagerProvider = new Factory<PreferenceManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public PreferenceManager get() {
        PreferenceManager provided = applicationComponent.preferenceManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // DoubleCheck keeps the first RegisterViewData built, so both presenters below receive one
    // instance per component; it reads the two providers above, which must already be assigned.
    this.provideRegisterViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideRegisterViewDataFactory.create(builder.viewDataModule, apiClientProvider, preferenceManagerProvider));
    // Cached, so repeated inject calls for RegisterAccountFragment on this component hand out one
    // presenter.
    this.provideIRegisterAccountPresenterProvider = DoubleCheck.provider(RegisterModule_ProvideIRegisterAccountPresenterFactory.create(builder.registerModule, provideRegisterViewDataProvider));
    this.registerAccountFragmentMembersInjector = RegisterAccountFragment_MembersInjector.create(provideIRegisterAccountPresenterProvider);
    // Uses the same RegisterViewData provider as the account presenter and is likewise cached per
    // component.
    this.provideICountrySelectPresenterProvider = DoubleCheck.provider(RegisterModule_ProvideICountrySelectPresenterFactory.create(builder.registerModule, provideRegisterViewDataProvider));
    this.countrySelectFragmentMembersInjector = CountrySelectFragment_MembersInjector.create(provideICountrySelectPresenterProvider);
  }

  /**
   * Delegates to the members injector, which throws NullPointerException for a null target.
   */
  @Override
  public void inject(RegisterAccountFragment target) {  
    registerAccountFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CountrySelectFragment target) {  
    countrySelectFragmentMembersInjector.injectMembers(target);
  }

  public static final class Builder {
    private RegisterModule registerModule;
    private ViewDataModule viewDataModule;
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
  
    /**
     * Only applicationComponent is required; without it build throws IllegalStateException. Unlike
     * DaggerLoginComponent, no ActivityModule is taken.
     */
    public RegisterComponent build() {  
      if (registerModule == null) {
        this.registerModule = new RegisterModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerRegisterComponent(this);
    }
  
    /**
     * Setters reject null immediately and return the builder for chaining; calling one twice keeps
     * the last value.
     */
    public Builder registerModule(RegisterModule registerModule) {  
      if (registerModule == null) {
        throw new NullPointerException("registerModule");
      }
      this.registerModule = registerModule;
      return this;
    }
  
    public Builder viewDataModule(ViewDataModule viewDataModule) {  
      if (viewDataModule == null) {
        throw new NullPointerException("viewDataModule");
      }
      this.viewDataModule = viewDataModule;
      return this;
    }
  
    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
