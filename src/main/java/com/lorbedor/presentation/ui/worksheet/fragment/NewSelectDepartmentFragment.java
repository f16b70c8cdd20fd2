/*
 * Lists one level of a company's departments and lets the user pick among them, while the picks
 * themselves live in the hosting NewSelectDepartmentActivity. initData fetches the departments
 * under mParentDepartId, or the top level when it is empty, and prepends either the
 * whole-organisation row or the parent itself. After a load and after every tap, refreshSelected
 * asks the host about each row and redraws the list, so picks made on other pages show here. Taps
 * on a row's next-level arrow go to the host, which opens the deeper page.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.NewSelectDepartmentActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.NewSelectDepartAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One page of the department picker: the company's top departments (and the whole organisation),
 * or the ones under mParentDepartId (and that department itself unless hidden). The picks are the
 * host's, kept across its pages.
 */
@RequireBundler
public class NewSelectDepartmentFragment extends BaseFragmentV2 {
    /**
     * Passed to the department query, to the adapter and to the whole-organisation row.
     */
    @Arg
    String mCompanyId;
    @Arg
    @Required(false)
    boolean isMulitipleSelect;
    @Arg
    @Required(false)
    ArrayList<SelectDepartment> mSelectedDepartMents;
    @Arg
    @Required(false)
    Boolean mCanCancelSelected;
    @Arg
    @Required(false)
    String mParentDepartId;
    /**
     * Read only on a sub page (parent id set); on the top page it has no effect.
     */
    @Arg
    @Required(false)
    boolean mHideSelectCurrentDepartment;
    /**
     * Defaults to true and is read only on the top page (empty parent id); false leaves the top
     * page with just the loaded departments.
     */
    @Arg
    @Required(false)
    boolean mShowAllGroupDepartment = true;

    @Inject
    CompanyViewData mCompanyViewData;

    private NewSelectDepartAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_select_department;
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the arguments before Dagger runs, so setView and initData see
        // them.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts empty; the rows arrive in initData's onNext.
        mAdapter = new NewSelectDepartAdapter(new ArrayList<>(), isMulitipleSelect, mCompanyId);
        mAdapter.setOnDepartClickListener(new NewSelectDepartAdapter.OnDepartClickListener() {
            @Override
            public void onNextLevelClick(int position) {
                // The position indexes the adapter's list, which is the rows list built in onNext,
                // so on a sub page position 0 can be the parent department itself.
                host().openSubDepartment(mAdapter.mDataList.get(position));
            }

            @Override
            public void onSelectChange(int position) {
                // The host changes its shared selection first; refreshSelected then rereads every
                // row's flag, so rows whose state the host changed as a side effect follow too.
                host().onSelectChange(mAdapter.mDataList.get(position));
                refreshSelected();
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // An empty mParentDepartId asks for the top level; the subscription is tied to the
        // fragment's destroy event, so a result arriving later is not delivered.
        mCompanyViewData.getDepartments(mCompanyId, mParentDepartId)
                .compose(RxUtil.<List<SelectDepartment>>commonWithDialog(this))
                .compose(this.<List<SelectDepartment>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<SelectDepartment>>() {
                    @Override
                    public void onNext(List<SelectDepartment> departments) {
                        List<SelectDepartment> rows = new ArrayList<>();
                        // Top page with the flag set gives [whole organisation, departments...]; a
                        // sub page for department D gives [D, D's children...], or only the
                        // children when mHideSelectCurrentDepartment is set.
                        if (TextUtils.isEmpty(mParentDepartId) && mShowAllGroupDepartment) {
                            rows.add(WorkSheetControlUtils.createDefaultAllGroupDepartment(mCompanyId));
                        } else if (!TextUtils.isEmpty(mParentDepartId) && !mHideSelectCurrentDepartment) {
                            // The row for the parent comes from the host, by id, not from the
                            // loaded list.
                            rows.add(host().getDepartment(mParentDepartId));
                        }
                        rows.addAll(departments);
                        mAdapter.setDataList(rows);
                        // Selection flags come from the host, not from the loaded objects, which
                        // carry no picks of their own.
                        refreshSelected();
                    }
                });
    }

    /**
     * Writes isSelected on every row from the host's answer, then redraws the whole list rather
     * than single items.
     */
    private void refreshSelected() {
        for (SelectDepartment department : mAdapter.mDataList) {
            department.isSelected = host().isSelected(department);
        }
        mAdapter.notifyDataSetChanged();
    }

    private NewSelectDepartmentActivity host() {
        // The cast requires the fragment to sit in NewSelectDepartmentActivity; any other host
        // throws ClassCastException on the first load or tap.
        return (NewSelectDepartmentActivity) getActivity();
    }
}
