/*
 * Wires the login and welcome screens to their presenters. Builder checks its four inputs, and
 * initialize builds a chain of providers: ApiClient and PreferenceManager pulled from the
 * ApplicationComponent, then a cached LoginViewData, then one cached presenter per screen. Each
 * inject call hands its target to the matching members injector. Because both presenter providers
 * wrap the same LoginViewData provider, both screens injected by one component share one
 * LoginViewData.
 */
package com.lorbedor.presentation.ui.login.component;

import com.lorbedor.data.net.common.ApiClient;
import com.lorbedor.data.preference.PreferenceManager;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideLoginViewDataFactory;
import com.lorbedor.domain.viewdata.login.LoginViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.module.ActivityModule;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.login.LoginActivity_MembersInjector;
import com.lorbedor.presentation.ui.login.WelcomeActivity;
import com.lorbedor.presentation.ui.login.WelcomeActivity_MembersInjector;
import com.lorbedor.presentation.ui.login.module.LoginModule;
import com.lorbedor.presentation.ui.login.module.LoginModule_ProvideILoginPresenterFactory;
import com.lorbedor.presentation.ui.login.module.LoginModule_ProvideIWelcomePresenterFactory;
import com.lorbedor.presentation.ui.login.presenter.ILoginPresenter;
import com.lorbedor.presentation.ui.login.presenter.IWelcomePresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Set once in initialize; the providers feed each other, and the two members injectors are what
   * the inject methods use.
   */
  private Provider<ApiClient> apiClientProvider;
  private Provider<PreferenceManager> preferenceManagerProvider;
  private Provider<LoginViewData> provideLoginViewDataProvider;
  private Provider<IWelcomePresenter> provideIWelcomePresenterProvider;
  private MembersInjector<WelcomeActivity> welcomeActivityMembersInjector;
  private Provider<ILoginPresenter> provideILoginPresenterProvider;
  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private DaggerLoginComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Reads the ApplicationComponent anew on every get and refuses a null, so a null ApiClient
    // fails when first requested, not when the component is built.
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
    // DoubleCheck caches the first LoginViewData made, so later gets on this component return that
    // instance; its factory takes the two providers above, which is why they are assigned first.
    this.provideLoginViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideLoginViewDataFactory.create(builder.viewDataModule, apiClientProvider, preferenceManagerProvider));
    // Both presenter providers take the shared LoginViewData provider, so they must come after it;
    // moving them earlier would hand a still-null field to the factory.
    this.provideIWelcomePresenterProvider = DoubleCheck.provider(LoginModule_ProvideIWelcomePresenterFactory.create(builder.loginModule, provideLoginViewDataProvider));
    // The injector captures the cached provider, so every WelcomeActivity injected by this
    // component gets the same presenter.
    this.welcomeActivityMembersInjector = WelcomeActivity_MembersInjector.create(provideIWelcomePresenterProvider);
    this.provideILoginPresenterProvider = DoubleCheck.provider(LoginModule_ProvideILoginPresenterFactory.create(builder.loginModule, provideLoginViewDataProvider));
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(provideILoginPresenterProvider);
  }

  @Override
  public void inject(WelcomeActivity target) {  
    welcomeActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(LoginActivity target) {  
    loginActivityMembersInjector.injectMembers(target);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private LoginModule loginModule;
    private ViewDataModule viewDataModule;
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
  
    /**
     * Throws IllegalStateException when activityModule or applicationComponent was never set,
     * checked in that order; loginModule and viewDataModule fall back to new default instances.
     */
    public LoginComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerLoginComponent(this);
    }
  
    /**
     * Each setter rejects null at once with a NullPointerException named after the argument, so
     * only build reports inputs that were never given.
     */
    public Builder activityModule(ActivityModule activityModule) {  
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }
  
    public Builder loginModule(LoginModule loginModule) {  
      if (loginModule == null) {
        throw new NullPointerException("loginModule");
      }
      this.loginModule = loginModule;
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
