/*
 * View driven by CountrySelectPresenter: showData receives the list already sorted by first letter
 * and then name; the loading calls come from IBaseView.
 */
package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface ICountrySelectView extends IBaseView {
    /**
     * The countries sorted by first letter.
     */
    void showData(List<CountryCodeVM> items);

    void refreshView();
}
