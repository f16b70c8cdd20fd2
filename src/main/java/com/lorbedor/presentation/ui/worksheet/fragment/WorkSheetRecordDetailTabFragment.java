/*
 * Hosts one record fragment as a single-tab pager under a header with the worksheet name, the
 * record's title and its owner, together with a row of custom buttons and a comment counter. The
 * host passes in the inner fragment and an action listener through setters, and the adapter
 * installed in setView reports zero pages while no fragment is set. renderHeader stores the
 * worksheet and row data that openComments needs, so comment taps do nothing until it has run.
 * Comment counts come back over the event bus, which is registered in setView and unregistered in
 * onDestroy, and are filtered by this class and the row id.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.workflow.WorkflowFormProperties;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventRowCommentDeleted;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkRecordCommentCount;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import org.greenrobot.eventbus.Subscribe;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the record fragment for records that exist (edit, recycle bin, workflow): a header with
 * the worksheet, the record's title and owner, and the record as the first tab.
 */
@RequireBundler
public class WorkSheetRecordDetailTabFragment extends BaseFragmentV2 {
    @Arg
    String mWorkSheetId;
    @Arg
    int mGetType;
    @Arg
    int mSheetRecordType;
    @Arg
    @Required(false)
    String mRowId;
    @Arg
    @Required(false)
    String mProjectId;
    @Arg
    @Required(false)
    boolean isFromHistoryList;
    @Arg
    @Required(false)
    WorksheetTemplateEntity mWorksheetTemplateEntity;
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
     * Stays -1 unless the arguments carry this key, because the parser overwrites a field only
     * when its key is present.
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
    @Arg
    @Required(false)
    AddRowMasterRecord mMasterRecord;
    @Arg
    @Required(false)
    String mSunRowId;
    @Arg
    @Required(false)
    String mSharedUrl;
    @Arg
    @Required(false)
    long mCalendarTimeInMillis;
    @Arg
    @Required(false)
    boolean mCanScrollToNextRow;
    @Arg
    @Required(false)
    ArrayList<String> mNextRowIds;
    @Arg
    @Required(false)
    String mInstanceId;
    @Arg
    @Required(false)
    String mWorkId;
    @Arg
    @Required(false)
    boolean mWorkFlowFinish;
    @Arg
    @Required(false)
    ArrayList<WorkflowFormProperties> mWorkflowFormProperties;

    /**
     * setView and the render methods use these views directly, so they have to be bound before
     * either runs.
     */
    DrawableBoundsTextView mTvWorkSheet;
    TextView mTvOwnerTitle;
    TextView mTvOwner;
    LinearLayout mLlOwner;
    TextView mTvRowTitle;
    LinearLayout mLlAppBarHideView;
    TabLayout mTabLayout;
    AppBarLayout mAppBar;
    ViewPager mViewPager;
    LinearLayout mLlBtnList;
    LinearLayout mLlBtnContainer;
    TextView mTvBtnMoreNum;
    LinearLayout mLlBtnMore;
    LinearLayout mRoot;
    TextView mTvCommentNum;
    RelativeLayout mRlCommentNum;
    RelativeLayout mRlQrcode;
    TextView mTvAddRecord;
    View mLineTop;
    ImageView mIvLocation;
    ImageView mIvQrCode;
    ImageView mIvBarCode;
    ImageView mIvCopyBoard;
    ImageView mIvOcr;
    ImageView mIvMore;
    LinearLayout mLlQuickInputBar;
    TextView mTvNegativeNumber;
    ImageView mIvInputUp;
    RelativeLayout mRlInputUp;
    ImageView mIvInputDown;
    RelativeLayout mRlInputDown;
    TextView mTvConfirmInput;
    LinearLayout mLlRightAction;
    RelativeLayout mRlInputActionBar;
    ImageView mIvComment;
    LinearLayout mLlComment;
    View mTabDivider;
    LinearLayout mLlNextRowAction;
    LinearLayout mLlBottomAction;
    ImageView mIvNextRow;

    /**
     * How many row buttons go straight into the bar. With five buttons, two are shown inline and
     * three go behind More.
     */
    private static final int SHOWN_BUTTONS = 2;

