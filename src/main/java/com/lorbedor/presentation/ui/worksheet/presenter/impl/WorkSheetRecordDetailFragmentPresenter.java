/*
 * Drives a worksheet record detail screen. It loads worksheet definitions and rows through
 * WorksheetViewData, removes fields the user may not read or that the current view hides, and
 * turns edited WorksheetTemplateControl values into JSON upload beans. Those beans create or
 * update rows, sub-table rows, relevance links, owners and titles. It also evaluates formula (type
 * 31), date-offset (type 38), date-difference and summary controls locally: it rewrites the $id$
 * references in each control's mDataSource and writes the results back into the control lists the
 * view owns. Nearly every request is an RxJava 1 chain composed with RxUtil transformers and
 * bindToDestroyEvent, and results come back through callbacks on mView. Apart from the injected
 * data sources and one CompositeSubscription, the presenter keeps no per-record state, so the
 * controls passed in are the shared state it changes (value, needRemove, fieldPermission,
 * cantCalculate, sub-row flags).
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.support.v4.util.ArrayMap;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.mylibs.assist.L;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetAndRowIdData;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.discussion.DiscussionData;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.task.NewUploadControlOptionValue;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.workflow.StartWorkFlowProcessBody;
import com.lorbedor.data.model.net.workflow.WorkflowFormProperties;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.AddWorkSheetRowResultSuccess;
import com.lorbedor.data.model.net.worksheet.FormulaIdValue;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetAttachments;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetKnowledage;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrBackData;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrOutData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowUploadData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorkSheetSunRowControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetSunRowUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRowMember;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.reactnative.model.WorkSheetSignature;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EvetUpdatePiliangValue;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.mylibs.assist.Toastor;
import com.mylibs.utils.DateUtil;
import com.mylibs.utils.EvalExUtils;
import com.mylibs.utils.FileUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

/**
 * The data sources are injected once through the constructor and never replaced;
 * mCompositeSubscription is the only field created here, and the view reference used by every
 * callback comes from BasePresenter.
 */
