/*
 * Exposes the activity given to its constructor as the Activity binding, kept once per
 * activity-scoped component.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Activity;

import com.lorbedor.data.scope.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    @Provides
    @PerActivity
    Activity provideActivity() {
        return mActivity;
    }
}
