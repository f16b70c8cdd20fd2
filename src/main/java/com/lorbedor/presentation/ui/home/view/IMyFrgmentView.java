/*
 * The view side of MyFragmentPresenter; renderUserInfo carries no data with it.
 */
package com.lorbedor.presentation.ui.home.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IMyFrgmentView extends IBaseView {
    void renderUserInfo();
}
