/*
 * Shows one worksheet record as a list of field rows and drives viewing, adding and editing
 * through the injected presenter, which answers through the view methods here. initData asks for
 * the worksheet, or a workflow item's form; renderWorkSheetDetail then loads the row, rules,
 * comment count, permissions and buttons, and renderDetail or initAddData fills mControls, the
 * list the adapter draws. Each field edit goes through onFieldChanged, which records the position
 * and has dependent formulas, date counts and summaries worked out again. Pickers and other
 * screens answer on the event bus, matched by this class and mEventBusId.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonArray;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetAndRowIdData;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.workflow.WorkflowFormProperties;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.FormulaIdValue;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrBackData;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrOutData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.camera2.event.EventOCRControlBackData;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity;
import com.lorbedor.presentation.ui.reactnative.event.AttachmentUploadEvent;
import com.lorbedor.presentation.ui.task.event.EventDepartSelected;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.login.event.SelectCountryEvent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventSunRowFullExit;
import com.lorbedor.presentation.ui.worksheet.event.EventMultipleLevelRelevanceSelected;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelSelectDatasFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import org.greenrobot.eventbus.Subscribe;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import com.mylibs.utils.DateUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * One record of a worksheet: its fields as a list, for viewing, adding (types 1 and 5) or editing
 * (type 2, inside the tab fragment). Saving, formulas and rules go through the presenter.
 */
