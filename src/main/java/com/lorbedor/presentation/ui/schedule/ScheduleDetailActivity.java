/*
 * Shows a schedule's id under the schedule detail title; the id arrives as an optional launch
 * argument.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.SimpleScreenActivity;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

@RequireBundler
public class ScheduleDetailActivity extends SimpleScreenActivity {
    @Arg
    @Required(false)
    String scheduleId;

    @Override
    protected void initInjector() {
        // Fills scheduleId from the launch extras. Because the argument is not required, it may
        // stay null, and getScreenContent then returns null.
        Bundler.inject(this);
    }

    @Override
    protected int getScreenTitle() {
        return R.string.schedule_detail_title;
    }

    @Override
    protected CharSequence getScreenContent() {
        return scheduleId;
    }
}
