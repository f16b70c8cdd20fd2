package com.lorbedor.presentation.ui.base;

/**
 * What a screen hands to its base class from bindPresenter(): the base attaches the screen as the
 * view when it is set up and tells the presenter when the screen is gone.
 */
public interface IPresenter {
    void attachView(IBaseView view);

    void onDestroy();
}
