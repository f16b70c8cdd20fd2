/*
 * Dagger members-injector for the picker: injectMembers sets the package-private mPresenter from
 * the provider it was built with, and create is a factory for the same object.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.presentation.ui.worksheet.presenter.IMultipleLevelSelectDatasPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultipleLevelSelectDatasFragment_MembersInjector implements MembersInjector<MultipleLevelSelectDatasFragment> {
  private final Provider<IMultipleLevelSelectDatasPresenter> mPresenterProvider;

  public MultipleLevelSelectDatasFragment_MembersInjector(Provider<IMultipleLevelSelectDatasPresenter> mPresenterProvider) {  
    // The assert runs only when assertions are enabled; otherwise a null provider fails later, at
    // get.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MultipleLevelSelectDatasFragment> create(Provider<IMultipleLevelSelectDatasPresenter> mPresenterProvider) {  
    return new MultipleLevelSelectDatasFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MultipleLevelSelectDatasFragment instance) {  
    // A null fragment fails here with an explicit message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get per injection; whether that yields a new or a shared presenter depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
