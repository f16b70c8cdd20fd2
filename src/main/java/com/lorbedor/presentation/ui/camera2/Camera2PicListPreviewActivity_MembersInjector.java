/*
 * Fills the presenter field of Camera2PicListPreviewActivity for Dagger. The field is filled from
 * the provider given at construction. The field is package-visible so this class can assign it
 * directly.
 */
package com.lorbedor.presentation.ui.camera2;

import com.lorbedor.presentation.ui.camera2.presenter.ICamera2PicListPreviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Camera2PicListPreviewActivity_MembersInjector implements MembersInjector<Camera2PicListPreviewActivity> {
  private final Provider<ICamera2PicListPreviewPresenter> mPresenterProvider;

  public Camera2PicListPreviewActivity_MembersInjector(Provider<ICamera2PicListPreviewPresenter> mPresenterProvider) {  
    // This check runs only when Java assertions are enabled. Otherwise a null provider fails later
    // in injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Camera2PicListPreviewActivity> create(Provider<ICamera2PicListPreviewPresenter> mPresenterProvider) {  
    return new Camera2PicListPreviewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Camera2PicListPreviewActivity instance) {  
    if (instance == null) {
      // Rejects a null activity before touching the provider.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on each injection. Whether that returns a shared presenter depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
