package com.lorbedor.presentation.ui.login.event;

import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;

/**
 * A country was picked in the country list.
 */
public class SelectCountryEvent {
    private CountryCodeVM mCountryCodeVM;

    public CountryCodeVM getCountryCodeVM() {
        return mCountryCodeVM;
    }

    public void setCountryCodeVM(CountryCodeVM countryCodeVM) {
        mCountryCodeVM = countryCodeVM;
    }
}
