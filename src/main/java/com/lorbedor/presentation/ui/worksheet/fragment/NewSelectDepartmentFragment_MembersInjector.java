/*
 * Sets the CompanyViewData field of a NewSelectDepartmentFragment from a provider; create builds
 * one per provider.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.domain.viewdata.company.CompanyViewData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewSelectDepartmentFragment_MembersInjector implements MembersInjector<NewSelectDepartmentFragment> {
  private final Provider<CompanyViewData> mCompanyViewDataProvider;

  public NewSelectDepartmentFragment_MembersInjector(Provider<CompanyViewData> mCompanyViewDataProvider) {  
    // The assert fires only with assertions enabled; otherwise a null provider shows up at the
    // first get.
    assert mCompanyViewDataProvider != null;
    this.mCompanyViewDataProvider = mCompanyViewDataProvider;
  }

  public static MembersInjector<NewSelectDepartmentFragment> create(Provider<CompanyViewData> mCompanyViewDataProvider) {  
    return new NewSelectDepartmentFragment_MembersInjector(mCompanyViewDataProvider);
  }

  @Override
  public void injectMembers(NewSelectDepartmentFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so which instance arrives depends on the provider's scope.
    instance.mCompanyViewData = mCompanyViewDataProvider.get();
  }
}
