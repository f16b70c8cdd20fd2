/*
 * Serves each app-wide object through a provider chain built once in initialize, each provider
 * wrapped in DoubleCheck so its object is made on the first get and the same instance is returned
 * afterwards. A component is made by calling builder(), then applicationModule(...), then build().
 * The chain runs context, then preference manager, then API client, with the util manager taking
 * all three and the upload manager only the context, so the first request for one object creates
 * whatever it depends on first.
 */
package com.lorbedor.presentation.common.di.componet;

import com.lorbedor.domain.interactor.qiniu.QiNiuUploadManage;
import com.lorbedor.presentation.common.di.module.ApplicationModule_ProvideQiNiuUploadManageFactory;
import android.content.Context;

import com.lorbedor.data.net.common.ApiClient;
import com.lorbedor.data.preference.PreferenceManager;
import com.lorbedor.presentation.common.di.module.ApplicationModule;
import com.lorbedor.presentation.common.di.module.ApplicationModule_ProvideApiClientFactory;
import com.lorbedor.presentation.common.di.module.ApplicationModule_ProvideContextFactory;
import com.lorbedor.presentation.common.di.module.ApplicationModule_ProvidePreferenceManagerFactory;
import com.lorbedor.presentation.common.di.module.ApplicationModule_ProvideUtilManagerFactory;
import com.lorbedor.presentation.util.UtilManager;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideContextProvider;
  private Provider<PreferenceManager> providePreferenceManagerProvider;
  private Provider<ApiClient> provideApiClientProvider;
  private Provider<UtilManager> provideUtilManagerProvider;
  private Provider<QiNiuUploadManage> provideQiNiuUploadManageProvider;

  private DaggerApplicationComponent(Builder builder) {  
    // Checked only when assertions are enabled; build() already refuses a builder without a
    // module.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each provider must be assigned before it is passed to a later factory, so reordering these
   * lines would hand a null provider onward.
   */
  private void initialize(final Builder builder) {  
    this.provideContextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));
    this.providePreferenceManagerProvider = DoubleCheck.provider(ApplicationModule_ProvidePreferenceManagerFactory.create(builder.applicationModule, provideContextProvider));
    this.provideApiClientProvider = DoubleCheck.provider(ApplicationModule_ProvideApiClientFactory.create(builder.applicationModule, providePreferenceManagerProvider));
    // A first utilManager() call therefore creates the context, preference manager and API client
    // too, if they do not yet exist.
    this.provideUtilManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideUtilManagerFactory.create(builder.applicationModule, provideContextProvider, providePreferenceManagerProvider, provideApiClientProvider));
    this.provideQiNiuUploadManageProvider = DoubleCheck.provider(ApplicationModule_ProvideQiNiuUploadManageFactory.create(builder.applicationModule, provideContextProvider));
  }

  @Override
  public Context context() {  
    // DoubleCheck locks only on the first call, so concurrent first calls still receive a single
    // instance.
    return provideContextProvider.get();
  }

  @Override
  public PreferenceManager preferenceManager() {  
    return providePreferenceManagerProvider.get();
  }

  @Override
  public ApiClient apiClient() {  
    return provideApiClientProvider.get();
  }

  @Override
  public UtilManager utilManager() {  
    return provideUtilManagerProvider.get();
  }

  @Override
  public QiNiuUploadManage qiNiuUploadManage() {  
    return provideQiNiuUploadManageProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;
  
    private Builder() {  
    }
  
    public ApplicationComponent build() {  
      // Calling build() before applicationModule(...) fails here rather than at the first
      // injection.
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      return new DaggerApplicationComponent(this);
    }
  
    public Builder applicationModule(ApplicationModule applicationModule) {  
      // A null module is rejected when passed in, so the failure points at the caller rather than
      // at build().
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }
  }
}
