/*
 * Obtains a QiNiuUploadManage from ApplicationModule, passing it the Context that the injected
 * provider returns at call time. Each get() repeats both calls with no caching in this class, and
 * a null result is turned into a NullPointerException.
 */
package com.lorbedor.presentation.common.di.module;

import android.content.Context;

import com.lorbedor.domain.interactor.qiniu.QiNiuUploadManage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideQiNiuUploadManageFactory implements Factory<QiNiuUploadManage> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideQiNiuUploadManageFactory(ApplicationModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    // Like the module check above, this is skipped unless assertions are enabled, so a null
    // provider would only show up at the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public QiNiuUploadManage get() {  
    QiNiuUploadManage provided = module.provideQiNiuUploadManage(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<QiNiuUploadManage> create(ApplicationModule module, Provider<Context> contextProvider) {  
    return new ApplicationModule_ProvideQiNiuUploadManageFactory(module, contextProvider);
  }
}
