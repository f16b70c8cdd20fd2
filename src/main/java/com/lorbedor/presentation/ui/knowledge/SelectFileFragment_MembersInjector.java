/*
 * Sets SelectFileFragment's mPresenter from the presenter provider. DaggerKnowledgeComponent
 * passes a cached provider, so all fragments injected by one component share a presenter.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFileFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectFileFragment_MembersInjector implements MembersInjector<SelectFileFragment> {
  private final Provider<ISelectFileFragmentPresenter> mPresenterProvider;

  public SelectFileFragment_MembersInjector(Provider<ISelectFileFragmentPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectFileFragment> create(Provider<ISelectFileFragmentPresenter> mPresenterProvider) {  
    return new SelectFileFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectFileFragment instance) {  
    // A null fragment is rejected before the provider is asked, so no presenter is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
