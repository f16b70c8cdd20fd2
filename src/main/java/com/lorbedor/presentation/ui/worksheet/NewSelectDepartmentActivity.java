package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.R;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.ui.base.SimpleScreenActivity;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

@RequireBundler
public class NewSelectDepartmentActivity extends SimpleScreenActivity {
    @Arg
    String mProjectId;
    @Arg
    Class mClass;
    @Arg
    String mRowId;
    @Arg
    boolean isMulitipleSelect;
    @Arg
    ArrayList<SelectDepartment> mSelectedDepartMents;
    @Arg
    Boolean mCanCancelSelected;
    @Arg
    @Required(false)
    boolean mHideSelectCurrentDepartment;
    @Arg
    @Required(false)
    boolean mShowAllGroupDepartment = true;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getScreenTitle() {
        return R.string.add_department;
    }
}