    /**
     * The pager's only page, supplied by the host through setDetailFragment.
     */
    private WorkSheetRecordDetailFragment mDetailFragment;
    private WorkSheetRecordDetailFragment.OnRecordDetailActionListener mOnRecordDetailActionListener;
    /**
     * Set by renderHeader; openComments returns early while either this or mWorkSheetDetail is
     * null.
     */
    private RowDetailData mRowDetailData;
    private WorkSheetDetail mWorkSheetDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_record_detail_tab;
    }

    @Override
    protected void initInjector() {
        // Argument fields are filled from the fragment arguments before the Dagger component
        // injects its members.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // This fragment has no presenter of its own; its view is filled only through the
        // package-private render methods.
        return null;
    }

    public void setDetailFragment(WorkSheetRecordDetailFragment detailFragment) {
        mDetailFragment = detailFragment;
    }

    public void setOnRecordDetailActionListener(WorkSheetRecordDetailFragment.OnRecordDetailActionListener listener) {
        mOnRecordDetailActionListener = listener;
    }

    /**
     * Under the new notice settings the record's own fields decide; a record loaded is one the
     * user may open.
     */
    public boolean isNewConfigHasPermission() {
        // False until renderHeader has stored row data, so a caller asking before then gets no
        // permission.
        return mRowDetailData != null;
    }

    @Override
    protected void setView() {
        // Titles are indexed by page position; with at most one page, only index 0 is read.
        final String[] titles = getResources().getStringArray(R.array.normal_detail_tabs);
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Every position maps to the same fragment, which holds because getCount never
                // exceeds one.
                return mDetailFragment;
            }

            @Override
            public int getCount() {
                // Zero pages while no detail fragment has been set, one page otherwise.
                return mDetailFragment == null ? 0 : 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Binding the tab layout to the pager creates one tab per page, titled by getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
        // The next-row control shows only when the arguments allow moving to the next row. The
        // input bar, the button list and the add-record button start hidden, and renderRowBtns
        // later shows the list if there are buttons.
        mLlNextRowAction.setVisibility(mCanScrollToNextRow ? View.VISIBLE : View.GONE);
        mRlInputActionBar.setVisibility(View.GONE);
        mLlBtnList.setVisibility(View.GONE);
        mTvAddRecord.setVisibility(View.GONE);
        // Next-row taps are forwarded to the listener and dropped if no listener has been set.
        RxViewUtil.clicks(mIvNextRow).subscribe(aVoid -> {
            if (mOnRecordDetailActionListener != null) {
                mOnRecordDetailActionListener.onNextRowClick();
            }
        });
        // The comment entry and the count badge both open the comment screen.
        RxViewUtil.clicks(mLlComment).subscribe(aVoid -> openComments());
        RxViewUtil.clicks(mRlCommentNum).subscribe(aVoid -> openComments());
        // Pairs with the unregister in onDestroy; the two @Subscribe handlers receive events only
        // between these calls.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void initData() {
    }

    /**
     * The header: worksheet name, the record's title and its owner.
     */
    void renderHeader(WorkSheetDetail workSheetDetail, RowDetailData rowDetailData) {
        // Both values are stored first, so the openComments call just below finds them set.
        mRowDetailData = rowDetailData;
        mWorkSheetDetail = workSheetDetail;
        // A request to open comments on arrival is served once: the flag is cleared first, so
        // later renders do not reopen the screen.
        if (mIntoCommentActivity) {
            mIntoCommentActivity = false;
            openComments();
        }
        // A null worksheet shows an empty name, but rowDetailData has to be non-null because its
        // fields are read directly below.
        mTvWorkSheet.setText(workSheetDetail == null ? "" : workSheetDetail.mName);
        mTvRowTitle.setText(TextUtils.isEmpty(rowDetailData.titleName) ? getString(R.string.unnamed) : rowDetailData.titleName);
        // The owner line is hidden when the row has no owner account.
        if (rowDetailData.ownerAccount != null) {
            mLlOwner.setVisibility(View.VISIBLE);
            mTvOwner.setText(rowDetailData.ownerAccount.fullName);
        } else {
            mLlOwner.setVisibility(View.GONE);
        }
    }

    void renderCommentCount(int count) {
        mTvCommentNum.setText(String.valueOf(count));
    }

    /**
     * The row's custom buttons: the first ones in the bar, the rest behind "More" with their
     * count.
     */
    void renderRowBtns(final ArrayList<WorkSheetRowBtn> btns, final rx.functions.Action1<WorkSheetRowBtn> onClick) {
        // Clearing first lets this run again with a new list without the old buttons piling up.
        mLlBtnContainer.removeAllViews();
        mLlBtnList.setVisibility(btns.isEmpty() ? View.GONE : View.VISIBLE);
        // Only the first SHOWN_BUTTONS entries become inline buttons; with one button the loop
        // runs once and the More entry stays hidden.
        for (int i = 0; i < Math.min(btns.size(), SHOWN_BUTTONS); i++) {
            final WorkSheetRowBtn btn = btns.get(i);
            TextView button = new TextView(getActivity());
            button.setText(btn.name);
            button.setTextColor(getResources().getColor(R.color.blue_lorbedor));
            // These padding values are raw pixels, not density-independent units.
            button.setPadding(24, 16, 24, 16);
            button.setOnClickListener(v -> onClick.call(btn));
            mLlBtnContainer.addView(button);
        }
        // The overflow is the list from index SHOWN_BUTTONS on. With five buttons that is indices
        // 2 to 4, so the label below reads the more text followed by " (3)".
        final List<WorkSheetRowBtn> more = btns.subList(Math.min(btns.size(), SHOWN_BUTTONS), btns.size());
        mLlBtnMore.setVisibility(more.isEmpty() ? View.GONE : View.VISIBLE);
        // The label is set even when More is hidden, in which case it reads " (0)".
        mTvBtnMoreNum.setText(getString(R.string.more_buttons) + " (" + more.size() + ")");
        mLlBtnMore.setOnClickListener(v -> {
            ArrayList<String> names = new ArrayList<>();
            for (WorkSheetRowBtn btn : more) {
                names.add(btn.name);
            }
            // Names are listed in overflow order, so the picked position indexes straight back
            // into the overflow list.
            new DialogBuilder(getActivity()).showPositiveButton(false).items(names)
                    .itemsCallback((dialog, itemView, position, text) -> onClick.call(more.get(position))).show();
        });
    }

    private void openComments() {
        // Nothing happens until renderHeader has supplied both the worksheet and the row.
        if (mWorkSheetDetail == null || mRowDetailData == null) {
            return;
        }
        openComments(this, WorkSheetRecordDetailTabFragment.class, mWorkSheetDetail, mRowDetailData, mWorkSheetId, mRowId, mAppId,
                mProjectId);
    }

    /**
     * The record's comments, files and change log, as far as the worksheet's switches allow; their
     * counts go back to the listener class.
     */
    static void openComments(Fragment from, Class listener, WorkSheetDetail detail, RowDetailData row, String worksheetId, String rowId,
                             String appId, String projectId) {
        // parseSwitch runs before mSwitchRowCommentOpen and mSwitchRowLogOpen are read into the
        // launch arguments.
        detail.parseSwitch();
        // An empty title falls back to the unnamed string, as in the header.
        String title = TextUtils.isEmpty(row.titleName) ? from.getString(R.string.unnamed) : row.titleName;
        // The listener class and the row id go along with the launch; the event handlers below
        // accept counts only when both match.
        Bundler.workSheetCommentFileActivity(worksheetId, rowId, title, listener, title, false, title,
                appId, detail.mSwitchRowCommentOpen, detail.mSwitchRowLogOpen, true)
                .mProjectId(projectId).start(from.getActivity());
    }

    @Subscribe
    public void onEventWorkRecordCommentCount(EventWorkRecordCommentCount event) {
        // Only counts for this fragment class and this row update the badge; events for other
        // screens or rows are ignored.
        if (event.check(WorkSheetRecordDetailTabFragment.class, mRowId)) {
            renderCommentCount(event.count);
        }
    }

    @Subscribe
    public void onEventRowCommentDeleted(EventRowCommentDeleted event) {
        // The deletion event carries the new count, so the badge is simply overwritten.
        if (event.check(WorkSheetRecordDetailTabFragment.class, mRowId)) {
            renderCommentCount(event.count);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops bus events from reaching a fragment that is
        // being torn down.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }
}
