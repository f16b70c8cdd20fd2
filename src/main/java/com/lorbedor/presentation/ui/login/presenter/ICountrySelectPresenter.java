package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICountrySelectPresenter extends IPresenter {
    /**
     * The list kept from the last load, or from the server when there is none.
     */
    void loadCountries(boolean isEnglish);

    /**
     * The list from the server, kept for the next load.
     */
    void refreshCountries(boolean isEnglish);
}
