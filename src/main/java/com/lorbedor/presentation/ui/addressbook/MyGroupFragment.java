/*
 * Shows the user's groups in a list. The presenter loads groups through getMyGroups and hands them
 * back through renderGroups. renderGroups refills the shared mGroupList that the adapter reads and
 * runs checkGroupList over it. Taps go to selectGroup, tagged with the adapter's toString. A
 * SelectGroupEvent from the event bus triggers the same check and a redraw, unless event.check of
 * that tag returns true. The fragment registers on the bus during injection and unregisters when
 * its view is destroyed.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.GroupAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IMyGroupView;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * The picker's page of the groups the user is in: in select mode 3 a tap picks or unpicks, and
 * picks made on the other pages show here too.
 */
@RequireBundler
public class MyGroupFragment extends BaseAddressBookFragment implements IMyGroupView {
    @Inject
    IMyGroupPresenter mPresenter;

    @Arg
    int mSelectMode;

    /**
     * The adapter is given this same list instance, so the list is cleared and refilled in place;
     * being final, it is never replaced.
     */
    private final ArrayList<Group> mGroupList = new ArrayList<>();
    private GroupAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address_book_page;
    }

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Dagger injection runs first so mPresenter is set; Bundler then fills mSelectMode from
        // the arguments.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        ((TextView) getView().findViewById(R.id.tv_title)).setText(R.string.my_groups);
        RecyclerView list = (RecyclerView) getView().findViewById(R.id.rv_page);
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new GroupAdapter(mActivity, mGroupList, true);
        mAdapter.setGroupItemClickListener((position, group) -> {
            if (mSelectMode == 3) {
                // The adapter's toString serves as the tag that updateGroupList later compares
                // events against.
                selectGroup(group, mAdapter.toString());
                // Redraws only the tapped row.
                mAdapter.notifyItemChanged(position);
            }
        });
        list.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getMyGroups();
    }

    @Override
    public void renderGroups(List<Group> groups) {
        mGroupList.clear();
        mGroupList.addAll(groups);
        // Runs over the new list before notifyDataSetChanged, so the adapter redraws after it.
        checkGroupList(mGroupList);
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void updateGroupList(SelectGroupEvent event) {
        if (!event.check(mAdapter.toString())) {
            checkGroupList(mGroupList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MDEventBus.getBus().unregister(this);
    }
}
