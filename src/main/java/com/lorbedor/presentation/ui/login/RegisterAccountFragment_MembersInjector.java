/*
 * Fills a RegisterAccountFragment's mRegisterAccountPresenter from the provider given at
 * construction; create is the static entry that builds the injector around that provider.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.login.presenter.IRegisterAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterAccountFragment_MembersInjector implements MembersInjector<RegisterAccountFragment> {
  private final Provider<IRegisterAccountPresenter> mRegisterAccountPresenterProvider;

  public RegisterAccountFragment_MembersInjector(Provider<IRegisterAccountPresenter> mRegisterAccountPresenterProvider) {  
    // Java asserts run only when enabled, so without them a null provider is accepted here and
    // surfaces later as an exception in injectMembers.
    assert mRegisterAccountPresenterProvider != null;
    this.mRegisterAccountPresenterProvider = mRegisterAccountPresenterProvider;
  }

  public static MembersInjector<RegisterAccountFragment> create(Provider<IRegisterAccountPresenter> mRegisterAccountPresenterProvider) {  
    return new RegisterAccountFragment_MembersInjector(mRegisterAccountPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterAccountFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRegisterAccountPresenter = mRegisterAccountPresenterProvider.get();
  }
}
