/*
 * Presenter for a custom page whose main path is getPageList: the page definition is fetched,
 * paired with the details of its app, then prepared and rendered in a fixed order. Preparation
 * changes the page's component objects in place before renderPageData sees them. It flags
 * knowledge-base share links, appends an access token when the OEM check passes, and resolves URL
 * parameters. After rendering, each flagged link starts its own node request, and the result is
 * delivered for that same component object. Other methods serve single requests for report detail,
 * worksheet detail, page names, page updates and file downloads, each bound to the presenter's
 * destroy event.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.CustomPageDataAppDetailData;
import com.lorbedor.data.model.net.worksheet.UpdateCustomPageData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.data.repository.download.DownloadTaskModel;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.login.LoginViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPagePresenter;
import com.lorbedor.presentation.ui.worksheet.view.ICustomPageView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.mylibs.assist.L;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;

public class CustomPagePresenter <T extends ICustomPageView> extends BasePresenter<T> implements ICustomPagePresenter {

    private final WorksheetViewData mWorkSheetViewData;
    private final WorkflowViewData mWorkFlowViewData;
    /**
     * Fetches the knowledge node behind each share link found in a page.
     */
    private final KnowledgeViewData mKnowledgeViewData;
    /**
     * Supplies the app details that getPageList pairs with each page.
     */
    private final APKViewData mApkViewData;

    public CustomPagePresenter(WorksheetViewData worksheetViewData, WorkflowViewData workflowViewData, KnowledgeViewData knowledgeViewData, APKViewData apkViewData, APKViewData apkViewData1) {
        mWorkSheetViewData = worksheetViewData;
        mWorkFlowViewData = workflowViewData;
        mKnowledgeViewData = knowledgeViewData;
        mApkViewData = apkViewData;
    }

    /**
     * Each emitted page is zipped with a single-item Observable of itself, so it yields at most
     * one combined item, emitted once getAppDetail for the page's apkId emits. The page and its
     * app details then go through preparation and rendering together.
     */
    @Override
    public void getPageList(final String pageId) {
        mWorkSheetViewData.getCustomPageList(pageId)
                .flatMap(new Func1<CustomPageData, Observable<CustomPageDataAppDetailData>>() {
                    @Override
                    public Observable<CustomPageDataAppDetailData> call(final CustomPageData customPageData) {
                        return Observable.zip(mApkViewData.getAppDetail(customPageData.apkId),
                                Observable.just(customPageData),
                                new Func2<AppDetailData, CustomPageData, CustomPageDataAppDetailData>() {
                                    @Override
                                    public CustomPageDataAppDetailData call(AppDetailData appDetailData, CustomPageData customPageData) {
                                        return new CustomPageDataAppDetailData(customPageData,appDetailData);
                                    }
                                });
                    }
                }).compose(RxUtil.<CustomPageDataAppDetailData>commonWithDialog(mView))
                  .compose(this.<CustomPageDataAppDetailData>bindToDestroyEvent())
                  .subscribe(new SimpleSubscriber<CustomPageDataAppDetailData>(){
                      @Override
                      public void onNext(CustomPageDataAppDetailData customPageDataAppDetailData) {
                          //渲染appdetail
                          mView.renderAppDetail(customPageDataAppDetailData.mAppDetailData);
                          // Order matters here. Knowledge flags and URL rewriting happen before
                          // renderPageData so the view receives the prepared components. Node
                          // requests start only afterwards, so each renderCompentKnowledge call
                          // refers to a component already passed to renderPageData.
                          handleOldData(customPageDataAppDetailData.mCustomPageData);
                          //标记知识库的链接
                          handleKnowledgeData(customPageDataAppDetailData.mCustomPageData);
                          //urlparam解析
                          handleUrlParam(customPageDataAppDetailData.mCustomPageData,customPageDataAppDetailData.mAppDetailData);
                          //渲染页面
                          mView.renderPageData(customPageDataAppDetailData.mCustomPageData);
                          //将知识库的数据设置起来
                          loadKnowledgeData(customPageDataAppDetailData.mCustomPageData);
                      }
                  });
    }

    //解析urlparam
    private void handleUrlParam(CustomPageData customPageData,AppDetailData appDetailData) {
        // Rewrites link values in place. A type 3 component gets an access_token query parameter
        // when the OEM check passes. Then a component with params has its value rebuilt by
        // WorkSheetControlUtils.getNewUrlByParam, and only a component without params has its
        // buttons' values rebuilt from the buttons' own params. Parameter rewriting applies to
        // components of any type.
        if (customPageData != null && customPageData.components != null && customPageData.components.size() >0){
            for (CustomPageData.CustomPageComponent component : customPageData.components) {
                //特定 OEM 版本下为链接附加 access_token
                if (component != null && component.type == 3 && OemTypeEnumBiz.isIreSearch()){
                    StringBuilder paramsStr = new StringBuilder();
                    if (!TextUtils.isEmpty(component.value)) {
                        // The separator depends on whether a query string already exists: a value
                        // without '?' gets "?access_token=" plus the token, and one that already
                        // contains '?' gets "&access_token=". An empty value gets no token.
                        paramsStr.append(component.value.contains("?") ? "&" : "?");
                        paramsStr.append("access_token=" + new GlobalEntity().getToken());
                        component.value = component.value + paramsStr.toString();
                    }
                }
                if (component.params != null){
                    component.value = WorkSheetControlUtils.getNewUrlByParam(component.value, component.params, getCurUser(),mView.context(),appDetailData,customPageData);
                }else {
                    if (component.mComponentButton != null
                            && component.mComponentButton.buttonList != null
                            && component.mComponentButton.buttonList.size() >0){
                        for (ComponentButton.ButtonListBean buttonListBean : component.mComponentButton.buttonList) {
                            if (buttonListBean.params != null){
                                buttonListBean.value = WorkSheetControlUtils.getNewUrlByParam(buttonListBean.value, buttonListBean.params, getCurUser(),mView.context(),appDetailData,customPageData);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the appSectionId of the first section, scanning in order, that lists a worksheet
     * with the given id. Null app details, null sections or no match give an empty string.
     */
    private String getGroupId(AppDetailData appDetailData, String id) {
        if (appDetailData != null && appDetailData.appSections != null) {
            for (AppSection appSection : appDetailData.appSections) {
                if (appSection != null && appSection.mAppWorkSheets != null) {
                    for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                        if (appWorkSheet.workSheetId.equals(id)) {
                            return appSection.appSectionId;
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * 标记知识库的链接并加载对应的节点详情
     */
    private void loadKnowledgeData(CustomPageData customPageData) {
        if (customPageData != null && customPageData.components != null && customPageData.components.size() >0){
            for (CustomPageData.CustomPageComponent component : customPageData.components) {
                // Sets the same flag as handleKnowledgeData, but on the value as rewritten by
                // handleUrlParam, and requests a node only for links that still contain the share
                // path.
                if (component.type == 3 && !TextUtils.isEmpty(component.value) && component.value.contains("/apps/kcshare/")){
                    component.isKnowledgeUrl = true;
                    // The node id runs from just after "/apps/kcshare/" (14 characters) to the
                    // first '?' or the end, trimmed. A value ending in
                    // "/apps/kcshare/n1?access_token=t" gives "n1", and one ending in
                    // "/apps/kcshare/n1" also gives "n1".
                    String nodeId = component.value.substring(component.value.indexOf("/apps/kcshare/") + 14,component.value.contains("?") ? component.value.indexOf('?') : component.value.length()).trim();
                    getNodeDetail(component, nodeId);
                }
            }
        }
    }

    /**
     * 这里主要是将知识库的链接设置起来
     */
    private void handleKnowledgeData(CustomPageData customPageData) {
        // Only sets the flag and makes no requests, so renderPageData already sees which
        // components are knowledge links.
        if (customPageData != null && customPageData.components != null && customPageData.components.size() >0){
            for (CustomPageData.CustomPageComponent component : customPageData.components) {
                if (component.type == 3 && !TextUtils.isEmpty(component.value) && component.value.contains("/apps/kcshare/")){
                    component.isKnowledgeUrl = true;
                }
            }
        }
    }

    /**
     * Runs one node request for one knowledge component. An error or a node without node_id
     * renders the component with a null node, and a node of type 2 renders with that node. A node
     * of any other type gets no callback.
     */
    private void getNodeDetail(final CustomPageData.CustomPageComponent component, String nodeId) {
        mKnowledgeViewData.getNodeDetail(nodeId)
                .compose(this.<Node>bindToDestroyEvent())
                .compose(RxUtil.<Node>common(mView))
                .subscribe(new Subscriber<Node>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.renderCompentKnowledge(component,null);
                    }

                    @Override
                    public void onNext(Node node) {
                        if (node != null && !TextUtils.isEmpty(node.node_id)){
                            if (node.type == 2){
                                mView.renderCompentKnowledge(component,node);
                            }else {
                                //不回调即可
                            }
                        }else {
                            mView.renderCompentKnowledge(component,null);
                        }
                    }
                });
    }

    private void handleOldData(CustomPageData customPageData) {
    }


    /**
     * The list position travels with the request, so both the success and the error callback tell
     * the view which slot the result belongs to.
     */
    @Override
    public void getReportDetail(String reportId, final int position) {
        // The data layer builds the request body from the report id.
        RequestBody body = mWorkSheetViewData.generateRequestbody(reportId);
        mWorkSheetViewData.getWorkSheetReportDetail(body)
                .compose(RxUtil.<WorkSheetReportDetail>common(mView))
                .compose(this.<WorkSheetReportDetail>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetReportDetail>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.renderReportDetailError(position);
                    }

                    @Override
                    public void onNext(WorkSheetReportDetail workSheetReportDetail) {
                        mView.renderReportDetail(position,workSheetReportDetail);
                    }
                });
    }

    /**
     * Fetches the worksheet's detail and returns it with the caller's viewId and openOrCreate
     * unchanged, leaving the choice between opening and creating to the view.
     */
    @Override
    public void openWorkSheetView(String workSheetId, final String viewId, final boolean openOrCreate) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null,true).compose(RxUtil.<WorkSheetDetail>commonWithDialog(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                         mView.renderWorkSheetDetail(workSheetDetail,openOrCreate,viewId);
                    }
                });
    }

    /**
     * Looks up the page's name, then asks the view to open that page with its id and name.
     */
    @Override
    public void getPageName(final String pageId) {
        mWorkSheetViewData.getPageName(pageId)
                .compose(RxUtil.<String>commonWithDialogDelay(mView))
                .compose(this.<String>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String pageName) {
                        mView.intoCustomPage(pageId,pageName);
                    }
                });

    }

    /**
     * Uses the same name lookup as getPageName, here with a worksheet id, and only sets the view's
     * title.
     */
    @Override
    public void getCurrentPageName(String workSheetId) {
        mWorkSheetViewData.getPageName(workSheetId)
                .compose(RxUtil.<String>commonWithDialogDelay(mView))
                .compose(this.<String>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String pageName) {
                        mView.setTitle(pageName);
                    }
                });
    }

    /**
     * Sends the page's appId, adjustScreen and the new description; before sending,
     * customPageData.desc is overwritten with desc.
     */
    @Override
    public void updatePage(CustomPageData customPageData, String desc) {
        mWorkSheetViewData.updatePage(generateRequestbody(customPageData,desc)).compose(RxUtil.<Boolean>common(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>(){
                    @Override
                    public void onNext(Boolean aBoolean) {
                    }
                });
    }

    /**
     * The download task overwrites any existing file at localPath. It uses applyAsySchedulers
     * rather than the view-based RxUtil transformers, so mView is not involved.
     */
    @Override
    public void downloadFile(String localPath, String url) {
        util().downloadInteractor()
                .download(new DownloadTaskModel.Builder().url(url).overwriteFile(true).filePath(localPath).build())
                .compose(RxUtil.<DownloadTaskModel>applyAsySchedulers())
                .compose(this.<DownloadTaskModel>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<DownloadTaskModel>() {
                    private boolean mReallyCompleted = false;

                    @Override
                    public void onNext(DownloadTaskModel downloadTaskModel) {
                        // Completed fraction of the task, for example progress 512 of length 2048
                        // gives 0.25. Multiplying by 1.0F makes the division floating-point so it
                        // is not truncated, and a zero length yields Infinity or NaN rather than
                        // an exception.
                        float progress = downloadTaskModel.getTaskStatus().progress * 1.0F / downloadTaskModel.getTaskStatus().length;
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Builds the JSON body for updatePage. As a side effect it writes desc into the passed page
     * object, so customPageData must be non-null. Only appId, desc and adjustScreen are copied
     * into UpdateCustomPageData, and the same JSON is logged and then sent with a UTF-8 JSON media
     * type.
     */
    public RequestBody generateRequestbody(CustomPageData customPageData,String desc) {
        customPageData.desc = desc;
        UpdateCustomPageData uploadData = new UpdateCustomPageData();
        uploadData.appId = customPageData.appId;
        uploadData.desc = desc;
        uploadData.adjustScreen = customPageData.adjustScreen;
        L.d("保存自定义界面json:" + new Gson().toJson(uploadData));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(uploadData));
        return body;
    }

    /**
     * The signed-in user, as saved at login.
     */
    private CurUser getCurUser() {
        // Builds a new LoginViewData from the application component's API client and preference
        // manager on every call. handleUrlParam calls this once for each component or button that
        // has params.
        ApplicationComponent component = LorbedorApp.getInstance().getApplicationComponent();
        return new LoginViewData(component.apiClient(), component.preferenceManager()).getCurUser();
    }
}