public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView>
        extends BasePresenter<T>
        implements IWorkSheetRecordDetailFragmentPresenter {
    /**
     * Main data source: nearly every worksheet row, template, rule, relation, summary and OCR
     * request goes through it. It also supplies helpers used in local work, such as getJsonString
     * in formulateSummary and generatedEntity in addRecord and handleRecord.
     */
    private WorksheetViewData mWorkSheetViewData;
    /**
     * Used for knowledge node previews in getNodeDetail and for the attachment quota check in
     * checkSelectFileOver.
     */
    private KnowledgeViewData mKnowledgeViewData;
    /**
     * Read only by getCommentNum.
     */
    private DiscussionViewData mDiscussionViewData;
    /**
     * Read only by loadAppDetail, which runs after a row opened by id has loaded its worksheet.
     */
    private APKViewData mApkViewData;
    /**
     * Supplies the company list for getCompanyById, getCompanyByIdAndShowDialog and
     * getCompayAndShowAttachmentDialog.
     */
    private CompanyViewData mCompanyViewData;
    /**
     * Read only by startProcess.
     */
    private WorkflowViewData mWorkFlowViewData;
    /**
     * Package-private unlike the other data sources; read only by getCompanyById, for the company
     * card.
     */
    PassportViewData mPassportViewData;
    /**
     * Read only by getCompanySubUser.
     */
    private ContactViewData mContactViewData;

    /**
     * Holds the single subscription started by calculateFromLocal(controls). That subscription
     * clears the composite when it completes or fails, and destroy clears and then unsubscribes
     * it.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * Milliseconds in one day: 24 * 3600 * 1000 = 86,400,000. formulateStaticDateBetweenToday
     * divides millisecond differences by it, so integer division drops partial days.
     */
    public static final int DAY = 24 * 3600 * 1000;

    /**
     * Stores the injected data sources as given; no request is made until the view calls one of
     * the methods below.
     */
    public WorkSheetRecordDetailFragmentPresenter(WorksheetViewData worksheetViewData, KnowledgeViewData knowledgeViewData,
                                                  DiscussionViewData discussionViewData, APKViewData apkViewData,
                                                  CompanyViewData companyViewData, WorkflowViewData workFlowViewData,
                                                  PassportViewData passportViewData, ContactViewData contactViewData) {
        mWorkSheetViewData = worksheetViewData;
        mKnowledgeViewData = knowledgeViewData;
        mDiscussionViewData = discussionViewData;
        mApkViewData = apkViewData;
        mCompanyViewData = companyViewData;
        mWorkFlowViewData = workFlowViewData;
        mPassportViewData = passportViewData;
        mContactViewData = contactViewData;
    }

    /**
     * Loads the worksheet definition and renders it. getRowById marks entry by a row link: only
     * then is mResultCode checked and the app detail fetched. renderRowDetail is non-null only
     * when getWorkFlowDetail already holds the row, so that row renders after the template it
     * relies on.
     */
    @Override
    public void getWorkSheetInfo(String workSheetId, String appId, boolean getRowById, RowDetailData renderRowDetail) {
        // A null or empty appId is sent as ''; the two boolean flags are true here as in every
        // other call to this method in the class.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, TextUtils.isEmpty(appId) ? "" :appId,true)
                .compose(RxUtil.<WorkSheetDetail>common(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted follows a successful onNext only, so an add-record screen
                        // fills its blank form once the template has arrived; on error the form is
                        // not set up here.
                        if (mView.isAddRecord()) {
                            mView.initAddData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("");
                        // Only an error with exactly this null-pointer message, and only for a row
                        // opened by id, goes to error page code 4; all other failures are dropped
                        // in this callback.
                        if (getRowById && "Attempt to read from field 'java.lang.String com.lorbedor.data.model.local.Contact.contactId' on a null object reference".equals(e.getMessage())) {
                            mView.intoErrorActivity(4);
                        }
                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        //4列表无权限链接被分享，跳转无权限页面
                        if (getRowById && workSheetDetail.mResultCode != 1){
                            // Any result code other than 1 is forwarded as is, and the worksheet
                            // is not rendered.
                            mView.intoErrorActivity(workSheetDetail.mResultCode);
                        }else {
                            // The app detail request starts before the worksheet renders, but its
                            // result arrives later through renderAppDetail, so the two may show in
                            // either order.
                            if (getRowById){
                                loadAppDetail(workSheetDetail.appId);
                            }
                            mView.renderWorkSheetDetail(workSheetDetail, getRowById);
                            // Set only when the row was fetched before its template, as
                            // getWorkFlowDetail does; rendering it here keeps the row after the
                            // template.
                            if (renderRowDetail != null) {
                                mView.renderDetail(renderRowDetail);
                            }
                        }
                    }
                });
    }

    /**
     * Does nothing for an empty appId. A success goes to renderAppDetail; an APIException with
     * errorCode 300006 makes the view call needLoadUrl, and every other failure is ignored.
     */
    private void loadAppDetail(String appId) {
        if (!TextUtils.isEmpty(appId)){
            mApkViewData.getAppDetail(appId)
                    .compose(RxUtil.<AppDetailData>applyAsySchedulers())
                    .compose(RxUtil.common(mView))
                    .compose(this.<AppDetailData>bindToDestroyEvent())
                    .subscribe(new Subscriber<AppDetailData>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof APIException && ((APIException) e).errorCode == 300006) {
                                mView.needLoadUrl();
                            }
                        }

                        @Override
                        public void onNext(AppDetailData appDetailData) {
                            mView.renderAppDetail(appDetailData);
                        }
                    });
        }
    }

    /**
     * Builds the same upload beans a server create would use, but makes no network call: the beans
     * and their Gson JSON go straight to createSunRowLocalSuccess, with createNext, isCreate and
     * view passed through unchanged.
     */
    @Override
    public void handleCreateSunRelevanceData(ArrayList<WorksheetTemplateControl> controls, boolean createNext, boolean isCreate, View view) {
        ArrayList<WorkSheetControlUploadBean> beans = handleCreateJsons(controls);
        Gson gson = new Gson();
        String json = gson.toJson(beans);
        mView.createSunRowLocalSuccess(beans, json, createNext, isCreate, view);
    }

    /**
     * Turns every control of a new record into a WorkSheetControlUploadBean, putting each value
     * into the string form the create request takes. A null or empty list yields an empty result.
     * It changes its input: type 34 controls lose their controlBeans and each AttachmentUploadInfo
     * gets its index set.
     */
    @Override
    public ArrayList<WorkSheetControlUploadBean> handleCreateJsons(ArrayList<WorksheetTemplateControl> controls) {
        //新建操作
        ArrayList<WorkSheetControlUploadBean> mUploadCells = new ArrayList<>();
        Gson gson = new Gson();
        if (controls != null && controls.size() > 0) {
            for (WorksheetTemplateControl control : controls) {
                // Type 31 controls are the ones this class evaluates as formulas; neither 31 nor
                // 32 gets a bean on create.
                if (control.mType == 31 || control.mType == 32)
                    continue;
                WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
                bean.controlid = control.mControlId;
                bean.controlname = control.mControlName;
                bean.type = control.mType;
                switch (control.mType) {
                    // Type 14 values arrive either as a JSON array of AttachmentUploadInfo or as a
                    // WorkSheetUploadJson object. The array form is tried first; if parsing
                    // throws, the object form is tried, and converseUploadJsonToInfos turns it
                    // into the same list.
                    case 14:
                        ArrayList<AttachmentUploadInfo> list = new ArrayList<>();
                        try {
                            list = gson.fromJson(control.value, new TypeToken<ArrayList<AttachmentUploadInfo>>() {
                            }.getType());
                        } catch (Exception e) {
                            try {
                                final WorkSheetUploadJson uploadJson = gson.fromJson(control.value, WorkSheetUploadJson.class);
                                if (uploadJson != null) {
                                    list = WorkSheetControlUtils.converseUploadJsonToInfos(uploadJson);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        // Entries are split into two output lists: knowledge nodes go into
                        // knowledgeAtts and everything else into attachments.
                        WorkSheetUploadJson uploadJson = new WorkSheetUploadJson();
                        ArrayList<WorkSheetAttachments> attachments = new ArrayList<>();
                        ArrayList<WorkSheetKnowledage> knowledages = new ArrayList<>();
                        if (list != null) {
                            Iterator<AttachmentUploadInfo> iterator = list.iterator();
                            while (iterator.hasNext()) {
                                final AttachmentUploadInfo info = iterator.next();
                                // indexOf gives the position of the first equal entry; the index
                                // is copied onto both output types, so the original order survives
                                // the split into two lists.
                                info.index = list.indexOf(info);
                                if (info.isKnowledge) {
                                    WorkSheetKnowledage knowledage = new WorkSheetKnowledage();
                                    // On create every knowledge entry is marked isUpload, and
                                    // fileID and refId both take the node id.
                                    knowledage.isUpload = true;
                                    knowledage.fileID = info.nodeId;
                                    knowledage.refId = info.nodeId;
                                    knowledage.originalFileName = info.originalFileName;
                                    if (!TextUtils.isEmpty(info.ext)) {
                                        // The extension is stored with a leading dot: 'pdf'
                                        // becomes '.pdf', and '.pdf' is kept as it is.
                                        knowledage.fileExt = info.ext.startsWith(".") ? info.ext : "." + info.ext;
                                    }
                                    knowledage.fileSize = info.size;
                                    knowledage.allowDown = info.allowDown;
                                    knowledage.viewUrl = info.viewUrl;
                                    knowledage.index = info.index;
                                    knowledages.add(knowledage);
                                } else {
                                    WorkSheetAttachments attachment = new WorkSheetAttachments();
                                    attachment.fileID = info.fileID;
                                    attachment.fileSize = info.size;
                                    attachment.serverName = info.server;
                                    attachment.filePath = info.filePath;
                                    attachment.fileName = info.filename;
                                    attachment.originalFileName = info.originalFileName;
                                    attachment.index = info.index;
                                    if (!TextUtils.isEmpty(info.ext)) {
                                        attachment.fileExt = info.ext.startsWith(".") ? info.ext : "." + info.ext;
                                    }
                                    // The storage key is split on '/', and each segment containing
                                    // '-' is taken as the file name. Example: key 'a/b/x-y.pdf'
                                    // with fileExt '.pdf' gives filePath '/a/b/', fileName and
                                    // originalFileName 'x-y', and key 'a/b/x-y'. If several
                                    // segments contain '-', the last one wins. This step relies on
                                    // fileExt having been set from ext above.
                                    if (!TextUtils.isEmpty(info.key)) {
                                        String[] keys = info.key.split("/");
                                        for (String key : keys) {
                                            if (key.contains("-")) {
                                                int index = info.key.indexOf(key);
                                                attachment.filePath = "/" + info.key.substring(0, index);
                                                if (key.contains(attachment.fileExt)) {
                                                    key = key.replace(attachment.fileExt, "");
                                                }
                                                attachment.fileName = key;
                                                attachment.originalFileName = attachment.fileName;
                                            }
                                        }
                                        attachment.key = info.key.contains(attachment.fileExt) ? info.key.replace(attachment.fileExt, "") : info.key;
                                    }
                                    // The name from before the key parsing is kept in
                                    // oldOriginalFileName, because that parsing may have
                                    // overwritten originalFileName.
                                    attachment.oldOriginalFileName = info.originalFileName;
                                    attachment.allowDown = info.allowDown;
                                    attachments.add(attachment);
                                }
                            }
                        }
                        // No entries, or a value neither parse accepted, uploads an empty string
                        // rather than an empty JSON object.
                        if (attachments.isEmpty() && knowledages.isEmpty()) {
                            bean.value = "";
                        } else {
                            uploadJson.attachments = attachments;
                            uploadJson.knowledgeAtts = knowledages;
                            bean.value = gson.toJson(uploadJson);
                        }
                        break;
                    // Both types read the value as yyyy-MM-dd HH:mm and send it re-formatted by
                    // DateUtil.getChinaDateStr; an empty value sends ''.
                    case 15:
                    case 16:
                        if (TextUtils.isEmpty(control.value)) {
                            bean.value = "";
                        } else {
                            bean.value = DateUtil.getChinaDateStr(DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm"));
                        }
                        break;
                    // The value is a JSON array whose first two items are the start and end in
                    // yyyy-MM-dd HH:mm:ss. Each non-empty item is re-formatted and an empty one
                    // stays '', so a range with only a start becomes a two-item array string like
                    // ["S",""]. The array needs at least two items.
                    case 17:
                    case 18:
                        if (TextUtils.isEmpty(control.value)) {
                            bean.value = "";
                        } else {
                            ArrayList<String> dateTimeSolts = gson.fromJson(control.value, new TypeToken<List<String>>() {
                            }.getType());
                            if (dateTimeSolts != null && dateTimeSolts.size() != 0) {
                                StringBuilder sb = new StringBuilder("[");
                                String startTime = "";
                                String endTime = "";
                                if (!TextUtils.isEmpty(dateTimeSolts.get(0))) {
                                    startTime = DateUtil.getChinaDateStr(DateUtil.getDate(dateTimeSolts.get(0), "yyyy-MM-dd HH:mm:ss"));
                                }
                                if (!TextUtils.isEmpty(dateTimeSolts.get(1))) {
                                    endTime = DateUtil.getChinaDateStr(DateUtil.getDate(dateTimeSolts.get(1), "yyyy-MM-dd HH:mm:ss"));
                                }
                                sb.append("\"");
                                sb.append(startTime);
                                sb.append("\"");
                                sb.append(",");
                                sb.append("\"");
                                sb.append(endTime);
                                sb.append("\"");
                                sb.append("]");
                                bean.value = sb.toString();
                            } else {
                                bean.value = "";
                            }
                        }
                        break;
                    //地址类型
                    case 19:
                    // For this group (19, 23, 24) the upload takes cityId, and value is ignored.
                    case 23:
                    case 24:
                        bean.value = control.cityId;
                        break;
                    // Contacts are reduced to contactId and fullName. Gson returns null for a null
                    // or empty value, and that case uploads ''.
                    case 26:
                        ArrayList<Contact> contacts = gson.fromJson(control.value, new TypeToken<ArrayList<Contact>>() {
                        }.getType());
                        if (contacts != null) {
                            ArrayList<WorksheetRowMember> uploadContacts = new ArrayList<>();
                            for (Contact contact : contacts) {
                                final WorksheetRowMember member = new WorksheetRowMember(contact.contactId, contact.fullName);
                                uploadContacts.add(member);
                            }
                            bean.value = gson.toJson(uploadContacts);
                        } else {
                            bean.value = "";
                        }
                        break;
                    // Relevance rows are reduced to sid and name. An empty value or a parse
                    // failure leaves bean.value unset instead of ''.
                    case 29:
                        if (!TextUtils.isEmpty(control.value)) {
                            ArrayList<WorkSheetRelevanceRowData> datalist = null;
                            try {
                                datalist = gson.fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                }.getType());
                            } catch (Exception e) {
                                com.mylibs.assist.L.e(e);
                            }
                            if (datalist != null) {
                                ArrayList<WorkSheetRowUploadData> uploadDatas = new ArrayList<>();
                                for (WorkSheetRelevanceRowData rowData : datalist) {
                                    WorkSheetRowUploadData uploadData = new WorkSheetRowUploadData(rowData.sid, rowData.name);
                                    uploadDatas.add(uploadData);
                                }
                                bean.value = gson.toJson(uploadDatas);
                            }
                        }
                        break;
                    // The prepared controlBeans are serialised and then cleared, so the same beans
                    // are not carried into a later call; the clear must stay after toJson.
                    case 34:
                        if (control.controlBeans != null) {
                            bean.value = gson.toJson(control.controlBeans);
                            control.controlBeans.clear();
                        }
                        break;
                    // Only the first entry's key is uploaded, wrapped in a WorkSheetSignature with
                    // bucket 4. An empty list or a parse failure leaves bean.value unset.
                    case 42:
                        ArrayList<AttachmentUploadInfo> infoList = new ArrayList<>();
                        try {
                            infoList = gson.fromJson(control.value, new TypeToken<ArrayList<AttachmentUploadInfo>>() {
                            }.getType());
                            if (infoList != null && infoList.size() > 0) {
                                AttachmentUploadInfo attachmentUploadInfo = infoList.get(0);
                                final String fullPath = attachmentUploadInfo.key;
                                WorkSheetSignature workSheetSignature = new WorkSheetSignature();
                                workSheetSignature.bucket = 4;
                                workSheetSignature.key = fullPath;
                                bean.value = gson.toJson(workSheetSignature);
                            }
                        } catch (Exception e) {
                        }
                        break;
                    // Every other type uploads its value as is, with null or empty turned into ''.
                    default:
                        bean.value = TextUtils.isEmpty(control.value) ? "" : control.value;
                        break;
                }
                // Type 10010 beans are built like any other but never added to the upload list.
                if (bean.type != 10010)
                    mUploadCells.add(bean);
            }
        }
        return mUploadCells;
    }

    /**
     * Creates a row through addWorksheetSunRow, passing the master worksheet, row and control ids
     * as given. The button fields (btnId, button worksheetId, rowId and push ids made from the
     * view's event bus id) are sent only when workSheetRowBtn is non-null and are null otherwise.
     * The body is read as raw JSON so onNext can branch on error_code.
     */
    @Override
    public void createWorkSheetSunRow(String workSheetId, ArrayList<WorksheetTemplateControl> controls, String projectId, String appId, String viewId, WorkSheetRowBtn workSheetRowBtn, String rowId, String masterWorkSheetId, String masterRowId, String masterControlId, boolean createNext) {
        ArrayList<WorkSheetControlUploadBean> beans = handleCreateJsons(controls);
        Gson gson = new Gson();
        String json = gson.toJson(beans);
        mWorkSheetViewData.addWorksheetSunRow(workSheetId, json, projectId,
                util().socketManager().getSocketId(),
                appId,
                viewId,
                workSheetRowBtn != null ? workSheetRowBtn.btnId : null,
                workSheetRowBtn != null ? workSheetRowBtn.worksheetId : null,
                workSheetRowBtn != null ? rowId : null,
                masterWorkSheetId,
                masterRowId,
                masterControlId,
                workSheetRowBtn != null ? WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mView.getEventBusId()) : null)
                .compose(RxUtil.<ResponseBody>commonWithDialog(mView))
                .compose(this.<ResponseBody>bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure is sent to CrashReport first; only an APIException with
                        // errorCode 430001 then reaches the view.
                        CrashReport.postCatchedException(e);
                        // Code 430001 is handled twice: here when it comes as an APIException, and
                        // in onNext when a body reports it with success false.
                        if (e instanceof APIException && ((APIException) e).errorCode == 430001){
                            mView.addRowNumError();
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // An OkHttp body can be consumed only once, so the text is read a
                            // single time and reused for both the fastjson parse and the Gson
                            // entity parse.
                            final String json = responseBody.string();
                            JSONObject jsonObject = JSONObject.parseObject(json);
                            // A missing success field counts as false instead of throwing.
                            boolean success = Boolean.TRUE.equals(jsonObject.getBoolean("success"));
                            Object data = jsonObject.get("data");
                            int error_code = jsonObject.getIntValue("error_code");
                            // Branches are checked in order: success; 100005 with a list of ids
                            // for updateUniqueValueToast; 9998, which opens PriceDialog with type
                            // 5; 430001; and otherwise the body's error_msg.
                            if (success) {
                                // On success the whole body is parsed again with Gson, and only a
                                // non-null mEntity is rendered; a success without an entity gives
                                // the view no callback.
                                AddWorkSheetRowResultSuccess addSuccessEntity = new Gson().fromJson(json, AddWorkSheetRowResultSuccess.class);
                                if (addSuccessEntity != null && addSuccessEntity.mEntity != null) {
                                    mView.renderCreateSuccess(addSuccessEntity.mEntity, false, createNext);
                                }
                            } else if (error_code == 100005) {
                                // data must be a fastjson JSONArray of strings; anything else is
                                // ignored, and a conversion failure is only printed.
                                if (data != null && data instanceof List) {
                                    try {
                                        ArrayList<String> ids = (ArrayList<String>) JSONObject.parseArray(((JSONArray) data).toJSONString(), String.class);
                                        mView.updateUniqueValueToast(ids);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else if (error_code == 9998) {
                                new PriceDialog(mView.context(), 5).show();
                            } else if(error_code == 430001){
                                mView.addRowNumError();
                            } else {
                                mView.showMsg(jsonObject.getString("error_msg"));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same request and response handling as createWorkSheetSunRow. Here the master ids come from
     * masterRecord, and each is '' when masterRecord is null. renderCreateSuccess receives
     * isAutoSubmit, with createNext always false.
     */
    @Override
    public void createWorkSheetRow(String workSheetId, ArrayList<WorksheetTemplateControl> controls, String projectId, String appId, String viewId, WorkSheetRowBtn workSheetRowBtn, String rowId, boolean isAutoSubmit, AddRowMasterRecord masterRecord) {
        ArrayList<WorkSheetControlUploadBean> beans = handleCreateJsons(controls);
        Gson gson = new Gson();
        String json = gson.toJson(beans);
        mWorkSheetViewData.addWorksheetSunRow(workSheetId, json, projectId,
                util().socketManager().getSocketId(),
                appId,
                viewId,
                workSheetRowBtn != null ? workSheetRowBtn.btnId : null,
                workSheetRowBtn != null ? workSheetRowBtn.worksheetId : null,
                workSheetRowBtn != null ? rowId : null, masterRecord != null ? masterRecord.worksheetId : "",
                masterRecord != null ? masterRecord.rowId : "", masterRecord != null ? masterRecord.controlId : "",
                workSheetRowBtn != null ? WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mView.getEventBusId()) : null)
                .compose(RxUtil.<ResponseBody>commonWithDialog(mView))
                .compose(this.<ResponseBody>bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        if (e instanceof APIException && ((APIException) e).errorCode == 430001){
                            mView.addRowNumError();
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            final String json = responseBody.string();
                            JSONObject jsonObject = JSONObject.parseObject(json);
                            // Same success parsing as the sub-row create: a missing field is
                            // treated as false.
                            boolean success = Boolean.TRUE.equals(jsonObject.getBoolean("success"));
                            Object data = jsonObject.get("data");
                            int error_code = jsonObject.getIntValue("error_code");
                            if (success) {
                                AddWorkSheetRowResultSuccess addSuccessEntity = new Gson().fromJson(json, AddWorkSheetRowResultSuccess.class);
                                if (addSuccessEntity != null && addSuccessEntity.mEntity != null) {
                                    mView.renderCreateSuccess(addSuccessEntity.mEntity, isAutoSubmit, false);
                                }
                            } else if (error_code == 100005) {
                                if (data != null && data instanceof List) {
                                    try {
                                        ArrayList<String> ids = (ArrayList<String>) JSONObject.parseArray(((JSONArray) data).toJSONString(), String.class);
                                        mView.updateUniqueValueToast(ids);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else if (error_code == 9998) {
                                new PriceDialog(mView.context(), 5).show();
                            } else if(error_code == 430001){
                                mView.addRowNumError();
                            }  else {
                                mView.showMsg(jsonObject.getString("error_msg"));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads one row, then strips unreadable and hidden fields before renderDetail. isBtnGetRow
     * blanks the view id in the request. Rows reached from a workflow skip the resultCode check,
     * so they render even with a code other than 1.
     */
    @Override
    public void getRowById(String workSheetId, String rowId, int getType, String appId, String viewId, boolean isFromWorkFlow, WorkSheetView workSheetView, boolean isBtnGetRow) {
        mWorkSheetViewData.getRowById(workSheetId, rowId, getType, getString(R.string.title), appId, isBtnGetRow ? "" : viewId)
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted follows only a successful stream, so refresh stops and the
                        // last-modified list is cleared only then; onError only hides the loading
                        // dialog.
                        mView.hideRefresh();
                        mView.clearLastModifyControlsList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoadingDialog();
                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (!isFromWorkFlow && rowDetailData.resultCode != 1) {
                            mView.intoErrorActivity(rowDetailData.resultCode);
                        } else {
                            //处理字段权限问题
                            if (rowDetailData.controlPermissions != null && rowDetailData.controlPermissions.size() > 0) {
                                // For each notRead permission, a control goes when its id equals
                                // the permission's controlId or its mDataSource contains it, so
                                // controls computed from an unreadable field go as well. Title
                                // controls are never removed here; they are flagged needRemove and
                                // stay in the list.
                                for (WorkSheetControlPermission permission : rowDetailData.controlPermissions) {
                                    if (permission.notRead) {
                                        // Removing through the iterator lets the list shrink
                                        // during the loop without a
                                        // ConcurrentModificationException.
                                        for (Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator(); iterator.hasNext(); ) {
                                            WorksheetTemplateControl control = iterator.next();
                                            if (control.mControlId.equals(permission.controlId) || control.mDataSource.contains(permission.controlId)) {
                                                if (control.mAttribute == WorksheetTemplateControl.Attribute.TITLE) {
                                                    control.needRemove = true;
                                                } else {
                                                    iterator.remove();
                                                    continue;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            //处理隐藏字段问题
                            if (workSheetView != null && workSheetView.mHideControlIds != null && !workSheetView.mHideControlIds.isEmpty()) {
                                // Hidden ids come from the view passed in by the caller, not from
                                // the view carried in the response.
                                for (String hideControlId : workSheetView.mHideControlIds) {
                                    for (Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator(); iterator.hasNext(); ) {
                                        WorksheetTemplateControl control = iterator.next();
                                        if (control.mControlId.equals(hideControlId)) {
                                            if (control.mAttribute == WorksheetTemplateControl.Attribute.TITLE) {
                                                control.needRemove = true;
                                            }
                                        }
                                        //有隐藏字段应该全部只读
                                        if (control.mControlId.equals(hideControlId)) {
                                            // The first character of fieldPermission is forced to
                                            // '0': '111' becomes '011', and an empty value becomes
                                            // '011'. This applies to every hidden control, title
                                            // or not.
                                            if (!TextUtils.isEmpty(control.fieldPermission)) {
                                                control.fieldPermission = control.fieldPermission.substring(1, control.fieldPermission.length());
                                                control.fieldPermission = "0" + control.fieldPermission;
                                            } else {
                                                control.fieldPermission = "011";
                                            }
                                        }
                                    }
                                }
                            }
                            mView.renderDetail(rowDetailData);
                        }
                    }
                });
    }

    /**
     * Same filtering as getRowById, with three differences: viewId is always sent as '', there is
     * no resultCode check, and the result goes to renderSunRowDetail. Nothing runs on completion.
     */
    @Override
    public void getSunRowById(String workSheetId, String rowId, int getType, String appId, String viewId, boolean isFromWorkFlow, WorkSheetView workSheetView) {
        mWorkSheetViewData.getRowById(workSheetId, rowId, getType, getString(R.string.title), appId, "")
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoadingDialog();
                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        //处理字段权限问题
                        if (rowDetailData.controlPermissions != null && rowDetailData.controlPermissions.size() > 0) {
                            // Same removal rule as getRowById with the branches written the other
                            // way round: non-title controls are removed and title controls
                            // flagged.
                            for (WorkSheetControlPermission permission : rowDetailData.controlPermissions) {
                                if (permission.notRead) {
                                    for (Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator(); iterator.hasNext(); ) {
                                        WorksheetTemplateControl control = iterator.next();
                                        if (control.mControlId.equals(permission.controlId) || control.mDataSource.contains(permission.controlId)) {
                                            if (control.mAttribute != WorksheetTemplateControl.Attribute.TITLE) {
                                                iterator.remove();
                                            } else {
                                                control.needRemove = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Hidden fields are flagged and made read-only exactly as in getRowById.
                        if (workSheetView != null && workSheetView.mHideControlIds != null && !workSheetView.mHideControlIds.isEmpty()) {
                            for (String hideControlId : workSheetView.mHideControlIds) {
                                for (Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator(); iterator.hasNext(); ) {
                                    WorksheetTemplateControl control = iterator.next();
                                    if (control.mControlId.equals(hideControlId)) {
                                        if (control.mAttribute == WorksheetTemplateControl.Attribute.TITLE) {
                                            control.needRemove = true;
                                        }
                                    }
                                    //有隐藏字段应该全部只读
                                    if (control.mControlId.equals(hideControlId)) {
                                        if (!TextUtils.isEmpty(control.fieldPermission)) {
                                            control.fieldPermission = control.fieldPermission.substring(1, control.fieldPermission.length());
                                            control.fieldPermission = "0" + control.fieldPermission;
                                        } else {
                                            control.fieldPermission = "011";
                                        }
                                    }
                                }
                            }
                        }
                        mView.renderSunRowDetail(rowDetailData);
                    }
                });
    }

    /**
     * Fetches a row picked for a relevance field through getRowByIdCheck. When a viewId is given
     * and the row is not in that view, the row is refused with relevance_row_not_in_view and
     * checkAutoScanRelevance is called instead of adding it.
     */
    @Override
    public void getRelevanceRowByIdCheck(final String workSheetId, String rowId, int getType, String appId, String viewId) {
        mWorkSheetViewData.getRowByIdCheck(workSheetId, rowId, getType, getString(R.string.title), appId, viewId, true)
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<RowDetailData>() {
                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (!TextUtils.isEmpty(viewId) && !rowDetailData.isViewData) {
                            mView.showMsg(R.string.relevance_row_not_in_view);
                            mView.checkAutoScanRelevance();
                        } else {
                            //处理字段权限问题
                            if (rowDetailData.controlPermissions != null && rowDetailData.controlPermissions.size() > 0) {
                                for (WorkSheetControlPermission permission : rowDetailData.controlPermissions) {
                                    if (permission.notRead) {
                                        for (Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator(); iterator.hasNext(); ) {
                                            WorksheetTemplateControl control = iterator.next();
                                            if (control.mControlId.equals(permission.controlId) || control.mDataSource.contains(permission.controlId)) {
                                                if (control.mAttribute != WorksheetTemplateControl.Attribute.TITLE) {
                                                    iterator.remove();
                                                } else {
                                                    control.needRemove = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Here the hidden ids come from the response's own mWorkSheetView, and
                            // only title controls are flagged; fieldPermission is left as the
                            // server sent it.
                            if (rowDetailData.mWorkSheetView != null && rowDetailData.mWorkSheetView.mHideControlIds != null && !rowDetailData.mWorkSheetView.mHideControlIds.isEmpty()) {
                                for (String hideControlId : rowDetailData.mWorkSheetView.mHideControlIds) {
                                    for (Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator(); iterator.hasNext(); ) {
                                        WorksheetTemplateControl control = iterator.next();
                                        if (control.mControlId.equals(hideControlId)) {
                                            if (control.mAttribute == WorksheetTemplateControl.Attribute.TITLE) {
                                                control.needRemove = true;
                                            }
                                        }
                                    }
                                }
                            }
                            // Uses the data source's converter, not the private method of the same
                            // name below.
                            WorkSheetRelevanceRowData rowData = mWorkSheetViewData.changeToWorkSheetRelevanceRowData(rowDetailData);
                            // The filtered receiveControls go to the view together with the
                            // converted entry.
                            mView.addRelevanceRowData(rowData, rowDetailData.receiveControls);
                        }
                    }
                });
    }

    /**
     * Builds a relevance entry whose sourcevalue is a JSON object of fixed keys plus one key per
     * control id holding that control's value. createAccount and ownerAccount must be non-null.
     * caid and ownerid hold only a contactId here, while getStageRelevanceRowById stores each
     * whole account as Gson JSON.
     */
    private WorkSheetRelevanceRowData changeToWorkSheetRelevanceRowData(RowDetailData rowDetailData) {
        WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
        rowData.sid = rowDetailData.rowId;
        JSONObject sourceValueJson = new JSONObject();
        sourceValueJson.put("rowid", rowDetailData.rowId);
        sourceValueJson.put("wsid", rowDetailData.worksheetId);
        sourceValueJson.put("caid", rowDetailData.createAccount.contactId);
        sourceValueJson.put("ownerid", rowDetailData.ownerAccount.contactId);
        sourceValueJson.put("ctime", rowDetailData.createTime);
        sourceValueJson.put("utime", rowDetailData.updateTime);
        sourceValueJson.put("isviewdata", rowDetailData.isViewData);
        if (rowDetailData.receiveControls != null && !rowDetailData.receiveControls.isEmpty()) {
            for (WorksheetTemplateControl control : rowDetailData.receiveControls) {
                sourceValueJson.put(control.mControlId, control.value);
            }
        }
        rowData.sourcevalue = sourceValueJson.toString();
        return rowData;
    }

    /**
     * The control names its target: mDataSource is the worksheet id and mDefault the row id,
     * fetched with getType 1. The row becomes a one-item relevance list JSON for
     * renderStageRelevanceRowDetail. A resultCode other than 1, or any exception while building,
     * falls back to initAddRecordData.
     */
    @Override
    public void getStageRelevanceRowById(final WorksheetTemplateControl control) {
        final String workSheetId = control.mDataSource;
        final String rowId = control.mDefault;
        int getType = 1;
        String appId = control.appId;
        String viewId = control.viewId;
        final Gson gson = new Gson();
        mWorkSheetViewData.getRowById(workSheetId, rowId, getType, getString(R.string.title), appId, viewId)
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<RowDetailData>() {
                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData.resultCode != 1) {
                            mView.initAddRecordData();
                        } else {
                            try {
                                ArrayList<WorkSheetRelevanceRowData> rowDatas = new ArrayList<>();
                                WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                                rowData.sid = rowId;
                                // The display name comes from the control's titleName, not from
                                // the fetched row.
                                rowData.name = control.titleName;
                                JSONObject sourceValueObject = new JSONObject();
                                sourceValueObject.put("wsid", workSheetId);
                                sourceValueObject.put("rowid", rowId);
                                sourceValueObject.put("status", rowDetailData.status);
                                sourceValueObject.put("ctime", rowDetailData.createTime);
                                sourceValueObject.put("utime", rowDetailData.updateTime);
                                sourceValueObject.put("sharerange", rowDetailData.shareRange);
                                // Accounts are embedded as Gson JSON strings inside the fastjson
                                // object, and only when they are present.
                                if (rowDetailData.createAccount != null) {
                                    sourceValueObject.put("caid", gson.toJson(rowDetailData.createAccount));
                                }
                                if (rowDetailData.ownerAccount != null) {
                                    sourceValueObject.put("ownerid", gson.toJson(rowDetailData.ownerAccount));
                                }
                                //刷新字段数据源
                                if (rowDetailData.receiveControls != null) {
                                    for (WorksheetTemplateControl rowControl : rowDetailData.receiveControls) {
                                        sourceValueObject.put(rowControl.mControlId, rowControl.value);
                                    }
                                }
                                rowData.sourcevalue = sourceValueObject.toJSONString();
                                rowDatas.add(rowData);
                                // The single entry is wrapped in a list before serialising, which
                                // gives the same array shape as a relevance control's value.
                                String rowJson = gson.toJson(rowDatas);
                                mView.renderStageRelevanceRowDetail(rowJson, rowDetailData.receiveControls);
                            } catch (Exception e) {
                                e.printStackTrace();
                                mView.initAddRecordData();
                            }
                        }
                    }
                });
    }

    /**
     * Previews a knowledge node only when can_preview is true; otherwise it shows
     * no_preview_authority.
     */
    @Override
    public void getNodeDetail(String nodeId) {
        mKnowledgeViewData.getNodeDetail(nodeId)
                .compose(RxUtil.<Node>commonWithDialog(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        if (!node.can_preview) {
                            mView.showMsg(R.string.no_preview_authority);
                        } else {
                            mView.previewNode(node);
                        }
                    }
                });
    }

    /**
     * Saves edits to an existing record. Only updateControls are uploaded, each swapped for its
     * counterpart in controls when there is one, so the latest value is sent. A non-empty
     * piliangRowIds sends the same JSON to every listed row through newUpdateWorksheetRows.
     * Otherwise one row is updated, and on success sub-table flags are cleared, copies are posted
     * and rendered, and the listener is told.
     */
    @Override
    public void updateRow(String workSheetId, final String rowId, final ArrayList<WorksheetTemplateControl> controls, ArrayList<WorksheetTemplateControl> updateControls,
                          String viewId, String appId, String instanceId, String workId, final WorkflowDetailActivity.OnWorkSheetRowSubmitListener listener, final WorkSheetRowBtn workSheetRowBtn,
                          String mReverseRelevanceRowId, ArrayList<String> piliangRowIds) {
        ArrayList<WorkSheetControlUploadBean> mUploadCells = new ArrayList<>();
        ArrayList<WorksheetTemplateControl> changeControls = new ArrayList<>();
        final Gson gson = new Gson();
        for (WorksheetTemplateControl control : updateControls) {
            // contains matches with equals while getControlById matches by mControlId, so an equal
            // control is swapped for the instance in controls that holds the current value; a
            // control not found there is used as passed.
            if (controls.contains(control)) {
                control = WorkSheetControlUtils.getControlById(controls, control.mControlId);
            }
            // changeControls collects every visited control, including type 103 ones skipped
            // below, and is handed to updateRowSuccess.
            changeControls.add(control);
            WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
            bean.controlid = control.mControlId;
            bean.controlname = control.mControlName;
            bean.type = control.mType;
            switch (control.mType) {
                // For 9 and 11 the value is a JSON array of option keys. When exactly one key is
                // selected and it belongs to an option marked isNew, the value becomes a one-item
                // array holding the Gson JSON of NewUploadControlOptionValue(color, value), so the
                // option's content is sent instead of its key. With two or more keys the keys go
                // unchanged.
                case 9:
                case 11:
                    bean.value = control.value;
                    if (!TextUtils.isEmpty(control.value)) {
                        try {
                            ArrayList<String> keys = gson.fromJson(control.value, new TypeToken<List<String>>() {
                            }.getType());
                            if (keys != null && keys.size() == 1) {
                                for (TaskProjectOption option : control.mOptions) {
                                    if (option.isNew && option.key.equals(keys.get(0))) {
                                        final NewUploadControlOptionValue newValue = new NewUploadControlOptionValue(option.color, option.value);
                                        ArrayList<String> newvalues = new ArrayList<>();
                                        newvalues.add(gson.toJson(newValue));
                                        bean.value = gson.toJson(newvalues);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Parsing works as in handleCreateJsons with two differences: only knowledge
                // entries with isNewAddNode go to knowledgeAtts, so existing knowledge entries are
                // sent as attachments, and isEdit is set on both kinds.
                case 14:
                    ArrayList<AttachmentUploadInfo> list = new ArrayList<>();
                    try {
                        list = gson.fromJson(control.value, new TypeToken<ArrayList<AttachmentUploadInfo>>() {
                        }.getType());
                    } catch (Exception e) {
                        try {
                            final WorkSheetUploadJson uploadJson = gson.fromJson(control.value, WorkSheetUploadJson.class);
                            if (uploadJson != null) {
                                list = WorkSheetControlUtils.converseUploadJsonToInfos(uploadJson);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    WorkSheetUploadJson uploadJson = new WorkSheetUploadJson();
                    ArrayList<WorkSheetAttachments> attachments = new ArrayList<>();
                    ArrayList<WorkSheetKnowledage> knowledages = new ArrayList<>();
                    if (list != null) {
                        Iterator<AttachmentUploadInfo> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            final AttachmentUploadInfo info = iterator.next();
                            // Same index rule as on create: the first equal entry's position is
                            // copied onto the output.
                            info.index = list.indexOf(info);
                            if (info.isKnowledge && info.isNewAddNode) {
                                WorkSheetKnowledage knowledage = new WorkSheetKnowledage();
                                knowledage.isUpload = true;
                                knowledage.fileID = info.nodeId;
                                knowledage.refId = info.nodeId;
                                knowledage.originalFileName = info.originalFileName;
                                if (!TextUtils.isEmpty(info.ext)) {
                                    knowledage.fileExt = info.ext.startsWith(".") ? info.ext : "." + info.ext;
                                }
                                knowledage.fileSize = info.size;
                                knowledage.allowDown = info.allowDown;
                                knowledage.viewUrl = info.viewUrl;
                                knowledage.isEdit = info.isEdit;
                                knowledage.index = info.index;
                                knowledages.add(knowledage);
                            } else {
                                WorkSheetAttachments attachment = new WorkSheetAttachments();
                                attachment.fileID = info.fileID;
                                attachment.fileSize = info.size;
                                attachment.serverName = info.server;
                                attachment.filePath = info.filePath;
                                attachment.fileName = info.filename;
                                attachment.originalFileName = info.originalFileName;
                                attachment.index = info.index;
                                if (!TextUtils.isEmpty(info.ext)) {
                                    attachment.fileExt = info.ext.startsWith(".") ? info.ext : "." + info.ext;
                                }
                                if (!TextUtils.isEmpty(info.key)) {
                                    String[] keys = info.key.split("/");
                                    for (String key : keys) {
                                        if (key.contains("-")) {
                                            int index = info.key.indexOf(key);
                                            attachment.filePath = "/" + info.key.substring(0, index);
                                            // Unlike handleCreateJsons, a missing fileExt is first
                                            // taken from originalFileName, so the extension can
                                            // still be stripped from the key segment.
                                            if (TextUtils.isEmpty(attachment.fileExt)) {
                                                if (!TextUtils.isEmpty(attachment.originalFileName)) {
                                                    attachment.fileExt = FileUtil.getFileExtensionWithSeparator(attachment.originalFileName);
                                                }
                                            }
                                            if (key.contains(attachment.fileExt)) {
                                                key = key.replace(attachment.fileExt, "");
                                            }
                                            attachment.fileName = key;
                                            attachment.originalFileName = attachment.fileName;
                                        }
                                    }
                                    attachment.key = info.key.contains(attachment.fileExt) ? info.key.replace(attachment.fileExt, "") : info.key;
                                }
                                attachment.oldOriginalFileName = info.originalFileName;
                                // An attachment with a fileID is marked as an existing file
                                // (isEdit true); one without a fileID is new.
                                attachment.isEdit = !TextUtils.isEmpty(attachment.fileID);
                                attachment.allowDown = info.allowDown;
                                attachments.add(attachment);
                            }
                        }
                    }
                    if (attachments.isEmpty() && knowledages.isEmpty()) {
                        bean.value = "";
                    } else {
                        uploadJson.attachments = attachments;
                        uploadJson.knowledgeAtts = knowledages;
                        bean.value = gson.toJson(uploadJson);
                    }
                    break;
                case 15:
                case 16:
                    if (TextUtils.isEmpty(control.value)) {
                        bean.value = "";
                    } else {
                        bean.value = DateUtil.getChinaDateStr(DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm"));
                        // The re-formatted string is written back into control.value, so the
                        // copies posted after success carry the uploaded form.
                        control.value = bean.value;
                    }
                    break;
                case 17:
                case 18:
                    if (TextUtils.isEmpty(control.value)) {
                        bean.value = "";
                    } else {
                        ArrayList<String> dateTimeSolts = gson.fromJson(control.value, new TypeToken<List<String>>() {
                        }.getType());
                        if (dateTimeSolts != null && dateTimeSolts.size() != 0) {
                            StringBuilder sb = new StringBuilder("[");
                            String startTime = "";
                            String endTime = "";
                            if (!TextUtils.isEmpty(dateTimeSolts.get(0))) {
                                startTime = DateUtil.getChinaDateStr(DateUtil.getDate(dateTimeSolts.get(0), "yyyy-MM-dd HH:mm:ss"));
                            }
                            if (!TextUtils.isEmpty(dateTimeSolts.get(1))) {
                                endTime = DateUtil.getChinaDateStr(DateUtil.getDate(dateTimeSolts.get(1), "yyyy-MM-dd HH:mm:ss"));
                            }
                            sb.append("\"");
                            sb.append(startTime);
                            sb.append("\"");
                            sb.append(",");
                            sb.append("\"");
                            sb.append(endTime);
                            sb.append("\"");
                            sb.append("]");
                            bean.value = sb.toString();
                        } else {
                            bean.value = "";
                        }
                    }
                    break;
                case 19:
                case 23:
                case 24:
                    bean.value = control.cityId;
                    break;
                case 26:
                    ArrayList<Contact> contacts = gson.fromJson(control.value, new TypeToken<ArrayList<Contact>>() {
                    }.getType());
                    if (contacts != null) {
                        ArrayList<WorksheetRowMember> uploadContacts = new ArrayList<>();
                        for (Contact contact : contacts) {
                            final WorksheetRowMember member = new WorksheetRowMember(contact.contactId, contact.fullName);
                            uploadContacts.add(member);
                        }
                        bean.value = gson.toJson(uploadContacts);
                    } else {
                        bean.value = "";
                    }
                    break;
                // Sub-table controls send editType 9 and a list of changed sub rows only; rows
                // with no flag set are left out. With no sub rows, bean.value stays unset.
                case 34:
                    bean.editType = 9;
                    if (control.mSunRows != null && control.mSunRows.size() > 0) {
                        ArrayList<WorkSheetSunRowUploadBean> sunRowBeans = new ArrayList<>();
                        for (SunRowData rowData : control.mSunRows) {
                            // isDelete takes priority over isNewAdd and isEdit: a new row deleted
                            // before saving has no mRowId, is skipped by the continue below, and
                            // nothing is sent for it.
                            if (rowData.isDelete || rowData.isNewAdd || rowData.isEdit) {
                                WorkSheetSunRowUploadBean uploadBean = new WorkSheetSunRowUploadBean();
                                if (!rowData.isDelete && (rowData.isNewAdd || rowData.isEdit)) {
                                    //修改循环体.新增
                                    if (rowData.isNewAdd) {
                                        // New sub rows get editType 1 and an empty rowId, edited
                                        // ones editType 0 with their mRowId. Both carry all of the
                                        // row's controls with raw, unconverted values.
                                        uploadBean.rowId = "";
                                        uploadBean.editType = 1;
                                    } else if (rowData.isEdit) {
                                        uploadBean.rowId = !TextUtils.isEmpty(rowData.mRowId) ? rowData.mRowId : "";
                                        uploadBean.editType = 0;
                                    }
                                    uploadBean.newOldControl = new ArrayList<>();
                                    for (WorksheetTemplateControl sunControl : rowData.mControls) {
                                        WorkSheetSunRowControlUploadBean controlBean = new WorkSheetSunRowControlUploadBean();
                                        controlBean.controlid = sunControl.mControlId;
                                        controlBean.type = sunControl.mType;
                                        controlBean.value = sunControl.value;
                                        uploadBean.newOldControl.add(controlBean);
                                    }
                                } else if (rowData.isDelete) {
                                    //删除循环体
                                    if (TextUtils.isEmpty(rowData.mRowId))
                                        continue;
                                    // Deleted rows need only editType 2 and the row id.
                                    uploadBean.editType = 2;
                                    uploadBean.rowId = rowData.mRowId;
                                }
                                sunRowBeans.add(uploadBean);
                            }
                        }
                        // Rows are sent in mSunRows order.
                        bean.value = gson.toJson(sunRowBeans);
                    }
                    break;
                // The continue skips the add at the end of the loop, so type 103 is never
                // uploaded, though it stays in changeControls.
                case 103:
                    //可以编辑的控件放在上面的方法里面操作。
                    bean.type = 2;
                    continue;
                // Same conversion as on create, except that a parse failure is printed.
                case 42:
                    ArrayList<AttachmentUploadInfo> infoList = new ArrayList<>();
                    try {
                        infoList = gson.fromJson(control.value, new TypeToken<ArrayList<AttachmentUploadInfo>>() {
                        }.getType());
                        if (infoList != null && infoList.size() > 0) {
                            AttachmentUploadInfo attachmentUploadInfo = infoList.get(0);
                            final String fullPath = attachmentUploadInfo.key;
                            WorkSheetSignature workSheetSignature = new WorkSheetSignature();
                            workSheetSignature.bucket = 4;
                            workSheetSignature.key = fullPath;
                            bean.value = gson.toJson(workSheetSignature);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Unlike on create, a null value is kept as null; with Gson's default settings
                // that leaves the value key out of the JSON.
                default:
                    bean.value = control.value;
                    break;
            }
            mUploadCells.add(bean);
        }
        // Serialised once; the same string goes to the batch or the single-row request and, after
        // a batch success, onto the event bus.
        final String json = gson.toJson(mUploadCells);
        mUploadCells.clear();
        L.d("修改记录详情提交的json:" + json);
        // btnRowId is sent only with a button: mReverseRelevanceRowId when set, else rowId.
        // Without a button it is null, like the other button fields.
        String btnRowId;
        if (workSheetRowBtn != null) {
            if (!TextUtils.isEmpty(mReverseRelevanceRowId)) {
                btnRowId = mReverseRelevanceRowId;
            } else {
                btnRowId = rowId;
            }
        } else {
            btnRowId = null;
        }
        //如果是批量更新.
        if (piliangRowIds != null && !piliangRowIds.isEmpty()) {
            // Row ids are joined with commas and the trailing comma is removed: ids r1 and r2
            // become 'r1,r2'.
            StringBuilder ids = new StringBuilder();
            String idStr = "";
            for (String id : piliangRowIds) {
                ids.append(id).append(",");
            }
            if (ids.length() > 0) {
                idStr = ids.substring(0, ids.length() - 1);
            }
            // idStr is reassigned above, so a final copy is needed for the anonymous subscriber to
            // capture.
            final String finalIdStr = idStr;
            mWorkSheetViewData.newUpdateWorksheetRows(workSheetId, idStr,
                    viewId, appId, json, util().socketManager().getSocketId(), workSheetRowBtn != null ? workSheetRowBtn.btnId : null,
                    workSheetRowBtn != null ? workSheetRowBtn.worksheetId : null,
                    workSheetRowBtn != null ? WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mView.getEventBusId()) : null)
                    .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                    .compose(this.<Boolean>bindToDestroyEvent())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {
                            // finishView runs after a completed request even when aBoolean was
                            // false; a failure leaves the screen open.
                            mView.finishView();
                        }

                        @Override
                        public void onError(Throwable e) {
                            com.mylibs.assist.L.d("e" + e.getMessage());
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                // The batch result is posted on MDEventBus with the joined ids and
                                // the same JSON that was uploaded.
                                MDEventBus.getBus().post(new EvetUpdatePiliangValue(workSheetId, viewId, finalIdStr, json));
                                mView.showMsg(R.string.modify_success);
                            }
                        }
                    });
        } else {
            // Single-row path; the body is read as raw JSON, like the create calls, so error codes
            // can be handled in onNext.
            mWorkSheetViewData.updateWorksheetBtnPushRow(workSheetId, rowId, json, util().socketManager().getSocketId(), viewId, appId, instanceId, workId, workSheetRowBtn != null ?
                            workSheetRowBtn.btnId : null, workSheetRowBtn != null ? workSheetRowBtn.worksheetId : null, btnRowId,
                    workSheetRowBtn != null ? WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mView.getEventBusId()) : null)
                    .compose(RxUtil.<ResponseBody>commonWithDialog(mView))
                    .compose(this.<ResponseBody>bindToDestroyEvent())
                    .subscribe(new Subscriber<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                            // The buttons are refreshed after every completed request, whatever
                            // its success flag; a failed request does not refresh them.
                            mView.refreshButtonInfo();
                        }

                        @Override
                        public void onError(Throwable e) {
                            CrashReport.postCatchedException(e);
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                // This local json shadows the uploaded json of the enclosing
                                // method; inside this callback it is the response text.
                                final String json = responseBody.string();
                                JSONObject jsonObject = JSONObject.parseObject(json);
                                boolean success = Boolean.TRUE.equals(jsonObject.getBoolean("success"));
                                Object data = jsonObject.get("data");
                                int error_code = jsonObject.getIntValue("error_code");
                                String error_msg = jsonObject.getString("error_msg");
                                if (success) {
                                    // Flags are cleared only after the server accepts the change,
                                    // so a failed save keeps them and the next updateRow sends the
                                    // same sub-row changes.
                                    handleSunRow(controls);
                                    final ArrayList<WorksheetTemplateControl> tempControls = new ArrayList<>();
                                    // clone() copies of the whole controls list, not only the
                                    // changed ones, are posted and rendered instead of the live
                                    // instances.
                                    for (WorksheetTemplateControl control : controls) {
                                        tempControls.add(control.clone());
                                    }
                                    MDEventBus.getBus().post(new EventUpdateRow(rowId, tempControls));
                                    mView.updateRowSuccess(tempControls, rowId, changeControls);
                                    // The listener is optional; a non-null one is told of success
                                    // only and never of failure.
                                    if (listener != null) {
                                        listener.updateSuccess(true);
                                    }
                                } else if (error_code == 100005) {
                                    //字段唯一值提醒.
                                    if (data != null && data instanceof List) {
                                        // Same id list handling as the create calls.
                                        try {
                                            ArrayList<String> ids = (ArrayList<String>) JSONObject.parseArray(((JSONArray) data).toJSONString(), String.class);
                                            mView.updateUniqueValueToast(ids);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    // Every other failure shows error_msg from the body.
                                    mView.showMsg(error_msg);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * 清除子表行的删除、新增、编辑标记
     *
     * @param controls
     */
    private void handleSunRow(ArrayList<WorksheetTemplateControl> controls) {
        try {
            if (controls != null && controls.size() > 0) {
                for (WorksheetTemplateControl control : controls) {
                    // Only type 34 controls with sub rows are touched. Deleted rows are removed
                    // through the iterator first; the rows left then lose all three flags, so the
                    // next updateRow sends only changes made after this save. Any exception is
                    // printed and swallowed.
                    if (control.mType == 34 && control.mSunRows != null && control.mSunRows.size() > 0) {
                        for (Iterator<SunRowData> iterator = control.mSunRows.iterator(); iterator.hasNext(); ) {
                            SunRowData sunRowData = iterator.next();
                            if (sunRowData.isDelete) {
                                iterator.remove();
                            }
                        }
                        for (SunRowData rowData : control.mSunRows) {
                            rowData.isDelete = false;
                            rowData.isNewAdd = false;
                            rowData.isEdit = false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新关联表关联的表
     *
     * @param dataSource
     * @param updateRelevanceRelevanceRowId
     * @param control
     * @param viewId
     * @param appId
     */
    @Override
    public void updateRelRelRow(String dataSource, final String updateRelevanceRelevanceRowId,
                                WorksheetTemplateControl control, String viewId, String appId,
                                String instanceId, String workId) {
        // Uploads a single control with its raw value and no type conversion to row
        // updateRelevanceRelevanceRowId of worksheet dataSource, through
        // updateWorksheetWorkFlowRow with the three trailing string arguments empty.
        ArrayList<WorkSheetControlUploadBean> mUploadCells = new ArrayList<>();
        Gson gson = new Gson();
        WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
        bean.controlid = control.mControlId;
        bean.controlname = control.mControlName;
        bean.type = control.mType;
        bean.value = control.value;
        mUploadCells.add(bean);
        final String json = gson.toJson(mUploadCells);
        mUploadCells.clear();
        mWorkSheetViewData.updateWorksheetWorkFlowRow(dataSource, updateRelevanceRelevanceRowId, json,
                util().socketManager().getSocketId(), viewId, appId, instanceId, workId, "", "", "")
                .compose(RxUtil.<ResponseBody>commonWithDialog(mView))
                .compose(this.<ResponseBody>bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            final String json = responseBody.string();
                            JSONObject jsonObject = JSONObject.parseObject(json);
                            boolean success = jsonObject.getBoolean("success");
                            Object data = jsonObject.get("data");
                            int error_code = jsonObject.getIntValue("error_code");
                            String error_msg = jsonObject.getString("error_msg");
                            if (success) {
                                // Only the success callback tells the view; 100005 shows the
                                // unique-value ids and other failures show error_msg.
                                mView.updateRelRelRowSuccess();
                            } else if (error_code == 100005) {
                                if (data != null && data instanceof List) {
                                    try {
                                        ArrayList<String> ids = (ArrayList<String>) JSONObject.parseArray(((JSONArray) data).toJSONString(), String.class);
                                        mView.updateUniqueValueToast(ids);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                mView.showMsg(error_msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends a one-bean update with newTitle for the title control. On success titleControl is
     * posted as it is, because its value is not set to newTitle here, while the view receives
     * newTitle directly. Request failures are ignored.
     */
    @Override
    public void updateRowTitle(String workSheetId, final String rowId, final WorksheetTemplateControl titleControl, final String newTitle, String viewId, String appId) {
        ArrayList<WorkSheetControlUploadBean> mUploadCells = new ArrayList<>();
        final Gson gson = new Gson();
        WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
        bean.controlid = titleControl.mControlId;
        bean.type = titleControl.mType;
        bean.value = newTitle;
        mUploadCells.add(bean);
        final String json = gson.toJson(mUploadCells);
        mUploadCells.clear();
        mWorkSheetViewData.updateWorksheetRow(workSheetId, rowId, json, util().socketManager().getSocketId(), viewId, appId)
                .compose(RxUtil.<ResponseBody>commonWithDialog(mView))
                .compose(this.<ResponseBody>bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            final String json = responseBody.string();
                            JSONObject jsonObject = JSONObject.parseObject(json);
                            boolean success = jsonObject.getBoolean("success");
                            Object data = jsonObject.get("data");
                            int error_code = jsonObject.getIntValue("error_code");
                            String error_msg = jsonObject.getString("error_msg");
                            if (success) {
                                ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
                                controls.add(titleControl);
                                MDEventBus.getBus().post(new EventUpdateRow(rowId, controls));
                                mView.updateTitleSuccess(newTitle);
                            } else if (error_code == 100005) {
                                if (data != null && data instanceof List) {
                                    try {
                                        ArrayList<String> ids = (ArrayList<String>) JSONObject.parseArray(((JSONArray) data).toJSONString(), String.class);
                                        mView.updateUniqueValueToast(ids);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                mView.showMsg(error_msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void getMemberPermission(String worksheetId) {
        // Two requests in sequence: first the summary roles for entity type 3, then the
        // permissions of the first role whose entityType is 3.
        mWorkSheetViewData.getEntitySummaryRole(3, worksheetId)
                .flatMap(new Func1<ArrayList<SummaryRole>, Observable<ArrayList<Integer>>>() {
                    @Override
                    public Observable<ArrayList<Integer>> call(ArrayList<SummaryRole> summaryRoles) {
                        String roleId = "";
                        String entityId = "";
                        int entityType = 0;
                        for (SummaryRole role : summaryRoles) {
                            if (role.entityType != 3)
                                continue;
                            roleId = role.roleId;
                            entityId = role.entityId;
                            entityType = role.entityType;
                            // The chosen role reaches loadSummaryRole inside flatMap, before the
                            // second request starts. With no matching role, the permission request
                            // is still made with empty ids and type 0.
                            mView.loadSummaryRole(role);
                            break;
                        }
                        return mWorkSheetViewData.getRolePermissions(roleId, entityId, entityType);
                    }
                })
                .compose(RxUtil.<ArrayList<Integer>>applyAsySchedulers())
                .compose(RxUtil.<ArrayList<Integer>>loadingDialog(mView))
                .compose(RxUtil.<ArrayList<Integer>>error(mView))
                .subscribe(new SimpleSubscriber<ArrayList<Integer>>() {
                    @Override
                    public void onNext(ArrayList<Integer> strings) {
                        // The permission list is passed to the view unchanged.
                        mView.loadRolePermissions(strings);
                    }
                });
    }

    /**
     * Only a result of exactly 1 reports success; any other value is ignored.
     */
    @Override
    public void deleteRow(String workSheetId, final String rowId, String viewId, String appId) {
        mWorkSheetViewData.deleteWorksheetRows(workSheetId, rowId, util().socketManager().getSocketId(), viewId, appId)
                .compose(RxUtil.<Integer>commonWithDialog(mView))
                .compose(this.<Integer>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        if (integer == 1)
                            mView.deletesSuccess(rowId);
                    }
                });
    }

    /**
     * Any emitted value counts as success; note that this method takes appId before viewId.
     */
    @Override
    public void restoreRow(String workSheetId, final String rowId, String appId, String viewId) {
        mWorkSheetViewData.restoreWorksheetRows(workSheetId, rowId, util().socketManager().getSocketId(), appId, viewId)
                .compose(RxUtil.<Integer>commonWithDialog(mView))
                .compose(this.<Integer>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        mView.restoreRowSuccess(rowId);
                    }
                });
    }

    /**
     * Like restoreRow, any emitted value triggers removeRowCompletelySucess.
     */
    @Override
    public void removeRowCompletely(String workSheetId, final String rowId, String appId, String viewId) {
        mWorkSheetViewData.removeWorksheetRowComplete(workSheetId, rowId, appId, viewId)
                .compose(RxUtil.<Integer>commonWithDialog(mView))
                .compose(this.<Integer>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        mView.removeRowCompletelySucess(rowId);
                    }
                });
    }

    /**
     * rowIds is passed on as one string. Any exception while reading mDatas or
     * mTemplates.mControls is swallowed, and then nothing renders.
     */
    @Override
    public void getRowsByIds(String worksheetId, String rowIds, final WorksheetTemplateControl control) {
        mWorkSheetViewData.getRowsByIds(worksheetId, rowIds)
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>common(mView))
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        try {
                            mView.renderRowsIdsValue(workSheetRecordHistoryEntity.mDatas, workSheetRecordHistoryEntity.mTemplates.mControls, control.mControlId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * needMove true: each recalculated formula also goes to checkControlMoveDefault and
     * onControlValueUpdated.
     */
    @Override
    public void getFormulaControlValue(final ArrayList<WorksheetTemplateControl> controls, final WorksheetTemplateControl templateControl) {
        calculateFromLocal(controls, templateControl, true);
    }

    /**
     * needMove false: values are recalculated and refreshCalculateValue still runs, but the
     * per-control view callbacks are skipped.
     */
    @Override
    public void getFormulaControlValueNoMove(final ArrayList<WorksheetTemplateControl> controls, final WorksheetTemplateControl templateControl) {
        calculateFromLocal(controls, templateControl, false);
    }

    /**
     * 本地计算引用了templateControl的公式控件的值
     *
     * @param controls
     * @param templateControl
     * @param needMove        是否需要改变位置
     */
    private void calculateFromLocal(ArrayList<WorksheetTemplateControl> controls, WorksheetTemplateControl templateControl, boolean needMove) {
        // The outer loop visits every formula (type 31) whose mDataSource mentions
        // templateControl; references appear in mDataSource as $id$. Example: '$a$+$b$*2' with a =
        // '3' and b = '5kg' with unit 'kg' becomes '3+5*2', evaluates to 13, and with mDot 1 is
        // formatted as '13.0'.
        for (WorksheetTemplateControl control : controls) {
            if (control.mType == 31 && control.mDataSource.contains(templateControl.mControlId)) {
                // tempValue is the working copy; mDataSource itself is never changed.
                String tempValue = new String(control.mDataSource);
                for (WorksheetTemplateControl referenceControl : controls) {
                    if (control.mDataSource.contains(referenceControl.mControlId)) {
                        //计算公式控件计算结果的时候，如果值为空，需要先把计算字段的值计算出来
                        if (referenceControl.mType == 31) {
                            // Nested formulas are evaluated first through calculateValueFromLocal,
                            // which recurses further if they reference formulas in turn; the
                            // nested control's value is overwritten here.
                            referenceControl.value = calculateValueFromLocal(controls, referenceControl);
                        }
                        //如果被引用控件值为空
                        if (TextUtils.isEmpty(referenceControl.value) && !referenceControl.isOptionControl()) {
                            // An empty reference that is not an option control makes the whole
                            // formula empty: cantCalculate is set, the break stops the scan, and
                            // after the loop the control's value is set to '' whatever tempValue
                            // holds.
                            control.cantCalculate = true;
                            tempValue = tempValue.replace("$" + referenceControl.mControlId + "$", "0");
                            break;
                        } else {
                            // Each filled reference resets cantCalculate to false, so the flag
                            // records only whether the scan stopped at an empty reference.
                            control.cantCalculate = false;
                            String replaceValue;
                            replaceValue = referenceControl.value;
                            //选项控件（单选，多选，下拉）,替换之前，需要选择分值
                            if (referenceControl.isOptionControl()) {
                                // An option control with any selection contributes its total score
                                // from getScoreByControl, for example '3.0'; with none it
                                // contributes '0', so an unanswered option never blocks the
                                // formula.
                                ArrayList<String> keys = (ArrayList<String>) referenceControl.getOptionSelectIndexBinary();
                                if (keys != null && keys.size() > 0) {
                                    double totalScore = WorkSheetControlUtils.getScoreByControl(referenceControl);
                                    replaceValue = String.valueOf(totalScore);
                                } else {
                                    replaceValue = "0";
                                }
                            }
                            //如果是填写过的字段的值要去除掉单位，不然不能正常计算
                            if (!TextUtils.isEmpty(referenceControl.mUnit) && referenceControl.mType != 38) {
                                // Only the unit text is removed: '12kg' with unit 'kg' becomes
                                // '12'. Type 38 controls keep their unit.
                                if (replaceValue.contains(referenceControl.mUnit)) {
                                    replaceValue = replaceValue.replace(referenceControl.mUnit, "");
                                }
                            }
                            tempValue = tempValue.replace("$" + referenceControl.mControlId + "$", replaceValue);
                        }
                    }
                }
                // A formula that stopped at an empty reference becomes '', and the date controls
                // and view callbacks below are skipped for it.
                if (control.cantCalculate) {
                    control.value = "";
                } else {
                    L.d("calculateFromLocal:" + control.mDataSource);
                    // validateEvl gates the evaluation; an invalid expression, or a null result,
                    // shows the cannot_be_calculated text instead of a number.
                    if (EvalExUtils.validateEvl(tempValue)) {
                        String bigDecimal = EvalExUtils.calculateEvl(tempValue);
                        // The result is truncated, not rounded, to mDot decimals by
                        // getResultStringByDot.
                        control.value = bigDecimal != null ? getResultStringByDot(bigDecimal, control.mDot) : mView.context().getString(R.string.cannot_be_calculated);
                        L.d("calculateFromLocal" + "当前计算控件名称:" + control.mControlName + "  id:" + control.mControlId + "   计算公式：" + (TextUtils.isEmpty(tempValue) ? "" : tempValue) + " 结算结果:" + control.value);
                        //计算控件值发生变化，要再次触发含有她的日期计算逻辑
                        for (WorksheetTemplateControl dateControl : controls) {
                            // Date-offset controls (type 38) that reference this formula are
                            // recomputed at once without their own adapter refresh, since
                            // refreshCalculateValue runs once at the end.
                            if (dateControl.mType == 38 &&
                                    dateControl.mDataSource.contains(control.mControlId)) {
                                formulaOneDate(controls, dateControl, false);
                            }
                        }
                        if (needMove) {
                            mView.checkControlMoveDefault(control, false);
                            mView.onControlValueUpdated(control);
                        }
                    } else {
                        control.value = mView.context().getString(R.string.cannot_be_calculated);
                    }
                }
            }
        }
        // Runs once after all formulas, even when none matched.
        mView.refreshCalculateValue();
    }

    /**
     * @param oriString 需要截取位数的字符串
     * @param dot       保留的小数位数
     * @return
     */
    public String getResultStringByDot(String oriString, int dot) {
        // Builds a DecimalFormat pattern with exactly dot zero decimals: dot 2 gives '#0.00', and
        // dot 0 or less gives '#0'. RoundingMode.DOWN truncates toward zero: '3.14159' with dot 2
        // gives '3.14', '-1.239' gives '-1.23', and '2' gives '2.00'.
        StringBuilder sb = new StringBuilder("#0");
        if (dot > 0) {
            sb.append(".");
        }
        for (int i = 0; i < dot; i++) {
            sb.append("0");
        }
        DecimalFormat decimalFormat = new DecimalFormat(sb.toString());
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        //以小数点开头时补0
        String result = oriString;
        // '.5' becomes '0.5' before parsing, and an empty string is returned unchanged; any other
        // non-numeric string makes parseDouble throw NumberFormatException.
        if (result.indexOf(".") == 0) {
            result = "0" + result;
        }
        if (!TextUtils.isEmpty(result)) {
            double num = Double.parseDouble(result);
            result = decimalFormat.format(num);
        }
        return result;
    }

    /**
     * Computes a date-offset control from a start control and an offset expression.
     * mSourceContrilId names the start control in $id$ form, and mDataSource holds terms such as
     * '+$n$d' or '+3M-2h' whose last character is a unit. The result is yyyy-MM-dd when the start
     * control's type is 15 and yyyy-MM-dd HH:mm otherwise.
     */
    @Override
    public void formulaOneDate(ArrayList<WorksheetTemplateControl> controls, WorksheetTemplateControl control, boolean needRefreshAdapter) {
        String startControlId = control.mSourceContrilId.replace("$", "");
        // getPositionByControlId returns 0 for an unknown id, so a missing start control reads the
        // first control instead.
        String startTimeValue = controls.get(getPositionByControlId(startControlId, controls)).value;
        int mTargetType = controls.get(getPositionByControlId(startControlId, controls)).mType;
        // The start value is normalised to 16 characters: a 10-character date gets ' 00:00', and a
        // value that includes seconds is cut after the minutes.
        if (startTimeValue != null && startTimeValue.length() == 10) {
            startTimeValue = startTimeValue + " 00:00";
        }
        if (startTimeValue != null && startTimeValue.length() > 16) {
            startTimeValue = startTimeValue.substring(0, 16);
        }
        Calendar startCalendar = Calendar.getInstance();
        String tempValue = new String(control.mDataSource);
        if (!TextUtils.isEmpty(startTimeValue)) {
            control.cantCalculate = false;
            startCalendar.setTime(DateUtil.getDate(startTimeValue, "yyyy-MM-dd HH:mm"));
            DateUtil.getStr(startCalendar.getTime());
            //对日期进行加减
            for (WorksheetTemplateControl referenceControl : controls) {
                // Each referenced control's $id$ is replaced by its value, or by '0' when it is
                // empty; cantCalculate stays false either way, so only an empty start value blocks
                // the result.
                if (control.mDataSource.contains(referenceControl.mControlId)) {
                    if (!TextUtils.isEmpty(referenceControl.value)) {
                        control.cantCalculate = false;
                        tempValue = tempValue.replace("$" + referenceControl.mControlId + "$", referenceControl.value);
                    } else {
                        control.cantCalculate = false;
                        tempValue = tempValue.replace("$" + referenceControl.mControlId + "$", "0");
                    }

                }
            }
        } else {
            control.cantCalculate = true;
        }
        // With an empty start value the control is emptied and neither view callback runs.
        if (control.cantCalculate) {
            control.value = "";
        } else {
            L.d("calculateFromLocal:" + control.mDataSource);
            // A lone term with none of + - * / gets a leading '+', for example '5d' becomes '+5d',
            // so the scan below finds a sign to start from.
            if (!TextUtils.isEmpty(tempValue)) {
                if (!tempValue.contains("+") && !tempValue.contains("-") && !tempValue.contains("*") && !tempValue.contains("/")) {
                    tempValue = "+" + tempValue;
                }
            }
            // Each '+' or '-' starts a term that runs to the next '+' or '-' or to the end. For
            // '+3d-2h', '+3d' adds 3 to DAY_OF_MONTH, then '-2h' subtracts 2 hours. A negative
            // value gives '+-3d': the term '+' has no unit and is skipped, then '-3d' subtracts 3
            // days. A term ending in anything but Y, M, d, h or m, such as '+3', is ignored.
            for (int i = 0; i < tempValue.length(); i++) {
                char charStr = tempValue.charAt(i);
                int startIndex;
                int endIndex = 0;
                if (charStr == '+' || charStr == '-') {
                    startIndex = i;
                    if (tempValue.length() > startIndex + 1) {
                        for (int j = startIndex + 1; j < tempValue.length(); j++) {
                            char endCharStr = tempValue.charAt(j);
                            if (endCharStr == '+' || endCharStr == '-') {
                                endIndex = j;
                                break;
                            }
                        }
                    }
                    if (endIndex == 0) {
                        endIndex = tempValue.length();
                    }
                    String formulaStr = tempValue.substring(startIndex, endIndex);
                    //末位字符表示时间单位：Y年，M月，d日，h时，m分
                    int dateFiled = getDateFiledByChar(formulaStr.charAt(formulaStr.length() - 1));
                    if (dateFiled != 0) {
                        try {
                            // The number is parsed as a double and cut to an int, so '+1.5d' adds
                            // one day; a term that does not parse is printed and skipped.
                            int data = (int) Double.parseDouble(formulaStr.substring(0, formulaStr.length() - 1));
                            startCalendar.add(dateFiled, data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            //日期目标为日期型，格式化为yyyy-MM-dd日期格式,其他为yyyy-MM-dd HH:mm
            if (mTargetType == 15) {
                control.value = DateUtil.getStr(startCalendar.getTime(), "yyyy-MM-dd");
            } else {
                control.value = DateUtil.getStr(startCalendar.getTime(), "yyyy-MM-dd HH:mm");
            }
            // needRefreshAdapter is false when called from calculateFromLocal, which refreshes
            // once itself; onControlValueUpdated runs in both cases.
            if (needRefreshAdapter) {
                mView.refreshCalculateValue();
            }
            mView.onControlValueUpdated(control);
        }
    }

    /**
     * Resolves a workflow item to its worksheet and row ids and hands them to
     * getWorkflowRowDetail.
     */
    @Override
    public void getWorkItem(String instanceId, String workId) {
        mWorkSheetViewData.getWorkItem(instanceId, workId)
                .compose(RxUtil.<WorkSheetAndRowIdData>common(mView))
                .compose(this.<WorkSheetAndRowIdData>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetAndRowIdData>() {
                    @Override
                    public void onNext(WorkSheetAndRowIdData workSheetAndRowIdData) {
                        mView.getWorkflowRowDetail(workSheetAndRowIdData);
                    }
                });
    }

    /**
     * Fetches the workflow's row with getType 9 first, then calls getWorkSheetInfo with it, so the
     * template renders before the row.
     */
    @Override
    public void getWorkFlowDetail(final String instanceId, final String workId, final ArrayList<WorkflowFormProperties> workflowFormProperties) {
        mWorkSheetViewData.getWorkFlowRowById(9, instanceId, workId)
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<RowDetailData>() {
                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        //处理字段权限问题
                        if (rowDetailData.controlPermissions != null && rowDetailData.controlPermissions.size() > 0) {
                            // Same unreadable-field removal as getRowById: non-title controls are
                            // removed and title controls flagged needRemove.
                            for (WorkSheetControlPermission permission : rowDetailData.controlPermissions) {
                                if (permission.notRead) {
                                    for (Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator(); iterator.hasNext(); ) {
                                        WorksheetTemplateControl control = iterator.next();
                                        if (control.mControlId.equals(permission.controlId) || control.mDataSource.contains(permission.controlId)) {
                                            if (control.mAttribute == WorksheetTemplateControl.Attribute.TITLE) {
                                                control.needRemove = true;
                                            } else {
                                                iterator.remove();
                                                continue;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Hidden ids come from the response's own view, and only title controls
                        // are flagged; fieldPermission is not changed on this path.
                        if (rowDetailData.mWorkSheetView != null && rowDetailData.mWorkSheetView.mHideControlIds != null && !rowDetailData.mWorkSheetView.mHideControlIds.isEmpty()) {
                            for (String hideControlId : rowDetailData.mWorkSheetView.mHideControlIds) {
                                for (Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator(); iterator.hasNext(); ) {
                                    WorksheetTemplateControl control = iterator.next();
                                    if (control.mControlId.equals(hideControlId)) {
                                        if (control.mAttribute == WorksheetTemplateControl.Attribute.TITLE) {
                                            control.needRemove = true;
                                        }
                                    }

                                }
                            }
                        }
                        // An empty appId and getRowById false skip both the result-code check and
                        // the app detail fetch in getWorkSheetInfo.
                        getWorkSheetInfo(rowDetailData.worksheetId, "", false, rowDetailData);
                    }
                });
    }

    /**
     * 根据控件ID获取在表的位置
     *
     * @param uploadingControlId
     * @return
     */
    private int getPositionByControlId(String uploadingControlId, ArrayList<WorksheetTemplateControl> controls) {
        // Returns the index of the first control with the given id, or 0 when none matches, which
        // looks the same as a match at index 0.
        int findPosition = 0;
        for (WorksheetTemplateControl control : controls) {
            if (control.mControlId.equals(uploadingControlId)) {
                findPosition = controls.indexOf(control);
                break;
            }
        }
        return findPosition;
    }

    /**
     * Y-年，M-月，m-分，d日，h时
     *
     * @param c
     * @return
     */
    private int getDateFiledByChar(char c) {
        // Returns 0 for any other character, and callers treat 0 as no unit; none of the five
        // mapped Calendar fields is 0. 'h' maps to Calendar.HOUR, and Calendar.add on that field
        // shifts by whole hours.
        int type = 0;
        switch (c) {
            case 'Y':
                type = java.util.Calendar.YEAR;
                break;
            case 'M':
                type = java.util.Calendar.MONTH;
                break;
            case 'd':
                type = java.util.Calendar.DAY_OF_MONTH;
                break;
            case 'h':
                type = java.util.Calendar.HOUR;
                break;
            case 'm':
                type = java.util.Calendar.MINUTE;
                break;
        }
        return type;
    }

    /**
     * 根据数据源计算公式的值
     *
     * @param controls
     * @param templateControl
     */
    private String calculateValueFromLocal(ArrayList<WorksheetTemplateControl> controls, WorksheetTemplateControl templateControl) {
        // Evaluates one formula recursively, stores the result in templateControl.value and
        // returns it. Unlike calculateFromLocal, any empty reference, option controls included,
        // makes the result the cannot_be_calculated text rather than ''. No view callback runs
        // here; the caller decides what to refresh.
        String tempValue = new String(templateControl.mDataSource);
        for (WorksheetTemplateControl referenceControl : controls) {
            if (templateControl.mDataSource.contains(referenceControl.mControlId)) {
                //计算公式控件计算结果的时候，如果值为空，需要先把计算字段的值计算出来
                if (referenceControl.mType == 31) {
                    referenceControl.value = calculateValueFromLocal(controls, referenceControl);
                }
                // Filled references are converted as in calculateFromLocal: option controls become
                // their score and units are removed, except on type 38.
                if (!TextUtils.isEmpty(referenceControl.value)) {
                    String replaceValue;
                    replaceValue = referenceControl.value;
                    //选项控件（单选，多选，下拉）,替换之前，需要选择分值
                    if (referenceControl.isOptionControl()) {
                        ArrayList<String> keys = (ArrayList<String>) referenceControl.getOptionSelectIndexBinary();
                        if (keys != null && keys.size() > 0) {
                            double totalScore = WorkSheetControlUtils.getScoreByControl(referenceControl);
                            replaceValue = String.valueOf(totalScore);
                        } else {
                            replaceValue = "0";
                        }
                    }
                    if (!TextUtils.isEmpty(referenceControl.mUnit) && referenceControl.mType != 38) {
                        if (replaceValue.contains(referenceControl.mUnit)) {
                            replaceValue = replaceValue.replace(referenceControl.mUnit, "");
                        }
                    }
                    templateControl.cantCalculate = false;
                    tempValue = tempValue.replace("$" + referenceControl.mControlId + "$", replaceValue);
                } else {
                    // The first empty reference ends the scan, and the flag stays set for the
                    // result below.
                    templateControl.cantCalculate = true;
                    break;
                }
            }
        }
        if (templateControl.cantCalculate) {
            templateControl.value = mView.context().getString(R.string.cannot_be_calculated);
        } else {
            L.d("calculateFromLocal:" + templateControl.mDataSource);
            if (EvalExUtils.validateEvl(tempValue)) {
                String bigDecimal = EvalExUtils.calculateEvl(tempValue);
                templateControl.value = bigDecimal != null ? getResultStringByDot(bigDecimal, templateControl.mDot) : mView.context().getString(R.string.cannot_be_calculated);
                L.d("calculateValueFromLocal" + "当前计算控件名称:" + templateControl.mControlName + "  id:" + templateControl.mControlId + "   计算公式：" + (TextUtils.isEmpty(tempValue) ? "" : tempValue) + " 结算结果:" + templateControl.value);
            } else {
                templateControl.value = mView.context().getString(R.string.cannot_be_calculated);
            }
        }
        return templateControl.value;
    }

    /**
     * Evaluates every formula in one stream. The first stage gathers referenced ids and each
     * formula's source, the map stage fills in current values and evaluates them, and
     * updateFormulaValue receives id and value pairs. Unlike the other calculators, it does not
     * write control.value, apply mDot, use option scores or remove units, and it leaves a $id$ in
     * place when that value is empty.
     */
    private void calculateFromLocal(ArrayList<WorksheetTemplateControl> controls) {
        mCompositeSubscription.add(Observable.create(new Observable.OnSubscribe<Pair<ArrayMap<String, String>, ArrayMap<String, String>>>() {
            @Override
            public void call(Subscriber<? super Pair<ArrayMap<String, String>, ArrayMap<String, String>>> subscriber) {
                Iterator<WorksheetTemplateControl> iterator = controls.iterator();
                ArrayMap<String, String> relationFiledMap = new ArrayMap<>();
                ArrayMap<String, String> formulaDataSourceMap = new ArrayMap<>();
                while (iterator.hasNext()) {
                    WorksheetTemplateControl control = iterator.next();
                    if (control.mType == 31 && !TextUtils.isEmpty(control.mDataSource)) {
                        // Ids are found with EvalExUtils.formulaPartten and stored without their
                        // '$' marks; this stage gathers only the keys, and values are filled in
                        // later.
                        Matcher matcher = Pattern.compile(EvalExUtils.formulaPartten).matcher(control.mDataSource);
                        while (matcher.find()) {
                            String group = matcher.group().replaceAll("\\$", "");
                            relationFiledMap.put(group, "");
                        }
                        formulaDataSourceMap.put(control.mControlId, control.mDataSource);
                    }
                }
                subscriber.onNext(new Pair<>(relationFiledMap, formulaDataSourceMap));
            }
        }).compose(this.<Pair<ArrayMap<String, String>, ArrayMap<String, String>>>bindToDestroyEvent())
                .compose(RxUtil.<Pair<ArrayMap<String, String>, ArrayMap<String, String>>>applyAsySchedulers())
                .filter(new Func1<Pair<ArrayMap<String, String>, ArrayMap<String, String>>, Boolean>() {
                    @Override
                    public Boolean call(Pair<ArrayMap<String, String>, ArrayMap<String, String>> pair) {
                        // Nothing is emitted when there are no formulas or no references.
                        return (pair.first.size() > 0 && pair.second.size() > 0);
                    }
                }).map(new Func1<Pair<ArrayMap<String, String>, ArrayMap<String, String>>, ArrayList<FormulaIdValue>>() {
                    @Override
                    public ArrayList<FormulaIdValue> call(Pair<ArrayMap<String, String>, ArrayMap<String, String>> pair) {
                        Iterator<WorksheetTemplateControl> iterator = controls.iterator();
                        ArrayMap<String, String> relationFiledMap = pair.first;
                        ArrayMap<String, String> formulaDataSourceMap = pair.second;
                        while (iterator.hasNext()) {
                            WorksheetTemplateControl control = iterator.next();
                            if (relationFiledMap.containsKey(control.mControlId)) {
                                // Control values are read when the map stage runs, not when the
                                // ids were gathered.
                                relationFiledMap.put(control.mControlId, control.value);
                            }
                        }
                        Set<Map.Entry<String, String>> entrySet = formulaDataSourceMap.entrySet();
                        Iterator<Map.Entry<String, String>> entryIterator = entrySet.iterator();
                        ArrayList<FormulaIdValue> formulaIdValueArrayList = new ArrayList<>();
                        while (entryIterator.hasNext()) {
                            Map.Entry<String, String> formula = entryIterator.next();
                            Set<Map.Entry<String, String>> entries = relationFiledMap.entrySet();
                            FormulaIdValue formulaIdValue = new FormulaIdValue();
                            formulaIdValue.mId = formula.getKey();
                            formulaIdValue.mValue = formula.getValue();
                            for (Map.Entry<String, String> ids : entries) {
                                if (formulaIdValue.mValue.contains(ids.getKey())) {
                                    if (!TextUtils.isEmpty(ids.getValue())) {
                                        // replaceAll takes a regex, so the '$' marks are escaped;
                                        // the value is used as the replacement string.
                                        formulaIdValue.mValue = formulaIdValue.mValue.replaceAll("\\$" + ids.getKey() + "\\$", ids.getValue());
                                    }
                                }
                            }
                            if (EvalExUtils.validateEvl(formulaIdValue.mValue)) {
                                String bigDecimal = EvalExUtils.calculateEvl(formulaIdValue.mValue);
                                formulaIdValue.mValue = bigDecimal == null ? mView.context().getString(R.string.cannot_be_calculated) : bigDecimal;
                            } else {
                                formulaIdValue.mValue = mView.context().getString(R.string.cannot_be_calculated);
                            }
                            formulaIdValueArrayList.add(formulaIdValue);
                        }
                        // Both maps are cleared once their results are in the output list.
                        relationFiledMap.clear();
                        formulaDataSourceMap.clear();
                        return formulaIdValueArrayList;
                    }
                }).subscribe(new SimpleSubscriber<ArrayList<FormulaIdValue>>() {
                    @Override
                    public void onNext(ArrayList<FormulaIdValue> formulaIdValues) {
                        mView.updateFormulaValue(formulaIdValues);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The composite is emptied whichever way the stream ends, ready for the
                        // next run.
                        mCompositeSubscription.clear();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mCompositeSubscription.clear();
                    }
                }));
    }

    /**
     * Sends the current values of all formulas' references to getFormulaControlValue and renders
     * the values returned. The body is a brace-wrapped id:value list, such as '{a:3,b:5}'. An
     * empty reference empties that formula and calls formulaError instead of sending anything.
     */
    private void calculateFromApi(ArrayList<WorksheetTemplateControl> controls, WorksheetTemplateControl templateControl) {
        final StringBuilder json = new StringBuilder("{");
        boolean hasError = false;
        for (WorksheetTemplateControl control : controls) {
            if (control.mType == 31) {
                for (WorksheetTemplateControl referenceControl : controls) {
                    if (control.mDataSource.contains(referenceControl.mControlId)) {
                        L.d("validateEvl: " + EvalExUtils.validateEvl(control.mDataSource));
                        // The check against the text built so far keeps a reference shared by
                        // several formulas from being added twice.
                        if (!json.toString().contains(referenceControl.mControlId)) {
                            // An empty reference stops scanning that formula's references; later
                            // formulas are still visited, but the request is not sent.
                            if (TextUtils.isEmpty(referenceControl.value)) {
                                control.value = "";
                                hasError = true;
                                break;
                            } else {
                                json.append(referenceControl.mControlId).append(":").append(referenceControl.value).append(",");
                            }
                        }
                    }
                }
            }
        }
        if (hasError) {
            mView.formulaError();
        } else {
            // Drops the trailing comma before the closing brace is added.
            String result = json.toString().substring(0, json.length() - 1);
            result += "}";
            mWorkSheetViewData.getFormulaControlValue(templateControl.mControlId, result)
                    .compose(RxUtil.<ArrayList<FormulaIdValue>>common(mView))
                    .compose(this.<ArrayList<FormulaIdValue>>bindToDestroyEvent())
                    .subscribe(new SimpleSubscriber<ArrayList<FormulaIdValue>>() {
                        @Override
                        public void onNext(ArrayList<FormulaIdValue> values) {
                            // A null or empty reply leaves the view unchanged.
                            if (values != null && values.size() > 0)
                                mView.updateFormulaValue(values);
                        }
                    });
        }
    }

    /**
     * clear unsubscribes any pending calculation; unsubscribe then closes the composite, and in
     * RxJava 1 anything added to a closed composite is unsubscribed at once.
     */
    @Override
    public void destroy() {
        super.destroy();
        mCompositeSubscription.clear();
        mCompositeSubscription.unsubscribe();
    }

    /**
     * Only the count field of the discussion response is passed on; the app's version name goes
     * with the request.
     */
    @Override
    public void getCommentNum(String sourceId) {
        mDiscussionViewData.getDiscussions(sourceId, 8, 1, 20, false, PackageUtil.getVersionName(mView.context()))
                .compose(RxUtil.<DiscussionData>common(mView))
                .compose(this.<DiscussionData>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<DiscussionData>() {
                    @Override
                    public void onNext(DiscussionData discussionData) {
                        mView.renderCommentCount(discussionData.count);
                    }
                });
    }

    /**
     * Errors are ignored, so the view gets no callback on failure; the try covers only building
     * the chain.
     */
    @Override
    public void getCompanySubUser(String projectId) {
        try {
            mContactViewData.getSubordinate(projectId)
                    .compose(RxUtil.<List<Contact>>common(mView))
                    .compose(this.<List<Contact>>bindToDestroyEvent())
                    .subscribe(new Subscriber<List<Contact>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }

                        @Override
                        public void onNext(List<Contact> contacts) {
                            mView.renderSubUsers(contacts);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * zip waits for both the company list and the company card, then attaches the card to the
     * company whose companyId equals projectId. If none matches, the result is null and the view
     * is not called; if several match, the last one is used.
     */
    @Override
    public void getCompanyById(final String projectId) {
        try {
            Observable.zip(mCompanyViewData.getCompaniesFromNet(), mPassportViewData.getCompanyCard(projectId), new Func2<List<Company>, Company.CompanyCard, Company>() {
                @Override
                public Company call(List<Company> companies, Company.CompanyCard companyCard) {
                    Company result = null;
                    for (Company company : companies) {
                        if (company.companyId.equals(projectId)) {
                            company.companyCard = companyCard;
                            result = company;
                        }
                    }
                    return result;
                }
            })
                    .compose(RxUtil.<Company>common(mView))
                    .compose(this.<Company>bindToDestroyEvent())
                    .subscribe(new Subscriber<Company>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Company company) {
                            if (company != null)
                                mView.loadCurrentCompany(company);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every company with a matching id opens showWorkSheetNumDialog; errors are ignored.
     */
    @Override
    public void getCompanyByIdAndShowDialog(final String projectId) {
        mCompanyViewData.getCompanies()
                .compose(RxUtil.<List<Company>>commonWithDialogDelay(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        for (Company company : companies) {
                            if (company.companyId.equals(projectId)) {
                                mView.showWorkSheetNumDialog(company);
                            }
                        }
                    }
                });
    }

    /**
     * Opens the add flow only when the related worksheet has allowAdd; otherwise a toast says rows
     * cannot be added. Errors are ignored.
     */
    @Override
    public void getRelevanceControlCanAdd(final WorksheetTemplateControl control) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, control.appId,true)
                .compose(RxUtil.<WorkSheetDetail>common(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail.allowAdd)
                            mView.allowAddRelevance(control, workSheetDetail);
                        else
                            Toastor.showToast(mView.context(), R.string.no_permission_add_relevance_row);
                    }
                });
    }

    /**
     * Unlike getRelevanceControlCanAdd, allowAdd is not checked here; the view receives the detail
     * with -1, true and null.
     */
    @Override
    public void getSunRelevanceControlCanAdd(final WorksheetTemplateControl control) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, control.appId,true)
                .compose(RxUtil.<WorkSheetDetail>common(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        mView.allowAddSunRelevance(control, workSheetDetail, -1, true, null);
                    }
                });
    }

    /**
     * Fetches the related worksheet and passes it, together with the OCR results, to addSunRowOcr.
     */
    @Override
    public void getSunRelevanceDetailAndAddOcr(final WorksheetTemplateControl control, final ArrayList<WorkSheetOcrBackData> ocrBackDataList) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, control.appId, true)
                .compose(RxUtil.<WorkSheetDetail>common(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        mView.addSunRowOcr(control, workSheetDetail, ocrBackDataList);
                    }
                });
    }

    /**
     * Builds the list entities at once, without a request, passing category 1, the unnamed string
     * and true to generatedEntity, then reports them with the position and row id.
     */
    @Override
    public void addRecord(WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity, int currentPosition, String rowId) {
        ArrayList<WorksheetRecordListEntity> mRecordListEntitys = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(mRecordListEntitys, mWorkSheetRecordHistoryEntity,
                1, getString(R.string.unnamed), true);
        mView.renderAddSuccess(mRecordListEntitys, mWorkSheetRecordHistoryEntity, currentPosition, rowId);
    }

    /**
     * Same entity generation as addRecord, reported through handleRecordSuccess.
     */
    @Override
    public void handleRecord(WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity) {
        ArrayList<WorksheetRecordListEntity> mRecordListEntitys = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(mRecordListEntitys, mWorkSheetRecordHistoryEntity,
                1, getString(R.string.unnamed), true);
        mView.handleRecordSuccess(mRecordListEntitys, mWorkSheetRecordHistoryEntity);
    }

    /**
     * A null result is not rendered, and errors are ignored.
     */
    @Override
    public void getShareInfoByShareId(String shareId) {
        mWorkSheetViewData.getShareInfoByShareId(shareId)
                .compose(RxUtil.<WorkSheetShareIds>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetShareIds>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("");
                    }

                    @Override
                    public void onNext(WorkSheetShareIds workSheetShareIds) {
                        if (workSheetShareIds != null)
                            mView.renderShareInfo(workSheetShareIds);
                    }
                });
    }

    /**
     * Loads the custom buttons for the row; a failure calls nothing on the view.
     */
    @Override
    public void getButtonInfo(String appId, String workSheetId, String workSheetViewId, String rowId) {
        mWorkSheetViewData.getWorkSheetBtns(appId, workSheetId, workSheetViewId, rowId)
                .compose(RxUtil.<ArrayList<WorkSheetRowBtn>>common(mView))
                .compose(this.<ArrayList<WorkSheetRowBtn>>bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<WorkSheetRowBtn>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<WorkSheetRowBtn> workSheetRowBtns) {
                        mView.renderRowBtns(workSheetRowBtns);
                    }
                });
    }

    /**
     * appId is sent as null; the caller's objects go to renderRelevanceWorkSheetDetail unchanged
     * once the detail arrives.
     */
    @Override
    public void getRelevanceWorkSheetDetailInfo(String workSheetId, final WorksheetTemplateControl currentControl,
                                                final WorkSheetRowBtn workSheetRowBtn, final boolean isCurrentRow, final RowDetailData rowDetailData) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null,true)
                .compose(RxUtil.<WorkSheetDetail>commonWithDialog(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            mView.renderRelevanceWorkSheetDetail(workSheetDetail, currentControl, workSheetRowBtn, isCurrentRow, rowDetailData);
                        }
                    }
                });
    }

    /**
     * Same request as getRelevanceWorkSheetDetailInfo; the row id and name are passed through for
     * the long-press rendering.
     */
    @Override
    public void getRelevanceWorkSheetDetailInfoLongClick(String workSheetId, final WorksheetTemplateControl worksheetTemplateControl
            , final String rowId, final String name) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null,true)
                .compose(RxUtil.<WorkSheetDetail>commonWithDialog(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            mView.renderLongClickRelevanceDetail(workSheetDetail, worksheetTemplateControl, rowId, name);
                        }
                    }
                });
    }

    /**
     * Despite its name, this fetches the row sourcevalue.sid with getType 1, an empty title and a
     * null view id, and renders that row.
     */
    @Override
    public void getRelevanceMultipleWorkSheetDetailInfo(String workSheetId, final WorksheetTemplateControl currentControl,
                                                        final WorkSheetRowBtn workSheetRowBtn, final WorkSheetRelevanceRowData sourcevalue) {
        mWorkSheetViewData.getRowById(workSheetId, sourcevalue.sid, 1,
                "", currentControl.appId, null)
                .compose(RxUtil.<RowDetailData>common(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData != null) {
                            mView.renderMultipleRelevanceWorkSheetDetail(rowDetailData, currentControl, workSheetRowBtn, sourcevalue);
                        }
                    }
                });
    }

    /**
     * The Boolean result and the button go to startProcessResult; errors give the view no
     * callback.
     */
    @Override
    public void startProcess(String appId, ArrayList<String> mRowIds, final WorkSheetRowBtn mBtn) {
        RequestBody body = generateStartProcessBody(appId, mRowIds, mBtn);
        mWorkFlowViewData.startProcess(body)
                .compose(RxUtil.<Boolean>common(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("e");
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.startProcessResult(aBoolean, mBtn);
                    }
                });
    }

    /**
     * rowIds and btnId keep their defaults when null is passed, while the push ids from the view's
     * event bus id are always set. The Gson JSON is sent with content type application/json;
     * charset=utf-8.
     */
    public RequestBody generateStartProcessBody(String appId, ArrayList<String> mRowIds, WorkSheetRowBtn mBtn) {
        StartWorkFlowProcessBody body = new StartWorkFlowProcessBody();
        body.appId = appId;
        if (mRowIds != null) {
            body.rowIds = mRowIds;
        }
        if (mBtn != null) {
            body.btnId = mBtn.btnId;
        }
        body.mPushUniqueId = WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mView.getEventBusId());
        String json = new Gson().toJson(body);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * 更新记录的关联字段
     *
     * @param workSheetId                   当前模块
     * @param updateRelevanceRelevanceRowId 当前模块的行ID
     * @param controlId                     更新的控件
     * @param isAdd                         true添加。false删除
     * @param rowId                         要添加或者删除关联表的记录。
     * @param viewId
     * @param appId
     * @param instanceId
     * @param workId
     */
    @Override
    public void updateRowRelationRows(String workSheetId, final String updateRelevanceRelevanceRowId, String controlId,
                                      final boolean isAdd, String rowId, String viewId, String appId,
                                      String instanceId, String workId) {
        // Only an add that returns true reports back; a removal gets no callback, and errors are
        // ignored.
        mWorkSheetViewData.updateRowRelationRows(workSheetId, updateRelevanceRelevanceRowId, controlId,
                isAdd, rowId, viewId, appId, instanceId, workId)
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean && isAdd) {
                            mView.updateRelRelRowSuccess();
                        }
                    }
                });
    }

    @Override
    public void updateCurrentRelationRows(String workSheetId, final String updateRelevanceRelevanceRowId, String controlId,
                                          final boolean isAdd, String rowId, String viewId, String appId,
                                          String instanceId, String workId) {
        // Same request as updateRowRelationRows, reported through updateCurrentRelRowSuccess.
        mWorkSheetViewData.updateRowRelationRows(workSheetId, updateRelevanceRelevanceRowId, controlId,
                isAdd, rowId, viewId, appId, instanceId, workId)
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean && isAdd) {
                            mView.updateCurrentRelRowSuccess();
                        }
                    }
                });
    }

    /*批量更新当前记录的关联记录*/
    @Override
    public void updateCurentMoreRowRelevance(String workSheetId, final String rowId, String controlId,
                                             final boolean isadd, ArrayList<WorkSheetRelevanceRowData> datalist,
                                             String workSheetViewId, String appId, String instanceId, String workId) {
        // Joins the sids with commas, so sids a and b give 'a,b'; an empty list sends ''.
        final StringBuilder sb = new StringBuilder();
        for (WorkSheetRelevanceRowData entity : datalist) {
            sb.append(entity.sid);
            sb.append(",");
        }
        String rowIds = "";
        if (sb.length() > 0) {
            rowIds = sb.substring(0, sb.length() - 1);
        }
        mWorkSheetViewData.updateRowRelationRows(workSheetId, rowId, controlId,
                isadd, rowIds, workSheetViewId, appId, instanceId, workId)
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean && isadd) {
                            mView.updateCurentMoreRowRelevanceSuccess();
                        }
                    }
                });
    }

    @Override
    public void getRelevanceRowAndEdit(WorksheetTemplateControl currentControl, WorkSheetRelevanceRowData firstRow,
                                       WorkSheetRowBtn workSheetRowBtn, int getType) {
        // Fetches the first related row with the given getType and the control's view id; a null
        // result is not rendered.
        mWorkSheetViewData.getRowById(currentControl.mDataSource, firstRow.sid,
                getType, "", currentControl.appId, currentControl.viewId)
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData != null)
                            mView.renderRelevanceRowAndEdit(rowDetailData, currentControl, firstRow, workSheetRowBtn);
                    }
                });
    }

    /**
     * 获取可以关联的记录列表
     *
     * @param dataSource
     * @param workSheetId
     * @param rowId
     * @param controlId
     * @param appId
     * @param viewId
     */
    @Override
    public void getCanRelevanceRowList(String dataSource, String workSheetId, String rowId,
                                       String controlId, String appId, String viewId, final String text) {
        // A fresh filter supplies the default sort and filter strings. The search text is trimmed,
        // and null becomes ''.
        WorksheetRecordFilter filter = new WorksheetRecordFilter();
        mWorkSheetViewData.getWorkSheetRecordHistoryNoGenerate(dataSource,
                TextUtils.isEmpty(text) ? "" : text.trim(), 1, filter.getSortValue(), filter.getFilterString(),
                null, 1, 1, 20, false, 7, null, false,
                workSheetId, rowId, controlId, appId, viewId)
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>commonWithDialogDelay(mView))
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        // An empty result shows no_can_relevance_row and calls
                        // checkAutoScanRelevance; a non-empty one is rendered with the search
                        // text.
                        if (workSheetRecordHistoryEntity != null && workSheetRecordHistoryEntity.mDatas != null && workSheetRecordHistoryEntity.mDatas.length != 0) {
                            if (workSheetRecordHistoryEntity != null && workSheetRecordHistoryEntity.mDatas != null &&
                                    workSheetRecordHistoryEntity.mDatas.length > 0) {
                                mView.renderCanRelevanceList(workSheetRecordHistoryEntity.mDatas, text);
                            }
                        } else {
                            Toastor.showToast(mView.context(), R.string.no_can_relevance_row);
                            mView.checkAutoScanRelevance();
                        }
                    }
                });
    }

    @Override
    public void getEntityRowId(final WorksheetRecordListEntity entity, final String sourcevalue) {
        // Fetches the row with getType 3 and an empty title, app and view; only resultCode 1
        // reaches the view.
        mWorkSheetViewData.getRowById(entity.mWsid, entity.mRowId, 3, "", "", "")
                .compose(RxUtil.<RowDetailData>commonWithDialogDelay(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData != null && rowDetailData.resultCode == 1) {
                            mView.updateEntityRelevanceRow(entity, rowDetailData, sourcevalue);
                        }
                    }
                });
    }

    @Override
    public void getControlRules(String workSheetId, final boolean isAddRecord) {
        mWorkSheetViewData.getControlRules(workSheetId, 1)
                .compose(RxUtil.<List<WorkSheetControlRule>>commonDelay(mView))
                .compose(this.<List<WorkSheetControlRule>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<WorkSheetControlRule>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure an add-record screen still runs initAddRecordData, so the
                        // form is set up without rules.
                        if (mView.isAddRecord()) {
                            mView.initAddRecordData();
                        }
                    }

                    @Override
                    public void onNext(List<WorkSheetControlRule> workSheetControlRules) {
                        // The isAddRecord argument is passed through, not the view's own flag.
                        mView.renderControlRules(workSheetControlRules, isAddRecord);
                    }
                });
    }

    @Override
    public void getWorkSheetRowEntities(String workSheetId, String searchKey, int sort, String orderJsonString,
                                        String filter,
                                        String authorValue, int getWay, int lastId, int pageSize, boolean needCount,

                                        int getType, String titleField, boolean needTemplateList,
                                        String maskId, String maskField, String fieldId, String viewId, String dynamicViewId, final WorksheetTemplateControl mControl) {
        // searchKey goes through PatternUtils.formatOcrSearchValue before it is sent.
        String searchKeyValue = PatternUtils.formatOcrSearchValue(searchKey);
        mWorkSheetViewData.getWorkSheetRecordHistoryNoGenerate(workSheetId,
                searchKeyValue,
                sort,
                orderJsonString,
                filter,
                authorValue,
                getWay,
                lastId,
                pageSize,
                needCount,
                getType,
                titleField,
                true,
                maskId,
                maskField,
                fieldId,
                viewId,
                dynamicViewId,
                true)
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>common(mView))
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {

                        // resultCode 7 renders an empty list and empty data instead of the
                        // entities.
                        if (workSheetRecordHistoryEntity.resultCode == 7) {
                            mView.renderControlRelevanceEntities(mControl, new ArrayList<>(), new String[0]);
                            return;
                        }
                        // generateRecordTemplate fills mRecordListEntities on the same entity
                        // before the next line reads it.
                        generateRecordTemplate(workSheetRecordHistoryEntity, workSheetRecordHistoryEntity.getTemplates(), 1, null, null, mControl);
                        mView.renderControlRelevanceEntities(mControl, workSheetRecordHistoryEntity.mRecordListEntities, workSheetRecordHistoryEntity.mDatas);
                    }
                });
    }

    /**
     * Changes the owner with a one-bean update under control id 'ownerid' and type 26. Unlike type
     * 26 on create, the value is the bare contactId, not a JSON list of members.
     */
    @Override
    public void updateNewRowOwner(String workSheetId, final String rowId, final Contact singleSelectedContact, String viewId, String appId) {
        ArrayList<WorkSheetControlUploadBean> mUploadCells = new ArrayList<>();
        final Gson gson = new Gson();
        WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
        bean.controlid = "ownerid";
        bean.type = 26;
        bean.value = singleSelectedContact.contactId;
        mUploadCells.add(bean);
        final String json = gson.toJson(mUploadCells);
        mWorkSheetViewData.updateWorksheetRow(workSheetId, rowId, json, util().socketManager().getSocketId(), viewId, appId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.<ResponseBody>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            final String json = responseBody.string();
                            JSONObject jsonObject = JSONObject.parseObject(json);
                            boolean success = jsonObject.getBoolean("success");
                            Object data = jsonObject.get("data");
                            int error_code = jsonObject.getIntValue("error_code");
                            String error_msg = jsonObject.getString("error_msg");
                            // Only a success updates the owner in the view; any other body shows
                            // error_msg.
                            if (success) {
                                mView.updateOwnerAccount(singleSelectedContact);
                            } else {
                                mView.showMsg(error_msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void generateRecordTemplate(WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity,
                                        WorksheetTemplateEntity mTemplates, int category,
                                        ArrayList<WorkSheetControlPermission> mControlPermissions, WorkSheetView mWorkSheetView,
                                        WorksheetTemplateControl relevancedControl) {
        // Attaches the template to the entity, then builds the list entries through
        // generatedMoreRelevanceRowEntity and stores them back on the same entity; callers read
        // mRecordListEntities only after this returns.
        mWorkSheetRecordHistoryEntity.mTemplates = mTemplates;
        ArrayList<WorksheetRecordListEntity> mRecordListEntitys = new ArrayList<>();
        mWorkSheetViewData.generatedMoreRelevanceRowEntity(mRecordListEntitys,
                mWorkSheetRecordHistoryEntity, category, getString(R.string.unnamed),
                false, mControlPermissions, relevancedControl);
        mWorkSheetRecordHistoryEntity.mRecordListEntities = mRecordListEntitys;
    }

    @Override
    public void getRowRelationRows(String workSheetId, String rowId, String controlId,
                                   final boolean isGetWorkSheet, final WorksheetTemplateControl relevanceFiledControls,
                                   final boolean isLoadMore, final WorksheetTemplateEntity templateEntity) {
        // The related worksheet's template is fetched first and passed into getRowRelationRows,
        // and the rows are rendered; both requests run as one chain, so a template failure skips
        // the rows.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(relevanceFiledControls.mDataSource, true, "",true)
                .flatMap(new Func1<WorkSheetDetail, Observable<WorkSheetRecordHistoryEntity>>() {
                    @Override
                    public Observable<WorkSheetRecordHistoryEntity> call(WorkSheetDetail workSheetDetail) {
                        return mWorkSheetViewData.getRowRelationRows(workSheetId,
                                rowId, controlId, 1, 200, true, relevanceFiledControls, workSheetDetail.template, null);
                    }
                })
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>common(mView))
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity entity) {
                        mView.renderRowEntity(entity, relevanceFiledControls, controlId);
                    }
                });
    }

    @Override
    public void getMultipleLevelRelWorkSheetInfoShowDialog(final WorksheetTemplateControl mControl) {
        // Fetches the related worksheet for the multi-level dialog; a null detail is not shown.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(mControl.mDataSource, true, null, true)
                .compose(RxUtil.<WorkSheetDetail>commonWithDialog(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            mView.showMultipleLevelDialog(workSheetDetail, mControl);
                        }
                    }
                });
    }

    /**
     * Aggregates one field over the rows of a sub-table (type 34, from mSunRows) or of a relevance
     * control (its value parsed as relevance rows, each sourcevalue read with getJsonString),
     * writing the result to control.value. mEnumDefault picks the aggregate, and mEnumDefault2 15
     * or 16 switches max and min to date handling. onControlValueUpdated runs at the end in every
     * case.
     */
    @Override
    public void formulateSummary(WorksheetTemplateControl control, WorksheetTemplateControl mRelevanceRowControl) {
        JsonParser jsonParser = new JsonParser();
        // An empty related value skips the whole aggregation, even for a sub-table whose rows live
        // in mSunRows; control.value then keeps its previous content.
        if (mRelevanceRowControl != null && !TextUtils.isEmpty(mRelevanceRowControl.value)) {
            ArrayList<SunRowData> mSunRows = new ArrayList<>();
            boolean isSunRow = false;
            if (mRelevanceRowControl.mType == 34) {
                isSunRow = true;
                mSunRows = mRelevanceRowControl.mSunRows;
                if (mSunRows == null) {
                    mSunRows = new ArrayList<>();
                }
            }
            ArrayList<WorkSheetRelevanceRowData> datalist = new ArrayList<>();
            try {
                // A parse failure leaves datalist null, which the relevance branches check; a
                // sub-table's value is parsed too, but only its rows are used.
                datalist = new Gson().fromJson(mRelevanceRowControl.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                }.getType());
            } catch (Exception e) {
                com.mylibs.assist.L.e(e);
            }
            int count = 0;
            // Case 0 falls through into 6, so both count rows.
            switch (control.mEnumDefault) {
                case 0:
                    //统计个数
                case 6:
                    if (isSunRow) {
                        count = mSunRows.size();
                    } else {
                        if (datalist != null) {
                            count = datalist.size();
                        }
                    }
                    control.value = String.valueOf(count);
                    break;
                case 1:
                    //平均值
                    if (isSunRow) {
                        if (mSunRows != null) {
                            // The divisor is the number of rows, not of filled values: '2', '' and
                            // '4' over three rows give 6 / 3 = 2.0, and an empty list gives 0
                            // instead of dividing by zero.
                            double sum = 0;
                            for (SunRowData rowData : mSunRows) {
                                if (rowData.mControls != null) {
                                    WorksheetTemplateControl sourceControl = WorkSheetControlUtils.getControlById(rowData.mControls, control.mSourceContrilId);
                                    if (sourceControl != null) {
                                        String num = sourceControl.value;
                                        if (!TextUtils.isEmpty(num)) {
                                            try {
                                                double numDouble = Double.parseDouble(num);
                                                sum += numDouble;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                            control.value = String.valueOf(mSunRows.isEmpty() ? 0 : sum / mSunRows.size());
                        }
                    } else {
                        if (datalist != null) {
                            double sum = 0;
                            String num;
                            for (WorkSheetRelevanceRowData rowData : datalist) {
                                if (!TextUtils.isEmpty(rowData.sourcevalue)) {
                                    JsonObject jsonObject = jsonParser.parse(rowData.sourcevalue).getAsJsonObject();
                                    // The field is looked up by mSourceContrilId in the parsed
                                    // sourcevalue; rows without a sourcevalue still count in the
                                    // divisor below.
                                    num = mWorkSheetViewData.getJsonString(control.mSourceContrilId, jsonObject);
                                    if (!TextUtils.isEmpty(num)) {
                                        double numDouble = Double.parseDouble(num);
                                        sum += numDouble;
                                    }
                                }
                            }
                            control.value = String.valueOf(datalist.isEmpty() ? 0 : sum / datalist.size());
                        }
                    }
                    break;
                case 2:
                    //最大值
                    if (isSunRow) {
                        if (mSunRows != null) {
                            ArrayList<Double> doubles = new ArrayList<>();
                            ArrayList<Long> timeLong = new ArrayList<>();
                            for (SunRowData rowData : mSunRows) {
                                if (rowData.mControls != null) {
                                    WorksheetTemplateControl sourceControl = WorkSheetControlUtils.getControlById(rowData.mControls, control.mSourceContrilId);
                                    // Date mode: values are cut to 10 characters for 15 or 16 for
                                    // 16, parsed, and compared as epoch milliseconds; the winner
                                    // is formatted back with the same pattern.
                                    if (control.mEnumDefault2 == 15 || control.mEnumDefault2 == 16) {
                                        String dateStr = "";
                                        if (sourceControl != null) {
                                            dateStr = sourceControl.value;
                                        }
                                        if (!TextUtils.isEmpty(dateStr)) {
                                            Date date = new Date();
                                            if (control.mEnumDefault2 == 15) {
                                                try {
                                                    dateStr = dateStr.substring(0, 10);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                timeLong.add(DateUtil.getDate(dateStr, "yyyy-MM-dd").getTime());
                                            } else if (control.mEnumDefault2 == 16) {
                                                try {
                                                    dateStr = dateStr.substring(0, 16);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                timeLong.add(DateUtil.getDate(dateStr, "yyyy-MM-dd HH:mm").getTime());
                                            }
                                        }
                                    } else {
                                        String num;
                                        if (sourceControl != null) {
                                            num = sourceControl.value;
                                        } else {
                                            num = "";
                                        }
                                        if (!TextUtils.isEmpty(num)) {
                                            doubles.add(Double.parseDouble(num));
                                        }
                                    }
                                }
                            }
                            // Numeric mode defaults to 0 when no values were found, which gives
                            // '0.0'; date mode with no values leaves control.value unchanged.
                            if (control.mEnumDefault2 != 15 && control.mEnumDefault2 != 16) {
                                double max = 0;
                                if (doubles.size() > 0) {
                                    Collections.sort(doubles);
                                    max = doubles.get(doubles.size() - 1);
                                }
                                control.value = String.valueOf(max);
                            } else {
                                if (timeLong.size() > 0) {
                                    Collections.sort(timeLong);
                                    Long max = timeLong.get(timeLong.size() - 1);
                                    String dateStr = DateUtil.getStr(new Date(max), control.mEnumDefault2 == 15 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm");
                                    control.value = dateStr;
                                }
                            }
                        }
                    } else {
                        if (datalist != null) {
                            ArrayList<Double> doubles = new ArrayList<>();
                            ArrayList<Long> timeLong = new ArrayList<>();
                            for (WorkSheetRelevanceRowData rowData : datalist) {
                                // Rows without a sourcevalue are skipped in both numeric and date
                                // mode.
                                if (!TextUtils.isEmpty(rowData.sourcevalue)) {
                                    JsonObject jsonObject = jsonParser.parse(rowData.sourcevalue).getAsJsonObject();
                                    if (control.mEnumDefault2 == 15 || control.mEnumDefault2 == 16) {
                                        String dateStr = mWorkSheetViewData.getJsonString(control.mSourceContrilId, jsonObject);
                                        if (!TextUtils.isEmpty(dateStr)) {
                                            Date date = new Date();
                                            if (control.mEnumDefault2 == 15) {
                                                try {
                                                    dateStr = dateStr.substring(0, 10);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                timeLong.add(DateUtil.getDate(dateStr, "yyyy-MM-dd").getTime());
                                            } else if (control.mEnumDefault2 == 16) {
                                                try {
                                                    dateStr = dateStr.substring(0, 16);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                timeLong.add(DateUtil.getDate(dateStr, "yyyy-MM-dd HH:mm").getTime());
                                            }
                                        }
                                    } else {
                                        String num = mWorkSheetViewData.getJsonString(control.mSourceContrilId, jsonObject);
                                        if (!TextUtils.isEmpty(num)) {
                                            doubles.add(Double.parseDouble(num));
                                        }
                                    }
                                }
                            }
                            if (control.mEnumDefault2 != 15 && control.mEnumDefault2 != 16) {
                                double max = 0;
                                if (doubles.size() > 0) {
                                    Collections.sort(doubles);
                                    max = doubles.get(doubles.size() - 1);
                                }
                                control.value = String.valueOf(max);
                            } else {
                                if (timeLong.size() > 0) {
                                    Collections.sort(timeLong);
                                    Long max = timeLong.get(timeLong.size() - 1);
                                    String dateStr = DateUtil.getStr(new Date(max), control.mEnumDefault2 == 15 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm");
                                    control.value = dateStr;
                                }
                            }
                        }
                    }
                    break;
                case 3:
                    //最小值
                    if (isSunRow) {
                        if (mSunRows != null) {
                            String num;
                            ArrayList<Double> doubles = new ArrayList<>();
                            ArrayList<Long> timeLong = new ArrayList<>();
                            for (SunRowData rowData : mSunRows) {
                                WorksheetTemplateControl sourceControl = WorkSheetControlUtils.getControlById(rowData.mControls, control.mSourceContrilId);
                                if (control.mEnumDefault2 == 15 || control.mEnumDefault2 == 16) {
                                    String dateStr;
                                    if (sourceControl != null) {
                                        dateStr = sourceControl.value;
                                    } else {
                                        dateStr = "";
                                    }
                                    if (!TextUtils.isEmpty(dateStr)) {
                                        Date date = new Date();
                                        if (control.mEnumDefault2 == 15) {
                                            try {
                                                dateStr = dateStr.substring(0, 10);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            timeLong.add(DateUtil.getDate(dateStr, "yyyy-MM-dd").getTime());
                                        } else if (control.mEnumDefault2 == 16) {
                                            try {
                                                dateStr = dateStr.substring(0, 16);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            timeLong.add(DateUtil.getDate(dateStr, "yyyy-MM-dd HH:mm").getTime());
                                        }
                                    }
                                } else {
                                    if (sourceControl != null) {
                                        num = sourceControl.value;
                                    } else {
                                        num = "";
                                    }
                                    if (!TextUtils.isEmpty(num)) {
                                        doubles.add(Double.parseDouble(num));
                                    }
                                }
                            }
                            if (control.mEnumDefault2 != 15 && control.mEnumDefault2 != 16) {
                                double min = 0;
                                if (doubles.size() > 0) {
                                    Collections.sort(doubles);
                                    // Sorting ascending puts the minimum first; with no values it
                                    // stays 0 and is shown as '0.0'.
                                    min = doubles.get(0);
                                }
                                control.value = String.valueOf(min);
                            } else {
                                if (timeLong.size() > 0) {
                                    Collections.sort(timeLong);
                                    Long min = timeLong.get(0);
                                    String dateStr = DateUtil.getStr(new Date(min), control.mEnumDefault2 == 15 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm");
                                    control.value = dateStr;
                                }
                            }
                        }
                    } else {
                        if (datalist != null) {
                            ArrayList<Double> doubles = new ArrayList<>();
                            ArrayList<Long> timeLong = new ArrayList<>();
                            for (WorkSheetRelevanceRowData rowData : datalist) {
                                if (!TextUtils.isEmpty(rowData.sourcevalue)) {
                                    JsonObject jsonObject = jsonParser.parse(rowData.sourcevalue).getAsJsonObject();
                                    if (control.mEnumDefault2 == 15 || control.mEnumDefault2 == 16) {
                                        String dateStr = mWorkSheetViewData.getJsonString(control.mSourceContrilId, jsonObject);
                                        if (!TextUtils.isEmpty(dateStr)) {
                                            Date date = new Date();
                                            if (control.mEnumDefault2 == 15) {
                                                try {
                                                    dateStr = dateStr.substring(0, 10);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                timeLong.add(DateUtil.getDate(dateStr, "yyyy-MM-dd").getTime());
                                            } else if (control.mEnumDefault2 == 16) {
                                                try {
                                                    dateStr = dateStr.substring(0, 16);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                timeLong.add(DateUtil.getDate(dateStr, "yyyy-MM-dd HH:mm").getTime());
                                            }
                                        }
                                    } else {
                                        String num = mWorkSheetViewData.getJsonString(control.mSourceContrilId, jsonObject);
                                        if (!TextUtils.isEmpty(num)) {
                                            doubles.add(Double.parseDouble(num));
                                        }
                                    }
                                }
                            }
                            if (control.mEnumDefault2 != 15 && control.mEnumDefault2 != 16) {
                                double min = 0;
                                if (doubles.size() > 0) {
                                    Collections.sort(doubles);
                                    // Same minimum rule for relevance rows; date mode with no
                                    // values again keeps the old value.
                                    min = doubles.get(0);
                                }
                                control.value = String.valueOf(min);
                            } else {
                                if (timeLong.size() > 0) {
                                    Collections.sort(timeLong);
                                    Long min = timeLong.get(0);
                                    String dateStr = DateUtil.getStr(new Date(min), control.mEnumDefault2 == 15 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm");
                                    control.value = dateStr;
                                }
                            }
                        }
                    }
                    break;
                case 5:
                    // 求和
                    if (isSunRow) {
                        if (mSunRows != null) {
                            double sum = 0;
                            for (SunRowData rowData : mSunRows) {
                                if (rowData.mControls != null) {
                                    WorksheetTemplateControl sourceControl = WorkSheetControlUtils.getControlById(rowData.mControls, control.mSourceContrilId);
                                    String num;
                                    if (sourceControl != null) {
                                        num = sourceControl.value;
                                    } else {
                                        num = "";
                                    }
                                    if (!TextUtils.isEmpty(num)) {
                                        double numDouble = Double.parseDouble(num);
                                        sum += numDouble;
                                    }
                                }
                            }
                            // The sum of filled values is formatted by String.valueOf(double), so
                            // 2 and 3 give '5.0'.
                            control.value = String.valueOf(sum);
                        }
                    } else {
                        if (datalist != null) {
                            double sum = 0;
                            String num;
                            for (WorkSheetRelevanceRowData rowData : datalist) {
                                if (!TextUtils.isEmpty(rowData.sourcevalue)) {
                                    JsonObject jsonObject = jsonParser.parse(rowData.sourcevalue).getAsJsonObject();
                                    num = mWorkSheetViewData.getJsonString(control.mSourceContrilId, jsonObject);
                                    if (!TextUtils.isEmpty(num)) {
                                        double numDouble = Double.parseDouble(num);
                                        sum += numDouble;
                                    }
                                }
                            }
                            control.value = String.valueOf(sum);
                        }
                    }
                    break;
                case 13:
                    // 统计有值的个数
                    if (isSunRow) {
                        if (mSunRows != null) {
                            String value;
                            for (SunRowData rowData : mSunRows) {
                                if (rowData.mControls != null) {
                                    WorksheetTemplateControl sourceControl = WorkSheetControlUtils.getControlById(rowData.mControls, control.mSourceContrilId);
                                    if (sourceControl != null) {
                                        value = sourceControl.value;
                                    } else {
                                        value = "";
                                    }
                                    if (!TextUtils.isEmpty(value)) {
                                        // count starts at 0 on each call, so only this call's rows
                                        // are counted.
                                        count += 1;
                                    }
                                }
                            }
                            control.value = String.valueOf(count);
                        }
                    } else {
                        if (datalist != null) {
                            String num;
                            for (WorkSheetRelevanceRowData rowData : datalist) {
                                if (!TextUtils.isEmpty(rowData.sourcevalue)) {
                                    JsonObject jsonObject = jsonParser.parse(rowData.sourcevalue).getAsJsonObject();
                                    num = mWorkSheetViewData.getJsonString(control.mSourceContrilId, jsonObject);
                                    if (!TextUtils.isEmpty(num)) {
                                        count += 1;
                                    }
                                }
                            }
                            control.value = String.valueOf(count);
                        }
                    }
                    break;
                case 14:
                    // 统计无值的个数
                    if (isSunRow) {
                        if (mSunRows != null) {
                            String value;
                            for (SunRowData rowData : mSunRows) {
                                if (rowData.mControls != null) {
                                    WorksheetTemplateControl sourceControl = WorkSheetControlUtils.getControlById(rowData.mControls, control.mSourceContrilId);
                                    if (sourceControl != null) {
                                        value = sourceControl.value;
                                    } else {
                                        value = "";
                                    }
                                    if (TextUtils.isEmpty(value)) {
                                        count += 1;
                                    }
                                }
                            }
                            control.value = String.valueOf(count);
                        }
                    } else {
                        if (datalist != null) {
                            String num;
                            for (WorkSheetRelevanceRowData rowData : datalist) {
                                if (!TextUtils.isEmpty(rowData.sourcevalue)) {
                                    JsonObject jsonObject = jsonParser.parse(rowData.sourcevalue).getAsJsonObject();
                                    num = mWorkSheetViewData.getJsonString(control.mSourceContrilId, jsonObject);
                                    // Only rows with a sourcevalue are considered, so a row
                                    // without one is not counted as empty.
                                    if (TextUtils.isEmpty(num)) {
                                        count += 1;
                                    }
                                }
                            }
                            control.value = String.valueOf(count);
                        }
                    }
                    break;
            }
        }
        mView.onControlValueUpdated(control);
    }

    /**
     * Computes a whole-day difference between today and a target date, writes it to
     * currentControl.value and returns it; without advance settings the result is ''. A
     * mSourceContrilId containing '$' means the target comes from dateStr; otherwise
     * mSourceContrilId itself is read as a yyyy/MM/dd date.
     */
    @Override
    public String formulateStaticDateBetweenToday(WorksheetTemplateControl currentControl, String dateStr) {
        String value = "";
        if (currentControl.mWorkSheetRowAdvanceSetting != null) {
            WorkSheetRowAdvanceSetting setting = currentControl.mWorkSheetRowAdvanceSetting;
            Calendar todayCalendar = Calendar.getInstance();
            // Formatting and re-parsing today's date drops the time, so today is taken at
            // midnight.
            todayCalendar.setTime(DateUtil.getDate(DateUtil.getStr(todayCalendar.getTime(), "yyyy-MM-dd"), "yyyy-MM-dd"));
            Calendar targetCalendar = Calendar.getInstance();
            if (!TextUtils.isEmpty(currentControl.mSourceContrilId)) {
                if (currentControl.mSourceContrilId.contains("$")) {
                    if (!TextUtils.isEmpty(dateStr)) {
                        // Only the first 10 characters are parsed; yyyy-MM-dd is tried first, and
                        // yyyy/MM/dd is used when that throws.
                        if (dateStr.length() > 10) {
                            dateStr = dateStr.substring(0, 10);
                        }
                        Date tarDate = null;
                        try {
                            tarDate = DateUtil.getDate(dateStr, "yyyy-MM-dd");
                            targetCalendar.setTime(tarDate);
                        } catch (Exception e) {
                            tarDate = DateUtil.getDate(dateStr, "yyyy/MM/dd");
                            targetCalendar.setTime(tarDate);
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A literal date is read from its first 10 characters only when the string is
                    // longer than 10.
                    if (currentControl.mSourceContrilId.length() > 10) {
                        Date tarDate = DateUtil.getDate(currentControl.mSourceContrilId.substring(0, 10), "yyyy/MM/dd");
                        targetCalendar.setTime(tarDate);
                    }
                }
            }
            // When no target was parsed, the target is the current moment, so the difference is
            // under one day and truncates to 0.
            long tarLongTime = targetCalendar.getTimeInMillis();
            long todayLongTime = todayCalendar.getTimeInMillis();
            int days;
            // A missing mDateFormulatype defaults to '1' and is written back into the setting.
            if (TextUtils.isEmpty(setting.mDateFormulatype)) {
                setting.mDateFormulatype = "1";
            }
            switch (setting.mDateFormulatype) {
                case "1":
                    //某个日期-今天（剩余天数）
                    days = (int) ((tarLongTime - todayLongTime) / DAY);
                    // A target three days ahead gives 3, and a difference of 1.5 days gives 1
                    // because integer division truncates toward zero. With mHideNeg '1' a negative
                    // result shows '' instead of a number.
                    if (!TextUtils.isEmpty(setting.mHideNeg) && "1".equals(setting.mHideNeg) && days < 0) {
                        value = "";
                    } else {
                        value = String.valueOf(formateUnit(days, currentControl));
                    }
                    break;
                case "2":
                    //今天-某个日期（过去天数）
                    days = (int) ((todayLongTime - tarLongTime) / DAY);
                    // Same rule with the subtraction reversed: a target two days back gives 2.
                    if (!TextUtils.isEmpty(setting.mHideNeg) && "1".equals(setting.mHideNeg) && days < 0) {
                        value = "";
                    } else {
                        value = String.valueOf(formateUnit(days, currentControl));
                    }
                    break;
            }

        }
        // Any other mDateFormulatype leaves value '', which is still written to the control.
        currentControl.value = value;
        return value;
    }

    /**
     * mUnit '4' divides days by 30 and '5' by 365 with integer division: 75 days with unit '4'
     * gives 2, and -45 gives -1. Any other unit, or one that is not a number, returns days
     * unchanged.
     */
    private int formateUnit(int days, WorksheetTemplateControl currentControl) {
        if (!TextUtils.isEmpty(currentControl.mUnit)) {
            try {
                switch (Integer.parseInt(currentControl.mUnit)) {
                    case 4:
                        days = days / 30;
                        break;
                    case 5:
                        days = days / 365;
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return days;
    }

    /**
     * Checks attachment quota before opening the upload screen. With usage 90, limit 100 and size
     * 15, 90 + 15 exceeds 100 and the quota dialog opens; with size 10 the total equals the limit
     * and the upload goes ahead. An APIException with errorCode 430017 also opens the dialog, and
     * a null usage does nothing.
     */
    @Override
    public void checkSelectFileOver(long size, final String projectId, final ArrayList<ImageFile> imageFiles, final ImageSelectResultEvent imageSelectResultEvent,
                                    final FileSelectResultEvent fileSelectResultEvent, final NodeSelectResultEvent nodeSelectResultEvent,
                                    final EventVideoRecordEnd videoRecordEvent, final LinkFileEvent linkFileEvent, final List<AttachmentUploadInfo> models) {
        mKnowledgeViewData.getAccountUsage(projectId, 9)
                .compose(RxUtil.<KcAccountUsage>commonWithDialogDelay(mView))
                .compose(this.<KcAccountUsage>bindToDestroyEvent())
                .subscribe(new Subscriber<KcAccountUsage>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (throwable instanceof APIException) {
                            if (((APIException) throwable).errorCode == 430017) {
                                mView.showAttachmentOverDialog(projectId);
                            }
                        }
                    }

                    @Override
                    public void onNext(KcAccountUsage kcAccountUsage) {
                        if (kcAccountUsage != null) {
                            // Usage already at or over the limit opens the dialog whatever the
                            // size, including size 0.
                            if (kcAccountUsage.usage >= kcAccountUsage.limit) {
                                mView.showAttachmentOverDialog(projectId);
                            } else if (kcAccountUsage.usage + size > kcAccountUsage.limit) {
                                mView.showAttachmentOverDialog(projectId);
                            } else {
                                mView.intoAttachmentUploadActivity(imageFiles, imageSelectResultEvent,
                                        fileSelectResultEvent, nodeSelectResultEvent,
                                        videoRecordEvent, linkFileEvent, models);
                            }
                        }
                    }
                });
    }

    /**
     * Every matching company goes to showAttachmentOverDialogByCompany; errors are ignored.
     */
    @Override
    public void getCompayAndShowAttachmentDialog(final String projectId) {
        mCompanyViewData.getCompaniesFromNet()
                .compose(RxUtil.<List<Company>>commonWithDialogDelay(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        for (Company company : companies) {
                            if (company.companyId.equals(projectId)) {
                                mView.showAttachmentOverDialogByCompany(company);
                            }
                        }
                    }
                });
    }

    /**
     * clickView is re-enabled and its animation cleared whether the request completes or fails, so
     * the refresh control cannot stay disabled; the new value goes to the row at position.
     */
    @Override
    public void refreshSummary(String workSheetId, final String rowId, final String controlId, final View clickView, final int position) {
        mWorkSheetViewData.refreshSummary(workSheetId, rowId, controlId)
                .compose(RxUtil.<String>common(mView))
                .compose(this.<String>bindToDestroyEvent())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (clickView.getAnimation() != null) {
                            clickView.clearAnimation();
                        }
                        clickView.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (clickView.getAnimation() != null) {
                            clickView.clearAnimation();
                        }
                        clickView.setEnabled(true);
                    }

                    @Override
                    public void onNext(String s) {
                        mView.refreshSummary(s, position);
                    }
                });
    }

    /**
     * Sends the uploaded file's bucketKey and filePath for recognition and returns the result
     * together with the upload info passed in; errors are ignored.
     */
    @Override
    public void startOcr(String workSheetId, String bucketKey, final String filePath, final QiNiuUploadInfo qiNiuUploadInfo) {
        mWorkSheetViewData.getOcrControl(workSheetId, bucketKey, filePath)
                .compose(RxUtil.<WorkSheetOcrOutData>commonWithDialogDelay(mView))
                .compose(this.<WorkSheetOcrOutData>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetOcrOutData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetOcrOutData workSheetOcrOutData) {
                        mView.getOcrControlBack(workSheetOcrOutData, qiNiuUploadInfo);
                    }
                });
    }
}
