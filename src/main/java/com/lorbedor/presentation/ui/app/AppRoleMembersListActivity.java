/*
 * Shows the members of one app role, which can be users, departments, jobs and a
 * whole-organization entry, and lets the viewer add them, move them to another role, remove them,
 * leave the app or hand over the app. A menu or dialog tap calls the presenter, and the presenter
 * answers through the *Success callbacks of IAppRoleMembersListView. Those callbacks edit
 * mCurrentAppRole's lists in place, then refresh the adapter, the empty view and the title, and
 * post bus events so other screens can update. Picker screens send their results back as bus
 * events, and the subscribers match them by this class plus a tag or the appId. The bus
 * registration made in initInjector lasts until onDestroy.
 */
package com.lorbedor.presentation.ui.app;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.adapter.AppRoleMmebersAdapter;
import com.lorbedor.presentation.ui.app.event.EventAddRoleMembers;
import com.lorbedor.presentation.ui.app.event.EventChangeAppOwner;
import com.lorbedor.presentation.ui.app.event.EventOwnAdminChanged;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppDetailWorkSheet;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppRoleList;
import com.lorbedor.presentation.ui.app.event.EventRemoveMembers;
import com.lorbedor.presentation.ui.app.presenter.IAppRoleMembersListPresenter;
import com.lorbedor.presentation.ui.app.view.IAppRoleMembersListView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.event.EventDepartSelected;
import com.lorbedor.presentation.ui.worksheet.event.EventSlectJobs;
import com.lorbedor.presentation.ui.worksheet.view.SelectDepartmentDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.SelectJobDialogFragment;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.mylibs.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class AppRoleMembersListActivity extends BaseActivityV2 implements IAppRoleMembersListView {

    @BindView(R.id.tv_role_desc)
    TextView mTvRoleDesc;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Inject
    IAppRoleMembersListPresenter mPresenter;

    /**
     * The viewer's permissionType decides the popup entries and whether the add item shows.
     * projectId serves as the organization id, both for the whole-organization entry and for the
     * pickers. updateAppOwnerSuccess overwrites permissionType locally.
     */
    @Arg
    AppDetailData mAppDetailData;

    /**
     * Targets offered by the change-role dialogs. The role whose roleId equals
     * mCurrentAppRole.roleId is filtered out each time.
     */
    @Arg
    ArrayList<AppRole> mAllRoleList;

    /**
     * Edited in place by every success callback. Its users, mDepartments and mJobs lists may be
     * null until something is added. mOrgId is set or cleared when the whole-organization entry is
     * added or removed.
     */
    @Arg
    AppRole mCurrentAppRole;

    /**
     * Optional. Only addMember reads it, to hide this role's users from the picker as well.
     */
    @Arg
    @Required(false)
    AppRole mOtherAppRole;

    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.iv_empty_icon)
    ImageView mIvEmptyIcon;

    /**
     * Replaced by a new PopupMenu each time a row's more button is tapped. Only the latest one is
     * kept.
     */
    private PopupMenu mMorePopMenu;
    /**
     * Tag sent to the contact picker for the hand-over flow. onContactSelectResultEvent checks it
     * to tell this result apart from an add-member result.
     */
    private String CHANGE_OWNER_ID = "CHANGE_OWNER_ID";
    /**
     * Tag for the add-member picker. onContactSelectResultEvent checks it and then passes the
     * selection to presenter.addRoleMembers.
     */
    private String ADD_MEMBER = "ADD_MEMBER";

    private AppRoleMmebersAdapter mAdapter;
    private SelectDepartmentDialogFragment mSelectDepart;
    private SelectJobDialogFragment mSelectJobFragment;
    /**
     * Null until renderCompanySetting delivers the answer to initData's request, so
     * isExpireProject returns false before then.
     */
    private CompanySetting mCompanySetting;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_role_members;
    }

    @Override
    protected void initInjector() {
        // Must run before anything reads the @Arg fields, since setView and initData dereference
        // mAppDetailData and mCurrentAppRole.
        Bundler.inject(this);
        DaggerAPKComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // From here on, the @Subscribe methods below receive picker results. onDestroy undoes this
        // registration.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep a reference to the destroyed activity and keep
        // delivering picker events to it.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        hideShadow();   // 隐藏 TitleBar 底部分割线
        refreshTitle();
        mTvRoleDesc.setText(mCurrentAppRole.description);
        // The empty text inserts the role name into the app_role_member_empty format string.
        mTvNoPermission.setText(res().getString(R.string.app_role_member_empty, mCurrentAppRole.name));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same mCurrentAppRole object and the viewer's user id. It is told to
        // refreshDataList after each in-place change.
        mAdapter = new AppRoleMmebersAdapter(mCurrentAppRole, mAppDetailData, mPresenter.getCurUser().curUserId);
        mRecyclerView.setAdapter(mAdapter);
        // Called before the first data change so the empty layout or the list is shown from the
        // start.
        refreshEmpty();

        mAdapter.setOnAppRoleMemberActionListener(new AppRoleMmebersAdapter.OnAppRoleMemberActionListener() {
            @Override
            public void onMoreClick(AppRole.AppRoleMember member, View ivAction) {
                // The viewer's permission in this app. With the role's roleType, it decides which
                // entries the popup for this member row gets.
                int currentUserPermissionType = mAppDetailData.permissionType;
                mMorePopMenu = new PopupMenu(AppRoleMembersListActivity.this, ivAction);
                // Compared with the tapped member's contactId to find out whether the row is the
                // viewer's own.
                String actionUserId = mPresenter.getCurUser().curUserId;
                Menu moreMenu = mMorePopMenu.getMenu();
                // Menu entries depend on the role type and on the current user's permission in the app
                switch (mCurrentAppRole.roleType) {
                    case 0:
                        // Role types 0 and 10 behave the same way. Permission 100 or 200 gets
                        // change and remove. Anyone else gets only exit, and only on their own
                        // row.
                        if (currentUserPermissionType == 100
                                || currentUserPermissionType == 200) {
                            moreMenu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                            moreMenu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                        } else if (member.contactId.equals(actionUserId)) {
                            moreMenu.add(Menu.NONE, R.string.exit_app_role, Menu.NONE, res().getString(R.string.exit_app_role));
                        }
                        break;
                    case 10:
                        if (currentUserPermissionType == 100
                                || currentUserPermissionType == 200) {
                            moreMenu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                            moreMenu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                        } else if (member.contactId.equals(actionUserId)) {
                            moreMenu.add(Menu.NONE, R.string.exit_app_role, Menu.NONE, res().getString(R.string.exit_app_role));
                        }
                        break;
                    case 50:
                        // Role type 50 is like 0 and 10, except that a viewer with permission 100
                        // or 200 also gets exit on their own row.
                        if (currentUserPermissionType == 100
                                || currentUserPermissionType == 200) {
                            moreMenu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                            moreMenu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));

                            if (member.contactId.equals(actionUserId)) {
                                moreMenu.add(Menu.NONE, R.string.exit_app_role, Menu.NONE, res().getString(R.string.exit_app_role));
                            }
                        } else if (member.contactId.equals(actionUserId)) {
                            moreMenu.add(Menu.NONE, R.string.exit_app_role, Menu.NONE, res().getString(R.string.exit_app_role));
                        }
                        break;
                    case 100:
                        // For role type 100, a viewer with permission 200 gets only entrust on
                        // their own row, and only when projectId is non-empty. On other rows they
                        // get change and remove.
                        if (currentUserPermissionType == 200) {
                            if (member.contactId.equals(actionUserId)) {
                                if (!TextUtils.isEmpty(mAppDetailData.projectId)) {
                                    moreMenu.add(Menu.NONE, R.string.entrust_app, Menu.NONE, res().getString(R.string.entrust_app));
                                }
                            } else {
                                moreMenu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                                moreMenu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                            }
                        } else if (currentUserPermissionType == 100) {
                            // A viewer with permission 100 can change their own role or exit. On
                            // other rows they get change and remove.
                            if (member.contactId.equals(actionUserId)) {
                                moreMenu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                                moreMenu.add(Menu.NONE, R.string.exit_app_role, Menu.NONE, res().getString(R.string.exit_app_role));
                            } else {
                                moreMenu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                                moreMenu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                            }
                        } else if (currentUserPermissionType == 300) {
                            // Permission 300 depends on the viewer's isOwner flag in this role,
                            // matched by getCurUser().contactId. Example: the flag is true and the
                            // viewer taps their own row in an app with a projectId, so the menu
                            // shows only entrust. If the flag is false, the entries are the same
                            // as for permission 100.
                            if (currentUserIsOwner(mPresenter.getCurUser().contactId, (ArrayList<AppRole.AppRoleMember>) mCurrentAppRole.users)) {
                                if (member.contactId.equals(actionUserId)) {
                                    if (!TextUtils.isEmpty(mAppDetailData.projectId)) {
                                        moreMenu.add(Menu.NONE, R.string.entrust_app, Menu.NONE, res().getString(R.string.entrust_app));
                                    }
                                } else {
                                    moreMenu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                                    moreMenu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                                }
                            } else {
                                if (member.contactId.equals(actionUserId)) {
                                    moreMenu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                                    moreMenu.add(Menu.NONE, R.string.exit_app_role, Menu.NONE, res().getString(R.string.exit_app_role));
                                } else {
                                    moreMenu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                                    moreMenu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                                }
                            }
                        }
                        break;
                    // Any other role type leaves the menu empty. A menu with no items is still
                    // shown.
                    default:
                        break;
                }
                mMorePopMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The menu items use string resource ids as item ids, so this switch
                        // matches the same constants used to build the menu.
                        switch (item.getItemId()) {
                            case R.string.change_app_role:
                                showChangeRoleMmemerDialog(member);
                                break;
                            case R.string.remove_app_role:
                                showRemoveMemberDialog(member);
                                break;
                            case R.string.exit_app_role:
                                showExitMemberDialog();
                                break;
                            case R.string.entrust_app:
                                ArrayList<Contact> chargeUser = new ArrayList<>();
                                chargeUser.add(mPresenter.getCurUser());
                                // Opens the address book picker in mode 25, tagged CHANGE_OWNER_ID
                                // and limited to the app's projectId. The viewer is hidden from
                                // the list. The selection returns in onContactSelectResultEvent,
                                // which calls presenter.updateAppOwner.
                                Bundler.addressBookSelectActivity(25, AppRoleMembersListActivity.class, CHANGE_OWNER_ID)
                                        .mKnowledgeCompanyId(mAppDetailData.projectId)
                                        .mShieldContactList(chargeUser)
                                        .start(AppRoleMembersListActivity.this);
                                break;
                            default:
                                break;
                        }
                        // Returning false tells PopupMenu that the click was not consumed here.
                        // The work itself has already started.
                        return false;
                    }
                });
                mMorePopMenu.show();
            }

            @Override
            public void onDepartmentMoreClick(SelectDepartment selectDepartment, View ivAction) {
                // Department rows always get change and remove, whatever the viewer's permission
                // or the role type.
                mMorePopMenu = new PopupMenu(AppRoleMembersListActivity.this, ivAction);
                String curUserId = mPresenter.getCurUser().curUserId;
                Menu moreMenu = mMorePopMenu.getMenu();
                moreMenu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                moreMenu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));

                mMorePopMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.string.change_app_role:
                                showChangeRoleMmemerDialog(selectDepartment);
                                break;
                            case R.string.remove_app_role:
                                showRemoveMemberDialog(selectDepartment);
                                break;
                            default:
                                break;
                        }
                        return false;
                    }
                });
                mMorePopMenu.show();
            }

            @Override
            public void onJobMoreClick(CompanyJob companyJob, View ivAction) {
                // Job rows get the same two entries as department rows, always.
                mMorePopMenu = new PopupMenu(AppRoleMembersListActivity.this, ivAction);
                String curUserId = mPresenter.getCurUser().curUserId;
                Menu moreMenu = mMorePopMenu.getMenu();
                moreMenu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                moreMenu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));

                mMorePopMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.string.change_app_role:
                                showChangeRoleMmemerDialog(companyJob);
                                break;
                            case R.string.remove_app_role:
                                showRemoveMemberDialog(companyJob);
                                break;
                            default:
                                break;
                        }
                        return false;
                    }
                });
                mMorePopMenu.show();
            }
        });
    }

    /**
     * Returns the isOwner flag of the first member whose contactId equals the given id, and false
     * when none matches. The caller must pass a non-null id, because equals is called on it.
     */
    private boolean currentUserIsOwner(String currUserContactId, ArrayList<AppRole.AppRoleMember> dataList) {
        for (AppRole.AppRoleMember member : dataList) {
            if (currUserContactId.equals(member.contactId)) {
                return member.isOwner;
            }
        }
        return false;
    }

    private void showChangeRoleMmemerDialog(final AppRole.AppRoleMember member) {
        // Two parallel lists: the dialog shows the names, and the chosen index `which` picks the
        // role at the same position. Example: roles A, B and C with B current give names [A, C],
        // so which=1 picks C.
        final ArrayList<AppRole> mCanSelectRoleList = new ArrayList<>();
        final ArrayList<String> mCanSelectNames = new ArrayList<>();
        for (AppRole appRole : mAllRoleList) {
            if (!appRole.roleId.equals(mCurrentAppRole.roleId)) {
                mCanSelectRoleList.add(appRole);
                mCanSelectNames.add(appRole.name);
            }
        }
        new DialogBuilder(this)
                .title(R.string.change_app_role)
                .items(mCanSelectNames)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence charSequence) {
                        // The first entry is preselected (index 0), so the role at position 0 is
                        // what gets sent if the choice is not changed.
                        String targetRoleId = mCanSelectRoleList.get(which).roleId;
                        // Sends the app id, the source role, the target role and the member. A
                        // success comes back through changeRoleSuccess.
                        mPresenter.changeRole(mAppDetailData.appId, mCurrentAppRole.roleId, targetRoleId, member);
                        return false;
                    }
                })
                .show();
    }

    /**
     * Works like the member version. The difference is that the whole-organization entry, whose
     * departmentId equals the projectId, is never offered roles of type 100 or 200.
     */
    private void showChangeRoleMmemerDialog(final SelectDepartment department) {
        final ArrayList<AppRole> mCanSelectRoleList = new ArrayList<>();
        final ArrayList<String> mCanSelectNames = new ArrayList<>();
        for (AppRole appRole : mAllRoleList) {
            if (!appRole.roleId.equals(mCurrentAppRole.roleId)) {
                // The whole-organization entry cannot be moved into role types 100 or 200
                if (!department.departmentId.equals(getProjectId()) ||
                        (appRole.roleType != 100 && appRole.roleType != 200)) {
                    mCanSelectRoleList.add(appRole);
                    mCanSelectNames.add(appRole.name);
                }
            }
        }
        new DialogBuilder(this)
                .title(R.string.change_app_role)
                .items(mCanSelectNames)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence charSequence) {
                        String targetRoleId = mCanSelectRoleList.get(which).roleId;
                        // Passes getProjectId so the presenter can treat the whole-organization
                        // entry apart. Its answer arrives in changeDepartmentRoleSuccess with that
                        // flag.
                        mPresenter.changeDepartmentRole(mAppDetailData.appId, mCurrentAppRole.roleId, targetRoleId, department, getProjectId());
                        return false;
                    }
                })
                .show();
    }

    /**
     * Returns "" when mAppDetailData is null. Other methods dereference mAppDetailData directly.
     */
    private String getProjectId() {
        return mAppDetailData != null ? mAppDetailData.projectId : "";
    }

    /**
     * Job version of the change dialog. All other roles are offered, and the result goes to
     * changeJobRoleSuccess.
     */
    private void showChangeRoleMmemerDialog(final CompanyJob companyJob) {
        final ArrayList<AppRole> mCanSelectRoleList = new ArrayList<>();
        final ArrayList<String> mCanSelectNames = new ArrayList<>();
        for (AppRole appRole : mAllRoleList) {
            if (!appRole.roleId.equals(mCurrentAppRole.roleId)) {
                mCanSelectRoleList.add(appRole);
                mCanSelectNames.add(appRole.name);
            }
        }
        new DialogBuilder(this)
                .title(R.string.change_app_role)
                .items(mCanSelectNames)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence charSequence) {
                        String targetRoleId = mCanSelectRoleList.get(which).roleId;
                        mPresenter.changeJobRole(mAppDetailData.appId, mCurrentAppRole.roleId, targetRoleId, companyJob);
                        return false;
                    }
                })
                .show();
    }

    /**
     * Exit acts on the viewer, so no member is passed. presenter.quitApp gets the whole app
     * detail, and this method changes no local list.
     */
    private void showExitMemberDialog() {
        new DialogBuilder(this)
                .title(R.string.exit_app_member_title)
                .positiveText(R.string.exit_app_role)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.quitApp(mAppDetailData);
                    }
                })
                .show();
    }

    private void showRemoveMemberDialog(final AppRole.AppRoleMember member) {
        new DialogBuilder(this)
                .title(R.string.remove_app_member_title)
                .positiveText(R.string.remove)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Even a single id is sent as a JSON array of strings.
                        // removeRoleMembersSuccess parses that same format back.
                        ArrayList<String> userIds = new ArrayList<>();
                        userIds.add(member.contactId);
                        mPresenter.removeRoleMembers(mAppDetailData.appId, mCurrentAppRole.roleId, new Gson().toJson(userIds));
                    }
                })
                .show();
    }

    private void showRemoveMemberDialog(final SelectDepartment department) {
        new DialogBuilder(this)
                .title(R.string.remove_app_department_title)
                .positiveText(R.string.remove)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // For the whole-organization entry (departmentId equals projectId), the id
                        // list stays empty and the projectId goes in selectAllGroupId. Example:
                        // removing that entry sends "[]" plus the projectId. Removing any other
                        // department sends a one-element array plus "".
                        ArrayList<String> userIds = new ArrayList<>();
                        String selectAllGroupId = "";
                        if (mAppDetailData != null
                                && !TextUtils.isEmpty(mAppDetailData.projectId)
                                && mAppDetailData.projectId.equals(department.departmentId)) {
                            selectAllGroupId = mAppDetailData.projectId;
                        } else {
                            userIds.add(department.departmentId);
                        }
                        mPresenter.removeDepartmentMembers(mAppDetailData.appId, mCurrentAppRole.roleId, new Gson().toJson(userIds), selectAllGroupId);
                    }
                })
                .show();
    }

    private void showRemoveMemberDialog(final CompanyJob companyJob) {
        new DialogBuilder(this)
                .title(R.string.remove_app_job_title)
                .positiveText(R.string.remove)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The job's job_id is sent as a one-element JSON array, the same format
                        // removeRoleJobSuccess parses.
                        ArrayList<String> userIds = new ArrayList<>();
                        userIds.add(companyJob.job_id);
                        mPresenter.removeJobMembers(mAppDetailData.appId, mCurrentAppRole.roleId, new Gson().toJson(userIds));
                    }
                })
                .show();
    }

    @Override
    public void changeRoleSuccess(AppRole.AppRoleMember member) {
        mCurrentAppRole.users.remove(member);
        refreshEmpty();
        mAdapter.refreshDataList();
        refreshTitle();
        // The role list elsewhere refreshes for this app because counts in both roles change.
        MDEventBus.getBus().post(new EventRefreshAppRoleList(mAppDetailData.appId));
        // An extra event is posted when a viewer with permission 100 has moved themself out of the
        // role.
        if (mAppDetailData.permissionType == 100 && member.contactId.equals(mPresenter.getCurUser().curUserId)) {
            MDEventBus.getBus().post(new EventOwnAdminChanged(mAppDetailData.appId));
        }
        // Posts EventRefreshAppDetailWorkSheet only when the moved member is the viewer.
        checkUpdateIsMy(member.contactId);
    }

    @Override
    public void changeDepartmentRoleSuccess(SelectDepartment department, boolean finalIsSelectAll) {
        // finalIsSelectAll means the moved item was the whole-organization entry, so clearing
        // mOrgId makes isAllOrgSelected stop counting it.
        if (finalIsSelectAll) {
            mCurrentAppRole.mOrgId = "";
        }
        // Any exception from the removal, including one from a null mDepartments list, is printed
        // and ignored, so the views below still refresh.
        try {
            mCurrentAppRole.mDepartments.remove(department);
        } catch (Exception e) {
            e.printStackTrace();
        }

        refreshEmpty();
        mAdapter.refreshDataList();
        refreshTitle();
        MDEventBus.getBus().post(new EventRefreshAppRoleList(mAppDetailData.appId));
    }

    @Override
    public void changeJobRoleSuccess(CompanyJob companyJob) {
        // Removal depends on CompanyJob.equals matching the instance that was passed to
        // changeJobRole.
        mCurrentAppRole.mJobs.remove(companyJob);
        refreshEmpty();
        mAdapter.refreshDataList();
        refreshTitle();
        MDEventBus.getBus().post(new EventRefreshAppRoleList(mAppDetailData.appId));
    }

    @Override
    public void renderCompanySetting(CompanySetting companySetting) {
        mCompanySetting = companySetting;
    }

    private void checkUpdateIsMy(String contactId) {
        // The comparison uses curUserId, the same id the popup menus use to find the viewer's own
        // row.
        if (contactId.equals(mPresenter.getCurUser().curUserId)) {
            MDEventBus.getBus().post(new EventRefreshAppDetailWorkSheet(mAppDetailData.appId));
        }
    }

    private void refreshTitle() {
        // The count adds 1 for the whole-organization entry to the sizes of the three lists, with
        // a null list counting 0. Example: role "Editors" with the whole organization selected, 2
        // users, null departments and 3 jobs gets the title "Editors(6)".
        setTitle(mCurrentAppRole.name + "(" + ((mCurrentAppRole.isAllOrgSelected() ? 1 : 0) + (mCurrentAppRole.users == null ? 0 : mCurrentAppRole.users.size()) + (mCurrentAppRole.mDepartments == null ? 0 : mCurrentAppRole.mDepartments.size()) + (mCurrentAppRole.mJobs == null ? 0 : mCurrentAppRole.mJobs.size())) + ")");
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent contactSelectResultEvent) {
        // The check matches this class and a tag, so results meant for other screens or requests
        // are ignored.
        if (contactSelectResultEvent.check(getClass(), CHANGE_OWNER_ID)) {
            Contact selectContact = contactSelectResultEvent.getSingleSelectedContact();
            // Nothing happens when no contact was selected, or when the viewer picked themself as
            // the new owner.
            if (selectContact != null && !selectContact.contactId.equals(mPresenter.getCurUser().curUserId)) {
                mPresenter.updateAppOwner(mAppDetailData.appId, selectContact);
            }
        } else if (contactSelectResultEvent.check(getClass(), ADD_MEMBER)) {
            mPresenter.addRoleMembers(mAppDetailData.appId, mCurrentAppRole.roleId, contactSelectResultEvent.mSelectedContactList);
        }
    }

    @Override
    public void addRoleMemberSuccess(List<Contact> userIds) {
        if (mCurrentAppRole.users == null) {
            // Creates the list on first add, because a role may arrive with users null.
            mCurrentAppRole.users = new ArrayList<>();
        }
        ArrayList<AppRole.AppRoleMember> members = new ArrayList<>();
        AppRole.AppRoleMember appRoleMember;
        // Each contact becomes a non-owner member. The list is not checked for duplicates, because
        // addMember hides existing members in the picker.
        for (Contact contact : userIds) {
            appRoleMember = new AppRole.AppRoleMember();
            appRoleMember.contactId = contact.contactId;
            appRoleMember.fullName = contact.fullName;
            appRoleMember.avatar = contact.avatar;
            appRoleMember.isOwner = false;
            members.add(appRoleMember);
        }
        mCurrentAppRole.users.addAll(members);
        refreshEmpty();
        mAdapter.refreshDataList();
        // Posted after the local list is updated, so listeners receive the role with its new
        // members.
        MDEventBus.getBus().post(new EventAddRoleMembers(mAppDetailData.appId, mCurrentAppRole));
        refreshTitle();
    }

    @Override
    public void updateAppOwnerSuccess(Contact member) {
        // Once the hand-over succeeds, the viewer's local permission becomes 100. This changes the
        // popup entries shown from then on.
        mAppDetailData.permissionType = 100;
        MDEventBus.getBus().post(new EventChangeAppOwner(mAppDetailData));
        // Clears the flag only on the first member marked as owner.
        for (AppRole.AppRoleMember oriMember : mCurrentAppRole.users) {
            if (oriMember.isOwner) {
                oriMember.isOwner = false;
                break;
            }
        }
        AppRole.AppRoleMember newOwner = new AppRole.AppRoleMember();
        newOwner.isOwner = true;
        newOwner.contactId = member.contactId;
        newOwner.avatar = member.avatar;
        newOwner.fullName = member.fullName;

        boolean exist = false;
        // If the new owner is already a member, that member is flagged in place. Otherwise
        // newOwner is appended. Example: with users [X(owner), Y], choosing Y gives [X, Y(owner)],
        // while choosing Z gives [X, Y, Z(owner)].
        for (AppRole.AppRoleMember roleMember : mCurrentAppRole.users) {
            if (roleMember.contactId.equals(member.contactId)) {
                exist = true;
                roleMember.isOwner = true;
            }
        }
        if (!exist) {
            mCurrentAppRole.users.add(newOwner);
        }
        mAdapter.refreshDataList();
        checkUpdateIsMy(member.contactId);
    }

    @Override
    public void removeRoleMembersSuccess(String userIds) {
        // When users is null, the whole update, including the bus event, is skipped.
        if (mCurrentAppRole != null && mCurrentAppRole.users != null) {
            ArrayList<String> userIdList = new Gson().fromJson(userIds, new TypeToken<List<String>>() {
            }.getType());
            for (String userId : userIdList) {
                Iterator<AppRole.AppRoleMember> iterator = mCurrentAppRole.users.iterator();
                while (iterator.hasNext()) {
                    // For each id, only the first matching member is removed, and the inner loop
                    // then stops.
                    if (iterator.next().contactId.equals(userId)) {
                        iterator.remove();
                        break;
                    }
                }
            }
            MDEventBus.getBus().post(new EventRemoveMembers(mAppDetailData.appId, mCurrentAppRole));
            mAdapter.refreshDataList();
            refreshEmpty();
            refreshTitle();
        }
    }

    @Override
    public void removeRoleDepartmentSuccess(String departmentIds, String selectAllGroupId) {
        // Proceeds if there is a department list or a whole-organization entry to drop. A
        // whole-organization removal arrives with departmentIds "[]" and a non-empty
        // selectAllGroupId.
        if (mCurrentAppRole != null && (mCurrentAppRole.mDepartments != null || mCurrentAppRole.isAllOrgSelected())) {
            if (!TextUtils.isEmpty(selectAllGroupId)) {
                // Clearing mOrgId removes the whole-organization entry from the title count and
                // from the empty check.
                mCurrentAppRole.mOrgId = "";
            }
            if (mCurrentAppRole.mDepartments != null) {
                ArrayList<String> userIdList = new Gson().fromJson(departmentIds, new TypeToken<List<String>>() {
                }.getType());
                for (String userId : userIdList) {
                    Iterator<SelectDepartment> iterator = mCurrentAppRole.mDepartments.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().departmentId.equals(userId)) {
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
            MDEventBus.getBus().post(new EventRemoveMembers(mAppDetailData.appId, mCurrentAppRole));
            mAdapter.refreshDataList();
            refreshEmpty();
            refreshTitle();
        }
    }

    @Override
    public void removeRoleJobSuccess(String jobIds) {
        // Skipped entirely when mJobs is null. Each id removes at most one job, matched by job_id.
        if (mCurrentAppRole != null && mCurrentAppRole.mJobs != null) {
            ArrayList<String> userIdList = new Gson().fromJson(jobIds, new TypeToken<List<String>>() {
            }.getType());
            for (String userId : userIdList) {
                Iterator<CompanyJob> iterator = mCurrentAppRole.mJobs.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().job_id.equals(userId)) {
                        iterator.remove();
                        break;
                    }
                }
            }
            MDEventBus.getBus().post(new EventRemoveMembers(mAppDetailData.appId, mCurrentAppRole));
            mAdapter.refreshDataList();
            refreshEmpty();
            refreshTitle();
        }
    }

    private void refreshEmpty() {
        // The empty layout shows only when there is no whole-organization entry and all three
        // lists are empty according to CollectionUtil.isEmpty. Anything else shows the list.
        if (!mCurrentAppRole.isAllOrgSelected()
                && CollectionUtil.isEmpty(mCurrentAppRole.users)
                && CollectionUtil.isEmpty(mCurrentAppRole.mDepartments)
                && CollectionUtil.isEmpty(mCurrentAppRole.mJobs)) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mLlEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // Asks for the company record by projectId. The answer arrives in renderCompanySetting.
        mPresenter.getCompanyById(mAppDetailData.projectId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields, which stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task_members, menu);
        MenuItem itemAdd = menu.findItem(R.id.menu_members_add);
        // The add item is shown for permission types 100, 200 and 300 and hidden for any other
        // value.
        if (mAppDetailData.permissionType == 100
                || mAppDetailData.permissionType == 200
                || mAppDetailData.permissionType == 300) {
            itemAdd.setVisible(true);
        } else {
            itemAdd.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_members_add:
                showSelectBottomSheet();
                break;
            default:
                break;
        }

        // The parent still gets the event after the add item has been handled here.
        return super.onOptionsItemSelected(item);
    }

    private void showSelectBottomSheet() {
        // Each sheet entry uses its string resource as its id, so the listener switches on those
        // same constants.
        new BottomSheet.Builder(this)
                .sheet(R.string.add_member, R.string.add_member)
                .sheet(R.string.add_department, R.string.add_department)
                .sheet(R.string.add_job, R.string.add_job)
                .listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.string.add_member:
                                addMember();
                                break;
                            case R.string.add_department:
                                addDepartment();
                                break;
                            case R.string.add_job:
                                addJob();
                                break;
                            default:
                                break;
                        }
                        return false;
                    }
                }).show();
    }

    private void addJob() {
        // Starts the job picker with an empty preselection. Jobs the role already has are filtered
        // out afterwards in onJobSelected.
        ArrayList<CompanyJob> mSelectJobs = new ArrayList<>();
        mSelectJobFragment = Bundler.selectJobDialogFragment(mAppDetailData.projectId, AppRoleMembersListActivity.class, mAppDetailData.appId, mSelectJobs).create();
        mSelectJobFragment.show(getSupportFragmentManager(), "");
    }

    private void addDepartment() {
        ArrayList<SelectDepartment> mSelectedDepartMents = new ArrayList<>();
        // Preselects the departments the role already has, so the picker shows them as chosen.
        if (!CollectionUtil.isEmpty(mCurrentAppRole.mDepartments)) {
            mSelectedDepartMents.addAll(mCurrentAppRole.mDepartments);
        }
        SelectDepartment all = WorkSheetControlUtils.createDefaultAllGroupDepartment(mAppDetailData.projectId);
        // The whole-organization entry is not stored in mDepartments, so when mOrgId marks it as
        // selected, a placeholder built from projectId is added. The contains check relies on
        // SelectDepartment.equals to avoid adding it twice.
        if (mCurrentAppRole.isAllOrgSelected() && !mSelectedDepartMents.contains(all)) {
            mSelectedDepartMents.add(all);
        }
        // The last argument is the negation of isRoleIsAdminOrOwner. The picker reports back
        // through onDepartSelected, matched by appId.
        Bundler.newSelectDepartmentActivity(mAppDetailData.projectId, AppRoleMembersListActivity.class, mAppDetailData.appId, true, mSelectedDepartMents, !isRoleIsAdminOrOwner())
                .mHideSelectCurrentDepartment(true).start(this);
    }

    public boolean isAdminOrOwner() {
        // False when mAppDetailData is null. Otherwise true for permission types 100 and 200.
        return mAppDetailData != null && (mAppDetailData.permissionType == 100
                || mAppDetailData.permissionType == 200);
    }

    public boolean isRoleIsAdminOrOwner() {
        // True whenever OemTypeEnumBiz.isPrivate() is true, and otherwise only for role types 100
        // and 200. A null mCurrentAppRole gives false in that second case.
        return OemTypeEnumBiz.isPrivate() || (mCurrentAppRole != null && (mCurrentAppRole.roleType == 100
                || mCurrentAppRole.roleType == 200));
    }

    @Subscribe
    public void onDepartSelected(EventDepartSelected eventDepartSelected) {
        // Only events for this class and this appId count, and a null department list is ignored.
        if (eventDepartSelected.check(getClass(), mAppDetailData.appId) && eventDepartSelected.mDepartments != null) {
            // Removes, in place from the event's own list, every department whose departmentId the
            // role already has. Only new departments are then sent, for example picking [D1, D2]
            // when the role has D1 sends [D2].
            Iterator<SelectDepartment> iterator = eventDepartSelected.mDepartments.iterator();
            while (iterator.hasNext()) {
                SelectDepartment department = iterator.next();
                if (!CollectionUtil.isEmpty(mCurrentAppRole.mDepartments)) {
                    for (SelectDepartment selectDepartment : mCurrentAppRole.mDepartments) {
                        if (department.departmentId.equals(selectDepartment.departmentId)) {
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
            // The projectId is passed so the presenter can tell whether the whole-organization
            // entry was picked. That flag comes back in addRoleDepartmentsSuccess.
            mPresenter.addRoleDepartments(mAppDetailData.appId, mCurrentAppRole.roleId, eventDepartSelected.mDepartments, mAppDetailData.projectId);
        }
    }

    @Subscribe
    public void onJobSelected(EventSlectJobs event) {
        // Jobs the role already has, matched by job_id, are removed from the event's list before
        // sending. When the role has no jobs, the list is sent unchanged.
        if (event.check(getClass(), mAppDetailData.appId) && event.mJobs != null) {
            if (mCurrentAppRole.mJobs != null && mCurrentAppRole.mJobs.size() > 0) {
                Iterator<CompanyJob> iterator = event.mJobs.iterator();
                while (iterator.hasNext()) {
                    CompanyJob job = iterator.next();
                    if (!CollectionUtil.isEmpty(mCurrentAppRole.mJobs)) {
                        for (CompanyJob companyJob : mCurrentAppRole.mJobs) {
                            if (job.job_id.equals(companyJob.job_id)) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                }
            }
            // The answer arrives in addJobsSuccess, which appends the filtered jobs.
            mPresenter.addJobs(mAppDetailData.appId, mCurrentAppRole.roleId, event.mJobs);
        }
    }

    @Override
    public void addJobsSuccess(ArrayList<CompanyJob> jobs) {
        // Creates the list on first add, because a role may arrive with mJobs null.
        if (mCurrentAppRole.mJobs == null) {
            mCurrentAppRole.mJobs = new ArrayList<>();
        }

        mCurrentAppRole.mJobs.addAll(jobs);
        refreshEmpty();
        mAdapter.refreshDataList();
        // Posts the same event as an added member, carrying the updated role.
        MDEventBus.getBus().post(new EventAddRoleMembers(mAppDetailData.appId,mCurrentAppRole));
        refreshTitle();
    }

    @Override
    public void addRoleDepartmentsSuccess(ArrayList<SelectDepartment> departments, boolean finalIsSelectAllGroup) {
        if (mCurrentAppRole.mDepartments == null) {
            mCurrentAppRole.mDepartments = new ArrayList<>();
        }
        // When the whole organization was added, storing projectId in mOrgId makes
        // isAllOrgSelected count it in the title and in the empty check.
        if (finalIsSelectAllGroup) {
            mCurrentAppRole.mOrgId = getProjectId();
        }

        mCurrentAppRole.mDepartments.addAll(departments);
        refreshEmpty();
        mAdapter.refreshDataList();
        MDEventBus.getBus().post(new EventAddRoleMembers(mAppDetailData.appId, mCurrentAppRole));
        refreshTitle();
    }

    /**
     * Role types 100 and 50 also hide the members of mOtherAppRole from the picker when one was
     * passed. Other role types hide only their own members. A null users list adds nobody to
     * the hidden list.
     */
    private void addMember() {
        // Mode 12 is passed to the picker in all three branches. Only the list of hidden contacts
        // differs.
        int selectType = 12;
        if (mCurrentAppRole.roleType == 100) {
            ArrayList<Contact> mShieldContactList = new ArrayList<>();
            if (mCurrentAppRole.users != null) {
                mShieldContactList.addAll(mCurrentAppRole.users);
            }
            if (mOtherAppRole != null && mOtherAppRole.users != null) {
                mShieldContactList.addAll(mOtherAppRole.users);
            }

            // The selection comes back in onContactSelectResultEvent under ADD_MEMBER, then goes
            // through presenter.addRoleMembers and ends in addRoleMemberSuccess.
            Bundler.addressBookSelectActivity(selectType, AppRoleMembersListActivity.class, ADD_MEMBER)
                    .mShieldContactList(mShieldContactList)
                    .mKnowledgeCompanyId(mAppDetailData.projectId)
                    .start(AppRoleMembersListActivity.this);
        } else if (mCurrentAppRole.roleType == 50) {
            ArrayList<Contact> mShieldContactList = new ArrayList<>();
            if (mCurrentAppRole.users != null) {
                mShieldContactList.addAll(mCurrentAppRole.users);
            }
            if (mOtherAppRole != null && mOtherAppRole.users != null) {
                mShieldContactList.addAll(mOtherAppRole.users);
            }

            Bundler.addressBookSelectActivity(selectType, AppRoleMembersListActivity.class, ADD_MEMBER)
                    .mShieldContactList(mShieldContactList)
                    .mKnowledgeCompanyId(mAppDetailData.projectId)
                    .start(AppRoleMembersListActivity.this);
        } else {
            ArrayList<Contact> mShieldContactList = new ArrayList<>();
            if (mCurrentAppRole.users != null) {
                mShieldContactList.addAll(mCurrentAppRole.users);
            }

            Bundler.addressBookSelectActivity(selectType, AppRoleMembersListActivity.class, ADD_MEMBER)
                    .mShieldContactList(mShieldContactList)
                    .mKnowledgeCompanyId(mAppDetailData.projectId)
                    .start(AppRoleMembersListActivity.this);
        }
    }

    public boolean isExpireProject() {
        // False until renderCompanySetting has stored a setting. After that it is true only for
        // companyStatus 3 or 1.
        return mCompanySetting != null && (mCompanySetting.companyStatus == 3 || mCompanySetting.companyStatus == 1);
    }
}
