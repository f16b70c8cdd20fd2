/*
 * Fills MyFragment's mPresenter field from a presenter provider. DaggerHomeComponent creates it
 * with a cached provider, so repeated injections get the same presenter.
 */
package com.lorbedor.presentation.ui.home.fragment;

import com.lorbedor.presentation.ui.home.presenter.IMyFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final Provider<IMyFragmentPresenter> mPresenterProvider;

  public MyFragment_MembersInjector(Provider<IMyFragmentPresenter> mPresenterProvider) {  
    // The assert runs only with assertions enabled; otherwise a null provider shows up as a
    // NullPointerException at the first injection.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyFragment> create(Provider<IMyFragmentPresenter> mPresenterProvider) {  
    return new MyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
