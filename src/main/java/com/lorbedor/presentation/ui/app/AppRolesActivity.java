/*
 * Loads one app's roles through the injected presenter, using the app id passed at launch, and
 * keeps them current by listening to event bus messages from the member list screen. Launch
 * arguments, injection and bus registration are all handled in initInjector, and onDestroy undoes
 * the bus registration. Role data comes back into renderAppRoles, which feeds both the adapter and
 * the local list that card clicks read from.
 */
package com.lorbedor.presentation.ui.app;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.adapter.AppRolesAdapter;
import com.lorbedor.presentation.ui.app.event.EventAddRoleMembers;
import com.lorbedor.presentation.ui.app.event.EventChangeAppOwner;
import com.lorbedor.presentation.ui.app.event.EventOwnAdminChanged;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppRoleList;
import com.lorbedor.presentation.ui.app.event.EventRemoveMembers;
import com.lorbedor.presentation.ui.app.event.EventRoleExitApp;
import com.lorbedor.presentation.ui.app.presenter.IAppRolesPresenter;
import com.lorbedor.presentation.ui.app.view.IAppRolesView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * An app's roles as cards; a card opens the role's members. What the member list changes brings
 * the roles back from the server.
 */
@RequireBundler
public class AppRolesActivity extends BaseActivityV2 implements IAppRolesView {
    /**
     * The bundler's parser fills this from the m_app_id launch extra. Every refresh check and the
     * exit check compare events against it.
     */
    @Arg
    String mAppId;

    @Inject
    IAppRolesPresenter mPresenter;

    private AppDetailData mAppDetailData;
    /**
     * renderAppRoles keeps this list in step with the adapter's list, so a click position picks
     * the same role the card shows.
     */
    private final ArrayList<AppRole> mRoles = new ArrayList<>();
    private AppRolesAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_roles;
    }

    @Override
    protected void initInjector() {
        // Launch arguments are read before injection and bus registration. Each call builds a new
        // component, so each activity instance gets its own presenter.
        Bundler.inject(this);
        DaggerAPKComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.app_roles);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This reads the presenter, so injection must already be done. Cards exist only after
        // renderAppRoles, so mAppDetailData is set by the time a click opens the member list with
        // the app, all roles and the clicked role.
        mAdapter = new AppRolesAdapter(mPresenter.getCurUser().curUserId, (view, position) ->
                Bundler.appRoleMembersListActivity(mAppDetailData, mRoles, mRoles.get(position)).start(this));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getAppRoles(mAppId);
    }

    @Override
    public void renderAppRoles(AppDetailData appDetailData, List<AppRole> roles) {
        mAppDetailData = appDetailData;
        // The list is cleared before adding, so a repeated load replaces the roles instead of
        // appending to them.
        mRoles.clear();
        mRoles.addAll(roles);
        setTitle(appDetailData.name);
        mAdapter.setRoles(roles);
    }

    @Subscribe
    public void onEventAddRoleMembers(EventAddRoleMembers event) {
        refresh(event.mAppId);
    }

    @Subscribe
    public void onEventRemoveMembers(EventRemoveMembers event) {
        refresh(event.mAppId);
    }

    @Subscribe
    public void onEventRefreshAppRoleList(EventRefreshAppRoleList event) {
        refresh(event.mAppId);
    }

    @Subscribe
    public void onEventOwnAdminChanged(EventOwnAdminChanged event) {
        refresh(event.mAppId);
    }

    @Subscribe
    public void onEventChangeAppOwner(EventChangeAppOwner event) {
        refresh(event.mAppDetailData.appId);
    }

    /**
     * When a role exit concerns this app, the screen closes instead of reloading.
     */
    @Subscribe
    public void onEventRoleExitApp(EventRoleExitApp event) {
        if (mAppId.equals(event.mAppId)) {
            finish();
        }
    }

    /**
     * Reloads only for this screen's app: with mAppId "a", an event for "b" does nothing.
     */
    private void refresh(String appId) {
        if (mAppId.equals(appId)) {
            mPresenter.getAppRoles(mAppId);
        }
    }
}
