/*
 * Hosts a worksheet view's quick-search filter screen inside its fl_container frame. Its launch
 * arguments fill the @Arg fields, and setView attaches a single QucikSearchFiledFragment built
 * from them, passing along the host activity whenever one has been set. onLoadMoreClick stacks a
 * QuickSelectOptionRelevanceListFragment over the search fragment on the back stack. onBackPressed
 * pops that entry and has the search fragment refresh its adapter. The ButterKnife binding is made
 * in onCreateView and released in onDestroyView.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.QucikSearchFiledFragment;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

@RequireBundler
public class QuickSearchContainerFragment extends BaseFragmentNoShdow {
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;

    @Arg
    WorkSheetView mWorkSheetView;
    @Arg
    String mWorkSheetId;

    @Arg
    String mAppId;
    @Arg
    String mProjectId;
    @Arg
    int mPermissionType;


    Unbinder unbinder;

    /**
     * The search fragment is added under this tag, so setView can find it again in the child
     * manager.
     */
    private static final String QUICK_SEARCH_FRAGMENT_TAG = "quick_search_filed_fragment";

    private QucikSearchFiledFragment mFragment;
    /**
     * The activity is kept so it can be handed to the search fragment whether setContainerView
     * runs before or after setView creates that fragment.
     */
    private Activity mContainerView;
    private ArrayList<WorksheetTemplateControl> mControls;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_filter_container;
    }

    @Override
    protected void initInjector() {
        // Bundler.inject fills the @Arg fields from the arguments that
        // QuickSearchContainerFragmentBundler attached.
        Bundler.inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        try {
            // The controls list is shared through WeakDataHolder under a key built from
            // QUICK_WORKSHEET_FILTERS_CONTROLS plus mWorkSheetId. A null entry or a failed lookup
            // or cast leaves mControls unchanged.
            Object object = WeakDataHolder.getInstance().getData(NewWorkSheetViewTabActivity.QUICK_WORKSHEET_FILTERS_CONTROLS + mWorkSheetId);
            if(object != null){
                mControls = (ArrayList<WorksheetTemplateControl>) object;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // The child is created once and reused on later setView calls, or taken back from the
        // child manager when it was restored there.
        if (mFragment == null) {
            mFragment = (QucikSearchFiledFragment) getChildFragmentManager().findFragmentByTag(QUICK_SEARCH_FRAGMENT_TAG);
        }
        if (mFragment == null) {
            mFragment =
                    Bundler.qucikSearchFiledFragment(mWorkSheetView, mWorkSheetId, mAppId, mProjectId,  mPermissionType)
                            .create();
        }
        // Covers the case where setContainerView ran while mFragment was still null.
        if (mContainerView != null && mFragment != null) {
            mFragment.setContainerView(mContainerView);
        }
        mFragment.setParentFragment(this);
        // Without this check, repeated setView calls or a restored child would add the same
        // fragment twice.
        if (!mFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_container, mFragment, QUICK_SEARCH_FRAGMENT_TAG).commit();
        }
    }


    @Override
    protected void initData() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has inflated the view, and the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears mFlContainer. unbinder is only set in onCreateView, so this relies on that
        // method having run.
        unbinder.unbind();
    }

    public void setContainerView(Activity newWorkSheetViewTabActivity) {
        mContainerView = newWorkSheetViewTabActivity;
        if (mContainerView != null && mFragment != null) {
            mFragment.setContainerView(mContainerView);
        }
    }

    public void onLoadMoreClick(WorkSheetFilterItem workSheetFilterItem, WorksheetTemplateControl worksheetTemplateControl) {
        // The list fragment gets no tag and goes on the back stack, so onBackPressed can remove it
        // with popBackStack while the tagged search fragment stays.
        QuickSelectOptionRelevanceListFragment fragment =
                Bundler.quickSelectOptionRelevanceListFragment(workSheetFilterItem, mWorkSheetId, worksheetTemplateControl, mAppId)
                        .create();
        fragment.setParentFragment(this);
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.fl_container, fragment)
                .addToBackStack(null)
                .commit();
    }


    public void onBackPressed(WorkSheetFilterItem workSheetFilterItem) {
        // Only the fragment from onLoadMoreClick is on the back stack. The search fragment, added
        // without addToBackStack, remains and is refreshed.
        getChildFragmentManager().popBackStack();
        if (mFragment != null) {
            mFragment.refreshAdapter();
        }
    }

    public String getViewid() {
        // Reads viewId from the injected mWorkSheetView, so the caller must have supplied that
        // argument.
        return mWorkSheetView.viewId;
    }
}
