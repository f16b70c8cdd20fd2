/*
 * Implements APKComponent by wiring Dagger providers once, when the component is built. The
 * ApiClient comes from the supplied ApplicationComponent, view data objects are built from it,
 * presenters are built from the view data, and members injectors hand the presenters to the
 * activities. Builder collects the parent component and the modules, creates default modules when
 * none are given, and must receive an ApplicationComponent before build. View data and presenter
 * providers are wrapped in DoubleCheck, so one component instance creates each of them at most
 * once, and every inject call on that instance hands out the same presenter.
 */
package com.lorbedor.presentation.ui.apk.component;

import com.lorbedor.data.net.common.ApiClient;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideAPKViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyViewDataFactory;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.apk.module.APKModule;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProvideIAppRoleMembersListPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProvideIAppRolesPresenterFactory;
import com.lorbedor.presentation.ui.app.AppRoleMembersListActivity;
import com.lorbedor.presentation.ui.app.AppRoleMembersListActivity_MembersInjector;
import com.lorbedor.presentation.ui.app.AppRolesActivity;
import com.lorbedor.presentation.ui.app.AppRolesActivity_MembersInjector;
import com.lorbedor.presentation.ui.app.presenter.IAppRoleMembersListPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppRolesPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaggerAPKComponent implements APKComponent {
  private Provider<ApiClient> apiClientProvider;
  /**
   * Both presenter factories receive this provider, so the two presenters of one component share
   * one APKViewData.
   */
  private Provider<APKViewData> provideAPKViewDataProvider;
  private Provider<IAppRolesPresenter> provideIAppRolesPresenterProvider;
  private MembersInjector<AppRolesActivity> appRolesActivityMembersInjector;
  private Provider<CompanyViewData> provideCompanyViewDataProvider;
  private Provider<IAppRoleMembersListPresenter> provideIAppRoleMembersListPresenterProvider;
  private MembersInjector<AppRoleMembersListActivity> appRoleMembersListActivityMembersInjector;

  private DaggerAPKComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The order of assignments matters. Each factory receives provider objects when it is created,
   * so a provider must be assigned before any line that passes it on. If a line were moved later,
   * the dependent factory would receive null.
   */
  private void initialize(final Builder builder) {  
    // This provider is not cached here. It asks the parent component on every get and turns a null
    // result into a NullPointerException.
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
    // DoubleCheck memoizes the first value, so later gets on this component return the same view
    // data instead of building another.
    this.provideAPKViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideAPKViewDataFactory.create(builder.viewDataModule, apiClientProvider));
    this.provideIAppRolesPresenterProvider = DoubleCheck.provider(APKModule_ProvideIAppRolesPresenterFactory.create(builder.aPKModule, provideAPKViewDataProvider));
    this.appRolesActivityMembersInjector = AppRolesActivity_MembersInjector.create(provideIAppRolesPresenterProvider);
    this.provideCompanyViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideCompanyViewDataFactory.create(builder.viewDataModule, apiClientProvider));
    this.provideIAppRoleMembersListPresenterProvider = DoubleCheck.provider(APKModule_ProvideIAppRoleMembersListPresenterFactory.create(builder.aPKModule, provideAPKViewDataProvider, provideCompanyViewDataProvider));
    this.appRoleMembersListActivityMembersInjector = AppRoleMembersListActivity_MembersInjector.create(provideIAppRoleMembersListPresenterProvider);
  }

  /**
   * Each call sets the activity's presenter field from the cached provider, so repeated calls on
   * this component assign the same object.
   */
  @Override
  public void inject(AppRolesActivity appRolesActivity) {  
    appRolesActivityMembersInjector.injectMembers(appRolesActivity);
  }

  @Override
  public void inject(AppRoleMembersListActivity appRoleMembersListActivity) {  
    appRoleMembersListActivityMembersInjector.injectMembers(appRoleMembersListActivity);
  }

  public static final class Builder {
    private APKModule aPKModule;
    private ViewDataModule viewDataModule;
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
  
    /**
     * Modules fall back to fresh instances when they are not set. The parent component has no
     * default, so build throws IllegalStateException without it.
     */
    public APKComponent build() {  
      if (aPKModule == null) {
        this.aPKModule = new APKModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerAPKComponent(this);
    }
  
    /**
     * The setters reject null at once, so a module can be missing only if its setter was never
     * called, and build then supplies a default.
     */
    public Builder aPKModule(APKModule aPKModule) {  
      if (aPKModule == null) {
        throw new NullPointerException("aPKModule");
      }
      this.aPKModule = aPKModule;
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
