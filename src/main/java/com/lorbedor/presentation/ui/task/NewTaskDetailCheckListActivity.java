/*
 * Shows a task id under the task detail title; the id arrives as a launch argument.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.SimpleScreenActivity;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class NewTaskDetailCheckListActivity extends SimpleScreenActivity {
    @Arg
    String mTaskId;

    @Override
    protected void initInjector() {
        // Fills mTaskId from the launch extras that the Bundler's Builder wrote.
        Bundler.inject(this);
    }

    @Override
    protected int getScreenTitle() {
        return R.string.task_detail_title;
    }

    @Override
    protected CharSequence getScreenContent() {
        return mTaskId;
    }
}
