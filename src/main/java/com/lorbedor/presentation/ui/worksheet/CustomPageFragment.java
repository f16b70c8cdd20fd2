/*
 * Shows one custom page. Bundler.inject supplies mPageId, and initData asks the presenter for the
 * page's name and data. The render callbacks fill mComponents, the list the adapter draws, or
 * update single tiles as reports, knowledge links or app data arrive. Adapter callbacks send tile
 * actions back to the presenter or start other screens, and an EventBus subscription saves an
 * edited description for this page.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.CustomPageAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventEditWorkSheetDesc;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPagePresenter;
import com.lorbedor.presentation.ui.worksheet.view.ICustomPageView;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import javax.inject.Inject;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

/**
 * A custom page (dashboard): its tiles on a grid of two columns, laid out by CustomPageAdapter.
 * Its buttons open a worksheet's view, a new record or another page; a chart opens on the full
 * screen.
 */
@RequireBundler
public class CustomPageFragment extends BaseFragmentV2 implements ICustomPageView, CustomPageAdapter.OnCustomPageActionListener,
        CustomPageAdapter.OnBtnClickListener {
    /**
     * The adapter's type for a knowledge link whose file was looked up.
     */
    private static final int KNOWLEDGE_URL = -1;

    @Arg
    String mPageId;

    @Inject
    ICustomPagePresenter mPresenter;

    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by a
     * notify call, never replaced.
     */
    private final ArrayList<CustomPageData.CustomPageComponent> mComponents = new ArrayList<>();
    private CustomPageAdapter mAdapter;
    private CustomPageData mCustomPageData;
    /**
     * Null until renderAppDetail runs; renderWorkSheetDetail then prefers its appId over the
     * worksheet's.
     */
    private AppDetailData mAppDetailData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_custom_page;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        // Registered for onEventEditWorkSheetDesc; onDestroy unregisters.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        RecyclerView recyclerView = getView().findViewById(R.id.recycler_view);
        // Two vertical columns whose tiles keep their own heights.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new CustomPageAdapter(mComponents);
        mAdapter.setOnCustomPageActionListener(this);
        mAdapter.setOnBtnClickListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getCurrentPageName(mPageId);
        mPresenter.getPageList(mPageId);
    }

    @Override
    public void renderAppDetail(AppDetailData appDetailData) {
        mAppDetailData = appDetailData;
    }

    @Override
    public void renderPageData(CustomPageData customPageData) {
        // Kept for onEventEditWorkSheetDesc, which ignores events until it is set. Null components
        // give an empty page with tv_empty shown.
        mCustomPageData = customPageData;
        mComponents.clear();
        if (customPageData.components != null) {
            mComponents.addAll(customPageData.components);
        }
        mAdapter.notifyDataSetChanged();
        getView().findViewById(R.id.tv_empty).setVisibility(mComponents.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void renderCompentKnowledge(CustomPageData.CustomPageComponent component, Node node) {
        // Setting the component's type to KNOWLEDGE_URL changes how the adapter shows that tile;
        // the whole list is refreshed because no position is given.
        component.mNode = node;
        component.type = KNOWLEDGE_URL;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void renderReportDetail(int position, WorkSheetReportDetail workSheetReportDetail) {
        // position must still index the tile that onReportLoad asked for.
        mComponents.get(position).mWorkSheetReportDetail = workSheetReportDetail;
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void renderReportDetailError(int position) {
        // Marks the tile so the adapter can show a load error for it.
        mComponents.get(position).showLoadError = true;
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail, boolean openOrCreate, String viewId) {
        String appId = mAppDetailData != null ? mAppDetailData.appId : workSheetDetail.appId;
        // true opens the worksheet's view tabs at viewId. false opens the record detail screen,
        // with the worksheet id also as the source id, plus the app id and project id.
        if (openOrCreate) {
            AppWorkSheet appWorkSheet = new AppWorkSheet();
            appWorkSheet.workSheetId = workSheetDetail.mWorksheetId;
            appWorkSheet.workSheetName = workSheetDetail.mName;
            Bundler.newWorkSheetViewTabActivity(appWorkSheet, appId, workSheetDetail.groupId).mCurrentViewId(viewId)
                    .start(getActivity());
        } else {
            Bundler.workSheetRecordDetailFragmentActivity(workSheetDetail.mWorksheetId, 1, 1).mSourceId(workSheetDetail.mWorksheetId)
                    .mAppId(appId).mProjectId(workSheetDetail.mProjectId).start(getActivity());
        }
    }

    @Override
    public void intoCustomPage(String pageId, String name) {
        // Another page opens in a new CustomPageActivity titled with name.
        Bundler.customPageActivity(pageId).mPageName(name).start(getActivity());
    }

    @Override
    public void setTitle(String title) {
        getActivity().setTitle(title);
    }

    @Override
    public void onFullScreenClick(int position) {
        // Builds the pager's list from every type-1 tile in page order; index becomes the clicked
        // tile's place among them, matched by reference. Example: types [1, 3, 1, 1] and position
        // 2 give three reports and index 1. If the clicked tile is not type 1, index stays 0.
        ArrayList<WorkSheetReport> reports = new ArrayList<>();
        int index = 0;
        for (CustomPageData.CustomPageComponent component : mComponents) {
            if (component.type == 1) {
                if (component == mComponents.get(position)) {
                    index = reports.size();
                }
                WorkSheetReport report = new WorkSheetReport();
                report.id = component.value;
                report.name = component.mobile != null ? component.mobile.title : "";
                // A report detail already loaded for the tile goes along, possibly null.
                report.mWorkSheetReportDetail = component.mWorkSheetReportDetail;
                reports.add(report);
            }
        }
        Bundler.customPageReportListViewPagerActivity(reports, index).start(getActivity());
    }

    @Override
    public void onReportLoad(int position) {
        // The tile's value is sent as the report id together with its position, so the reply can
        // find the tile.
        mPresenter.getReportDetail(mComponents.get(position).value, position);
    }

    @Override
    public void loadFile(String name, String localPath, String url) {
        // name is not used; the presenter receives only the local path and url.
        mPresenter.downloadFile(localPath, url);
    }

    @Override
    public void onBtnClick(int position, int bindex, ComponentButton.ButtonListBean button) {
        // Both view actions go to openWorkSheetView, with true for opening the view and false for
        // creating a record. An open-page action first asks for the page's name, and any other
        // action is ignored.
        switch (button.action) {
            case ComponentButton.ButtonListBean.ACTION_OPEN_VIEW:
                mPresenter.openWorkSheetView(button.id, button.viewId, true);
                break;
            case ComponentButton.ButtonListBean.ACTION_CREATE_RECORD:
                mPresenter.openWorkSheetView(button.id, button.viewId, false);
                break;
            case ComponentButton.ButtonListBean.ACTION_OPEN_PAGE:
                mPresenter.getPageName(button.id);
                break;
            case ComponentButton.ButtonListBean.ACTION_OPEN_LINK:
                // Opens the button's value as a web page titled with the button's name.
                Bundler.webViewActivity(button.value, CustomPageFragment.class, button.name).start(getActivity());
                break;
        }
    }

    /**
     * The page's description was edited: it is saved with the page's layout flag.
     */
    @Subscribe
    public void onEventEditWorkSheetDesc(EventEditWorkSheetDesc event) {
        // Ignores events that arrive before the page data and those for other page ids.
        if (mCustomPageData != null && mPageId.equals(event.id)) {
            mPresenter.updatePage(mCustomPageData, event.desc);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, undoing the registration in initInjector.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }
}
