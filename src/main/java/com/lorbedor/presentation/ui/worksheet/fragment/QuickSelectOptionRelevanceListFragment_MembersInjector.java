/*
 * Sets the presenter field of a QuickSelectOptionRelevanceListFragment from a provider; create
 * builds one injector per provider.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.worksheet.presenter.IQucikSearchFiledPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickSelectOptionRelevanceListFragment_MembersInjector implements MembersInjector<QuickSelectOptionRelevanceListFragment> {
  private final Provider<IQucikSearchFiledPresenter> mPresenterProvider;

  public QuickSelectOptionRelevanceListFragment_MembersInjector(Provider<IQucikSearchFiledPresenter> mPresenterProvider) {  
    // The assert fires only with assertions enabled; otherwise a null provider shows up at the
    // first get.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QuickSelectOptionRelevanceListFragment> create(Provider<IQucikSearchFiledPresenter> mPresenterProvider) {  
    return new QuickSelectOptionRelevanceListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QuickSelectOptionRelevanceListFragment instance) {  
    // A null fragment is rejected before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so reinjecting may replace the presenter.
    instance.mPresenter = mPresenterProvider.get();
  }
}
