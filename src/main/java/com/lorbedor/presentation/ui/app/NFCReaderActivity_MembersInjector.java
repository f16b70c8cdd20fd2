/*
 * Dagger members injector for NFCReaderActivity. On every injectMembers call it rejects a null
 * activity and assigns the activity's mPresenter from a provider of IQRScannerPresenter.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IQRScannerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NFCReaderActivity_MembersInjector implements MembersInjector<NFCReaderActivity> {
  private final Provider<IQRScannerPresenter> mPresenterProvider;

  public NFCReaderActivity_MembersInjector(Provider<IQRScannerPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NFCReaderActivity> create(Provider<IQRScannerPresenter> mPresenterProvider) {  
    return new NFCReaderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NFCReaderActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call; whether that yields a new presenter depends on how
    // the provider was built.
    instance.mPresenter = mPresenterProvider.get();
  }
}
