/*
 * Dagger members injector for AppRolesActivity. injectMembers rejects a null activity and sets its
 * mPresenter from the provider that DaggerAPKComponent wraps in DoubleCheck.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.app.presenter.IAppRolesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppRolesActivity_MembersInjector implements MembersInjector<AppRolesActivity> {
  private final Provider<IAppRolesPresenter> mPresenterProvider;

  public AppRolesActivity_MembersInjector(Provider<IAppRolesPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AppRolesActivity> create(Provider<IAppRolesPresenter> mPresenterProvider) {  
    return new AppRolesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AppRolesActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is a direct field assignment, so mPresenter must stay visible within this package.
    instance.mPresenter = mPresenterProvider.get();
  }
}