@RequireBundler
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView {

    /**
     * What the hosting activity does for the fragment.
     */
    public interface OnRecordDetailActionListener {
        /**
         * Called from setEditMode with the new mode.
         */
        void changeToEditMode(boolean isEditMode);

        /**
         * Called with true just before the picture picker opens for OCR.
         */
        void changeToOcrBlackMode(boolean isOcr);

        /**
         * Called after a row renders and after role permissions arrive, so the menu can reflect
         * the row and the delete right.
         */
        void refreshMenu();

        void refreshOwnerItem();

        /**
         * Called when the next-row arrow is tapped.
         */
        void onNextRowClick();

        void onNextSunRowClick();

        void onLastSunRowClick();
    }

    /**
     * Anything before the @, then a domain with at least one dot part; a value with no dot after
     * the @ fails.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * An optional calling code of 1 to 4 digits after "+" and a space, then 5 to 15 digits: "+1
     * 12345678" and "12345678" match, "1234-5678" does not. The country code picker writes values
     * in this "+code number" form.
     */
    private static final Pattern PHONE = Pattern.compile("^(\\+\\d{1,4} )?\\d{5,15}$");
    /**
     * Digits and hyphens only, 5 to 20 characters: "010-1234567" matches, "(010)1234" does not.
     */
    private static final Pattern LAND_LINE = Pattern.compile("^[\\d-]{5,20}$");

    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    @Arg
    String mWorkSheetId;
    /**
     * Passed as it is to getRowById and to the form a fill-in button opens.
     */
    @Arg
    int mGetType;
    /**
     * Sets the mode: 1 and 5 add, 3 is a recycle-bin row, 4 with an instance id is a workflow
     * record, 6 opens in edit mode.
     */
    @Arg
    int mSheetRecordType;
    /**
     * Empty for a new record; renderDetail takes the server's row id when it is empty.
     */
    @Arg
    @Required(false)
    String mRowId;
    /**
     * Falls back to the worksheet's project id in renderWorkSheetDetail; the member, department,
     * file and sub-user calls use it.
     */
    @Arg
    @Required(false)
    String mProjectId;
    @Arg
    @Required(false)
    boolean isFromHistoryList;
    @Arg
    @Required(false)
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    /**
     * Together with mClass, the address of the EventWorkSheetRecordCreated posted after a create,
     * which the opener checks.
     */
    @Arg
    @Required(false)
    String mSourceId;
    @Arg
    @Required(false)
    Class mClass;
    @Arg
    @Required(false)
    String mRelevanceWorkSheetId;
    @Arg
    @Required(false)
    String mRelevanceSourceControlId;
    /**
     * Used once: renderDetail clears it when it opens the comments.
     */
    @Arg
    @Required(false)
    boolean mIntoCommentActivity;
    @Arg
    @Required(false)
    String mAppId;
    @Arg
    @Required(false)
    WorkSheetView mWorkSheetView;
    @Arg
    @Required(false)
    WorksheetTemplateControl mStageViewGroupControl;
    /**
     * Set when a row button opened this form: it hides the create bar for write type 1, keeps the
     * toolbar title, and closes the form after a save.
     */
    @Arg
    @Required(false)
    WorkSheetRowBtn mWorkSheetRowBtn;
    @Arg
    @Required(false)
    String mBtnId;
    @Arg
    @Required(false)
    String mReverseRelevanceRowId;
    @Arg
    @Required(false)
    boolean mShowContinueCreate;
    @Arg
    @Required(false)
    int mAutoCount;
    @Arg
    @Required(false)
    String mSourceWorkSheetId;
    /**
     * A sub-table line form: initAddData starts from the template in WeakDataHolder, and unless
     * mNeedUploadSunRelevance is set, create goes back to the sub-table screen instead of the
     * server.
     */
    @Arg
    @Required(false)
    boolean mIsAddSunRelevance;
    @Arg
    @Required(false)
    boolean mNeedUploadSunRelevance;
    @Arg
    @Required(false)
    String mMasterRowId;
    @Arg
    @Required(false)
    String mMasterControlId;
    /**
     * Stays -1 unless the opener passes a line position; postSunRow returns it in the event.
     */
    @Arg
    @Required(false)
    int mUpdateSunRowPosition = -1;
    @Arg
    @Required(false)
    String mSunRowTitle;
    @Arg
    @Required(false)
    boolean mHasEditSunRowPermission;
    /**
     * Passed to the presenter with each create.
     */
    @Arg
    @Required(false)
    AddRowMasterRecord mMasterRecord;
    /**
     * The line's own row id, written into an edited line; a created line gets an empty row id.
     */
    @Arg
    @Required(false)
    String mSunRowId;
    @Arg
    @Required(false)
    String mSharedUrl;
    @Arg
    @Required(false)
    long mCalendarTimeInMillis;
    /**
     * Shows the next-row arrow only for an existing record outside the tab fragment.
     */
    @Arg
    @Required(false)
    boolean mCanScrollToNextRow;
    @Arg
    @Required(false)
    ArrayList<String> mNextRowIds;
    /**
     * With mWorkId, identifies the workflow item; both go with every update and relation change.
     */
    @Arg
    @Required(false)
    String mInstanceId;
    @Arg
    @Required(false)
    String mWorkId;
    /**
     * A finished item keeps its record and relations read-only.
     */
    @Arg
    @Required(false)
    boolean mWorkFlowFinish;
    @Arg
    @Required(false)
    ArrayList<WorkflowFormProperties> mWorkflowFormProperties;

    /**
     * setView and the render methods use these views without null checks, so they must be bound
     * before setView runs.
     */
    RecyclerView mRecyclerViewCreate;
    SwipeRefreshLayout mRefreshLayout;
    ImageView mIvNextRow;
    ImageView mIvLastRow;
    LinearLayout mLlNextRowAction;
    View mLineTop;
    RelativeLayout mRlRoot;
    TextView mTvCommentNum;
    RelativeLayout mRlCommentNum;
    TextView mTvOneNum;
    TextView mTvOneEntityName;
    TextView mTvTwoNum;
    TextView mTvTwoEntityName;
    TextView mTvThreeNum;
    TextView mTvThreeEntityName;
    TextView mTvFourNum;
    TextView mTvFourEntityName;
    TextView mTvRelevanceMore;
    LinearLayout mLlRelevanceMore;
    LinearLayout mLlRelevanceRow;
    LinearLayout mLlOneRelevance;
    LinearLayout mLlTwoRelevance;
    LinearLayout mLlThreeRelevance;
    LinearLayout mLlFourRelevance;
    TextView mTvFiveNum;
    TextView mTvFiveEntityName;
    LinearLayout mLlFiveRelevance;
    TextView mTvCreateWorksheetRow;
    ImageView mIvLocation;
    ImageView mIvQrCode;
    ImageView mIvBarCode;
    ImageView mIvCopyBoard;
    ImageView mIvOcr;
    ImageView mIvMore;
    LinearLayout mLlQuickInputBar;
    ImageView mIvInputUp;
    RelativeLayout mRlInputUp;
    ImageView mIvInputDown;
    RelativeLayout mRlInputDown;
    TextView mTvConfirmInput;
    LinearLayout mLlRightAction;
    RelativeLayout mRlInputActionBar;
    TextView mTvNegativeNumber;
    EditText mEtReplace;
    TextView mTvCreateWorksheetRowThenNext;
    LinearLayout mLlCreateBottom;
    String[] mTitles;

    /**
     * Random per instance, so two detail screens never take each other's picker results; OCR and
     * OCR_FIELD suffixes split the picture requests.
     */
    private final String mEventBusId = UUID.randomUUID().toString();
    /**
     * The adapter was built with this list object, so the code only clears and refills it, never
     * replaces it.
     */
    private final ArrayList<WorksheetTemplateControl> mControls = new ArrayList<>();
    /**
     * Positions of fields changed since the presenter last cleared the list; it reads them through
     * getUpdatePosLists.
     */
    private final ArrayList<Integer> mUpdatePosLists = new ArrayList<>();
    /**
     * The controls as loaded, to go back to when an edit is given up.
     */
    private ArrayList<WorksheetTemplateControl> mOriginControls = new ArrayList<>();
    private WorkSheetRecordDetailControlAdapter mAdapter;
    private OnRecordDetailActionListener mOnRecordDetailActionListener;
    private Toolbar mToolbar;
    private WorkSheetDetail mWorkSheetDetail;
    private RowDetailData mRowDetailData;
    private ArrayList<Integer> mRolePermissions = new ArrayList<>();
    private boolean mIsEditMode;
    private boolean mCanEditable;
    private boolean mIsFromWorkflow;
    private boolean mIsChangeRelevanceRow;
    /**
     * -1 when no country code tap is pending; set on the tap and reset when the code arrives.
     */
    private int mCountryCodePosition = -1;
    /**
     * Null until the rules arrive; applyControlRules does nothing until then.
     */
    private List<WorkSheetControlRule> mControlRules;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_record_detail;
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg fields before Dagger runs, so setView and initData see them.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // The view is made again when the fragment comes back to its page; it is registered once.
        if (!MDEventBus.getBus().isRegistered(this)) {
            MDEventBus.getBus().register(this);
        }
        // A row button that fills in this row (type 6) opens the row ready to edit.
        mIsEditMode = mIsEditMode || mSheetRecordType == 6;
        // The editable flag is fixed at construction; later changes go through
        // setHasPermissionEdit.
        mAdapter = new WorkSheetRecordDetailControlAdapter(mControls, isAddRecord() || mIsEditMode, mSheetRecordType,
                (view, position) -> onControlClick(position), mNormalOtherClickListener);
        mRecyclerViewCreate.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewCreate.setAdapter(mAdapter);
        // A new record has no stored row to read again, so pull-to-refresh is off.
        mRefreshLayout.setEnabled(!isAddRecord());
        mRefreshLayout.setOnRefreshListener(this::loadRow);
        // A row button that creates a record saves from here; one that fills in a row from the menu.
        mLlCreateBottom.setVisibility(isAddRecord() && (mWorkSheetRowBtn == null || mWorkSheetRowBtn.writeType != 1) ? View.VISIBLE : View.GONE);
        // Shows the second create button only when the opener asked for it.
        mTvCreateWorksheetRowThenNext.setVisibility(mShowContinueCreate ? View.VISIBLE : View.GONE);
        // Inside the tab fragment its own bar has the next arrow.
        mLlNextRowAction.setVisibility(mCanScrollToNextRow && !isAddRecord() && !(getParentFragment() instanceof WorkSheetRecordDetailTabFragment)
                ? View.VISIBLE : View.GONE);
        mIvLastRow.setVisibility(View.GONE);
        mRlInputActionBar.setVisibility(View.GONE);
        mLlRelevanceRow.setVisibility(View.GONE);
        RxViewUtil.clicks(mTvCreateWorksheetRow).subscribe(aVoid -> {
            // With &&, range errors are checked only once every required field is filled.
            if (checkMustInput() && checkRange()) {
                createWorkSheetRow();
            }
        });
        RxViewUtil.clicks(mIvNextRow).subscribe(aVoid -> {
            // The listener may be unset, so taps are dropped until the host sets one.
            if (mOnRecordDetailActionListener != null) {
                mOnRecordDetailActionListener.onNextRowClick();
            }
        });
    }

    @Override
    protected void initData() {
        // A workflow record loads through the item instead of the worksheet, so the rest of
        // initData is skipped.
        if (isWorkflowRecord()) {
            mPresenter.getWorkFlowDetail(mInstanceId, mWorkId, mWorkflowFormProperties);
            return;
        }
        // Passes !isAddRecord(), so a new record does not ask for a row.
        mPresenter.getWorkSheetInfo(mWorkSheetId, mAppId, !isAddRecord(), null);
    }

    /**
     * The record of a workflow item (type 4): loaded through the item, editable while the host
     * lets the item be edited and it is not handled yet.
     */
    private boolean isWorkflowRecord() {
        // Type 4 without an instance id loads as a plain record.
        return mSheetRecordType == 4 && !TextUtils.isEmpty(mInstanceId);
    }

    private boolean isEditable() {
        // Edit mode alone is enough; a workflow record also needs the host's permission and an
        // unfinished item.
        return mIsEditMode || (isWorkflowRecord() && mCanEditable && !mWorkFlowFinish);
    }

    private void loadRow() {
        // An empty view id is sent when no view was given.
        mPresenter.getRowById(mWorkSheetId, mRowId, mGetType, mAppId, mWorkSheetView == null ? "" : mWorkSheetView.viewId,
                mIsFromWorkflow, mWorkSheetView, false);
    }

    @Override
    public void onDestroy() {
        // Pairs with the one registration in setView; the view may be made again, but the fragment
        // is destroyed once.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showMsg(int resId) {
        Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMsg(String msg) {
        // Empty messages are dropped, such as an OCR error with no text.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean isAddRecord() {
        return mSheetRecordType == 1 || mSheetRecordType == 5;
    }

    /**
     * A new record starts from the template's fields and their default values.
     */
    @Override
    public void initAddData() {
        mControls.clear();
        // A sub-table line form starts from the template the sub-table screen left; otherwise, or
        // when none is there, the worksheet's own template is used.
        WorksheetTemplateEntity template = mIsAddSunRelevance ? sunRowTemplate() : null;
        if (template == null && mWorkSheetDetail != null) {
            template = mWorkSheetDetail.template;
        }
        if (template != null) {
            for (WorksheetTemplateControl control : template.mControls) {
                // Copies keep defaults and edits out of the worksheet template, which
                // askGiveUpAddRow compares against.
                WorksheetTemplateControl copy = control.clone();
                if (TextUtils.isEmpty(copy.value)) {
                    // The default fills only an empty value: value "" and default "3" give "3";
                    // with both empty the value is "".
                    copy.value = TextUtils.isEmpty(copy.mDefault) ? "" : copy.mDefault;
                }
                // Permissions are read for this record type, so adding and button forms can show
                // different fields.
                copy.parseFiledPermission(mSheetRecordType);
                // System fields and fields the user may not see are left out of the form.
                if (!copy.checkIsSystemFiled() && copy.filedPermissionView) {
                    mControls.add(copy);
                }
            }
        }
        // Rules hide fields first, so formulas run only over shown ones.
        applyControlRules();
        // Each field is run as changed, so formulas reading defaults get values; the loop goes
        // over a copy, so changes to mControls during the calls cannot break it.
        for (WorksheetTemplateControl control : new ArrayList<>(mControls)) {
            onFieldChanged(control);
        }
        // A new record is always editable.
        mAdapter.setHasPermissionEdit(true);
        mAdapter.notifyDataSetChanged();
        // Rules are asked for after the form is built; renderControlRules applies them again when
        // they arrive.
        mPresenter.getControlRules(mWorkSheetId, true);
    }

    @Override
    public void initAddRecordData() {
        initAddData();
    }

    @Override
    public void intoErrorActivity(int code) {
        // The form is emptied before the error screen opens with the code, and this screen closes.
        mControls.clear();
        mAdapter.notifyDataSetChanged();
        mRefreshLayout.setRefreshing(false);
        Bundler.workSheetRowErrorActivity(code).start(getActivity());
        finishView();
    }

    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail, boolean getRowById) {
        mWorkSheetDetail = workSheetDetail;
        // A project id passed in wins over the worksheet's.
        if (TextUtils.isEmpty(mProjectId)) {
            mProjectId = workSheetDetail.mProjectId;
        }
        // When adding, or when the row was not asked for, only the worksheet is kept.
        if (!isAddRecord() && getRowById) {
            loadRow();
            mPresenter.getControlRules(mWorkSheetId, false);
            // Comments are counted under "worksheetId|rowId", for example "ws1|r9".
            mPresenter.getCommentNum(mWorkSheetId + "|" + mRowId);
            mPresenter.getMemberPermission(mWorkSheetId);
            // A row in the recycle bin has no buttons to run.
            if (mSheetRecordType != 3) {
                refreshButtonInfo();
            }
        }
        // Sub users load in every case; they need the project id set above.
        loadSubUsers();
    }

    @Override
    public void renderDetail(RowDetailData rowDetailData) {
        mRowDetailData = rowDetailData;
        if (TextUtils.isEmpty(mRowId)) {
            mRowId = rowDetailData.rowId;
        }
        mControls.clear();
        // No controls from the server gives an empty form.
        if (rowDetailData.receiveControls != null) {
            for (WorksheetTemplateControl control : rowDetailData.receiveControls) {
                // Permissions are read as record type 2 whatever mSheetRecordType is.
                control.parseFiledPermission(2);
                // Fields marked for removal, hidden by permission or hidden by getShowOrHide are
                // dropped.
                if (!control.needRemove && control.filedPermissionView && control.getShowOrHide()) {
                    mControls.add(control);
                }
            }
        }
        applyControlRules();
        // Day counts to or from today change with the day, so they are worked out on showing.
        for (WorksheetTemplateControl control : mControls) {
            if (control.isFormaluateDataMoveWithToday()) {
                // The source id is stored with "$" marks, which are stripped before lookup; a
                // missing source gives an empty value to count from.
                WorksheetTemplateControl source = WorkSheetControlUtils.getControlById(mControls, control.mSourceContrilId.replace("$", ""));
                mPresenter.formulateStaticDateBetweenToday(control, source == null ? "" : source.value);
            }
        }
        // The snapshot comes after the day counts, so counts worked out on showing are not treated
        // as edits.
        mOriginControls = cloneControls(mControls);
        // Sub-table lines are asked for after the snapshot; renderRowEntity fills them in.
        loadSunRows();
        // A row button's form keeps the button's name as its title.
        if (mToolbar != null && !TextUtils.isEmpty(rowDetailData.titleName) && mWorkSheetRowBtn == null) {
            mToolbar.setTitle(rowDetailData.titleName);
        }
        // Editability follows edit mode and the workflow rules at each render.
        mAdapter.setHasPermissionEdit(isEditable());
        mAdapter.notifyDataSetChanged();
        // Inside the tab fragment the header shows the worksheet and row details.
        if (getParentFragment() instanceof WorkSheetRecordDetailTabFragment) {
            ((WorkSheetRecordDetailTabFragment) getParentFragment()).renderHeader(mWorkSheetDetail, rowDetailData);
        } else if (mIntoCommentActivity) {
            // A notification for the record's comments opens them over the record.
            mIntoCommentActivity = false;
            WorkSheetRecordDetailTabFragment.openComments(this, WorkSheetRecordDetailFragment.class, mWorkSheetDetail, rowDetailData,
                    mWorkSheetId, mRowId, mAppId, mProjectId);
        }
        // The menu is refreshed after every render, so it can follow the loaded row.
        if (mOnRecordDetailActionListener != null) {
            mOnRecordDetailActionListener.refreshMenu();
        }
    }

    /**
     * Each control goes through clone(), so the copies are separate objects from those in the list
     * given.
     */
    private static ArrayList<WorksheetTemplateControl> cloneControls(List<WorksheetTemplateControl> controls) {
        ArrayList<WorksheetTemplateControl> copies = new ArrayList<>();
        for (WorksheetTemplateControl control : controls) {
            copies.add(control.clone());
        }
        return copies;
    }

    @Override
    public void renderSunRowDetail(RowDetailData rowDetailData) {
        // A sub-table line's detail renders exactly like a record.
        renderDetail(rowDetailData);
    }

    @Override
    public void needLoadUrl() {
    }

    @Override
    public void renderAppDetail(AppDetailData appDetailData) {
    }

    @Override
    public void createSunRowLocalSuccess(ArrayList<WorkSheetControlUploadBean> beans, String json, boolean createNext, boolean isCreate, View view) {
        // A line created or edited locally goes back to the sub-table screen; the view argument is
        // not used.
        postSunRow(beans, createNext, isCreate);
    }

    @Override
    public String getEventBusId() {
        return mEventBusId;
    }

    @Override
    public void addRowNumError() {
        showMsg(R.string.row_num_over_limit);
    }

    /**
     * The list that asked for the new record takes it from the event; the form closes, or starts
     * over for the next one.
     */
    @Override
    public void renderCreateSuccess(WorkSheetRecordHistoryEntity entity, boolean isAutoSubmit, boolean createNext) {
        // Addressed with the mClass and mSourceId the opener passed, so only that screen takes it.
        EventWorkSheetRecordCreated event = new EventWorkSheetRecordCreated(mClass, mSourceId, entity);
        event.mCreateNext = createNext;
        MDEventBus.getBus().post(event);
        showMsg(R.string.create_success);
        // createNext clears the form back to its defaults and keeps the screen open.
        if (createNext) {
            initAddData();
        } else {
            finishView();
        }
    }

    @Override
    public void updateUniqueValueToast(ArrayList<String> ids) {
        // Joins the names of the fields whose values must be unique: ids for fields "Name" and
        // "Code" give "Name, Code"; ids not in the form are skipped.
        StringBuilder names = new StringBuilder();
        for (String id : ids) {
            WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mControls, id);
            if (control != null) {
                // Each named field shows its unique-value mark on the redraw.
                control.showUnique = true;
                names.append(names.length() > 0 ? ", " : "").append(control.mControlName);
            }
        }
        mAdapter.notifyDataSetChanged();
        showMsg(getString(R.string.unique_value_exists, names.toString()));
    }

    @Override
    public void hideRefresh() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void clearLastModifyControlsList() {
        mUpdatePosLists.clear();
    }

    @Override
    public void checkAutoScanRelevance() {
    }

    @Override
    public void addRelevanceRowData(WorkSheetRelevanceRowData rowData, ArrayList<WorksheetTemplateControl> controls) {
    }

    @Override
    public void renderStageRelevanceRowDetail(String rowJson, ArrayList<WorksheetTemplateControl> controls) {
    }

    @Override
    public void previewNode(Node node) {
        // A single-item list opened at index 0, marked as a knowledge file by its node id.
        AttachmentUploadInfo info = new AttachmentUploadInfo();
        info.isKnowledge = true;
        info.nodeId = node.node_id;
        info.originalFileName = node.node_name;
        info.thumbnailFullPath = node.thumbnail;
        Bundler.imagePreviewActivity(new ArrayList<>(Collections.singletonList(info)), 0).start(getActivity());
    }

    @Override
    public void refreshButtonInfo() {
        // An empty view id is sent when no view was given.
        mPresenter.getButtonInfo(mAppId, mWorkSheetId, mWorkSheetView == null ? "" : mWorkSheetView.viewId, mRowId);
    }

    /**
     * The saved values are now the ones to go back to; edit mode ends.
     */
    @Override
    public void updateRowSuccess(ArrayList<WorksheetTemplateControl> controls, String rowId, ArrayList<WorksheetTemplateControl> changed) {
        // Changed fields are added to mUpdatePosLists once each; those not in the form are
        // skipped.
        for (WorksheetTemplateControl control : changed) {
            int position = mControls.indexOf(control);
            if (position >= 0 && !mUpdatePosLists.contains(position)) {
                mUpdatePosLists.add(position);
            }
        }
        // The saved values become the snapshot, so a later give-up returns to them.
        mOriginControls = cloneControls(mControls);
        showMsg(R.string.modify_success);
        setEditMode(false);
        // A form opened by a row button closes after its save.
        if (mWorkSheetRowBtn != null) {
            finishView();
        }
    }

    @Override
    public void updateRelRelRowSuccess() {
        // The record is read again so the relation fields show the new rows.
        relatedRowsChanged();
    }

    @Override
    public void updateCurrentRelRowSuccess() {
    }

    @Override
    public void updateCurentMoreRowRelevanceSuccess() {
        relatedRowsChanged();
    }

    @Override
    public void updateTitleSuccess(String title) {
        if (mToolbar != null) {
            mToolbar.setTitle(title);
        }
    }

    @Override
    public void loadSummaryRole(SummaryRole role) {
    }

    @Override
    public void loadRolePermissions(ArrayList<Integer> permissions) {
        // Replaced wholesale; a null list means no delete right, since isHasDeletePermission
        // checks for null.
        mRolePermissions = permissions;
        if (mOnRecordDetailActionListener != null) {
            mOnRecordDetailActionListener.refreshMenu();
        }
    }

    @Override
    public void deletesSuccess(String rowId) {
        // Deleting, restoring and removing for good each end the screen after the message.
        showMsg(R.string.record_deleted);
        finishView();
    }

    @Override
    public void restoreRowSuccess(String rowId) {
        showMsg(R.string.record_restored);
        finishView();
    }

    @Override
    public void removeRowCompletelySucess(String rowId) {
        showMsg(R.string.record_removed);
        finishView();
    }

    @Override
    public void renderRowsIdsValue(String[] datas, ArrayList<WorksheetTemplateControl> controls, String controlId) {
    }

    @Override
    public void checkControlMoveDefault(WorksheetTemplateControl control, boolean isInit) {
    }

    @Override
    public void onControlValueUpdated(WorksheetTemplateControl control) {
        // Found by indexOf; a control not in the form, such as a sub-table cell, is skipped, and a
        // second change to position 4 leaves [4] as it was.
        int position = mControls.indexOf(control);
        if (position >= 0 && !mUpdatePosLists.contains(position)) {
            mUpdatePosLists.add(position);
        }
    }

    @Override
    public void refreshCalculateValue() {
        // RecyclerView throws IllegalStateException when notified while computing a layout, so
        // that redraw is skipped and the values show at the next one.
        if (!mRecyclerViewCreate.isComputingLayout()) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getWorkflowRowDetail(WorkSheetAndRowIdData data) {
    }

    @Override
    public void updateFormulaValue(ArrayList<FormulaIdValue> values) {
        // Values for ids not in the form are ignored.
        for (FormulaIdValue value : values) {
            WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mControls, value.mId);
            if (control != null) {
                control.value = value.mValue;
            }
        }
        refreshCalculateValue();
    }

    @Override
    public void formulaError() {
        showMsg(R.string.cannot_be_calculated);
    }

    @Override
    public void renderCommentCount(int count) {
        // The tab fragment host, when there is one, shows the count as well.
        mTvCommentNum.setText(String.valueOf(count));
        if (getParentFragment() instanceof WorkSheetRecordDetailTabFragment) {
            ((WorkSheetRecordDetailTabFragment) getParentFragment()).renderCommentCount(count);
        }
    }

    @Override
    public void renderSubUsers(List<Contact> contacts) {
        // Null becomes an empty list, which pickMembers reads without a check.
        mSubUsers = contacts == null ? new ArrayList<>() : contacts;
    }

    @Override
    public void loadCurrentCompany(Company company) {
    }

    @Override
    public void showWorkSheetNumDialog(Company company) {
    }

    @Override
    public void allowAddRelevance(WorksheetTemplateControl control, WorkSheetDetail workSheetDetail) {
        // The field and the flag tell onRowCreatedEvent that the next created record is to be
        // linked to it.
        mActionControlId = control.mControlId;
        mIsNewRelatedRecordOpen = true;
        // The new record screen is addressed to this fragment with mEventBusId as its source id,
        // so the created event comes back here.
        Bundler.workSheetRecordDetailFragmentActivity(control.mDataSource, 1, 1).mAppId(mAppId).mProjectId(workSheetDetail.mProjectId)
                .mClass(WorkSheetRecordDetailFragment.class).mSourceId(mEventBusId).start(getActivity());
    }

    @Override
    public void allowAddSunRelevance(WorksheetTemplateControl control, WorkSheetDetail workSheetDetail, int position, boolean isAdd, String rowId) {
    }

    @Override
    public void addSunRowOcr(WorksheetTemplateControl control, WorkSheetDetail workSheetDetail, ArrayList<WorkSheetOcrBackData> ocrBackDataList) {
        // The lines the OCR read are added to the sub-table field.
        addOcrLines(control, workSheetDetail, ocrBackDataList);
    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> entities, WorkSheetRecordHistoryEntity entity, int position, String rowId) {
    }

    @Override
    public void handleRecordSuccess(ArrayList<WorksheetRecordListEntity> entities, WorkSheetRecordHistoryEntity entity) {
    }

    @Override
    public void renderShareInfo(WorkSheetShareIds shareIds) {
        // The clip label is the share id and the clip text is the link.
        new DialogBuilder(getActivity())
                .title(R.string.public_share_title)
                .content(shareIds.url)
                .positiveText(R.string.copy_link)
                .negativeText(R.string.close)
                .onPositive((dialog, which) -> {
                    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText(shareIds.shareId, shareIds.url));
                    showMsg(R.string.link_copied);
                })
                .show();
    }

    @Override
    public void renderRowBtns(ArrayList<WorkSheetRowBtn> btns) {
        // Only the tab fragment host shows row buttons; a null list is ignored.
        if (getParentFragment() instanceof WorkSheetRecordDetailTabFragment && btns != null) {
            ((WorkSheetRecordDetailTabFragment) getParentFragment()).renderRowBtns(btns, this::onRowBtnClick);
        }
    }

    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl control, WorkSheetRowBtn btn,
                                               boolean isCurrentRow, RowDetailData rowDetailData) {
    }

    @Override
    public void renderLongClickRelevanceDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl control, String rowId, String name) {
    }

    @Override
    public void renderMultipleRelevanceWorkSheetDetail(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRowBtn btn,
                                                       WorkSheetRelevanceRowData rowData) {
    }

    @Override
    public void startProcessResult(Boolean result, WorkSheetRowBtn btn) {
        // Either message is formatted with the button's name.
        showMsg(getString(Boolean.TRUE.equals(result) ? R.string.process_started : R.string.process_not_started, btn.name));
    }

    @Override
    public void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRelevanceRowData rowData,
                                          WorkSheetRowBtn btn) {
    }

    @Override
    public void renderCanRelevanceList(String[] datas, String text) {
        // The rows that may be linked go straight to the multi-choice picker.
        pickRelatedRows(datas);
    }

    @Override
    public void updateEntityRelevanceRow(WorksheetRecordListEntity entity, RowDetailData rowDetailData, String sourcevalue) {
    }

    /**
     * The worksheet's rules, kept to apply to the fields whenever they load.
     */
    @Override
    public void renderControlRules(List<WorkSheetControlRule> rules, boolean isAddRecord) {
        // Kept so initAddData and renderDetail can apply them again after each fill.
        mControlRules = rules;
        applyControlRules();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * A hiding rule (type 1) takes the fields it names out of the list.
     */
    private void applyControlRules() {
        // Rules are applied only after they have arrived.
        if (mControlRules == null) {
            return;
        }
        for (WorkSheetControlRule rule : mControlRules) {
            if (rule.type == 1 && !TextUtils.isEmpty(rule.controls)) {
                // A rule lists field ids separated by commas, "c1,c2" for example; ids not in the
                // form are skipped.
                for (String controlId : rule.controls.split(",")) {
                    WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mControls, controlId);
                    if (control != null) {
                        // Only the shown list loses the field; nothing is put back, because each
                        // fill starts from the full field list and applies the rules again.
                        mControls.remove(control);
                    }
                }
            }
        }
    }

    @Override
    public void renderControlRelevanceEntities(WorksheetTemplateControl control, ArrayList<WorksheetRecordListEntity> entities, String[] datas) {
    }

    @Override
    public void updateOwnerAccount(Contact contact) {
    }

    @Override
    public void renderRowEntity(WorkSheetRecordHistoryEntity entity, WorksheetTemplateControl control, String controlId) {
        // A sub-table field (type 34) gets its lines; any other relation field shows its rows in a
        // dialog.
        if (control.mType == 34) {
            renderSunRows(entity, control);
        } else {
            showRelatedRows(entity, control);
        }
    }

    @Override
    public void showMultipleLevelDialog(WorkSheetDetail workSheetDetail, WorksheetTemplateControl control) {
        // Kept so the selection event counts only while this picker is shown.
        mMultipleLevelPicker = MultipleLevelSelectDatasFragment.newInstance(workSheetDetail, control);
        // Laid over the content view and put on the back stack so Back closes it;
        // commitAllowingStateLoss commits even after state was saved.
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, mMultipleLevelPicker)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * The record picked in the multi-level picker becomes the value of its field.
     */
    @Subscribe
    public void onEventMultipleLevelRelevanceSelected(EventMultipleLevelRelevanceSelected event) {
        // A selection while no picker of this screen is shown is ignored, so another screen's
        // picker cannot change this form.
        if (mMultipleLevelPicker == null || !mMultipleLevelPicker.isAdded()) {
            return;
        }
        // Cleared so each opening gives one pick.
        mMultipleLevelPicker = null;
        for (WorksheetTemplateControl control : mControls) {
            if (control.mControlId.equals(event.mControlId)) {
                // The value becomes a one-element JSON array, [{"sid": rowId, "name": title}].
                JsonObject row = new JsonObject();
                row.addProperty("sid", event.mEntity.mRowId);
                row.addProperty("name", event.mEntity.formatTitle);
                JsonArray value = new JsonArray();
                value.add(row);
                control.value = value.toString();
                onFieldChanged(control);
            }
        }
    }

    @Override
    public void showAttachmentOverDialog(String projectId) {
        new DialogBuilder(getActivity())
                .title(R.string.attachment_space_full_title)
                .content(R.string.attachment_space_full)
                .positiveText(R.string.confirm)
                .show();
    }

    @Override
    public void showAttachmentOverDialogByCompany(Company company) {
    }

    @Override
    public void intoAttachmentUploadActivity(ArrayList<ImageFile> imageFiles, ImageSelectResultEvent imageSelectResultEvent,
                                             FileSelectResultEvent fileSelectResultEvent, NodeSelectResultEvent nodeSelectResultEvent,
                                             EventVideoRecordEnd videoRecordEvent, LinkFileEvent linkFileEvent,
                                             List<AttachmentUploadInfo> models) {
        // The upload screen answers with an AttachmentUploadEvent for this class and mEventBusId,
        // which onAttachmentUploaded takes.
        Bundler.attachmentUploadActivity(WorkSheetRecordDetailFragment.class, mEventBusId)
                .mUploadInfos(new ArrayList<>(models))
                .mFileSelectResultEvent(fileSelectResultEvent)
                .mNodeSelectResultEvent(nodeSelectResultEvent)
                .start(getActivity());
    }

    @Override
    public void refreshSummary(String value, int position) {
        // A position outside the form is ignored.
        if (position >= 0 && position < mControls.size()) {
            mControls.get(position).value = value;
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void getOcrControlBack(WorkSheetOcrOutData outData, QiNiuUploadInfo qiNiuUploadInfo) {
        // Success is code 1 with data; a null answer shows an empty message, which showMsg drops.
        if (outData == null || outData.code != 1 || outData.mOcrBackData == null) {
            showMsg(outData == null ? "" : outData.errorMsg);
            return;
        }
        for (WorkSheetOcrBackData backData : outData.mOcrBackData) {
            WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mControls, backData.mControlId);
            // Fields not in the form, or not editable, are skipped.
            if (control == null || !control.mCanEditable) {
                continue;
            }
            // A sub-table field loads its template first, then the lines arrive in addSunRowOcr.
            if (control.mType == 34) {
                mPresenter.getSunRelevanceDetailAndAddOcr(control, new ArrayList<>(Collections.singletonList(backData)));
            } else {
                control.value = backData.mValue;
                onFieldChanged(control);
            }
        }
    }

    @Override
    public void setToolbar(Toolbar toolbar) {
        mToolbar = toolbar;
    }

    @Override
    public void setOnRecordDetailActionListener(OnRecordDetailActionListener listener) {
        mOnRecordDetailActionListener = listener;
    }

    /**
     * Every required field that is shown must have a value; each empty one shows its error.
     */
    @Override
    public boolean checkMustInput() {
        boolean ok = true;
        for (WorksheetTemplateControl control : mControls) {
            // A phone field holding only its code, such as "+44", counts as empty; types 31 and 38
            // are never flagged.
            if (control.isRequiredResult() && control.mCanEditable && (TextUtils.isEmpty(control.value)
                    || (control.mType == 3 && control.value.trim().matches("\\+\\d+"))) && control.mType != 31
                    && control.mType != 38) {
                // The flag is not cleared here; onFieldChanged clears it when the field changes.
                control.mShowMustInputError = true;
                ok = false;
            }
        }
        if (!ok) {
            mAdapter.notifyDataSetChanged();
        }
        return ok;
    }

    /**
     * Numbers within their range, and phone and e-mail fields in their form; each field that is
     * not shows its error.
     */
    @Override
    public boolean checkRange() {
        boolean ok = true;
        for (WorksheetTemplateControl control : mControls) {
            // A phone field holding only its calling code has no number yet.
            if (TextUtils.isEmpty(control.value) || (control.mType == 3 && control.value.trim().matches("\\+\\d+"))) {
                continue;
            }
            // A number field with a range is out of range when the range check returns a non-empty
            // message.
            if (control.needCheckRange() && control.isTextInputNumberType() && !TextUtils.isEmpty(WorkSheetControlUtils.getNumberRangeErrorMsg(control, control.value))) {
                control.mShowRangeError = true;
                ok = false;
            } else if ((control.mType == 3 && !PHONE.matcher(control.value).matches())
                    || (control.mType == 4 && !LAND_LINE.matcher(control.value).matches())
                    || (control.mType == 5 && !EMAIL.matcher(control.value).matches())) {
                control.mShowErrorInput = true;
                ok = false;
            } else {
                // Clears an earlier form error once the field passes these checks.
                control.mShowErrorInput = false;
            }
        }
        if (!ok) {
            mAdapter.notifyDataSetChanged();
        }
        return ok;
    }

    /**
     * The changed fields as the server takes them, or "error" when a check fails.
     */
    @Override
    public String getUpdateControlsJson() {
        // "error" is a marker, not JSON; callers must compare against it before sending.
        if (!checkMustInput() || !checkRange()) {
            return "error";
        }
        // Only fields changed since the snapshot are turned into the server's form.
        return new Gson().toJson(mPresenter.handleCreateJsons(getChangedControls()));
    }

    private ArrayList<WorksheetTemplateControl> getChangedControls() {
        ArrayList<WorksheetTemplateControl> changed = new ArrayList<>();
        for (WorksheetTemplateControl control : mControls) {
            // Matched to the snapshot by id: "a" then "a" is unchanged, null and "" differ, and a
            // field missing from the snapshot counts as changed.
            WorksheetTemplateControl origin = WorkSheetControlUtils.getControlById(mOriginControls, control.mControlId);
            if (origin == null || !TextUtils.equals(origin.value, control.value)) {
                changed.add(control);
            }
        }
        return changed;
    }

    @Override
    public void updateWorkSheetRowByWorkFlow(WorkflowDetailActivity.OnWorkSheetRowSubmitListener listener) {
        // A workflow save sends through the given listener even when nothing changed.
        mPresenter.updateRow(mWorkSheetId, mRowId, mControls, getChangedControls(), mWorkSheetView == null ? "" : mWorkSheetView.viewId,
                mAppId, mInstanceId, mWorkId, listener, mWorkSheetRowBtn, mReverseRelevanceRowId, null);
    }

    @Override
    public void updateWorkSheetRow() {
        ArrayList<WorksheetTemplateControl> changed = getChangedControls();
        // With nothing changed, edit mode ends and no request is sent.
        if (changed.isEmpty()) {
            setEditMode(false);
            return;
        }
        mPresenter.updateRow(mWorkSheetId, mRowId, mControls, changed, mWorkSheetView == null ? "" : mWorkSheetView.viewId,
                mAppId, mInstanceId, mWorkId, null, mWorkSheetRowBtn, mReverseRelevanceRowId, null);
    }

    @Override
    public void createWorkSheetRow() {
        // A sub-table line that is not uploaded on its own is built locally and reaches
        // postSunRow.
        if (mIsAddSunRelevance && !mNeedUploadSunRelevance) {
            mPresenter.handleCreateSunRelevanceData(mControls, false, true, null);
            return;
        }
        // Every field goes with the create, with the master record and button when given.
        mPresenter.createWorkSheetRow(mWorkSheetId, mControls, mProjectId, mAppId, mWorkSheetView == null ? "" : mWorkSheetView.viewId,
                mWorkSheetRowBtn, mRowId, false, mMasterRecord);
    }

    @Override
    public void updateSunRow() {
        // The line is built locally and, since it is not a create, keeps mSunRowId in postSunRow.
        mPresenter.handleCreateSunRelevanceData(mControls, false, false, null);
    }

    @Override
    public void setCanEditable(boolean canEditable) {
        mCanEditable = canEditable;
        // The host may call this before setView; the adapter is null then, and renderDetail
        // applies the value later.
        if (mAdapter != null) {
            mAdapter.setHasPermissionEdit(isEditable());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setIsFromWorkflow(boolean isFromWorkflow) {
        mIsFromWorkflow = isFromWorkflow;
    }

    @Override
    public boolean isEditMode() {
        return mIsEditMode;
    }

    /**
     * Edit mode makes the fields editable; the activity shows Save instead of the more menu.
     */
    public void setEditMode(boolean isEditMode) {
        mIsEditMode = isEditMode;
        // Editability follows isEditable, so a workflow record stays editable with edit mode off.
        mAdapter.setHasPermissionEdit(isEditable());
        mAdapter.notifyDataSetChanged();
        if (mOnRecordDetailActionListener != null) {
            mOnRecordDetailActionListener.changeToEditMode(isEditMode);
        }
    }

    @Override
    public void askGiveUpUpdate() {
        new DialogBuilder(getActivity())
                .content(R.string.give_up_edit_tips)
                .positiveText(R.string.give_up)
                .negativeText(R.string.cancel)
                .onPositive((dialog, which) -> giveUpChange())
                .show();
    }

    @Override
    public void askGiveUpAddRow() {
        boolean hasInput = false;
        for (WorksheetTemplateControl control : mControls) {
            // The starting value is the template's value, or its default when that is empty, the
            // same as initAddData uses.
            WorksheetTemplateControl template = mWorkSheetDetail == null || mWorkSheetDetail.template == null ? null
                    : WorkSheetControlUtils.getControlById(mWorkSheetDetail.template.mControls, control.mControlId);
            String initial = template == null ? null : (TextUtils.isEmpty(template.value) ? template.mDefault : template.value);
            // Default "1" left as "1" is no input, while "2" is; with no template every non-empty
            // field counts. Types 31 and 38 are ignored.
            if (!TextUtils.isEmpty(control.value) && !TextUtils.equals(control.value, initial) && control.mType != 31 && control.mType != 38) {
                hasInput = true;
                break;
            }
        }
        if (!hasInput) {
            // An untouched form closes without asking.
            finishView();
            return;
        }
        new DialogBuilder(getActivity())
                .content(R.string.give_up_add_record_tips)
                .positiveText(R.string.give_up)
                .negativeText(R.string.cancel)
                .onPositive((dialog, which) -> finishView())
                .show();
    }

    @Override
    public void giveUpChange() {
        mControls.clear();
        // Copies are restored, so the snapshot stays clean for a later give-up.
        mControls.addAll(cloneControls(mOriginControls));
        setEditMode(false);
    }

    @Override
    public void exitAndSaveLastData() {
    }

    /**
     * The row's actions: edit, when the field permissions allow editing.
     */
    @Override
    public void showMoreActionDialog() {
        // A recycle-bin row gets its own dialog instead of these actions.
        if (mSheetRecordType == 3) {
            showBinActionDialog();
            return;
        }
        // Position 0 is edit and any other position runs delete, which is appended only with the
        // delete right.
        ArrayList<String> items = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.record_more_actions)));
        if (isHasDeletePermission()) {
            items.add(getString(R.string.delete_record));
        }
        new DialogBuilder(getActivity())
                .showPositiveButton(false)
                .items(items)
                .itemsCallback((dialog, itemView, position, text) -> {
                    if (position == 0) {
                        setEditMode(true);
                    } else {
                        confirmThen(R.string.delete_record_tips, () -> mPresenter.deleteRow(mWorkSheetId, mRowId, viewId(), mAppId));
                    }
                })
                .show();
    }

    @Override
    public void closeOcrMode() {
    }

    @Override
    public void resetOcrIndexAndList() {
    }

    @Override
    public void takeOCRPhoto() {
        // The host switches to its OCR look before the picker opens.
        if (mOnRecordDetailActionListener != null) {
            mOnRecordDetailActionListener.changeToOcrBlackMode(true);
        }
        // No camera here: a picture file stands in for the shot.
        Bundler.fileSelectActivity(new ArrayList<>(Arrays.asList("png", "jpg", "jpeg")), WorkSheetRecordDetailFragment.class,
                mEventBusId + OCR).start(getActivity());
    }

    @Override
    public void publicShare() {
        // The share link is asked for by worksheet id.
        mPresenter.getShareInfoByShareId(mWorkSheetId);
    }

    @Override
    public void onToolBarTextClick() {
        // A toolbar title tap scrolls back to the first field.
        mRecyclerViewCreate.scrollToPosition(0);
    }

    @Override
    public boolean isChangeRelevanceRow() {
        return mIsChangeRelevanceRow;
    }

    @Override
    public List<Integer> getUpdatePosLists() {
        return mUpdatePosLists;
    }

    @Override
    public ArrayList<WorksheetTemplateControl> getControls() {
        return mControls;
    }

    @Override
    public Contact getCurUser() {
        return null;
    }

    @Override
    public RowDetailData getRowDetailData() {
        return mRowDetailData;
    }

    @Override
    public WorkSheetDetail getWorkSheetDetail() {
        return mWorkSheetDetail;
    }

    /**
     * Permission 3 of the user's role on the worksheet allows deleting its rows.
     */
    @Override
    public boolean isHasDeletePermission() {
        return mRolePermissions != null && mRolePermissions.contains(3);
    }

    private boolean canEditField(WorksheetTemplateControl control) {
        // A field needs both the form's state (adding, or editable) and its own permission.
        return (isAddRecord() || isEditable()) && control.mCanEditable;
    }

    /**
     * A tap on a field that is not typed into: options pick from a list; other kinds keep their
     * value.
     */
    private void onControlClick(int position) {
        // Stale positions, from a list that changed since the tap, are ignored.
        if (position < 0 || position >= mControls.size()) {
            return;
        }
        final WorksheetTemplateControl control = mControls.get(position);
        // A sub-table opens whatever the edit rights; the table screen gets the rights itself.
        if (control.mType == 34) {
            openSunRowFull(control);
            return;
        }
        // Members, departments, files, OCR and relation fields stop here even when read-only.
        if (onActionFieldClick(control)) {
            return;
        }
        // Types 15 and 16 pick a date.
        if (canEditField(control) && (control.mType == 15 || control.mType == 16)) {
            pickDate(control);
            return;
        }
        // Type 35 opens the multi-level picker.
        if (canEditField(control) && control.mType == 35) {
            mPresenter.getMultipleLevelRelWorkSheetInfoShowDialog(control);
            return;
        }
        // What is left only reacts when it is an editable option field with options.
        if (!canEditField(control) || control.mOptions == null || !control.isOptionControl()) {
            return;
        }
        final ArrayList<TaskProjectOption> options = control.mOptions;
        String[] names = new String[options.size()];
        for (int i = 0; i < options.size(); i++) {
            // The dialog shows each option's value, in option order.
            names[i] = options.get(i).value;
        }
        if (control.mType == 10) {
            // The chosen keys become indexes: keys ["k2"] with options k1, k2 and k3 give [1].
            List<String> selectedKeys = control.getOptionSelectIndexBinary();
            ArrayList<Integer> selected = new ArrayList<>();
            for (int i = 0; i < options.size(); i++) {
                if (selectedKeys != null && selectedKeys.contains(options.get(i).key)) {
                    selected.add(i);
                }
            }
            new MaterialDialog.Builder(getActivity())
                    .title(control.mControlName)
                    .items((CharSequence[]) names)
                    .itemsCallbackMultiChoice(selected.toArray(new Integer[0]), (dialog, which, text) -> {
                        // The helper builds the field value from the indexes ticked when confirm
                        // is pressed.
                        control.value = WorkSheetControlUtils.getMultipleOptionValue(options, which);
                        onFieldChanged(control);
                        return true;
                    })
                    .positiveText(R.string.confirm)
                    .show();
        } else {
            new MaterialDialog.Builder(getActivity())
                    .title(control.mControlName)
                    .items((CharSequence[]) names)
                    .itemsCallback((dialog, itemView, which, text) -> {
                        // One pick closes the list and stores a one-key JSON list, ["k2"] for
                        // example.
                        control.value = new Gson().toJson(Collections.singletonList(options.get(which).key));
                        onFieldChanged(control);
                    })
                    .show();
        }
    }

    /**
     * A date field takes the day picked; a date-and-time field that day at midnight.
     */
    private void pickDate(final WorksheetTemplateControl control) {
        Calendar calendar = Calendar.getInstance();
        // Only the first ten characters are read as yyyy-MM-dd; a short or unreadable value opens
        // the picker on today.
        if (!TextUtils.isEmpty(control.value) && control.value.length() >= 10) {
            Date date = DateUtil.getDate(control.value.substring(0, 10), "yyyy-MM-dd");
            if (date != null) {
                calendar.setTime(date);
            }
        }
        new DatePickerDialog(getActivity(), (view, year, month, day) -> {
            // The picker's month starts at 0, so the third month comes back as 2 and is written as
            // 03; Locale.US keeps the digits ASCII, and type 16 gets " 00:00", so any earlier time
            // is lost.
            control.value = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day) + (control.mType == 16 ? " 00:00" : "");
            onFieldChanged(control);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * A field's value changed: formulas, date maths and summaries that read it are worked out
     * again, and the rows show the new values.
     */
    private void onFieldChanged(WorksheetTemplateControl changed) {
        // A changed field drops its required-field error right away.
        changed.mShowMustInputError = false;
        onControlValueUpdated(changed);
        // An empty form has nothing that could read the value.
        if (mControls.isEmpty()) {
            return;
        }
        // The presenter works out the formulas that read the changed field.
        mPresenter.getFormulaControlValue(mControls, changed);
        for (WorksheetTemplateControl control : mControls) {
            if (control.mType == 38 && control != changed) {
                // The match is a substring test on the source id, so an id contained in a longer
                // id also matches.
                if (control.isFormaluateDataMoveWithToday() && control.mSourceContrilId.contains(changed.mControlId)) {
                    mPresenter.formulateStaticDateBetweenToday(control, changed.value);
                    onControlValueUpdated(control);
                } else if (control.mEnumDefault == 2 && !TextUtils.isEmpty(control.mSourceContrilId)
                        && (control.mSourceContrilId.contains(changed.mControlId) || control.mDataSource.contains(changed.mControlId))) {
                    // Type 38 fields with mEnumDefault 2 are worked out again from the whole form
                    // when their sources name the changed field.
                    mPresenter.formulaOneDate(mControls, control, false);
                }
            } else if (control.mType == 37 && !TextUtils.isEmpty(control.mDataSource) && control.mDataSource.contains(changed.mControlId)) {
                // Type 37 fields whose data source names the changed field get their summary again
                // and count as changed.
                mPresenter.formulateSummary(control, changed);
                onControlValueUpdated(control);
            }
        }
        // One redraw covers every value worked out above.
        refreshCalculateValue();
    }

    @Subscribe
    public void onEventSelectCountryCode(SelectCountryEvent event) {
        // No pending tap, a stale position or an empty pick leaves the form as it is.
        if (mCountryCodePosition < 0 || mCountryCodePosition >= mControls.size() || event.getCountryCodeVM() == null) {
            return;
        }
        WorksheetTemplateControl control = mControls.get(mCountryCodePosition);
        String number = control.value == null ? "" : control.value;
        // An old code is stripped first: "+1 12345678" with new code 44 becomes "+44 12345678",
        // and "12345678" becomes the same.
        if (number.startsWith("+") && number.contains(" ")) {
            number = number.substring(number.indexOf(' ') + 1);
        }
        CountryCode code = (CountryCode) event.getCountryCodeVM().getData();
        control.value = "+" + code.code + " " + number;
        // Reset so a later event without a tap is ignored.
        mCountryCodePosition = -1;
        onFieldChanged(control);
    }

    private final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener mNormalOtherClickListener =
            new WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener() {
                @Override
                public void onEditFocusChange(int position, EditText editText) {
                }

                @Override
                public void onIvOtherClick(int position, int viewId, View view) {
                    if (viewId == R.id.iv_summary_refresh && position >= 0 && position < mControls.size()) {
                        // The summary is asked for again with the view and position; the answer
                        // comes back through refreshSummary.
                        mPresenter.refreshSummary(mWorkSheetId, mRowId, mControls.get(position).mControlId, view, position);
                    }
                }

                @Override
                public void onDescClick(View view, int position, WorksheetTemplateControl control) {
                    showMsg(control.mDesc);
                }

                @Override
                public void onCountryCodeClick(int position) {
                    if (position < 0 || position >= mControls.size() || !canEditField(mControls.get(position))) {
                        return;
                    }
                    // Remembered before the dialog opens, since the answer comes by event.
                    mCountryCodePosition = position;
                    Bundler.countrySelectDialogFragment().mControl(mControls.get(position)).create()
                            .show(getChildFragmentManager(), "country_code");
                }

                @Override
                public void onFocused(int position, EditText editText) {
                }

                @Override
                public void onTextChangeConfirm(int position) {
                    if (position >= 0 && position < mControls.size()) {
                        // Confirming typed text runs the same recalculation as a pick.
                        onFieldChanged(mControls.get(position));
                    }
                }
            };


    /**
     * The lines of the record's sub-tables, loaded with the record.
     */
    private void loadSunRows() {
        for (WorksheetTemplateControl control : mControls) {
            // A new record has no row id, so its sub-tables have no lines to ask for.
            if (control.mType == 34 && !TextUtils.isEmpty(mRowId)) {
                mPresenter.getRowRelationRows(mWorkSheetId, mRowId, control.mControlId, false, control, false, null);
            }
        }
    }
    // The record's other jobs: row buttons, the recycle bin, members and departments, files,
    // related records and OCR.

    private static final String OCR = "-ocr";
    /**
     * Suffixes on mEventBusId that tell the OCR picture and the OCR field picture apart from plain
     * file picks.
     */
    private static final String OCR_FIELD = "-ocr-field";
    /**
     * The field a picker or a new related record answers for.
     */
    private String mActionControlId;
    private List<Contact> mSubUsers = new ArrayList<>();
    /**
     * Set when this screen opens a fill-in form, so the next row update for this row reloads it
     * once.
     */
    private boolean mIsButtonFormOpen;
    /**
     * Set while a new related record is open, so only that create is linked.
     */
    private boolean mIsNewRelatedRecordOpen;
    private MultipleLevelSelectDatasFragment mMultipleLevelPicker;

    private String viewId() {
        return mWorkSheetView == null ? "" : mWorkSheetView.viewId;
    }

    private WorksheetTemplateControl actionControl() {
        // Null when no field is waiting or the field left the form.
        return WorkSheetControlUtils.getControlById(mControls, mActionControlId);
    }

    /**
     * A form with a member field offers the user's subordinates first.
     */
    private void loadSubUsers() {
        // Asks once, at the first member field; without a project id or template nothing is asked.
        if (mWorkSheetDetail != null && mWorkSheetDetail.template != null && !TextUtils.isEmpty(mProjectId)) {
            for (WorksheetTemplateControl control : mWorkSheetDetail.template.mControls) {
                if (control.mType == 26) {
                    mPresenter.getCompanySubUser(mProjectId);
                    return;
                }
            }
        }
    }

    /**
     * A sub-table's lines as the server sent them (rows as JSON texts), each with its own copy of
     * the sub-table's fields; the fields are also its columns when it has none of its own.
     */
    private void renderSunRows(WorkSheetRecordHistoryEntity entity, WorksheetTemplateControl control) {
        ArrayList<WorksheetTemplateControl> columns = entity.mTemplates == null ? new ArrayList<>() : entity.mTemplates.mControls;
        if (control.relationControls == null || control.relationControls.isEmpty()) {
            // A sub-table's own columns are kept; the server's fields fill in only when it has
            // none.
            control.relationControls = columns;
        }
        // Replaced on each load, so lines from an earlier load never stay.
        control.mSunRows = new ArrayList<>();
        if (entity.mDatas != null) {
            for (String data : entity.mDatas) {
                com.google.gson.JsonObject row = new com.google.gson.JsonParser().parse(data).getAsJsonObject();
                SunRowData line = new SunRowData();
                // Every row must carry "rowid"; a missing one throws.
                line.mRowId = row.get("rowid").getAsString();
                line.workSheetId = control.mDataSource;
                line.mControls = new ArrayList<>();
                for (WorksheetTemplateControl column : columns) {
                    WorksheetTemplateControl cell = column.clone();
                    // The row {"rowid":"r1","c1":"5"} with columns c1 and c2 gives cells "5" and
                    // "".
                    cell.value = row.has(column.mControlId) ? row.get(column.mControlId).getAsString() : "";
                    line.mControls.add(cell);
                }
                control.mSunRows.add(line);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The sub-table's lines as a table, editable in edit mode; the screen hands the control back
     * through the holder it reads it from.
     */
    private void openSunRowFull(WorksheetTemplateControl control) {
        // The table screen reads the control under its id and the record's fields under the
        // prefixed key.
        WeakDataHolder.getInstance().saveData(control.mControlId, control);
        WeakDataHolder.getInstance().saveData(WeakDataHolder.SunRowOrginRowControlsKey + control.mControlId, mControls);
        // Editable only when the field is editable in this form.
        Bundler.workSheetSunRowFullActivity(mWorkSheetId, canEditField(control), isAddRecord(), control.mControlId, mEventBusId,
                WorkSheetRecordDetailFragment.class, mAppId, mWorkSheetDetail == null ? "" : mWorkSheetDetail.mEntityname)
                .start(getActivity());
    }

    @Subscribe
    public void onEventSunRowFullExit(EventSunRowFullExit event) {
        // Only this screen's table, and only when it reports changes.
        if (mEventBusId.equals(event.mEventBusId) && event.needShowUpdate) {
            if (isAddRecord() && event.mControl.mSunRows != null) {
                // A new record sends its lines from controlBeans: one entry per line kept.
                event.mControl.controlBeans.clear();
                for (SunRowData line : event.mControl.mSunRows) {
                    if (!line.isDelete) {
                        event.mControl.controlBeans.add(lineBeans(line.mControls));
                    }
                }
            }
            // The field counts as changed, so a save sends it.
            onControlValueUpdated(event.mControl);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The form of a sub-table's line takes the fields the sub-table screen left for it: the
     * sub-table's template for a new line, the line's own fields to edit one.
     */
    private WorksheetTemplateEntity sunRowTemplate() {
        Object template = WeakDataHolder.getInstance().getData(WorkSheetRecordDetailFragmentActivity.CONTROLS_TEMPLATE_ENTITY_ID + mWorkSheetId);
        // Null when nothing is stored or the stored object is of another type.
        return template instanceof WorksheetTemplateEntity ? (WorksheetTemplateEntity) template : null;
    }

    /**
     * A sub-table's line is kept with its record, not saved on its own: it goes back to the
     * sub-table screen as the row it would be, and the form closes.
     */
    private void postSunRow(ArrayList<WorkSheetControlUploadBean> beans, boolean createNext, boolean isCreate) {
        com.google.gson.JsonObject row = new com.google.gson.JsonObject();
        // A new line, or a line with no id, gets an empty row id, e.g. {"rowid":"", "c1":"5"}.
        row.addProperty("rowid", isCreate || mSunRowId == null ? "" : mSunRowId);
        for (WorkSheetControlUploadBean bean : beans) {
            row.addProperty(bean.controlid, bean.value);
        }
        WorkSheetRecordHistoryEntity entity = new WorkSheetRecordHistoryEntity();
        entity.mDatas = new String[]{row.toString()};
        entity.mTemplates = new WorksheetTemplateEntity();
        // The fields go along as the line's template.
        entity.mTemplates.mControls = cloneControls(mControls);
        EventWorkSheetRecordCreated event = new EventWorkSheetRecordCreated(mClass, mSourceId, entity);
        event.mIsAddSun = true;
        event.mIsCreateOrUpdateSunRow = isCreate;
        event.mUpdateSunPosition = mUpdateSunRowPosition;
        event.mCreateNext = createNext;
        MDEventBus.getBus().post(event);
        // The form always closes; createNext travels in the event for the table screen to act on.
        finishView();
    }

    private void confirmThen(int content, Runnable action) {
        // The action runs only on the positive button.
        new DialogBuilder(getActivity())
                .content(content)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive((dialog, which) -> action.run())
                .show();
    }

    /**
     * Members, departments, files and related records have pickers of their own; true when the
     * tap was one of theirs.
     */
    private boolean onActionFieldClick(WorksheetTemplateControl control) {
        // Set before the switch, so every picker answer finds its field.
        mActionControlId = control.mControlId;
        switch (control.mType) {
            case 26:
                // Returns true even when read-only, so these taps never fall through to option
                // picking.
                if (canEditField(control)) {
                    pickMembers(control);
                }
                return true;
            case 27:
                if (canEditField(control)) {
                    // The current departments start the picker, parsed from the stored JSON list.
                    ArrayList<SelectDepartment> selected = TextUtils.isEmpty(control.value) ? new ArrayList<>()
                            : new Gson().fromJson(control.value, new TypeToken<ArrayList<SelectDepartment>>() {
                    }.getType());
                    // Several departments may be picked when mEnumDefault is 1.
                    Bundler.newSelectDepartmentActivity(mProjectId, WorkSheetRecordDetailFragment.class, mEventBusId, control.mEnumDefault == 1,
                            selected, true).start(getActivity());
                }
                return true;
            case 14:
                // Files show even when read-only; adding is offered only when the field is
                // editable.
                showAttachments(control);
                return true;
            case 43:
                if (canEditField(control)) {
                    // The picture for an OCR field comes back under the OCR_FIELD suffix.
                    Bundler.fileSelectActivity(new ArrayList<>(Arrays.asList("png", "jpg", "jpeg")), WorkSheetRecordDetailFragment.class,
                            mEventBusId + OCR_FIELD).start(getActivity());
                }
                return true;
            case 29:
                // A new record has no row to read relations for.
                if (!isAddRecord()) {
                    mPresenter.getRowRelationRows(mWorkSheetId, mRowId, control.mControlId, false, control, false, null);
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Subordinates to pick at once, and the address book for anyone else.
     */
    private void pickMembers(final WorksheetTemplateControl control) {
        ArrayList<String> items = new ArrayList<>();
        for (Contact contact : mSubUsers) {
            items.add(contact.fullName);
        }
        // Subordinates come first, and the address book entry sits at index mSubUsers.size().
        items.add(getString(R.string.pick_from_address_book));
        new DialogBuilder(getActivity())
                .showPositiveButton(false)
                .title(control.mControlName)
                .items(items)
                .itemsCallback((dialog, itemView, position, text) -> {
                    if (position < mSubUsers.size()) {
                        setMembers(control, Collections.singletonList(mSubUsers.get(position)));
                    } else {
                        // Select mode 2 when mEnumDefault is 1, mode 1 otherwise.
                        Bundler.addressBookSelectActivity(23, WorkSheetRecordDetailFragment.class, mEventBusId)
                                .mKnowledgeCompanyId(mProjectId)
                                .mSelectMode(control.mEnumDefault == 1 ? 2 : 1)
                                .mWorkSheetControl(control)
                                .mProjectId(mProjectId)
                                .mWorkSheetId(mWorkSheetId)
                                .start(getActivity());
                    }
                })
                .show();
    }

    /**
     * A field of one member takes the one picked; a field of several adds those not in it yet.
     */
    private void setMembers(WorksheetTemplateControl control, List<Contact> picked) {
        ArrayList<Contact> members = new ArrayList<>();
        // With mEnumDefault 1 the existing members stay; otherwise the pick replaces them.
        if (control.mEnumDefault == 1 && !TextUtils.isEmpty(control.value)) {
            members.addAll(new Gson().<List<Contact>>fromJson(control.value, new TypeToken<List<Contact>>() {
            }.getType()));
        }
        for (Contact contact : picked) {
            boolean known = false;
            for (Contact member : members) {
                // Matched by contact id: a value of [A] with a pick of [A, B] gives [A, B], and a
                // repeat within the pick is dropped too.
                known = known || member.contactId.equals(contact.contactId);
            }
            if (!known) {
                members.add(contact);
            }
        }
        ArrayList<Object> values = new ArrayList<>();
        for (Contact member : members) {
            values.add(new com.lorbedor.data.model.net.worksheet.WorksheetRowMember(member.contactId, member.fullName));
        }
        // No members leaves the field empty instead of "[]".
        control.value = values.isEmpty() ? "" : new Gson().toJson(values);
        onFieldChanged(control);
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        WorksheetTemplateControl control = actionControl();
        // Only answers for this screen, and only while the field is still in the form.
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId) && control != null) {
            setMembers(control, event.mSelectedContactList);
        }
    }

    @Subscribe
    public void onDepartSelected(EventDepartSelected event) {
        WorksheetTemplateControl control = actionControl();
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId) && control != null) {
            // No departments leaves the field empty instead of "[]".
            control.value = event.mDepartments.isEmpty() ? "" : new Gson().toJson(event.mDepartments);
            onFieldChanged(control);
        }
    }

    /**
     * The field's files, as the upload grid takes them.
     */
    private ArrayList<AttachmentUploadInfo> attachmentInfos(WorksheetTemplateControl control) {
        ArrayList<AttachmentUploadInfo> infos = new ArrayList<>();
        if (TextUtils.isEmpty(control.value)) {
            return infos;
        }
        // Two stored forms: a JSON object read as WorkSheetUploadJson, or a JSON list of
        // AttachmentUploadInfo.
        if (control.value.startsWith("{")) {
            infos.addAll(WorkSheetControlUtils.converseUploadJsonToInfos(new Gson().fromJson(control.value, WorkSheetUploadJson.class)));
        } else {
            infos.addAll(new Gson().<List<AttachmentUploadInfo>>fromJson(control.value, new TypeToken<List<AttachmentUploadInfo>>() {
            }.getType()));
        }
        for (AttachmentUploadInfo info : infos) {
            info.status = 1;
        }
        return infos;
    }

    /**
     * The files: a knowledge file opens its preview; an editable field adds files from the device
     * or the knowledge center.
     */
    private void showAttachments(final WorksheetTemplateControl control) {
        // Item order is the files, then "device file", then "knowledge file": with two files, 0
        // and 1 are files, 2 is device and 3 is knowledge.
        final ArrayList<AttachmentUploadInfo> infos = attachmentInfos(control);
        ArrayList<String> items = new ArrayList<>();
        for (AttachmentUploadInfo info : infos) {
            items.add(info.originalFileName);
        }
        final boolean canAdd = canEditField(control);
        if (canAdd) {
            items.add(getString(R.string.add_device_file));
            items.add(getString(R.string.add_knowledge_file));
        }
        if (items.isEmpty()) {
            showMsg(R.string.no_attachment);
            return;
        }
        new DialogBuilder(getActivity())
                .showPositiveButton(false)
                .title(control.mControlName)
                .items(items)
                .itemsCallback((dialog, itemView, position, text) -> {
                    if (position < infos.size()) {
                        // Only knowledge files open a preview; tapping other files does nothing.
                        if (infos.get(position).isKnowledge) {
                            mPresenter.getNodeDetail(infos.get(position).nodeId);
                        }
                    } else if (position == infos.size()) {
                        Bundler.fileSelectActivity(new ArrayList<>(), WorkSheetRecordDetailFragment.class, mEventBusId).start(getActivity());
                    } else {
                        // The company carries only its id.
                        Company company = new Company();
                        company.companyId = mProjectId;
                        Bundler.selectFileActivity(WorkSheetRecordDetailFragment.class, mEventBusId, 9).mCompany(company).start(getActivity());
                    }
                })
                .show();
    }

    /**
     * A device file for the attachment field goes to the quota check; a picture for OCR is
     * uploaded and read.
     */
    @Subscribe
    public void onSelectFileResult(FileSelectResultEvent event) {
        WorksheetTemplateControl control = actionControl();
        // The three kinds of request share the class and differ only by the id suffix.
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId + OCR)) {
            uploadOcrPicture(event.getSelectedFilePath());
        } else if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId + OCR_FIELD) && control != null) {
            Bundler.camera2PicListPreviewActivity(mWorkSheetId, control.mControlId, mEventBusId,
                    new ArrayList<>(Collections.singletonList(event.getSelectedFilePath()))).start(getActivity());
        } else if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId) && control != null) {
            // Readdressed to the upload screen, so the grid takes the file after the quota check.
            FileSelectResultEvent forGrid = new FileSelectResultEvent(event.getSelectedFilePath(), AttachmentUploadActivity.class, mEventBusId);
            // The file size and the field's current files go to the quota check.
            mPresenter.checkSelectFileOver(new File(event.getSelectedFilePath()).length(), mProjectId, null, null, forGrid, null, null, null,
                    attachmentInfos(control));
        }
    }

    /**
     * What the camera's picture list read for the OCR field fills the form.
     */
    @Subscribe
    public void onEventOCRControlBackData(EventOCRControlBackData event) {
        // Only this screen's OCR answers fill the form.
        if (event.check(mEventBusId)) {
            getOcrControlBack(event.mOutData, null);
        }
    }

    @Subscribe
    public void onSelectKnowledgeResult(NodeSelectResultEvent event) {
        WorksheetTemplateControl control = actionControl();
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId) && control != null) {
            NodeSelectResultEvent forGrid = new NodeSelectResultEvent();
            forGrid.mSelectedNodeList = event.mSelectedNodeList;
            forGrid.mClass = AttachmentUploadActivity.class;
            forGrid.mId = mEventBusId;
            // Knowledge files take no device space, so the size given is 0.
            mPresenter.checkSelectFileOver(0, mProjectId, null, null, null, forGrid, null, null, attachmentInfos(control));
        }
    }

    @Subscribe
    public void onAttachmentUploaded(AttachmentUploadEvent event) {
        WorksheetTemplateControl control = actionControl();
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId) && control != null) {
            // An empty upload list leaves the field empty instead of "[]".
            control.value = event.mUploadInfos.isEmpty() ? "" : new Gson().toJson(event.mUploadInfos);
            onFieldChanged(control);
        }
    }

    /**
     * The title of a row given as JSON: the value of the related worksheet's title field.
     */
    private static String rowTitle(String rowJson, String titleControlId) {
        // {"rowid":"r1","t":"Alpha"} with title id "t" gives "Alpha"; with no title id, or no such
        // key, "r1".
        JsonObject row = new JsonParser().parse(rowJson).getAsJsonObject();
        return titleControlId != null && row.has(titleControlId) ? row.get(titleControlId).getAsString() : row.get("rowid").getAsString();
    }

    private static String titleControlId(WorksheetTemplateEntity template, WorksheetTemplateControl control) {
        // The field's own title id wins; otherwise the template field with the TITLE attribute;
        // otherwise null, which makes rowTitle use the row id.
        if (!TextUtils.isEmpty(control.sourceTitleControlId)) {
            return control.sourceTitleControlId;
        }
        if (template != null && template.mControls != null) {
            for (WorksheetTemplateControl field : template.mControls) {
                if (field.mAttribute == WorksheetTemplateControl.Attribute.TITLE) {
                    return field.mControlId;
                }
            }
        }
        return null;
    }

    /**
     * The related rows: a tap opens one; with edit rights, a long tap takes one out, and more
     * can be linked or created.
     */
    private void showRelatedRows(WorkSheetRecordHistoryEntity entity, final WorksheetTemplateControl control) {
        // Row ids and titles are built in the same order, so one position indexes both.
        final ArrayList<String> rowIds = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        String titleId = titleControlId(entity.mTemplates, control);
        for (String data : entity.mDatas == null ? new String[0] : entity.mDatas) {
            rowIds.add(new JsonParser().parse(data).getAsJsonObject().get("rowid").getAsString());
            titles.add(rowTitle(data, titleId));
        }
        mActionControlId = control.mControlId;
        // Editing also needs an unfinished workflow item.
        boolean canEdit = control.mCanEditable && !mWorkFlowFinish;
        DialogBuilder builder = new DialogBuilder(getActivity());
        builder.title(control.mControlName);
        if (titles.isEmpty()) {
            builder.content(R.string.no_related_records);
        } else {
            // A tap opens the related row in its own worksheet with get type 1 and record type 2.
            builder.items(titles).itemsCallback((dialog, itemView, position, text) ->
                    Bundler.workSheetRecordDetailFragmentActivity(control.mDataSource, 1, 2).mRowId(rowIds.get(position)).mAppId(mAppId)
                            .mSourceId(control.mDataSource).start(getActivity()));
            if (canEdit) {
                // The list closes before the confirm; once confirmed, the server is asked to
                // unlink and the field drops the row at once, without waiting for the answer.
                builder.itemsLongCallback((dialog, itemView, position, text) -> {
                    dialog.dismiss();
                    confirmThen(R.string.unlink_record_tips, () -> {
                        mPresenter.updateRowRelationRows(mWorkSheetId, mRowId, control.mControlId, false, rowIds.get(position), viewId(),
                                mAppId, mInstanceId, mWorkId);
                        unlinkRow(control, rowIds.get(position));
                    });
                    return true;
                });
            }
        }
        // Link opens the rows that may be linked; new checks whether a record may be added.
        if (canEdit) {
            builder.positiveText(R.string.link_records)
                    .onPositive((dialog, which) -> mPresenter.getCanRelevanceRowList(control.mDataSource, mWorkSheetId, mRowId,
                            control.mControlId, mAppId, viewId(), ""))
                    .neutralText(R.string.new_related_record)
                    .onNeutral((dialog, which) -> mPresenter.getRelevanceControlCanAdd(control));
        } else {
            builder.showPositiveButton(false);
        }
        builder.show();
    }

    /**
     * Rows that may be linked, those not linked yet, picked several at a time.
     */
    private void pickRelatedRows(String[] datas) {
        final WorksheetTemplateControl control = actionControl();
        if (control == null) {
            return;
        }
        // A null value counts as nothing linked.
        String linked = control.value == null ? "" : control.value;
        final ArrayList<WorkSheetRelevanceRowData> candidates = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        for (String data : datas) {
            WorkSheetRelevanceRowData row = new WorkSheetRelevanceRowData();
            row.sid = new JsonParser().parse(data).getAsJsonObject().get("rowid").getAsString();
            row.name = rowTitle(data, titleControlId(null, control));
            row.sourcevalue = data;
            // A row counts as linked when its id appears quoted in the value: a value containing
            // "r1" in quotes keeps r1 off the list.
            if (!linked.contains("\"" + row.sid + "\"")) {
                candidates.add(row);
                titles.add(row.name);
            }
        }
        if (candidates.isEmpty()) {
            showMsg(R.string.no_can_relevance_row);
            return;
        }
        new MaterialDialog.Builder(getActivity())
                .title(control.mControlName)
                .items(titles)
                .itemsCallbackMultiChoice(null, (dialog, which, text) -> {
                    ArrayList<WorkSheetRelevanceRowData> picked = new ArrayList<>();
                    for (Integer index : which) {
                        picked.add(candidates.get(index));
                    }
                    // Confirming with nothing ticked sends no request.
                    if (!picked.isEmpty()) {
                        mPresenter.updateCurentMoreRowRelevance(mWorkSheetId, mRowId, control.mControlId, true, picked, viewId(), mAppId,
                                mInstanceId, mWorkId);
                    }
                    return true;
                })
                .positiveText(R.string.confirm)
                .show();
    }

    /**
     * The field no longer names the row (the server answers an unlink with nothing to show).
     */
    private void unlinkRow(WorksheetTemplateControl control, String rowId) {
        ArrayList<WorkSheetRelevanceRowData> rows = new Gson().fromJson(control.value, new TypeToken<ArrayList<WorkSheetRelevanceRowData>>() {
        }.getType());
        // Runs backwards, so removing an entry does not skip the next: [r1, r2, r1] without r1
        // gives [r2].
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (rowId.equals(rows.get(i).sid)) {
                rows.remove(i);
            }
        }
        control.value = rows.isEmpty() ? "" : new Gson().toJson(rows);
        // Leaving the screen then reports that relations changed.
        mIsChangeRelevanceRow = true;
        onFieldChanged(control);
    }

    /**
     * The record is read again so the field shows its rows; leaving reports the change.
     */
    private void relatedRowsChanged() {
        // Marked before the reload so leaving reports the change.
        mIsChangeRelevanceRow = true;
        showMsg(R.string.related_records_saved);
        loadRow();
    }

    /**
     * A record created from a relation field is linked to this record.
     */
    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated event) {
        WorksheetTemplateControl control = actionControl();
        // Only while a new related record is open, addressed here, with row data to link.
        if (!mIsNewRelatedRecordOpen || !event.check(WorkSheetRecordDetailFragment.class, mEventBusId) || control == null
                || event.mWorkSheetRecordHistoryEntity == null || event.mWorkSheetRecordHistoryEntity.mDatas == null) {
            return;
        }
        // Cleared first, so one create is linked once.
        mIsNewRelatedRecordOpen = false;
        for (String data : event.mWorkSheetRecordHistoryEntity.mDatas) {
            // Each created row is linked by its "rowid".
            mPresenter.updateRowRelationRows(mWorkSheetId, mRowId, control.mControlId, true,
                    new JsonParser().parse(data).getAsJsonObject().get("rowid").getAsString(), viewId(), mAppId, mInstanceId, mWorkId);
        }
    }

    /**
     * The form of a row button this screen opened saved the record: it is read again.
     */
    @Subscribe
    public void onEventUpdateRow(EventUpdateRow event) {
        // Only once, and only for this record's row.
        if (mIsButtonFormOpen && TextUtils.equals(event.mRowId, mRowId)) {
            mIsButtonFormOpen = false;
            loadRow();
        }
    }

    /**
     * A fill-in button opens this record (write type 1) or a new one in its worksheet, titled
     * with its name; a process button starts its process, after a confirm for click type 2.
     */
    private void onRowBtnClick(final WorkSheetRowBtn btn) {
        if (btn.clickType == 3) {
            if (btn.writeType == 1) {
                // The current fields are stored under CONTROLS_TEMPLATE_ENTITY_ID plus the
                // worksheet id before the form opens.
                WorksheetTemplateEntity template = new WorksheetTemplateEntity();
                template.mControls = cloneControls(mControls);
                WeakDataHolder.getInstance().saveData(WorkSheetRecordDetailFragmentActivity.CONTROLS_TEMPLATE_ENTITY_ID + mWorkSheetId, template);
                mIsButtonFormOpen = true;
                // Write type 1 opens this same row in record type 6, so it starts in edit mode.
                Bundler.workSheetRecordDetailFragmentActivity(mWorkSheetId, mGetType, 6).mRowId(mRowId).mWorkSheetRowBtn(btn).mAppId(mAppId)
                        .mProjectId(mProjectId).mWorkSheetView(mWorkSheetView).start(getActivity());
            } else {
                // Other write types create a record of type 5 in the button's worksheet, addressed
                // back here.
                Bundler.workSheetRecordDetailFragmentActivity(btn.worksheetId, 1, 5).mRowId(mRowId).mWorkSheetRowBtn(btn).mAppId(mAppId)
                        .mClass(WorkSheetRecordDetailFragment.class).mSourceId(mEventBusId).start(getActivity());
            }
        } else if (btn.clickType == 2) {
            // Empty button texts fall back to the standard confirm wording and buttons.
            new DialogBuilder(getActivity())
                    .content(TextUtils.isEmpty(btn.confirmMsg) ? getString(R.string.run_button_tips, btn.name) : btn.confirmMsg)
                    .positiveText(TextUtils.isEmpty(btn.sureName) ? getString(R.string.confirm) : btn.sureName)
                    .negativeText(TextUtils.isEmpty(btn.cancelName) ? getString(R.string.cancel) : btn.cancelName)
                    .onPositive((dialog, which) -> mPresenter.startProcess(mAppId, new ArrayList<>(Collections.singletonList(mRowId)), btn))
                    .show();
        } else {
            // Any other click type starts the process at once.
            mPresenter.startProcess(mAppId, new ArrayList<>(Collections.singletonList(mRowId)), btn);
        }
    }

    /**
     * A record in the bin is restored or removed for good.
     */
    private void showBinActionDialog() {
        new DialogBuilder(getActivity())
                .showPositiveButton(false)
                .items(R.array.recycle_bin_actions)
                .itemsCallback((dialog, itemView, position, text) -> {
                    // Restore needs no confirm; removing for good does.
                    if (position == 0) {
                        mPresenter.restoreRow(mWorkSheetId, mRowId, mAppId, viewId());
                    } else {
                        confirmThen(R.string.remove_record_tips, () -> mPresenter.removeRowCompletely(mWorkSheetId, mRowId, mAppId, viewId()));
                    }
                })
                .show();
    }

    /**
     * The picture is stored as the camera's shot would be, then read by the OCR service.
     */
    private void uploadOcrPicture(String path) {
        final AttachmentUploadInfo info = new AttachmentUploadInfo();
        info.originalFileFullPath = path;
        info.originalFileName = new File(path).getName();
        getAppComponent().qiNiuUploadManage().upload(info, () -> false)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                }, error -> showMsg(R.string.upload_failed), () -> {
                    QiNiuUploadInfo uploadInfo = new QiNiuUploadInfo();
                    uploadInfo.key = info.key;
                    // The file path is the server part followed by the key.
                    uploadInfo.filePath = info.server + info.key;
                    mPresenter.startOcr(mWorkSheetId, uploadInfo.key, uploadInfo.filePath, uploadInfo);
                });
    }

    /**
     * Each line the OCR read becomes a new line of the sub-table, its fields from the sub-table's
     * template.
     */
    private void addOcrLines(WorksheetTemplateControl control, WorkSheetDetail detail, ArrayList<WorkSheetOcrBackData> ocrBackDataList) {
        for (WorkSheetOcrBackData backData : ocrBackDataList) {
            // Each child map is one line keyed by field id; a missing key leaves that cell "".
            for (java.util.HashMap<String, String> child : backData.mChilds == null ? new ArrayList<java.util.HashMap<String, String>>()
                    : backData.mChilds) {
                SunRowData line = new SunRowData();
                line.isNewAdd = true;
                line.workSheetId = control.mDataSource;
                line.mControls = new ArrayList<>();
                for (WorksheetTemplateControl field : detail.template.mControls) {
                    WorksheetTemplateControl copy = field.clone();
                    copy.value = child.containsKey(field.mControlId) ? child.get(field.mControlId) : "";
                    line.mControls.add(copy);
                }
                // The line goes into both mSunRows and controlBeans, so the table shows it and a
                // new record sends it.
                control.mSunRows.add(line);
                control.controlBeans.add(lineBeans(line.mControls));
            }
        }
        // The whole sub-table field counts as changed once, after all lines are in.
        onFieldChanged(control);
    }

    /**
     * A sub-table line's fields as a new record sends them.
     */
    private static ArrayList<WorkSheetControlUploadBean> lineBeans(ArrayList<WorksheetTemplateControl> fields) {
        ArrayList<WorkSheetControlUploadBean> beans = new ArrayList<>();
        for (WorksheetTemplateControl field : fields) {
            WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
            // One bean per field, with its id, type and value as they stand.
            bean.controlid = field.mControlId;
            bean.type = field.mType;
            bean.value = field.value;
            beans.add(bean);
        }
        return beans;
    }
}
