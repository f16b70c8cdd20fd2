/*
 * Hosts the country-picking fragment in FragmentContainerActivity, built through Bundler with the
 * fragment_countryselect layout, and listens on the app's event bus for SelectCountryEvent. It
 * registers in initInjector and unregisters in onDestroy, so it receives events only between those
 * two points.
 */
package com.lorbedor.presentation.ui.login;

import android.support.v4.app.Fragment;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.FragmentContainerActivity;
import com.lorbedor.presentation.ui.login.event.SelectCountryEvent;

import org.greenrobot.eventbus.Subscribe;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

/**
 * The country list on a screen of its own, with pull to refresh; it closes once a country is
 * picked.
 */
@RequireBundler
public class CountrySelectActivity extends FragmentContainerActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_country_select;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // This registration pairs with the unregister in onDestroy; without that, the bus would
        // keep a reference to a destroyed activity.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected int getScreenTitle() {
        return R.string.select_country;
    }

    @Override
    protected Fragment createFragment() {
        return Bundler.countrySelectFragment(R.layout.fragment_countryselect).create();
    }

    @Subscribe
    public void eventCountSelected(SelectCountryEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }
}
