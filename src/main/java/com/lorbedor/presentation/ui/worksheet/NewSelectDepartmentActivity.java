/*
 * Keeps the picked departments in mSelected and the departments whose pages were opened in
 * mOpened, and shows one page of departments at a time in fl_container. setView seeds the picks
 * from mSelectedDepartMents, wires the confirm button and puts the top page in place.
 * openSubDepartment stacks a child page on the back stack. The public methods read and change that
 * shared state, and every change to the picks refreshes the confirm count. Both collections are
 * written to the saved state and read back after a re-creation.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.event.EventDepartSelected;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The department picker: a company's departments page by page (NewSelectDepartmentFragment), one
 * or many picked across the pages, the given ones picked at the start (and kept when
 * mCanCancelSelected is false). OK answers the opener (class and mRowId) with EventDepartSelected.
 */
@RequireBundler
public class NewSelectDepartmentActivity extends BaseActivityV2 {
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
    /**
     * Not required, so it stays false unless the caller sets it.
     */
    @Arg
    @Required(false)
    boolean mHideSelectCurrentDepartment;
    /**
     * Not required, so it stays true unless the caller sets it. It is passed on to every page.
     */
    @Arg
    @Required(false)
    boolean mShowAllGroupDepartment = true;

    /**
     * Holds the picks in picking order. Membership goes by SelectDepartment's equals, which
     * contains and remove rely on.
     */
    private final ArrayList<SelectDepartment> mSelected = new ArrayList<>();
    /**
     * Keyed by departmentId, so opening the same department again replaces its entry.
     */
    private final Map<String, SelectDepartment> mOpened = new HashMap<>();
    private TextView mTvConfirm;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("selected_departments", mSelected);
        // Only the values are saved. On restore, the keys are rebuilt from each department's id.
        outState.putParcelableArrayList("opened_departments", new ArrayList<>(mOpened.values()));
    }

    /**
     * The picks and the departments whose pages are open come back before a restored page's
     * departments arrive, so that page finds its department and marks the picks.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        ArrayList<SelectDepartment> selected = savedInstanceState.getParcelableArrayList("selected_departments");
        ArrayList<SelectDepartment> opened = savedInstanceState.getParcelableArrayList("opened_departments");
        // Cleared first, so the picks become exactly the saved ones instead of being added to any
        // already held.
        mSelected.clear();
        mSelected.addAll(selected);
        for (SelectDepartment department : opened) {
            mOpened.put(department.departmentId, department);
        }
        refreshConfirm();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_select_department;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.select_department);
        if (mSelectedDepartMents != null) {
            // The given picks start as picked. A null list starts with none picked.
            mSelected.addAll(mSelectedDepartMents);
        }
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);
        mTvConfirm.setOnClickListener(v -> {
            // A copy is posted, so later changes to mSelected do not reach the event. The screen
            // closes right after.
            MDEventBus.getBus().post(new EventDepartSelected(mClass, mRowId, new ArrayList<>(mSelected)));
            finish();
        });
        refreshConfirm();
        // Only an empty container gets the top page. After a re-creation, the fragment manager
        // brings the earlier pages back, and adding a page here would replace them. commitNow
        // places the page before setView returns.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, page(null))
                    .commitNow();
        }
    }

    @Override
    protected void initData() {
    }

    public boolean isSelected(SelectDepartment department) {
        return mSelected.contains(department);
    }

    /**
     * Picks the department, or drops it unless it was given picked and may not be dropped; a
     * single pick replaces the one before.
     */
    public void onSelectChange(SelectDepartment department) {
        if (mSelected.contains(department)) {
            // Boolean.FALSE.equals keeps a null mCanCancelSelected from blocking the drop.
            // Example: if A was given as picked and the flag is false, a tap on A returns here and
            // A stays picked.
            if (Boolean.FALSE.equals(mCanCancelSelected) && mSelectedDepartMents != null
                    && mSelectedDepartMents.contains(department)) {
                return;
            }
            mSelected.remove(department);
        } else {
            if (!isMulitipleSelect) {
                // Single pick: with B picked, picking C clears B first, leaving only C.
                mSelected.clear();
            }
            mSelected.add(department);
        }
        refreshConfirm();
    }

    public void openSubDepartment(SelectDepartment department) {
        mOpened.put(department.departmentId, department);
        // The page transaction goes on the back stack, so Back returns to the parent department's
        // page.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, page(department.departmentId))
                .addToBackStack(null)
                .commit();
    }

    /**
     * A department whose page was opened.
     */
    public SelectDepartment getDepartment(String departmentId) {
        return mOpened.get(departmentId);
    }

    private android.support.v4.app.Fragment page(String parentId) {
        // A null parentId gives the top page; any other id gives the page of that department.
        return Bundler.newSelectDepartmentFragment(mProjectId)
                .isMulitipleSelect(isMulitipleSelect)
                .mParentDepartId(parentId)
                .mHideSelectCurrentDepartment(mHideSelectCurrentDepartment)
                .mShowAllGroupDepartment(mShowAllGroupDepartment)
                .create();
    }

    private void refreshConfirm() {
        // Example: three picks show confirm_count formatted with 3.
        mTvConfirm.setText(getString(R.string.confirm_count, mSelected.size()));
    }
}
