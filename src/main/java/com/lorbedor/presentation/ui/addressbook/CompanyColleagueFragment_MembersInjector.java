/*
 * Sets CompanyColleagueFragment's mPresenter from a Provider; injectMembers asks the provider for
 * a presenter on each call and rejects a null fragment with a NullPointerException.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyColleaguePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyColleagueFragment_MembersInjector implements MembersInjector<CompanyColleagueFragment> {
  private final Provider<ICompanyColleaguePresenter> mPresenterProvider;

  public CompanyColleagueFragment_MembersInjector(Provider<ICompanyColleaguePresenter> mPresenterProvider) {  
    // The assert runs only with Java assertions enabled; otherwise a null provider is kept and
    // fails later in injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CompanyColleagueFragment> create(Provider<ICompanyColleaguePresenter> mPresenterProvider) {  
    return new CompanyColleagueFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CompanyColleagueFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
