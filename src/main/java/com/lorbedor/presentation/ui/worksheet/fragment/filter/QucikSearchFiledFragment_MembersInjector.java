/*
 * Puts a presenter from a Dagger provider into QucikSearchFiledFragment's mPresenter. A null
 * fragment is rejected with a NullPointerException before the provider is asked.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import com.lorbedor.presentation.ui.worksheet.presenter.IQucikSearchFiledPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QucikSearchFiledFragment_MembersInjector implements MembersInjector<QucikSearchFiledFragment> {
  private final Provider<IQucikSearchFiledPresenter> mPresenterProvider;

  public QucikSearchFiledFragment_MembersInjector(Provider<IQucikSearchFiledPresenter> mPresenterProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider is stored and fails on
    // first use.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QucikSearchFiledFragment> create(Provider<IQucikSearchFiledPresenter> mPresenterProvider) {  
    return new QucikSearchFiledFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QucikSearchFiledFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() per call; the provider's scope decides whether fragments share one instance.
    instance.mPresenter = mPresenterProvider.get();
  }
}
