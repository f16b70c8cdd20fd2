/*
 * Hosts the detail screen for one worksheet row, used to view, edit, add or restore a row, and to
 * step through rows and sub-rows. onCreate may overwrite the Bundler launch arguments from raw
 * intent extras before the base class starts. setView turns mSheetRecordType into mode flags and
 * reads cached objects from WeakDataHolder under a key prefix plus mWorkSheetId. It then builds a
 * WorkSheetRecordDetailFragment, wrapped in a tab fragment for edit, recycle-bin and workflow
 * modes. Toolbar menu actions, back presses and validation are passed to that fragment through
 * IWorkSheetRecordDetailFragmentView. Moving to the next or previous row changes mRowId or
 * mUpdateSunRowPosition and calls setView again, which replaces the fragment, and further row ids
 * are paged in through the presenter.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDetailActivityPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetDetailActivityView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.mylibs.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

@RequireBundler
public class WorkSheetRecordDetailFragmentActivity extends BaseActivityV2 implements WorkSheetRecordDetailFragment
        .OnRecordDetailActionListener, IWorkSheetDetailActivityView {

    /**
     * Prefixes for WeakDataHolder keys, each joined with mWorkSheetId; setView reads the template,
     * row detail, long-clicked entity and sub-row list under these keys, and the sub-row
     * navigation methods write them back before rebuilding.
     */
    public static final String CONTROLS_TEMPLATE_ENTITY_ID = "WorkSheetRecordDetailFragmentActivity";
    public static final String WORK_SHEET_DETAIL_ID = "WorkSheetRecordDetailFragmentActivityDetail";
    public static final String LONG_CLICK_ENTITY = "WorkSheetRecordDetailFragmentActivityLongClickEntity";
    public static final String SUN_ROW_DETAILS = "WorkSheetRecordDetailFragmentActivitySunRowDetails";

    /**
     * Injected by Dagger in initInjector; this class uses it directly only to request the next
     * page of row ids.
     */
    @Inject
    IWorkSheetDetailActivityPresenter mPresenter;

    /**
     * 工作表id
     */
    @Arg
    String mWorkSheetId;

    /**
     * 浏览类型
     */
    @Arg
    int mGetType = 1;

    /**
     * 工作流过来的Class
     */
    @Arg
    @Required(false)
    Class mClass;

    /**
     * 详情id
     */
    @Arg
    @Required(false)
    String mRowId;

    /**
     * setView maps values 1 to 6 onto the mode flags below; any other value sets no flag, so the
     * detail fragment is shown directly with the view-mode menu.
     */
    @Arg
    @Required
    public int mSheetRecordType;

    /**
     * 主表id
     */
    @Arg
    @Required(false)
    String mMasterRowId;

    /**
     * 子表字段id
     */
    @Arg
    @Required(false)
    String mMasterControlId;

    @Arg
    @Required(false)
    String mRelevanceWorkSheetId;
    /**
     * 主表字段id
     */
    @Arg
    @Required(false)
    String mRelevanceSourceControlId;

    /**
     * 来自历史纪录列表
     */
    @Arg
    @Required(false)
    boolean isFromHistoryList;

    /**
     * 直接进入评论页面
     */
    @Arg
    @Required(false)
    boolean mIntoCommentActivity;

    /**
     * 被关联工作表Id
     */
    @Arg
    @Required(false)
    String mSourceId;

    @Arg
    @Required(false)
    String mAppId;

    @Arg
    @Required(false)
    WorkSheetView mWorkSheetView;

    @Arg
    @Required(false)
    String mProjectId;

    @Arg
    @Required(false)
    WorksheetTemplateControl mStageViewGroupControl;
    @Arg
    @Required(false)
    public WorkSheetRowBtn mWorkSheetRowBtn;

    @Arg
    @Required(false)
    public String mBtnId;

    @Arg
    @Required(false)
    public String mReverseRelevanceRowId;

    @Arg
    @Required(false)
    public boolean mShowContinueCreate;

    @Arg
    @Required(false)
    public int mAutoCount;

    @Arg
    @Required(false)
    String mSourceWorkSheetId;

    @Arg
    @Required(false)
    boolean mIsAddSunRelevance;

    @Arg
    @Required(false)
    boolean mNeedUploadSunRelevance;

    @Arg
    @Required(false)
    AddRowMasterRecord mMasterRecord;

    @Arg
    @Required(false)
    String mSunRowTitle;

    /**
     * -1 means no existing sub-row is being edited; a value of 0 or more indexes mSunRowDetails,
     * appears one-based in the title, and is moved by onNextSunRowClick and onLastSunRowClick.
     */
    @Arg
    @Required(false)
    int mUpdateSunRowPosition = -1;

    @Arg
    @Required(false)
    boolean mHasEditSunRowPermission;

    @Arg
    @Required(false)
    String mSunRowId;

    @Arg
    @Required(false)
    String mSunRelevanceControlName;

    @Arg
    @Required(false)
    String mSharedUrl;

    @Arg
    @Required(false)
    WorkSheetDetail mWorkSheetDetail;

    @Arg
    @Required(false)
    WorksheetTemplateEntity mWorksheetTemplateEntity;

    @Arg
    @Required(false)
    long mCalendarTimeInMillis;

    @Arg
    @Required(false)
    boolean mCanScrollToNextRow;

    /**
     * Row ids that onNextRowClick steps through; renderMoreRowIds appends each fetched page to
     * this same list.
     */
    @Arg
    @Required(false)
    ArrayList<String> mNextRowIds;

    /**
     * Filled by setView only when the cached object is a WorksheetRecordListEntity; otherwise it
     * keeps its previous value.
     */
    public WorksheetRecordListEntity mLongClickEntity;

    /**
     * The detail fragment, rebuilt on every setView call; menu actions, validation and back
     * handling are all delegated to it.
     */
    IWorkSheetRecordDetailFragmentView mWorkSheetRecordDetailView;
    /**
     * Created only for edit, recycle-bin and workflow modes, where it wraps
     * mWorkSheetRecordDetailView and is the fragment actually placed in the container.
     */
    private WorkSheetRecordDetailTabFragment mWorkSheetRecordTabDetailView;

    /**
     * Navigation icon captured in setView before any exit icon is set, so that leaving OCR mode
     * can put it back.
     */
    private Drawable mDefaultBackIcon;
    /**
     * These three menu items are reassigned each time onPrepareOptionsMenu runs and are null until
     * then; mOwnerMenuItem and mUpdateMenuItem are set only in the non-add branch.
     */
    private MenuItem mOwnerMenuItem;
    private MenuItem mUpdateMenuItem;
    private MenuItem mMoreActionMenuItem;
    /**
     * Mode flags set by setView from mSheetRecordType; the next six each correspond to one case of
     * that switch.
     */
    private boolean mIsAddRecord;
    private boolean mIsBtnAddRow;
    private boolean mIsEditRow;
    private boolean mIsBtnEditRow;
    private boolean mIsFromBin;
    private boolean mIsFromWorkFlow;
    /**
     * True while the OCR capture mode is on; it changes the camera icon, hides the share item and
     * makes back press leave OCR mode first.
     */
    private boolean mIsOcrBlackMode;

    /**
     * Paging state for mNextRowIds; setView recomputes mPage and mHasMorePage from the list size,
     * and renderMoreRowIds updates mHasMorePage from the size of the page it receives.
     */
    private int mPage = 1;
    private boolean mHasMorePage;
    /**
     * Sub-rows the user can step through; it is replaced from WeakDataHolder in setView and may
     * become null there, which the sub-row navigation methods check for.
     */
    private ArrayList<WorkSheetDetail> mSunRowDetails = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_sheet_record_detail_frame_layout;
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the launch intent.
        Bundler.inject(this);
        // Builds the worksheet component from the application component and injects mPresenter.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Hands the injected presenter to the base activity.
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //从启动Intent中读取跳转参数
        if (getIntent() != null) {
            Intent intent = getIntent();
            String title = intent.getStringExtra("title");
            String summary = intent.getStringExtra("summary");
            String extraMap = intent.getStringExtra("extraMap");
            // The "extraMap" extra is a JSON object of string pairs; Gson returns null when the
            // extra is missing, which sends control to the plain-extras branch.
            Type stringStringMap = new TypeToken<Map<String, String>>() {
            }.getType();
            Gson gson = new Gson();
            Map<String, String> map = gson.fromJson(extraMap, stringStringMap);
            if (map != null) {
                for (String key : map.keySet()) {
                    if (key.equals("entityid")) {
                        // The value must hold the worksheet id and the row id separated by a pipe;
                        // the pipe is escaped because split takes a regular expression, so
                        // "ws1|row9" gives ids ws1 and row9.
                        String ids[] = map.get(key).split("\\|");
                        mWorkSheetId = ids[0];
                        mRowId = ids[1];
                    } else if (key.equals("getType")) {
                        mGetType = Integer.parseInt(map.get(key));
                    } else if (key.equals("appId")) {
                        mAppId = map.get(key);
                    } else if (key.equals("viewId")) {
                        mWorkSheetView = new WorkSheetView(map.get(key));
                    } else if (key.equals("intoCommentActivity")) {
                        mIntoCommentActivity = Boolean.parseBoolean(map.get(key));
                    }
                }
            } else {
                // With no extraMap, the same keys are read as plain extras, and an "entityid"
                // extra also sets the browse type to 3 and opens the comment page directly.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("entityid"))) {
                    String ids[] = getIntent().getStringExtra("entityid").split("\\|");
                    mWorkSheetId = ids[0];
                    mRowId = ids[1];
                    mGetType = 3;
                    mIntoCommentActivity = true;
                }
                if (!TextUtils.isEmpty(getIntent().getStringExtra("appId"))) {
                    mAppId = getIntent().getStringExtra("appId");
                }
                if (!TextUtils.isEmpty(getIntent().getStringExtra("viewId"))) {
                    mWorkSheetView = new WorkSheetView(getIntent().getStringExtra("viewId"));
                }
            }
        }

        // Called only after the extras are read, so anything the base class does during creation
        // sees the overridden fields.
        super.onCreate(savedInstanceState);
    }

    /**
     * Button-driven edit (type 6) counts as adding here, so it gets the create menu, the create
     * title and the add-style back handling.
     */
    private boolean isAddRecord() {
        return mIsAddRecord || mIsBtnAddRow || mIsBtnEditRow;
    }

    @Override
    protected void setView() {
        // Assumes pages of 20 ids: 40 ids give page 2 with more possibly available, while 45 ids
        // give page 3 and a short final page, which means no more pages.
        if (mCanScrollToNextRow) {
            if (mNextRowIds != null && mNextRowIds.size() >= 20) {
                mPage = mNextRowIds.size() % 20 > 0 ? mNextRowIds.size() / 20 + 1 : mNextRowIds.size() / 20;
                mHasMorePage = !((mNextRowIds.size() % 20) > 0);
            }
        }

        switch (mSheetRecordType) {
            case 1:
                mIsAddRecord = true;
                break;
            case 2:
                mIsEditRow = true;
                break;
            case 3:
                mIsFromBin = true;
                break;
            case 4:
                mIsFromWorkFlow = true;
                break;
            case 5:
                mIsBtnAddRow = true;
                break;
            case 6:
                mIsBtnEditRow = true;
                break;
            default:
                break;
        }

        // Read before the exit icon may replace it, so changeToOcrBlackMode can restore the
        // original.
        mDefaultBackIcon = mToolbar.getNavigationIcon();

        if (mIsAddSunRelevance) {
            mToolbar.setNavigationIcon(R.drawable.ic_exit_record);
        }
        // Title rules: adding a sub-row shows the sub-table name, and editing sub-row position 0
        // of "Items" shows "Items#1"; a row button's name overrides either title.
        if (isAddRecord()) {
            if (mIsAddSunRelevance) {
                if (mUpdateSunRowPosition >= 0) {
                    setTitle(mSunRelevanceControlName + "#" + (mUpdateSunRowPosition + 1));
                } else {
                    setTitle(getString(R.string.create_s, mSunRelevanceControlName));
                }
            } else {
                setTitle(getString(R.string.add_record));
            }
            if (mWorkSheetRowBtn != null) {
                setTitle(mWorkSheetRowBtn.name);
            }
        }

        // Each lookup uses the same mWorkSheetId suffix, so cached data is shared per worksheet
        // between this activity and whoever saved it.
        Object templateEntityObj = WeakDataHolder.getInstance().getData(CONTROLS_TEMPLATE_ENTITY_ID + mWorkSheetId);
        Object worksheetObj = WeakDataHolder.getInstance().getData(WORK_SHEET_DETAIL_ID + mWorkSheetId);
        Object longClickObj = WeakDataHolder.getInstance().getData(LONG_CLICK_ENTITY + mWorkSheetId);
        Object sunRowObj = WeakDataHolder.getInstance().getData(SUN_ROW_DETAILS + mWorkSheetId);
        // The unchecked cast cannot detect wrong element types, a non-list object throws and is
        // caught, leaving the old list, and a missing entry sets the list to null.
        if (worksheetObj != null) {
            try {
                mSunRowDetails = (ArrayList<WorkSheetDetail>) sunRowObj;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // Unlike the detail and entity below, the template is cleared when no template is
            // cached, so isAllControlCanNotEditAble never sees a template left from an earlier
            // setView call.
            if (templateEntityObj != null && templateEntityObj instanceof WorksheetTemplateEntity) {
                mWorksheetTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData
                        (CONTROLS_TEMPLATE_ENTITY_ID + mWorkSheetId);
            } else {
                mWorksheetTemplateEntity = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (worksheetObj != null && worksheetObj instanceof WorkSheetDetail) {
                mWorkSheetDetail = (WorkSheetDetail) worksheetObj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (longClickObj != null && longClickObj instanceof WorksheetRecordListEntity) {
                mLongClickEntity = (WorksheetRecordListEntity) longClickObj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Forwards every launch argument to the fragment but passes null for the template, so the
        // fragment does not receive the cached template from here.
        mWorkSheetRecordDetailView = Bundler.workSheetRecordDetailFragment(
                mWorkSheetId,
                mGetType,
                mSheetRecordType)
                .mProjectId(mProjectId)
                .mRowId(mRowId)
                .isFromHistoryList(isFromHistoryList)
                .mWorksheetTemplateEntity(null)
                .mSourceId(mSourceId)
                .mClass(mClass)
                .mRelevanceWorkSheetId(mRelevanceWorkSheetId)
                .mRelevanceSourceControlId(mRelevanceSourceControlId)
                .mIntoCommentActivity(mIntoCommentActivity)
                .mAppId(mAppId)
                .mWorkSheetView(mWorkSheetView)
                .mStageViewGroupControl(mStageViewGroupControl)
                .mWorkSheetRowBtn(mWorkSheetRowBtn)
                .mBtnId(mBtnId)
                .mReverseRelevanceRowId(mReverseRelevanceRowId)
                .mShowContinueCreate(mShowContinueCreate)
                .mAutoCount(mAutoCount)
                .mSourceWorkSheetId(mSourceWorkSheetId)
                .mIsAddSunRelevance(mIsAddSunRelevance)
                .mNeedUploadSunRelevance(mNeedUploadSunRelevance)
                .mMasterRowId(mMasterRowId)
                .mMasterControlId(mMasterControlId)
                .mUpdateSunRowPosition(mUpdateSunRowPosition)
                .mSunRowTitle(mSunRowTitle)
                .mHasEditSunRowPermission(mHasEditSunRowPermission)
                .mMasterRecord(mMasterRecord)
                .mSunRowId(mSunRowId)
                .mSharedUrl(mSharedUrl)
                .mCalendarTimeInMillis(mCalendarTimeInMillis)
                .mCanScrollToNextRow(mCanScrollToNextRow)
                .mNextRowIds(mNextRowIds)

                .create();

        // The fragment shares the activity toolbar, which it uses for its own title and controls.
        mWorkSheetRecordDetailView.setToolbar(mToolbar);

        // The cast below relies on the built object being a WorkSheetRecordDetailFragment; the tab
        // fragment takes it as its detail page instead of it being added to the container
        // directly.
        if (mIsEditRow || mIsFromBin || mIsFromWorkFlow) {
            mWorkSheetRecordTabDetailView = Bundler.workSheetRecordDetailTabFragment(
                    mWorkSheetId,
                    mGetType,
                    mSheetRecordType)
                    .mProjectId(mProjectId)
                    .mRowId(mRowId)
                    .isFromHistoryList(isFromHistoryList)
                    .mWorksheetTemplateEntity(null)
                    .mSourceId(mSourceId)
                    .mClass(mClass)
                    .mRelevanceWorkSheetId(mRelevanceWorkSheetId)
                    .mRelevanceSourceControlId(mRelevanceSourceControlId)
                    .mIntoCommentActivity(mIntoCommentActivity)
                    .mAppId(mAppId)
                    .mWorkSheetView(mWorkSheetView)
                    .mStageViewGroupControl(mStageViewGroupControl)
                    .mWorkSheetRowBtn(mWorkSheetRowBtn)
                    .mBtnId(mBtnId)
                    .mReverseRelevanceRowId(mReverseRelevanceRowId)
                    .mShowContinueCreate(mShowContinueCreate)
                    .mAutoCount(mAutoCount)
                    .mSourceWorkSheetId(mSourceWorkSheetId)
                    .mIsAddSunRelevance(mIsAddSunRelevance)
                    .mNeedUploadSunRelevance(mNeedUploadSunRelevance)
                    .mMasterRowId(mMasterRowId)
                    .mMasterControlId(mMasterControlId)
                    .mUpdateSunRowPosition(mUpdateSunRowPosition)
                    .mSunRowTitle(mSunRowTitle)
                    .mHasEditSunRowPermission(mHasEditSunRowPermission)
                    .mMasterRecord(mMasterRecord)
                    .mSunRowId(mSunRowId)
                    .mSharedUrl(mSharedUrl)
                    .mCalendarTimeInMillis(mCalendarTimeInMillis)
                    .mCanScrollToNextRow(mCanScrollToNextRow)
                    .mNextRowIds(mNextRowIds)
                    .create();
            mWorkSheetRecordTabDetailView.setDetailFragment((WorkSheetRecordDetailFragment) mWorkSheetRecordDetailView);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // replace discards any fragment from an earlier setView call, which is how stepping to
            // another row re-renders the screen.
            transaction.replace(R.id.frame_container, mWorkSheetRecordTabDetailView);
            transaction.commit();

            hideShadow();

            // Both fragments report actions to this activity, whichever of them is in the
            // container.
            mWorkSheetRecordTabDetailView.setOnRecordDetailActionListener(this);

        } else {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_container, (Fragment) mWorkSheetRecordDetailView);
            transaction.commit();
        }

        mWorkSheetRecordDetailView.setOnRecordDetailActionListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        L.d("拍照记录详情Activity:onDestroy");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        //点退出的时候，把单例订阅信息清空
        WeakDataHolder.getInstance().saveData(WeakDataHolder.PiliangRowKey, "");
        // In add mode, a row button or an existing sub-row just closes; otherwise the first back
        // leaves OCR mode and the next one asks whether to discard the new row.
        if (isAddRecord()) {
            if (mWorkSheetRowBtn != null) {
                super.onBackPressed();
            } else if (mUpdateSunRowPosition >= 0) {
                super.onBackPressed();
            } else {
                if (mIsOcrBlackMode) {
                    mIsOcrBlackMode = false;
                    mWorkSheetRecordDetailView.closeOcrMode();
                    changeToOcrBlackMode(false);
                } else {
                    mWorkSheetRecordDetailView.askGiveUpAddRow();
                }
            }
        } else {
            // In view mode, an unsaved edit asks whether to discard; otherwise, if a relation or a
            // field changed and controls exist, EventUpdateRow is posted with the row id, controls
            // and view id (empty when there is no view) before closing.
            if (mWorkSheetRecordDetailView.isEditMode()) {
                mWorkSheetRecordDetailView.askGiveUpUpdate();
            } else {
                boolean isChangeRelevanceRow = mWorkSheetRecordDetailView.isChangeRelevanceRow();
                if ((isChangeRelevanceRow || (mWorkSheetRecordDetailView.getUpdatePosLists() != null && mWorkSheetRecordDetailView.getUpdatePosLists().size() > 0)) && mWorkSheetRecordDetailView.getControls() != null && !mWorkSheetRecordDetailView.getControls().isEmpty()) {
                    MDEventBus.getBus().post(new EventUpdateRow(mRowId, mWorkSheetRecordDetailView.getControls(), mWorkSheetView == null ? "" : mWorkSheetView.viewId, isChangeRelevanceRow));
                }
                super.onBackPressed();
            }
        }
    }

    @Override
    public void changeToEditMode(boolean isEditMode) {
        // The menu items may still be null here, or not assigned in add mode, so any failure is
        // only logged.
        try {
            mUpdateMenuItem.setVisible(isEditMode);
            mMoreActionMenuItem.setVisible(!isEditMode);
            mToolbar.setBackgroundColor(isEditMode ? ContextCompat.getColor(this, R.color.blue_lorbedor) : ContextCompat.getColor(this, R.color.toolbar_default));
            mToolbar.getNavigationIcon().setColorFilter(isEditMode ? -1 : ContextCompat.getColor(this, R.color.toolbar_control_default), PorterDuff.Mode.SRC_IN);
            mToolbar.setTitleTextColor(isEditMode ? -1 : ContextCompat.getColor(this, R.color.text_main));
            StatusBarUtils.setColor(this, isEditMode ? ContextCompat.getColor(this, R.color.blue_lorbedor) : ContextCompat.getColor(this, R.color.toolbar_default));
            // The save title is coloured with a span covering its whole text, light in edit mode
            // and grey otherwise.
            SpannableString styledString = new SpannableString(getString(R.string.save));
            ForegroundColorSpan fcs = new ForegroundColorSpan(isEditMode ? -1 : ContextCompat.getColor(this, R.color.text_gray_3));
            styledString.setSpan(fcs, 0, styledString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mUpdateMenuItem.setTitle(styledString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changeToOcrBlackMode(boolean isOcr) {
        // The flag is set first because onBackPressed and the menu rebuild read it.
        mIsOcrBlackMode = isOcr;
        try {
            if (mIsOcrBlackMode) {
                mToolbar.setNavigationIcon(R.drawable.ic_exit_record);
            } else {
                // Leaving OCR mode restores the exit icon for sub-row creation and the captured
                // back icon otherwise, then the fragment resets its OCR index and list.
                if (mDefaultBackIcon != null) {
                    if (mIsAddSunRelevance) {
                        mToolbar.setNavigationIcon(R.drawable.ic_exit_record);
                    } else {
                        mToolbar.setNavigationIcon(mDefaultBackIcon);
                    }
                }
                mWorkSheetRecordDetailView.resetOcrIndexAndList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mToolbar.setBackgroundColor(mIsOcrBlackMode ? ContextCompat.getColor(this, R.color.text_main) : ContextCompat.getColor(this, R.color.toolbar_default));
        mToolbar.getNavigationIcon().setColorFilter(mIsOcrBlackMode ? -1 : ContextCompat.getColor(this, R.color.toolbar_control_default), PorterDuff.Mode.SRC_IN);
        mToolbar.setTitleTextColor(mIsOcrBlackMode ? -1 : ContextCompat.getColor(this, R.color.text_main));
        mToolbar.setSubtitleTextColor(mIsOcrBlackMode ? -1 : ContextCompat.getColor(this, R.color.text_main));
        StatusBarUtils.setColor(this, mIsOcrBlackMode ? ContextCompat.getColor(this, R.color.text_main) : ContextCompat.getColor(this, R.color.toolbar_default));
        mToolbar.setSubtitle(mIsOcrBlackMode ? res().getString(R.string.create_worksheet_ocr_subtitle) : "");

        // Rebuilds the menu so the camera icon and the share item follow the new OCR state.
        refreshMenu();
    }

    @Override
    public void refreshMenu() {
        invalidateOptionsMenu();
    }

    @Override
    public void toolbarTextClick() {
        mWorkSheetRecordDetailView.onToolBarTextClick();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is inflated here, each time it is prepared, so the last one goes first.
        menu.clear();
        // Share shows only for a plain add outside OCR mode, with no row button and no sub-row;
        // the camera hides for a button with writeType 1 or an existing sub-row.
        if (isAddRecord()) {
            getMenuInflater().inflate(R.menu.menu_create_worksheet, menu);
            MenuItem cameraItem = menu.findItem(R.id.menu_take_photo);
            MenuItem shareItem = menu.findItem(R.id.menu_create_share);
            MenuItem saveItem = menu.findItem(R.id.menu_save);
            shareItem.setVisible(!mIsOcrBlackMode && !mIsFromBin && mIsAddRecord && mWorkSheetRowBtn == null && !mIsAddSunRelevance);
            saveItem.setVisible(false);
            cameraItem.setVisible(true);
            if (mWorkSheetRowBtn != null && mWorkSheetRowBtn.writeType == 1) {
                cameraItem.setVisible(false);
            }
            if (mUpdateSunRowPosition >= 0) {
                cameraItem.setVisible(false);
            }
            if (mIsOcrBlackMode) {
                cameraItem.setIcon(R.drawable.ic_ocr_white);
            } else {
                cameraItem.setIcon(R.drawable.ic_ocr_gray);
            }
            // Save shows for a writeType 1 button only if some control is editable; the sub-row
            // check comes after and so takes precedence, showing save only with edit-sub-row
            // permission.
            if (mWorkSheetRowBtn != null) {
                if (mWorkSheetRowBtn.writeType == 1) {
                    //所有字段都不能编辑则不显示
                    if (isAllControlCanNotEditAble()) {
                        saveItem.setVisible(false);
                    } else {
                        saveItem.setVisible(true);
                    }
                } else {
                    saveItem.setVisible(false);
                }
            } else {
                saveItem.setVisible(false);
            }
            if (mUpdateSunRowPosition >= 0) {
                saveItem.setVisible(true);
                if (!mHasEditSunRowPermission) {
                    saveItem.setVisible(false);
                }
            }
            mMoreActionMenuItem = menu.findItem(R.id.menu_more);
            mMoreActionMenuItem.setVisible(false);
        } else {
            // View-mode items all start hidden; invalidateMoreActionMenu may then show the more
            // item.
            getMenuInflater().inflate(R.menu.menu_update, menu);
            mOwnerMenuItem = menu.findItem(R.id.menu_owner);
            mMoreActionMenuItem = menu.findItem(R.id.menu_more);
            mUpdateMenuItem = menu.findItem(R.id.menu_update);
            mOwnerMenuItem.setVisible(false);
            mMoreActionMenuItem.setVisible(false);
            mUpdateMenuItem.setVisible(false);
        }

        invalidateMoreActionMenu();

        refreshOwnerItem();

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Returns true when no template is cached or it has no controls, so save stays hidden then;
     * controls with editable flags false and true give false.
     */
    private boolean isAllControlCanNotEditAble() {
        boolean isAllControlCantEditAble = true;
        if (mWorksheetTemplateEntity != null && mWorksheetTemplateEntity.mControls != null && mWorksheetTemplateEntity.mControls.size() > 0) {
            for (WorksheetTemplateControl control : mWorksheetTemplateEntity.mControls) {
                if (control.mCanEditable) {
                    isAllControlCantEditAble = false;
                    break;
                }
            }
        }
        return isAllControlCantEditAble;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_take_photo:
                if (isAddRecord()) {
                    mWorkSheetRecordDetailView.takeOCRPhoto();
                }
                break;
            case R.id.menu_create_share:
                mWorkSheetRecordDetailView.publicShare();
                break;
            case R.id.menu_save:
                if (isAddRecord()) {
                    // Range is checked only after the required fields pass; a writeType 1 button
                    // updates the row, an existing sub-row is updated in place, and every other
                    // case creates a row.
                    if (checkMustInput() && checkRange()) {
                        if (mWorkSheetRowBtn != null) {
                            if (mWorkSheetRowBtn.writeType == 1) {
                                mWorkSheetRecordDetailView.updateWorkSheetRow();
                            } else {
                                mWorkSheetRecordDetailView.createWorkSheetRow();
                            }
                        } else {
                            if (mUpdateSunRowPosition >= 0) {
                                mWorkSheetRecordDetailView.updateSunRow();
                            } else {
                                mWorkSheetRecordDetailView.createWorkSheetRow();
                            }
                        }
                    }
                }
                break;
            case R.id.menu_more:
                mWorkSheetRecordDetailView.showMoreActionDialog();
                break;
            case R.id.menu_owner:
                // Opens the owner screen only once the fragment has loaded row detail with an
                // owner account.
                if (getRowDetail() != null && getRowDetail().ownerAccount != null) {
                    Bundler.workSheetRowOwnerActivity(getRowDetail().ownerAccount,
                            getWorkSheetDetail(),
                            mRowId,
                            mWorkSheetRecordDetailView.getCurUser(),
                            mAppId,
                            mWorkSheetView == null ? "" : mWorkSheetView.viewId)
                            .mFromBin(mIsFromBin)
                            .start(this);
                }
                break;
            case R.id.menu_update:
                // Same two-step validation as save, then updates the existing row.
                if (checkMustInput() && checkRange()) {
                    mWorkSheetRecordDetailView.updateWorkSheetRow();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean checkMustInput() {
        return mWorkSheetRecordDetailView.checkMustInput();
    }

    private boolean checkRange() {
        return mWorkSheetRecordDetailView.checkRange();
    }

    @Override
    public void refreshOwnerItem() {
    }

    @Override
    public void onNextRowClick() {
        // Advances to the next id and rebuilds; on the last id with more pages, it requests the
        // next page, and renderMoreRowIds calls back here so the step can finish. An id missing
        // from the list does nothing.
        if (mCanScrollToNextRow && mNextRowIds != null) {
            int index = mNextRowIds.indexOf(mRowId);
            if (index != -1) {
                if (index < mNextRowIds.size() - 1) {
                    mRowId = mNextRowIds.get(index + 1);
                    setView();
                } else if (index == mNextRowIds.size() - 1) {
                    if (mHasMorePage) {
                        //获取下一页数据
                        mPage++;
                        mPresenter.getMoreDataIds(mPage, mGetType, mWorkSheetId, mAppId, mWorkSheetView == null ? "" :
                                mWorkSheetView.viewId, mWorkSheetView);
                    } else {
                        showMsg(R.string.no_next_rows);
                    }
                }
            }
        }
    }

    @Override
    public void onNextSunRowClick() {
        // Moves forward and caches that sub-row's template, detail and the list under the holder
        // keys that setView reads; with three sub-rows, position 1 moves to 2, and 2 shows a
        // message.
        if (mSunRowDetails != null && mSunRowDetails.size() > 0) {
            if (mUpdateSunRowPosition >= 0 && mUpdateSunRowPosition < mSunRowDetails.size() - 1) {
                mUpdateSunRowPosition++;
                WeakDataHolder.getInstance().saveData(CONTROLS_TEMPLATE_ENTITY_ID + mWorkSheetId, mSunRowDetails.get
                        (mUpdateSunRowPosition).template);
                WeakDataHolder.getInstance().saveData(WORK_SHEET_DETAIL_ID + mWorkSheetId, mSunRowDetails.get
                        (mUpdateSunRowPosition));
                WeakDataHolder.getInstance().saveData(SUN_ROW_DETAILS + mWorkSheetId, mSunRowDetails);

                setView();
            } else {
                showMsg(R.string.no_next_rows);
            }
        }
    }

    @Override
    public void onLastSunRowClick() {
        if (mSunRowDetails != null && mSunRowDetails.size() > 0) {
            // Moves back only from position 1 or higher; at 0 or -1 it shows a message instead.
            if (mUpdateSunRowPosition > 0 && mUpdateSunRowPosition < mSunRowDetails.size()) {
                mUpdateSunRowPosition--;
                WeakDataHolder.getInstance().saveData(CONTROLS_TEMPLATE_ENTITY_ID + mWorkSheetId, mSunRowDetails.get
                        (mUpdateSunRowPosition).template);
                WeakDataHolder.getInstance().saveData(WORK_SHEET_DETAIL_ID + mWorkSheetId, mSunRowDetails.get
                        (mUpdateSunRowPosition));
                WeakDataHolder.getInstance().saveData(SUN_ROW_DETAILS + mWorkSheetId, mSunRowDetails);
                setView();
            } else {
                showMsg(R.string.no_last_rows);
            }
        }
    }

    private void invalidateMoreActionMenu() {
        // From the recycle bin, more shows only with delete permission; in edit-row mode it shows
        // when the fragment is not editing.
        if (mIsFromBin) {
            if (mMoreActionMenuItem != null)
                mMoreActionMenuItem.setVisible(hasDeletePermission());

        } else if (mIsEditRow && !mWorkSheetRecordDetailView.isEditMode()) {
            mMoreActionMenuItem.setVisible(true);
        }
    }

    public boolean hasDeletePermission() {
        return mWorkSheetRecordDetailView.isHasDeletePermission();
    }


    public RowDetailData getRowDetail() {
        return mWorkSheetRecordDetailView.getRowDetailData();
    }

    public WorkSheetDetail getWorkSheetDetail() {
        return mWorkSheetRecordDetailView.getWorkSheetDetail();
    }

    @Override
    public void renderMoreRowIds(ArrayList<String> nextRowIds) {
        if (nextRowIds != null && nextRowIds.size() > 0) {
            mNextRowIds.addAll(nextRowIds);
            mHasMorePage = nextRowIds.size() == 20;
            onNextRowClick();
        } else {
            mHasMorePage = false;
        }
    }

}
