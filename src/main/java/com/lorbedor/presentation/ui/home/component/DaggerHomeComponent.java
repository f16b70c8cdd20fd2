/*
 * Wires MyFragment's presenter from objects supplied by an ApplicationComponent. The Builder
 * gathers the two modules and the required ApplicationComponent, build() passes itself to the
 * constructor, and initialize() chains the providers. ApiClient and PreferenceManager are pulled
 * from the ApplicationComponent on every request, while LoginViewData and the presenter are each
 * kept after their first creation. inject() then uses the members injector to put that presenter
 * into a fragment, so every fragment injected through one component instance receives the same
 * presenter, and a new component builds a new one.
 */
package com.lorbedor.presentation.ui.home.component;

import com.lorbedor.data.net.common.ApiClient;
import com.lorbedor.data.preference.PreferenceManager;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideLoginViewDataFactory;
import com.lorbedor.domain.viewdata.login.LoginViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;

import com.lorbedor.presentation.ui.home.fragment.MyFragment;
import com.lorbedor.presentation.ui.home.fragment.MyFragment_MembersInjector;
import com.lorbedor.presentation.ui.home.module.HomeModule;
import com.lorbedor.presentation.ui.home.module.HomeModule_ProvideIMyFragmentPresenterFactory;
import com.lorbedor.presentation.ui.home.presenter.IMyFragmentPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
  private Provider<ApiClient> apiClientProvider;
  private Provider<PreferenceManager> preferenceManagerProvider;
  private Provider<LoginViewData> provideLoginViewDataProvider;
  private Provider<IMyFragmentPresenter> provideIMyFragmentPresenterProvider;
  private MembersInjector<MyFragment> myFragmentMembersInjector;

  /**
   * Only reached from Builder.build(), which has already checked that applicationComponent is set.
   */
  private DaggerHomeComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The providers are created in dependency order, and each later one is built from fields
   * assigned above it; moving a line up would pass a still-null provider to a factory.
   */
  private void initialize(final Builder builder) {  
    // Each get() calls the ApplicationComponent anew and refuses a null result with a
    // NullPointerException rather than passing null on to LoginViewData.
    this.apiClientProvider = new Factory<ApiClient>() {
      // Read from the Builder once, when initialize runs, and kept for the life of this provider.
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
    // DoubleCheck keeps the first LoginViewData built and returns it on later calls, so the
    // presenter built below always sees one instance per component.
    this.provideLoginViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideLoginViewDataFactory.create(builder.viewDataModule, apiClientProvider, preferenceManagerProvider));
    // The presenter is cached the same way, which is why repeated inject() calls hand out the same
    // presenter object.
    this.provideIMyFragmentPresenterProvider = DoubleCheck.provider(HomeModule_ProvideIMyFragmentPresenterFactory.create(builder.homeModule, provideLoginViewDataProvider));
    this.myFragmentMembersInjector = MyFragment_MembersInjector.create(provideIMyFragmentPresenterProvider);
  }

  @Override
  public void inject(MyFragment target) {  
    // Sets the fragment's mPresenter field; a null target fails with a NullPointerException inside
    // the injector.
    myFragmentMembersInjector.injectMembers(target);
  }

  public static final class Builder {
    private HomeModule homeModule;
    private ViewDataModule viewDataModule;
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
  
    /**
     * Missing modules are defaulted to fresh instances, but the ApplicationComponent has no
     * default, so build() without it throws IllegalStateException.
     */
    public HomeComponent build() {  
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerHomeComponent(this);
    }
  
    /**
     * Rejects null at once with a NullPointerException naming the argument; leaving the module
     * unset instead lets build() create one.
     */
    public Builder homeModule(HomeModule homeModule) {  
      if (homeModule == null) {
        throw new NullPointerException("homeModule");
      }
      this.homeModule = homeModule;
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
