/*
 * Dagger members injector for AppRoleMembersListActivity. injectMembers rejects a null activity
 * and sets its mPresenter from the provider. DaggerAPKComponent passes that provider wrapped in
 * DoubleCheck, so every call through one component assigns the same presenter.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.app.presenter.IAppRoleMembersListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppRoleMembersListActivity_MembersInjector implements MembersInjector<AppRoleMembersListActivity> {
  private final Provider<IAppRoleMembersListPresenter> mPresenterProvider;

  public AppRoleMembersListActivity_MembersInjector(Provider<IAppRoleMembersListPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AppRoleMembersListActivity> create(Provider<IAppRoleMembersListPresenter> mPresenterProvider) {  
    return new AppRoleMembersListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AppRoleMembersListActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is a direct field assignment, so mPresenter must stay visible within this package.
    instance.mPresenter = mPresenterProvider.get();
  }
}
