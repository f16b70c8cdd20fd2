/*
 * Hosts a worksheet's tab fragment in frame_container and a quick-search filter fragment in a
 * right-side drawer. Launch values are read from the intent in onCreate, either from a JSON map in
 * the extraMap extra or from separate string extras, and are handed to NewWorkSheetViewTabFragment
 * when setView creates it. The activity forwards check-mode changes, button queries and selection
 * state to that fragment, and setQuickFilterWorkSheetView uses the fragment's detail info to build
 * the drawer content for each worksheet view. Closing the drawer asks the fragment to refresh its
 * fast filter data.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSearchContainerFragment;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@RequireBundler
public class NewWorkSheetViewTabActivity extends BaseActivityNoShadowV2{

    /**
     * Prefix of the WeakDataHolder key for a worksheet's filter columns; it is declared Object but
     * only used in string concatenation, so the key is its text followed by the worksheet id.
     */
    public static final Object QUICK_WORKSHEET_FILTERS_CONTROLS = "quick_worksheet_filters_controls";

    @BindView(R.id.frame_container)
    FrameLayout mFrameContainer;
    @BindView(R.id.fl_drawer_container)
    FrameLayout mFlDrawerContainer;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private NewWorkSheetViewTabFragment mFragment;

    @Arg
    AppWorkSheet mAppWorkSheet;
    @Arg
    String mAppId;
    @Arg
    @Required(false)
    String mCurrentViewId;
    @Arg
    String mAppSectionId;
    @Arg
    @Required(false)
    boolean mIntoComment;
    @Arg
    @Required(false)
    public String mShareUrl;
    @Arg
    @Required(false)
    public int mGetType=1;

    private QuickSearchContainerFragment quickSearchContainerFragment;

    /**
     * True while list items are being selected; a back press leaves this mode before it leaves the
     * screen.
     */
    private boolean mCheckMode;

    @Override
    protected int getLayoutId() {
        return R.layout.frame_new_worksheet_tab_activity;
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build();
        Bundler.inject(this);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initToolbar() {
        mToolbar = toolbar;
        super.initToolbar();
    }

    @Override
    protected void setView() {
        // After recreation the fragment manager has already restored the fragment into
        // frame_container, so it is reused; adding a new one would put a second fragment in the
        // same container.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.frame_container);
        if (restored instanceof NewWorkSheetViewTabFragment) {
            mFragment = (NewWorkSheetViewTabFragment) restored;
        } else {
        mFragment = Bundler.newWorkSheetViewTabFragment(
                mAppId, mAppWorkSheet, mAppSectionId)
                .mCurrentViewId(mCurrentViewId)
                .mIntoComment(mIntoComment)
                .mShareUrl(mShareUrl)
                .mGetType(mGetType).
                        create();
        // commitAllowingStateLoss lets the add proceed even after state has been saved, at the
        // cost of the transaction not being kept in that saved state.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_container, mFragment)
                .commitAllowingStateLoss();
        }

        // The toggle serves only as a drawer listener with no toolbar attached; closing the filter
        // drawer makes the fragment reload its fast filter data.
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
                null, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                if (mFragment != null) {
                    mFragment.refreshFastFilterData();
                }
            }
        };
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    protected void initData() {

    }

    /**
     * Keeps the current title when the worksheet or its name is missing or empty.
     */
    private void refreshTitle() {
        if (mAppWorkSheet != null && !TextUtils.isEmpty(mAppWorkSheet.workSheetName)) {
            setTitle(mAppWorkSheet.workSheetName);
        }
    }


    @Override
    public void toolbarTextClick() {
        super.toolbarTextClick();
        if (mFragment != null) {
            mFragment.toolbarTextClick();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Arguments may come as a JSON map in "extraMap" or as separate string extras
        if (getIntent() != null){
            Intent intent = getIntent();
            String  title = intent.getStringExtra("title");
            String  summary = intent.getStringExtra("summary");
            String  extraMap = intent.getStringExtra("extraMap");
            Type type=new TypeToken<Map<String,String>>(){}.getType();
            // Gson returns null for a missing extraMap, which sends control to the separate-extras
            // branch below.
            Map<String,String> map = new Gson().fromJson(extraMap, type);
            if (map!=null){
                // Unknown keys are ignored. Example: {"entityid":"w1","getType":"2"} sets
                // mAppWorkSheet to new AppWorkSheet("w1") and mGetType to 2, leaving the other
                // fields as they were.
                for (String s : map.keySet()) {
                    if (s.equals("entityid")){
                        mAppWorkSheet = new AppWorkSheet(map.get(s));
                    }else if (s.equals("appId")){
                        mAppId = map.get(s);
                    }else if (s.equals("groupId")){
                        mAppSectionId = map.get(s);
                    }else if (s.equals("viewId")){
                        mCurrentViewId = map.get(s);
                    }else if (s.equals("getType")){
                        // Integer.parseInt throws NumberFormatException for a non-numeric or null
                        // value, which aborts onCreate.
                        mGetType = Integer.parseInt(map.get(s));
                    }else if (s.equals("intoSettingActivity")){
                        // Boolean.parseBoolean gives true only for the text true in any letter
                        // case; anything else, null included, gives false.
                        mIntoComment = Boolean.parseBoolean(map.get(s));
                    }
                }
            }else {
                // In this branch an entityid also forces mGetType to 3 and mIntoComment to true,
                // which the map branch does only if its own keys say so.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("entityid"))){
                    mAppWorkSheet = new AppWorkSheet(getIntent().getStringExtra("entityid"));
                    mGetType = 3;
                    mIntoComment=true;
                }

                // Empty or absent extras are skipped so they do not overwrite values already held.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("appId"))){
                    mAppId = getIntent().getStringExtra("appId");
                }
                if (!TextUtils.isEmpty(getIntent().getStringExtra("viewId"))){
                    mCurrentViewId = getIntent().getStringExtra("viewId");
                }

                if (!TextUtils.isEmpty(getIntent().getStringExtra("groupId"))){
                    mAppSectionId = getIntent().getStringExtra("groupId");
                }
            }
        }

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onBackPressed() {
        // In check mode, back only leaves check mode; mFragment must already exist here.
        if (mCheckMode) {
            changeToCheckMode(false);
            mFragment.changeToCheckMode(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = true;
        // Every listener sees the event, because onTouch is evaluated before the && with result;
        // if any returns false the event is not dispatched further and false is returned. Example:
        // listeners returning true, false, true give false. Listeners must not register or
        // unregister from inside onTouch, since changing the list during this loop throws
        // ConcurrentModificationException.
        for (MyOnTouchListener listener : onTouchListeners) {
            result = listener.onTouch(ev) && result;
        }
        return result ? super.dispatchTouchEvent(ev) : false;
    }

    /**
     * Needs mFragment from setView and the base mToolbar; invalidateOptionsMenu rebuilds the menu
     * so it reflects the new mode.
     */
    public void changeToCheckMode(boolean mCheckMode) {
        this.mCheckMode = mCheckMode;
        invalidateOptionsMenu();
        mFragment.changeToCheckMode(mCheckMode);
        mToolbar.setNavigationIcon(mCheckMode?R.drawable.ic_exit_record:R.drawable.btn_back_gray);
        if (!mCheckMode) {
            refreshTitle();
        }
    }

    /**
     * These delegate to mFragment without a null check, so they may only be called after setView.
     */
    public boolean isBtnEmpty() {
        return mFragment.isBtnEmpty();
    }
    /**
     * In check mode, num=5 with isSelectedAll gives the selected_all_count text with 5; num=0
     * always uses selected_count, even when isSelectedAll is true.
     */
    public void updateSelectNum(int num, boolean isSelectedAll) {
        if(mCheckMode){
            if(isSelectedAll && num != 0){
                setTitle(getString(R.string.selected_all_count,num));
            }else{
                setTitle(getString(R.string.selected_count,num));
            }
        }else{
            refreshTitle();
        }
    }

    public boolean canPiliangEdit() {
        return mFragment.canPiliangEdit();
    }

    public boolean canPiliangDelete() {
        return mFragment.canPiliangDelete();
    }

    public void updateBtnStatus(int selectNum) {
        if (mFragment != null) {
            mFragment.updateBtnStatus(selectNum);
        }
    }

    /**
     * The filter drawer sits on the right, the same side openDrawer uses.
     */
    public void closeDrawer() {
        mDrawerLayout.closeDrawer(Gravity.RIGHT);
    }

    /**
     * Filled by registerMyOnTouchListener; duplicates are allowed and each unregister call removes
     * one occurrence.
     */
    private ArrayList<MyOnTouchListener> onTouchListeners = new ArrayList<>();

    public void registerMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        onTouchListeners.add(myOnTouchListener);
    }

    public void unregisterMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        onTouchListeners.remove(myOnTouchListener);
    }


    public interface MyOnTouchListener {
        boolean onTouch(MotionEvent ev);
    }

    /**
     * Keyed by view id; the weak references let replaced drawer fragments be collected while their
     * entries remain.
     */
    private Map<String, WeakReference<QuickSearchContainerFragment>> mFragmentsMap =new HashMap<>();

    /**
     * Always stores columnData under the worksheet's key, then builds a new drawer fragment only
     * when none exists or the requested view differs; for the same view the existing fragment and
     * its state are kept. Needs mAppWorkSheet and the fragment's detail info to be non-null.
     */
    public void setQuickFilterWorkSheetView(WorkSheetView workSheetView, ArrayList<WorksheetTemplateControl> columnData) {
        WeakDataHolder.getInstance().saveData(QUICK_WORKSHEET_FILTERS_CONTROLS+mAppWorkSheet.workSheetId, columnData);

        if (quickSearchContainerFragment==null||!quickSearchContainerFragment.getViewid().equals(workSheetView.viewId)) {
            this.quickSearchContainerFragment = Bundler.quickSearchContainerFragment(workSheetView, mAppWorkSheet.workSheetId, mAppId
                    , mFragment.getWorkSheetDetailInfo().mProjectId, mFragment.getWorkSheetDetailInfo().mRoleType).create();
            this.quickSearchContainerFragment.setContainerView(this);
            mFragmentsMap.put(workSheetView.viewId, new WeakReference<>(quickSearchContainerFragment));

            // The new view's drawer takes the place of the last one, which leaves the event bus.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_drawer_container, this.quickSearchContainerFragment).commit();
        }
    }

    /**
     * Opens the right-side filter drawer, whose content setQuickFilterWorkSheetView supplies.
     */
    public void openDrawer() {
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }
}
