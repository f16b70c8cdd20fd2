/*
 * Dagger members injector for AddWorkSheetViewActivity: injectMembers sets the activity's
 * mPresenter field from the presenter provider it was created with.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorkSheetViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddWorkSheetViewActivity_MembersInjector implements MembersInjector<AddWorkSheetViewActivity> {
  private final Provider<IAddWorkSheetViewPresenter> mPresenterProvider;

  public AddWorkSheetViewActivity_MembersInjector(Provider<IAddWorkSheetViewPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddWorkSheetViewActivity> create(Provider<IAddWorkSheetViewPresenter> mPresenterProvider) {  
    return new AddWorkSheetViewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddWorkSheetViewActivity instance) {  
    // A null activity fails at once with a NullPointerException instead of leaving the field
    // unset.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is read on each injection, not once at construction.
    instance.mPresenter = mPresenterProvider.get();
  }
}
