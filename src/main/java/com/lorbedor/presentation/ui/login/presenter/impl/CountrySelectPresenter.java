/*
 * Loads the country list from RegisterViewData, either the kept copy or a fresh fetch, turns each
 * entry into a CountryCodeVM in the chosen language, and gives the view a list sorted by first
 * letter and then by name. The loading indicator stays up for the length of the request and is
 * hidden on either outcome.
 */
package com.lorbedor.presentation.ui.login.presenter.impl;

import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.presenter.ICountrySelectPresenter;
import com.lorbedor.presentation.ui.login.view.ICountrySelectView;
import com.mylibs.assist.L;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CountrySelectPresenter<T extends ICountrySelectView> extends BasePresenter<T> implements ICountrySelectPresenter {
    private final RegisterViewData mRegisterViewData;

    public CountrySelectPresenter(RegisterViewData registerViewData) {
        mRegisterViewData = registerViewData;
    }

    @Override
    public void loadCountries(boolean isEnglish) {
        load(true, isEnglish);
    }

    @Override
    public void refreshCountries(boolean isEnglish) {
        load(false, isEnglish);
    }

    private void load(boolean fromCache, final boolean isEnglish) {
        mView.showLoading();
        mRegisterViewData.getCountries(fromCache)
                .compose(bindToDestroyEvent())
                .subscribe(countries -> {
                    mView.hideLoading();
                    List<CountryCodeVM> items = new ArrayList<>();
                    for (CountryCode country : countries) {
                        items.add(new CountryCodeVM(country, isEnglish));
                    }
                    // Example: with Austria, Belgium and Brazil, A sorts first; the two B entries
                    // tie on the letter, so their names decide and Belgium comes before Brazil.
                    // Both comparisons are case-sensitive String.compareTo.
                    Collections.sort(items, (a, b) -> a.getFirstLetter().equals(b.getFirstLetter())
                            ? a.getName().compareTo(b.getName()) : a.getFirstLetter().compareTo(b.getFirstLetter()));
                    mView.showData(items);
                }, e -> {
                    mView.hideLoading();
                    L.e(e);
                });
    }
}
