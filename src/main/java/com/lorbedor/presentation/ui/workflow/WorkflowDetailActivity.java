/*
 * Shows one workflow work item: it loads the item's detail through the injected presenter and
 * hosts the worksheet form in the main container, with a progress fragment in a right-side drawer.
 * It then offers the actions that fit the node type: submitting input for type 3, passing or
 * voting for type 4, plus transfer, forward and adding or removing a signer. Control runs from
 * onWindowInitialized to presenter.getDetailInfo and on to renderInfo, which builds the fragments,
 * picks the visible controls and draws the header. A user action validates and saves the form,
 * opens the opinion dialog and calls the presenter, and a show*Result callback then reloads the
 * screen and posts event-bus events. The shared state is mDetailInfoEntity, mCurrentItemStatus and
 * mMoreActionType; mMoreActionType is set before a dialog or the contact picker opens and read
 * when it answers. renderInfo dereferences menu items, so it relies on onCreateOptionsMenu having
 * found them first.
 */
package com.lorbedor.presentation.ui.workflow;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkItemEntity;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.workflow.component.DaggerWorkflowModuleComponent;
import com.lorbedor.presentation.ui.workflow.event.EventFlowApprovalSubmit;
import com.lorbedor.presentation.ui.workflow.event.EventFlowInputSubmit;
import com.lorbedor.presentation.ui.workflow.event.EventRefreshWorkFlowTodoCount;
import com.lorbedor.presentation.ui.workflow.event.EventTodoDetail;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragmentContainer;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowDetailPresenter;
import com.lorbedor.presentation.ui.workflow.view.IWorkflowDetailInfoView;
import com.lorbedor.presentation.ui.workflow.widget.OpinionBottomDialog;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * 工作流详情
 */
@RequireBundler
public class WorkflowDetailActivity extends BaseActivityV2 implements IWorkflowDetailInfoView, WorkSheetRecordDetailFragment.OnRecordDetailActionListener {

    /**
     * Instance id, passed first to every presenter call and carried by the EventTodoDetail posts.
     */
    @Arg
    String mId;
    /**
     * Work item id; sent to the presenter and used as the tag that matches contact-picker results
     * back to this screen.
     */
    @Arg
    String mWorkId;
    /**
     * Read only when a finished item is drawn as a notify item: 2 picks the pass background and
     * icon, 4 picks refuse, and any other value picks the stopped background with no icon.
     */
    @Arg
    int status;
    /**
     * Optional and false when absent; when true the header uses gray backgrounds, icons and text.
     */
    @Arg
    @Required(false)
    boolean mIsFinished;
    /**
     * The revoke menu item is only reconsidered in renderInfo when this is true.
     */
    @Arg
    @Required(false)
    boolean mIsMyCreated;
    /**
     * Optional on entry; renderInfo overwrites it with the current work item's node type.
     */
    @Arg
    @Required(false)
    int mNodeType;
    @Arg
    public ArrayList<WorkflowFlowNodeEntity> currentWorkFlowNodes;
    /**
     * Filled by Dagger in initInjector and handed to the base class through bindPresenter.
     */
    @Inject
    IWorkflowDetailPresenter mPresenter;
    @BindView(R.id.tv_pass)
    DrawableBoundsTextView mTvPass;
    @BindView(R.id.tv_veto)
    DrawableBoundsTextView mTvVeto;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.ll_approve)
    LinearLayout mLlApprove;
    @BindView(R.id.ll_pass)
    LinearLayout mLlPass;
    @BindView(R.id.ll_vote)
    LinearLayout mLlVote;

    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.shadow_view)
    View mShadowView;
    /**
     * Header label; refreshHeaderShow can swap in a label owned by another view, after which all
     * header drawing targets that one.
     */
    @BindView(R.id.tv_status_and_type)
    DrawableBoundsTextView mTvStatusAndType;

    /**
     * Created in initFragment, so it stays null until detail data or a fragment-building error
     * arrives; the drawer-close listener and the progress menu both depend on it.
     */
    private WorkflowProgressFragmentContainer mProgressFragmentContainer;
    /**
     * Last load error, kept so refreshHeaderShow can redraw the error header onto a newly supplied
     * label.
     */
    private APIException mApiException;

    private MenuItem mMenuProgress;
    private MenuItem mWorkFlowMoreActionMenu;
    /**
     * Starts at VIEW and is set only by refreshOptionByDetailInfo; it gates the More sheet and
     * decides what setEditStatus(false) restores.
     */
    private int mCurrentItemStatus = CurrentItemStatus.VIEW;
    /**
     * Null until renderInfo stores the loaded detail, and set back to null in onDestroy.
     */
    private NewWorkflowDetailInfoEntity mDetailInfoEntity;
    /**
     * The form fragment behind the interface type; initFragment casts it to
     * WorkSheetRecordDetailFragment when linking it into the tab fragment.
     */
    private IWorkSheetRecordDetailFragmentView mWorkSheetRowFragment;
    private MenuItem mUpdateMenuItem;
    private MenuItem mMenuRevoke;
    private MenuItem mMenuMore;
    /**
     * The fragment actually placed in the main container; its isNewConfigHasPermission gates
     * edit-mode styling, the More menu and the back-press prompt.
     */
    private WorkSheetRecordDetailTabFragment mWorkSheetRowTabFragment;


    @BindView(R.id.cl_root)
    CoordinatorLayout mClRoot;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.fl_drawer_container)
    FrameLayout mFlDrawerContainer;
    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;
    @BindView(R.id.refresh_layout)
    RefreshLayout mSwipeRefresh;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    /**
     * Gives outside callers the pull-to-refresh layout, whose refreshing state also follows
     * showLoading and hideLoading.
     */
    public RefreshLayout getmSwipeRefresh() {
        return mSwipeRefresh;
    }

    /**
     * Filled in initData and handed to the More bottom sheet; onDestroy clears it and sets it to
     * null.
     */
    private ArrayList<TitleBottomSheetEntity> mMoreMenuList = new ArrayList<>();
    /**
     * The code also uses 4 here, set by the REVIEW entry before the forward flow; the value is
     * passed to OpinionBottomDialog and decides which presenter call its submit makes.
     */
    private int mMoreActionType;//0: 通过 1: 转交 2: 加签 3: 减签 5: 表决
    private List<Integer> mUpdateItemPositionList = new ArrayList<>();
    /**
     * Handed to the contact picker as its shield list; onWindowInitialized appends the current
     * user on every load.
     */
    private ArrayList<Contact> mContactArrayList = new ArrayList<>();
    /**
     * True only while the approval form is being edited after the More sheet's EDIT entry;
     * onBackPressed uses it to leave that mode.
     */
    private boolean mIsEditApproval = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workflow_detail;
    }

    @Override
    protected boolean hasToolbar() {
        // The screen supplies its own bound toolbar through initToolbar instead.
        return false;
    }

    @Override
    protected void initToolbar() {
        // Places the layout's toolbar in the inherited mToolbar field before the base setup runs;
        // changeToEditMode later styles the toolbar through that field.
        mToolbar = mToolBar;
        super.initToolbar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initInjector() {
        // Injection order: Dagger supplies the presenter, Bundler fills the @Arg fields from the
        // launch extras, and the event-bus registration lets onContactSelectResultEvent receive
        // picker results until onDestroy unregisters.
        DaggerWorkflowModuleComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }


    @Override
    protected void setView() {
        // Builds the drawer toggle without a toolbar, so it only listens to drawer events; each
        // close returns the progress container to its first page.
        hideShadow();
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout,
                null, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                mProgressFragmentContainer.gotoFist();
            }
        };
        mDrawerLayout.addDrawerListener(toggle);
        // The drawer stays locked closed until renderInfo unlocks it, so the progress panel cannot
        // be swiped open before its fragment exists.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        initClick();
    }


    private void initClick() {

        // Pull-to-refresh reruns the whole load path, which re-requests the detail and appends the
        // current user to the shield list again.
        RxSwipeRefreshLayout.refreshes(mSwipeRefresh).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onWindowInitialized();

            }
        });

        RxViewUtil.clicks(mLlPass).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Pass needs required fields filled and values in range; it then opens the opinion
                // dialog with action 0 and no account.
                if (mWorkSheetRowFragment.checkMustInput() && mWorkSheetRowFragment.checkRange()) {
                    mMoreActionType = 0;
                    showOpinionDialog(null);
                }
            }
        });
        RxViewUtil.clicks(mLlVote).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mWorkSheetRowFragment.checkMustInput() && mWorkSheetRowFragment.checkRange()) {
                    // Vote uses action 5, which can let the opinion dialog offer return nodes when
                    // the flow node allows call-back.
                    mMoreActionType = 5;
                    showOpinionDialog(null);
                }
            }
        });
        RxViewUtil.clicks(mTvSubmit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Input-node submit: validation first, then the changed controls as JSON, then a
                // save through the form; submitFiled runs only after a successful save.
                if (mWorkSheetRowFragment == null
                        || !mWorkSheetRowFragment.checkMustInput()
                        || !mWorkSheetRowFragment.checkRange()) {
                    return;
                }

                final String json = mWorkSheetRowFragment.getUpdateControlsJson();
                // The string "error" comes back from the form in place of JSON and stops the
                // submit without a message.
                if (json.equals("error")) {
                    return;
                }
                mWorkSheetRowFragment.updateWorkSheetRowByWorkFlow(new OnWorkSheetRowSubmitListener() {
                    @Override
                    public void updateSuccess(boolean success) {
                        if (success) {
                            mPresenter.submitFiled(mId, mWorkId, json);
                        }
                    }
                });

            }
        });


    }


    /**
     * Adopts a header label supplied by another view and redraws it at once: a stored error wins
     * over loaded detail, and with neither nothing is drawn until data arrives.
     */
    public void refreshHeaderShow(DrawableBoundsTextView tvWorkSheet) {
        if (tvWorkSheet == null || tvWorkSheet == null) {
            return;
        }
        mTvStatusAndType = tvWorkSheet;
        /**
         * 刷新该页面的head视图
         */
        if (mApiException != null) {
            showErrorView(mApiException);
        } else if (mDetailInfoEntity != null) {
            refreshStatusShow();
        }
    }


    @Override
    public void changeToEditMode(boolean flag) {
        try {
            if (mWorkSheetRowTabFragment == null) {
                return;
            }
            if (!mWorkSheetRowTabFragment.isNewConfigHasPermission()) {
                return;
            }
            mUpdateMenuItem.setVisible(flag);
            mMenuMore.setVisible(!flag);
            mToolbar.setBackgroundColor(flag ? ContextCompat.getColor(this, R.color.blue_lorbedor) : ContextCompat.getColor(this, R.color.toolbar_default));
            mToolbar.getNavigationIcon().setColorFilter(flag ? Color.WHITE : ContextCompat.getColor(this, R.color.toolbar_control_default), PorterDuff.Mode.SRC_IN);
            mToolbar.setTitleTextColor(flag ? Color.WHITE : ContextCompat.getColor(this, R.color.text_main));
            StatusBarUtils.setColor(this, flag ? ContextCompat.getColor(this, R.color.blue_lorbedor) : ContextCompat.getColor(this, R.color.toolbar_default));
            // The Save title is a span over its whole length: white while editing and gray
            // otherwise.
            SpannableString spannableString = new SpannableString(getString(R.string.save));
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(!flag ? ContextCompat.getColor(this, R.color.text_gray_3) : Color.WHITE);
            spannableString.setSpan(colorSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mUpdateMenuItem.setTitle(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void changeToOcrBlackMode(boolean flag) {

    }

    @Override
    public void refreshMenu() {
        // Invalidating makes the menu be rebuilt through onCreateOptionsMenu, which re-finds the
        // items and reapplies refreshOptionByDetailInfo and the More visibility.
        invalidateOptionsMenu();
    }

    @Override
    public void refreshOwnerItem() {

    }

    @Override
    public void onNextRowClick() {

    }

    @Override
    public void onNextSunRowClick() {

    }

    @Override
    public void onLastSunRowClick() {

    }

    @Override
    protected void initData() {
        // Only builds the More entries; detail loading starts from onWindowInitialized.
        intMoreMenu();
    }

    private void intMoreMenu() {
        // Appends the four entries in order: transfer, edit, review and sign, each keyed by its
        // MoreMenuId.
        mMoreMenuList.add(new TitleBottomSheetEntity(MoreMenuId.TRANSFER, getString(R.string.transfer_to_others), R.drawable.ic_examine_cccc));
        mMoreMenuList.add(new TitleBottomSheetEntity(MoreMenuId.EDIT, getString(R.string.edit), R.drawable.ic_edit_gray2));
        mMoreMenuList.add(new TitleBottomSheetEntity(MoreMenuId.REVIEW, getString(R.string.review), R.drawable.ic_examine_handle));
        mMoreMenuList.add(new TitleBottomSheetEntity(MoreMenuId.SIGN, getString(R.string.sign), R.drawable.ic_examine_sign));


    }


    private void updateTheme() {
    }


    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        mContactArrayList.add(mPresenter.getCurUser());
        mPresenter.getDetailInfo(mId, mWorkId);
    }

    @Override
    public void renderInfo(NewWorkflowDetailInfoEntity data) {
        // Order matters here: the entity must be stored before initFragment, which returns early
        // while it is null. parseOperationList must run before the revoke check reads
        // mOperationTypeList.
        refreshBtnName(data);
        // Unlocking here pairs with the lock in setView, now that initFragment will create the
        // drawer's fragment.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        mDetailInfoEntity = data;
        mDetailInfoEntity.parseOperationList();
        setTitle();
        initFragment();

        mNodeType = mDetailInfoEntity.mCurrentWorkItem.mNodeType;
        updateTheme();

        final int nodeType = mDetailInfoEntity.mCurrentWorkItem.mNodeType;
        /*
        * 获取 ´当前审批状态 列表中 -> 当前审批  -> state  审批 处于哪种状态
        * */
        if (mDetailInfoEntity.mCurrentWork.mWorkItems != null && mDetailInfoEntity.mCurrentWork.mWorkItems.size() > 0) {
            int size = mDetailInfoEntity.mCurrentWork.mWorkItems.size();

            for (int i = size - 1; i > 0; i--) {
                WorkItemEntity itemEntity = mDetailInfoEntity.mCurrentWork.mWorkItems.get(i);
                if (TextUtils.equals(itemEntity.mWorkItemId, mWorkId)) {

                    int mNodeType = itemEntity.mNodeType;
                    String operationTime = itemEntity.mOperationTime;
                    int operationType = itemEntity.mOperationType;
                    int action = itemEntity.mWorkItemLog != null ? itemEntity.mWorkItemLog.mAction : -1;

                    break;
                }
            }
        }

        // Revoke is offered to the creator when any operation array holds a 3: [[1,2],[3]] shows
        // it, and [[1,2]] hides it. With a null or empty list the item's visibility is left as it
        // was.
        if (mDetailInfoEntity != null && mIsMyCreated && mDetailInfoEntity.mOperationTypeList != null && mDetailInfoEntity.mOperationTypeList.size() > 0) {
            // 3：撤销
            boolean isCanRevokerFlow = false;
            for (int[] items : mDetailInfoEntity.mOperationTypeList) {
                if (items != null && items.length > 0) {
                    for (int item : items) {
                        if (item == 3) {
                            isCanRevokerFlow = true;
                        }
                    }
                }
            }

            mMenuRevoke.setVisible(isCanRevokerFlow);
        }

        // Picks the action controls and mCurrentItemStatus; refreshStatusShow then draws the
        // header from the same entity.
        refreshOptionByDetailInfo();

        refreshStatusShow();
    }

    /**
     * Decides the visible action controls and mCurrentItemStatus from the current item's node
     * type: 3 is input, 4 is approval and anything else is view-only. The three locals start
     * unset, so each falls back to the current work item's value, and action stays -1 when the
     * item has no log. It also runs from onCreateOptionsMenu, because a rebuilt menu loses the
     * visibility set here.
     */
    private void refreshOptionByDetailInfo() {
        final int nodeType = mDetailInfoEntity.mCurrentWorkItem.mNodeType;
        String operationTime = null;
        int operationType = -1;
        int action = -1;
        if (TextUtils.isEmpty(operationTime)) {
            operationTime = mDetailInfoEntity.mCurrentWorkItem.mOperationTime;
        }
        if (operationType < 0) {
            operationType = mDetailInfoEntity.mCurrentWorkItem.mOperationType;
        }
        if (action < 0 && mDetailInfoEntity.mCurrentWorkItem.mWorkItemLog != null) {
            action = mDetailInfoEntity.mCurrentWorkItem.mWorkItemLog.mAction;
        }
        switch (nodeType) {
            case 3:
                // An input item counts as done when it has an operation time or an operation type
                // other than 0 and -1. For example, type 0 with an empty time is not done, unless
                // its log action is 4 or 2.
                if (!TextUtils.isEmpty(operationTime) || (operationType != -1 && operationType != 0)) {
                    mTvSubmit.setVisibility(View.GONE);
                    mLlApprove.setVisibility(View.GONE);
                    mWorkFlowMoreActionMenu.setVisible(false);
                    mCurrentItemStatus = CurrentItemStatus.EDITED;
                    mToolBar.setSubtitle("");
                } else if (action == 4 || action == 2) {
                    mTvSubmit.setVisibility(View.GONE);
                    mLlApprove.setVisibility(View.GONE);
                    mWorkFlowMoreActionMenu.setVisible(false);
                    mCurrentItemStatus = CurrentItemStatus.EDITED;
                    mToolBar.setSubtitle("");
                } else {//没有填写信息
                    // Awaiting input: the More item is shown when transfer is allowed and left as
                    // it was otherwise. The form becomes editable and only the submit button
                    // shows.
                    mCurrentItemStatus = CurrentItemStatus.NEED_EDIT;
                    if (mDetailInfoEntity.mFlowNode.mAllowTransfer) {
                        mWorkFlowMoreActionMenu.setVisible(true);
                    }
                    if (mWorkSheetRowFragment != null) {
                        mWorkSheetRowFragment.setCanEditable(true);
                    }
                    mTvSubmit.setVisibility(View.VISIBLE);
                    mLlApprove.setVisibility(View.GONE);
                }
                break;

            case 4:
                // These log actions mark the approval as already handled, so every action control
                // is hidden.
                if (action == 4 || action == 5 || action == 8 || action == 16 || action == 17 || action == 22) {
                    mTvSubmit.setVisibility(View.GONE);
                    mLlApprove.setVisibility(View.GONE);
                    mWorkFlowMoreActionMenu.setVisible(false);
                    mCurrentItemStatus = CurrentItemStatus.APPROVED;
                } else {
                    mCurrentItemStatus = CurrentItemStatus.NEED_APPROVE;
                    // More is shown when at least one of forward, sign or update is allowed, the
                    // same flags that enable entries in showMoreBottomSheet.
                    mWorkFlowMoreActionMenu.setVisible(mDetailInfoEntity.mFlowNode.mAllowForward || mDetailInfoEntity.mFlowNode.mAllowSign || mDetailInfoEntity.mFlowNode.mUpdateAllowTask);
                    mTvSubmit.setVisibility(View.GONE);
                    mLlApprove.setVisibility(View.VISIBLE);
                }
                break;
            default:
                // For node type 5 the screen posts the same EventTodoDetail that a successful
                // action posts, and then shows only the read-only view.
                if (mDetailInfoEntity.mCurrentWorkItem.mNodeType == 5) {
                    EventTodoDetail event = new EventTodoDetail(WorkflowDetailActivity.class, null, mId);
                    MDEventBus.getBus().post(event);
                }
                mTvSubmit.setVisibility(View.GONE);
                mLlApprove.setVisibility(View.GONE);
                mCurrentItemStatus = CurrentItemStatus.VIEW;
                mWorkFlowMoreActionMenu.setVisible(false);
                break;
        }
    }

    /**
     * 重新设置状态
     */
    private void refreshStatusShow() {
        // A non-zero flow-node type is drawn as a plain item; otherwise the current item's node
        // type is drawn with isNotifyItem true. The unfinished branch checks the current item for
        // null first.
        if (mDetailInfoEntity.mFlowNode.mType != 0) {
            renderFlowType(mDetailInfoEntity, mDetailInfoEntity.mFlowNode.mType, false);
        } else {
            if (mIsFinished) {
                renderFlowType(mDetailInfoEntity, mDetailInfoEntity.mCurrentWorkItem.mNodeType, true);
            } else {
                if (mDetailInfoEntity.mCurrentWorkItem != null) {
                    renderFlowType(mDetailInfoEntity, mDetailInfoEntity.mCurrentWorkItem.mNodeType, true);
                }
            }
        }
    }

    /**
     * 设置按钮名称
     */
    private void refreshBtnName(NewWorkflowDetailInfoEntity response) {
        // Replaces the pass, refuse and submit labels only with non-empty names from the response,
        // so the layout texts stay otherwise; any failure is printed and ignored.
        try {
            if (response == null) {
                return;
            }
            if (response.mBtnMap == null) {
                return;
            }
            if (!TextUtils.isEmpty(response.mBtnMap.mPassBtnName)) {
                mTvPass.setText(response.mBtnMap.mPassBtnName);
            }
            if (!TextUtils.isEmpty(response.mBtnMap.mRefuseBtnName)) {
                mTvVeto.setText(response.mBtnMap.mRefuseBtnName);
            }
            if (!TextUtils.isEmpty(response.mBtnMap.mSubmitName)) {
                mTvSubmit.setText(response.mBtnMap.mSubmitName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showErrorView(APIException e) {
        mApiException = e;
        mTvStatusAndType.setCompoundDrawables(getResources().getDrawable(R.drawable.ic_disabled_9e), null, null, null);
        mTvStatusAndType.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_workflow_to_do_error));
        mTvStatusAndType.setTextColor(res().getColor(R.color.text_gray_9e));
        String errorMessage = "";
        switch (e.errorCode) {
            case 300010:
                errorMessage = getString(R.string.work_flow_deleted);
                initFragment();
                break;
            case 300020:
                errorMessage = getString(R.string.work_flow_closed);
                initFragment();
                break;
            case 300030:
                errorMessage = getString(R.string.work_flow_stop);
                mLlEmpty.setVisibility(View.VISIBLE);
                mFragmentContainer.setVisibility(View.GONE);
                break;
            case 300040:
                errorMessage = getString(R.string.work_flow_node_deleted);
                initFragment();
                break;
        }

        mTvStatusAndType.setText(errorMessage);
    }

    /**
     * Returns -1 for statuses other than 2 and 4; renderFlowType turns -1 into a null drawable, so
     * no icon is shown.
     */
    private int getIconDrawableByStatus(int status) {
        int iconDrawableId = -1;
        switch (status) {
            case 2:
                iconDrawableId = R.drawable.btn_edit_ok3;
                break;
            case 4:
                iconDrawableId = R.drawable.btn_close_white;
                break;
        }
        return iconDrawableId;
    }

    /**
     * Defaults to the stopped background, so status 3 gives the stopped background together with
     * no icon from getIconDrawableByStatus.
     */
    private int getDrawableByStatus(int status) {
        int typeBgDrawableId = R.drawable.bg_workflow_to_do_status_stoped;
        switch (status) {
            case 2:
                typeBgDrawableId = R.drawable.bg_workflow_to_do_status_pass;
                break;
            case 4:
                typeBgDrawableId = R.drawable.bg_workflow_to_do_status_refuse;
                break;
        }
        return typeBgDrawableId;
    }

    /**
     * 设置状态  图标显示  background显示  状态显示
     */
    private void renderFlowType(NewWorkflowDetailInfoEntity detailEntity, int flowType, boolean isNotifyItem) {
        try {
            if (mProgressFragmentContainer != null) {
                mProgressFragmentContainer.setIsMyCreate(isNotifyItem);
            }
            int typeBgDrawableId;
            int mTypeIconDrawableId = R.drawable.ic_workflow_approval_white;
            Drawable topDrawable = getResources().getDrawable(mTypeIconDrawableId);
            switch (flowType) {
                case 5:
                    if (isNotifyItem && mIsFinished) {
                        typeBgDrawableId = getDrawableByStatus(status);
                        mTypeIconDrawableId = getIconDrawableByStatus(status);
                    } else {
                        if (mIsFinished) {
                            typeBgDrawableId = R.drawable.bg_workflow_to_do_gray;
                        } else {
                            typeBgDrawableId = R.drawable.bg_workflow_to_do_notify;
                        }
                        if (mIsFinished) {
                            mTypeIconDrawableId = R.drawable.ic_workflow_notice_gray;
                        } else {
                            mTypeIconDrawableId = isNotifyItem ? R.drawable.ic_workflow_notice_yellow : R.drawable.ic_workflow_notice_white;
                        }
                    }
                    topDrawable = mTypeIconDrawableId != -1 ? getResources().getDrawable(mTypeIconDrawableId) : null;
                    mTvStatusAndType.setCompoundDrawables(topDrawable, null, null, null);
                    mTvStatusAndType.setBackgroundDrawable(getResources().getDrawable(typeBgDrawableId));
                    mTvStatusAndType.setTextColor(mIsFinished ? res().getColor(R.color.text_gray_9e) : isNotifyItem ? res().getColor(R.color.workflow_notify_text) : res().getColor(R.color.white));
                    break;
                case 4:
                    if (isNotifyItem && mIsFinished) {
                        typeBgDrawableId = getDrawableByStatus(status);
                        mTypeIconDrawableId = getIconDrawableByStatus(status);
                    } else {
                        if (mIsFinished) {
                            typeBgDrawableId = R.drawable.bg_workflow_to_do_gray;
                        } else {
                            typeBgDrawableId = isNotifyItem ? R.drawable.bg_workflow_to_do_approval_my_create : R.drawable.bg_workflow_to_do_approval;
                        }

                        if (mIsFinished) {
                            mTypeIconDrawableId = R.drawable.ic_workflow_approval_gray;
                        } else {
                            mTypeIconDrawableId = isNotifyItem ? R.drawable.ic_workflow_approval_light : R.drawable.ic_workflow_approval_white;
                        }
                    }

                    topDrawable = mTypeIconDrawableId != -1 ? getResources().getDrawable(mTypeIconDrawableId) : null;
                    mTvStatusAndType.setCompoundDrawables(topDrawable, null, null, null);
                    mTvStatusAndType.setBackgroundDrawable(getResources().getDrawable(typeBgDrawableId));
                    mTvStatusAndType.setTextColor(mIsFinished ? res().getColor(R.color.text_gray_9e) : isNotifyItem ? res().getColor(R.color.workflow_approval_text) : res().getColor(R.color.white));
                    break;

                case 3:
                    if (isNotifyItem && mIsFinished) {
                        typeBgDrawableId = getDrawableByStatus(status);
                        mTypeIconDrawableId = getIconDrawableByStatus(status);
                    } else {
                        if (mIsFinished) {
                            typeBgDrawableId = R.drawable.bg_workflow_to_do_gray;
                        } else {
                            typeBgDrawableId = isNotifyItem ? R.drawable.bg_workflow_to_do_input_my_create : R.drawable.bg_workflow_to_do_input;
                        }

                        if (mIsFinished) {
                            mTypeIconDrawableId = R.drawable.ic_edit_gray2;
                        } else {
                            mTypeIconDrawableId = isNotifyItem ? R.drawable.ic_edit_blue : R.drawable.ic_edit_white;
                        }
                    }

                    topDrawable = mTypeIconDrawableId != -1 ? getResources().getDrawable(mTypeIconDrawableId) : null;
                    mTvStatusAndType.setCompoundDrawables(topDrawable, null, null, null);
                    mTvStatusAndType.setBackgroundDrawable(getResources().getDrawable(typeBgDrawableId));
                    mTvStatusAndType.setTextColor(mIsFinished ? res().getColor(R.color.text_gray_9e) : isNotifyItem ? res().getColor(R.color.workflow_input_text) : res().getColor(R.color.white));
                    break;

                case 0:
                    typeBgDrawableId = R.drawable.bg_workflow_to_do_backmy_create;
                    mTypeIconDrawableId = R.drawable.ic_workflow_worksheet;

                    topDrawable = mTypeIconDrawableId != -1 ? getResources().getDrawable(mTypeIconDrawableId) : null;
                    mTvStatusAndType.setCompoundDrawables(topDrawable, null, null, null);
                    mTvStatusAndType.setBackgroundDrawable(getResources().getDrawable(typeBgDrawableId));
                    mTvStatusAndType.setTextColor(res().getColor(R.color.workflow_notify_text));
                    break;

                case 12:
                    typeBgDrawableId = R.drawable.bg_workflow_to_do_delayed_my_create;
                    mTypeIconDrawableId = R.drawable.ic_workflow_delay;
                    topDrawable = mTypeIconDrawableId != -1 ? getResources().getDrawable(mTypeIconDrawableId) : null;
                    mTvStatusAndType.setCompoundDrawables(topDrawable, null, null, null);
                    mTvStatusAndType.setBackgroundDrawable(getResources().getDrawable(typeBgDrawableId));
                    mTvStatusAndType.setTextColor(res().getColor(R.color.workflow_delayed_text));
                    break;

            }

            // The label text is always the flow node name; colours and icons only carry the type
            // and status.
            if (detailEntity.mFlowNode != null) {
                mTvStatusAndType.setText(detailEntity.mFlowNode.mName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Maps 2, 3 and 4 to the pass, stop and refuse strings, and returns an empty string for any
     * other status.
     */
    private String getStringByStatus(int status) {
        String statusMessage = "";
        switch (status) {
            case 2:
                statusMessage = getString(R.string.work_flow_pass);
                break;
            case 3:
                statusMessage = getString(R.string.work_flow_stop);
                break;
            case 4:
                statusMessage = getString(R.string.work_flow_refuse);
                break;
        }

        return statusMessage;
    }

    /**
     * The subtitle is set only for a positive count; with zero, the previous subtitle is kept.
     */
    private void setTitle() {
        setTitle(mDetailInfoEntity.mFlowNode.mName);
        if (mDetailInfoEntity.mFlowNode.mInputFiledCount > 0) {
            mToolBar.setSubtitle(getString(R.string.entered_x_filed, mDetailInfoEntity.mFlowNode.mInputFiledCount));
        }
    }

    @Override
    public void showTransferResult(Boolean result) {
        showRrsult(result);
    }

    /**
     * On success it posts EventTodoDetail, confirms to the user, rebuilds the menu and reloads the
     * detail. On false nothing happens, so the controls stay as they were.
     */
    private void showRrsult(Boolean result) {
        if (result) {
            EventTodoDetail event = new EventTodoDetail(WorkflowDetailActivity.class, null, mId);
            MDEventBus.getBus().post(event);
            showMsg(R.string.execute_success);
            invalidateOptionsMenu();
            onWindowInitialized();
        }
    }

    @Override
    public void showForwardResult(Boolean result) {
        showRrsult(result);
    }

    @Override
    public void showVoteResult(Boolean result) {
        showRrsult(result);
        // Posted after showRrsult whatever the result, and it reads the work id from the loaded
        // entity.
        EventFlowApprovalSubmit eventFlowApprovalSubmit = new EventFlowApprovalSubmit(mDetailInfoEntity.mCurrentWork.mWorkId);
        MDEventBus.getBus().post(eventFlowApprovalSubmit);

    }

    @Override
    public void showPassResult(Boolean result) {
        showRrsult(result);
        EventFlowApprovalSubmit eventFlowApprovalSubmit = new EventFlowApprovalSubmit(mDetailInfoEntity.mCurrentWork.mWorkId);
        MDEventBus.getBus().post(eventFlowApprovalSubmit);
    }

    @Override
    public void showSignResult(Boolean result) {
        showRrsult(result);
    }

    @Override
    public void showSubmitResult(Boolean result) {
        showRrsult(result);
        // Input submits post their own event type, separate from the approval actions.
        EventFlowInputSubmit eventFlowInputSubmit = new EventFlowInputSubmit(mDetailInfoEntity.mCurrentWork.mWorkId);
        MDEventBus.getBus().post(eventFlowInputSubmit);
    }


    @Override
    public void showRevokeResult(Boolean result) {
        showRrsult(result);
        EventFlowApprovalSubmit eventFlowApprovalSubmit = new EventFlowApprovalSubmit(mDetailInfoEntity.mCurrentWork.mWorkId);
        MDEventBus.getBus().post(eventFlowApprovalSubmit);
        // The screen closes after a revoke even when the result is false.
        finishView();
    }

    /**
     * Builds a fresh form fragment and its tab wrapper from the same arguments, links the two, and
     * replaces whatever the main container and the drawer held before. Replacing lets a reload or
     * an error swap the old fragments out.
     */
    private void initFragment() {
        if (mDetailInfoEntity == null) {
            return;
        }

        // Tells both fragments whether this item's work is already finished.
        boolean hasFinish = hasFinish();

        mWorkSheetRowFragment = Bundler.workSheetRecordDetailFragment(mDetailInfoEntity.mFlowNode.mAppId, 1, 4).
                mWorksheetTemplateEntity(mDetailInfoEntity.mTemplateEntity).mInstanceId(mId).mWorkId(mWorkId).
                mProjectId(mDetailInfoEntity.mCompanyId).
                mWorkFlowFinish(hasFinish).
                mWorkflowFormProperties(mDetailInfoEntity.mFlowNode.mWorkflowFormProperties).create();
        mWorkSheetRowTabFragment = Bundler.workSheetRecordDetailTabFragment(mDetailInfoEntity.mFlowNode.mAppId, 1, 4).
                mWorksheetTemplateEntity(mDetailInfoEntity.mTemplateEntity).mInstanceId(mId).mWorkId(mWorkId).
                mProjectId(mDetailInfoEntity.mCompanyId).
                mWorkFlowFinish(hasFinish).
                mWorkflowFormProperties(mDetailInfoEntity.mFlowNode.mWorkflowFormProperties).create();
        // The link is made before the commit so that the tab fragment already has its detail
        // fragment when it is attached.
        mWorkSheetRowTabFragment.setDetailFragment((WorkSheetRecordDetailFragment) mWorkSheetRowFragment);
        mWorkSheetRowFragment.setCanEditable(true);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, mWorkSheetRowTabFragment)
                .commit();

        mProgressFragmentContainer = Bundler.workflowProgressFragmentContainer(WorkflowDetailActivity.class, null, mDetailInfoEntity.mProcessName, mDetailInfoEntity.mWorks, mDetailInfoEntity.mApp).create();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_drawer_container, mProgressFragmentContainer)
                .commit();
        // Set last; through it the form calls back into changeToEditMode, refreshMenu and the
        // other listener methods.
        mWorkSheetRowFragment.setOnRecordDetailActionListener(this);
    }

    /**
     * True when the current item has a non-zero operation type or an operation time. Otherwise,
     * when the first work item's log action is 16, it walks the items up to the current one
     * (matched by mId) and returns true if any earlier item has operation type 0. For example,
     * with items A(type 0), B(type 2) and the current C, A sets true and the walk stops at C,
     * giving true. Any exception, such as a first item without a log, ends in false.
     */
    private boolean hasFinish() {
        try {
            boolean rev = false;
            if (mDetailInfoEntity == null) {
                return false;
            }
            if ((mDetailInfoEntity.mCurrentWorkItem != null && mDetailInfoEntity.mCurrentWorkItem.mOperationType != 0) || (mDetailInfoEntity.mCurrentWorkItem != null && !TextUtils.isEmpty(mDetailInfoEntity.mCurrentWorkItem.mOperationTime))) {
                return true;
            } else if (mDetailInfoEntity.mCurrentWork != null && mDetailInfoEntity.mCurrentWork.mWorkItems != null && mDetailInfoEntity.mCurrentWork.mWorkItems.size() > 0) {
                WorkItemEntity workItemEntity = mDetailInfoEntity.mCurrentWork.mWorkItems.get(0);
                if (workItemEntity.mWorkItemLog.mAction == 16) {
                    for (WorkItemEntity itemEntity : mDetailInfoEntity.mCurrentWork.mWorkItems) {
                        if (TextUtils.equals(itemEntity.mId, mDetailInfoEntity.mCurrentWorkItem.mId)) {
                            return rev;
                        }
                        if (itemEntity.mOperationType == 0) {
                            rev = true;
                        }
                    }
                    return rev;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Each rebuild finds new items and subscribes to their clicks again; only the progress
        // subscription is tied to the destroy event.
        getMenuInflater().inflate(R.menu.menu_workflow_detail, menu);
        mMenuProgress = menu.findItem(R.id.menu_progress);
        mWorkFlowMoreActionMenu = menu.findItem(R.id.menu_workflow_more_action);
        mMenuMore = menu.findItem(R.id.menu_more);
        mUpdateMenuItem = menu.findItem(R.id.menu_update);
        mMenuRevoke = menu.findItem(R.id.menu_revoke);
        RxViewUtil.menuClick(mMenuProgress).compose(this.<Void>bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The drawer opens only after initFragment has created its content.
                if (mProgressFragmentContainer != null) {
                    mDrawerLayout.openDrawer(Gravity.RIGHT);
                }
            }
        });

        RxViewUtil.menuClick(mWorkFlowMoreActionMenu).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showMoreBottomSheet();
            }
        });
        RxViewUtil.menuClick(mMenuRevoke).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showRevokeDialog();
            }
        });
        // Save in form edit mode validates and then saves the row directly, with no presenter
        // call.
        RxViewUtil.menuClick(mUpdateMenuItem).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mWorkSheetRowFragment == null
                        || !mWorkSheetRowFragment.checkMustInput()
                        || !mWorkSheetRowFragment.checkRange()) {
                    return;
                }
                mWorkSheetRowFragment.updateWorkSheetRow();
            }
        });

        if (mDetailInfoEntity != null) {
            refreshOptionByDetailInfo();
        }
        // More is hidden unless the tab fragment reports permission.
        mMenuMore.setVisible(false);
        if (mWorkSheetRowTabFragment != null && mWorkSheetRowTabFragment.isNewConfigHasPermission()) {
            mMenuMore.setVisible(true);
        }
        RxViewUtil.menuClick(mMenuMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mWorkSheetRowFragment.showMoreActionDialog();
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Asks for confirmation first; only the positive button calls revote with the instance and
     * work ids.
     */
    private void showRevokeDialog() {
        new DialogBuilder(this)
                .title(R.string.revoke_work_flow)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        mPresenter.revote(mId, mWorkId);
                    }
                })
                .show();

    }

    /**
     * Works only while the item awaits approval or input. Each entry is enabled by its flow-node
     * flag, and row detail is enabled only for flow-node type 4. TRANSFER and REVIEW set the
     * action type before opening the contact picker, so the picker result can select transfer (1)
     * or forward (4).
     */
    private void showMoreBottomSheet() {
        if (mCurrentItemStatus != CurrentItemStatus.NEED_APPROVE && mCurrentItemStatus != CurrentItemStatus.NEED_EDIT) {
            return;
        }
        new TitleBottomSheet.Builder(this)
                .setEntityList(mMoreMenuList)
                .setBottomSheetItemStatus(MoreMenuId.TRANSFER, mDetailInfoEntity.mFlowNode.mAllowTransfer)
                .setBottomSheetItemStatus(MoreMenuId.EDIT, mDetailInfoEntity.mFlowNode.mUpdateAllowTask)
                .setBottomSheetItemStatus(MoreMenuId.REVIEW, mDetailInfoEntity.mFlowNode.mAllowForward)
                .setBottomSheetItemStatus(MoreMenuId.SIGN, mDetailInfoEntity.mFlowNode.mAllowSign)
                .setBottomSheetItemStatus(MoreMenuId.LOOK_ROW_DETAIL, mDetailInfoEntity.mFlowNode.mType == 4)
                .setItemClickListener(new TitleBottomSheet.ItemClickListener() {
                    @Override
                    public void itemClick(int id, BottomSheetDialog dialog) {
                        switch (id) {
                            case MoreMenuId.TRANSFER:
                                mMoreActionType = 1;
                                selectMember();
                                break;
                            case MoreMenuId.EDIT:
                                setEditStatus(true);
                                break;
                            case MoreMenuId.REVIEW:
                                mMoreActionType = 4;
                                selectMember();
                                break;
                            case MoreMenuId.SIGN:
                                showSignDialog();
                                break;
                            case MoreMenuId.LOOK_ROW_DETAIL:
                                // Opens the record detail for the worksheet's app id and the
                                // template's source row id.
                                String worksheetId = mDetailInfoEntity.mFlowNode.mAppId;
                                String rowId = mDetailInfoEntity.mTemplateEntity.mSourceId;
                                Bundler.workSheetRecordDetailFragmentActivity(worksheetId, 1, 2).
                                        mRowId(rowId).start(WorkflowDetailActivity.this);
                                break;
                            default:
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * Entering approval edit mode turns off pull-to-refresh, because a reload would rebuild and
     * replace the form mid-edit. The form is made editable and no longer marked as coming from the
     * workflow. The progress, More and approval controls are hidden while editing.
     */
    private void setEditStatus(boolean isOpenLook) {
        if (isOpenLook) {
            mSwipeRefresh.setEnabled(false);
            mIsEditApproval = true;
            mToolBar.setNavigationIcon(R.drawable.btn_back_gray);
            mToolBar.setTitleTextColor(Color.BLACK);
            mToolBar.setBackgroundColor(Color.WHITE);
            mToolBar.getContext().setTheme(R.style.ToolBarBlueTheme);
            mToolBar.setTitle(getString(R.string.editing) + "...");
            if (mWorkSheetRowFragment != null) {
                mWorkSheetRowFragment.setCanEditable(true);
                mWorkSheetRowFragment.setIsFromWorkflow(false);
            }
            mMenuProgress.setVisible(false);
            mWorkFlowMoreActionMenu.setVisible(false);
            mLlApprove.setVisibility(View.GONE);

            setStatusBar();
        } else {

            // Restoring shows the more-action menu again. The approval bar returns only for an
            // item awaiting approval, and the form stays editable only for an item awaiting input.
            mSwipeRefresh.setEnabled(true);
            mIsEditApproval = false;
            updateTheme();
            // setTitle replaces the editing title and restores the entered-field subtitle.
            setTitle();
            mMenuProgress.setVisible(true);
            mWorkFlowMoreActionMenu.setVisible(true);
            mLlApprove.setVisibility(mCurrentItemStatus == CurrentItemStatus.NEED_APPROVE ? View.VISIBLE : View.GONE);
            if (mWorkSheetRowFragment != null) {
                mWorkSheetRowFragment.setIsFromWorkflow(true);
                mWorkSheetRowFragment.setCanEditable(mCurrentItemStatus == CurrentItemStatus.NEED_EDIT);
            }
        }
    }

    /**
     * Entry 0 adds a signer and needs a valid form when one exists, and entry 1 removes a signer.
     * Both then open the contact picker, whose result feeds the opinion dialog with action 2 or 3.
     */
    private void showSignDialog() {
        DialogBuilder dialogBuilder = new DialogBuilder(this);
        dialogBuilder.showNegativeButton(false).showPositiveButton(false)
                .items(R.array.sign_action)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                        switch (i) {
                            case 0:
                                if (mWorkSheetRowFragment != null) {
                                    if (mWorkSheetRowFragment.checkMustInput() && mWorkSheetRowFragment.checkRange()) {
                                        mMoreActionType = 2;
                                    } else {
                                        return;
                                    }
                                } else {
                                    mMoreActionType = 2;
                                }
                                break;
                            case 1:
                                mMoreActionType = 3;
                                break;
                        }
                        selectMember();
                    }
                })
                .show();
    }

    /**
     * Passes this class and the work id as the tag that onContactSelectResultEvent checks, limits
     * choices to the loaded company, and shields mContactArrayList.
     */
    private void selectMember() {
        Bundler.addressBookSelectActivity(17, WorkflowDetailActivity.class, mWorkId)
                .mKnowledgeCompanyId(mDetailInfoEntity.mCompanyId)
                .mShieldContactList(mContactArrayList)
                .mSelectMode(1)
                .start(this);
    }

    /**
     * Return nodes are offered only to a vote whose flow node allows call-back, and a signature
     * only to a pass when signature type is 1. Action types 0, 2 and 5 save the form first and
     * call the presenter only when the save succeeds. Types 1, 3 and 4 call the presenter straight
     * away with the picked account.
     */
    private void showOpinionDialog(String accountId) {
        new OpinionBottomDialog.Builder(this)
                .setMoreActionType(mMoreActionType)
                .setCanBack(mMoreActionType == 5 && mDetailInfoEntity.mFlowNode.isCallBack)
                .setBackFlowNodes(mMoreActionType == 5 && mDetailInfoEntity.mFlowNode.isCallBack ? mDetailInfoEntity.backFlowNodes : new ArrayList<WorkflowFlowNodeEntity>())
                .setCanSignature(mMoreActionType == 0 && mDetailInfoEntity.mFlowNode.mSignatureType == 1)
                .setAccountId(accountId)
                .setSubmitClickListener(new OpinionBottomDialog.SubmitClickListener() {
                    @Override
                    public void onSubmitClick(int actionType, final String accountId, final String opinion, final WorkflowFlowNodeEntity selectedEntity, final AttachmentUploadInfo uploadInfo) {
                        switch (actionType) {
                            case 0:
                                // 同意
                                if (mWorkSheetRowFragment != null) {
                                    final String json = mWorkSheetRowFragment.getUpdateControlsJson();
                                    // The "error" result stops the pass without saving or calling
                                    // the presenter; when there is no form fragment, the pass is
                                    // skipped as well.
                                    if (json.equals("error")) {
                                        return;
                                    }
                                    mWorkSheetRowFragment.updateWorkSheetRowByWorkFlow(new OnWorkSheetRowSubmitListener() {
                                        @Override
                                        public void updateSuccess(boolean success) {
                                            if (success) {
                                                mPresenter.pass(mId, mWorkId, json, opinion, uploadInfo);
                                            }
                                        }
                                    });
                                }
                                break;
                            case 1:
                                mPresenter.transfer(mId, mWorkId, accountId, opinion);
                                break;
                            case 2:
                                if (mWorkSheetRowFragment != null) {
                                    final String json = mWorkSheetRowFragment.getUpdateControlsJson();
                                    if (json.equals("error")) {
                                        return;
                                    }
                                    mWorkSheetRowFragment.updateWorkSheetRowByWorkFlow(new OnWorkSheetRowSubmitListener() {
                                        @Override
                                        public void updateSuccess(boolean success) {
                                            if (success) {
                                                // Adding a signer sends the saved form JSON with the
                                                // false flag; removing a signer sends the true flag
                                                // and no JSON.
                                                mPresenter.sign(mId, mWorkId, accountId, false, json, opinion);
                                            }
                                        }
                                    });
                                }
                                break;
                            case 3:
                                mPresenter.sign(mId, mWorkId, accountId, true, null, opinion);
                                break;
                            case 4:
                                mPresenter.forward(mId, mWorkId, accountId, opinion);
                                break;
                            case 5:
                                if (mWorkSheetRowFragment == null
                                        || mWorkSheetRowFragment.getUpdateControlsJson().equals("error")) {
                                    return;
                                }
                                mWorkSheetRowFragment.updateWorkSheetRowByWorkFlow(new OnWorkSheetRowSubmitListener() {
                                    @Override
                                    public void updateSuccess(boolean success) {
                                        if (success) {
                                            // The vote carries the return node chosen in the
                                            // dialog, if any.
                                            mPresenter.vote(mId, mWorkId, opinion, selectedEntity);
                                        }
                                    }
                                });
                                break;
                        }
                    }
                })
                .show();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Ties the base loading state to the pull-to-refresh spinner, so both show and hide
        // together.
        mSwipeRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mSwipeRefresh.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops picker results reaching a destroyed screen. The lists are set to
        // null here, so the load and menu paths that use them must not run after this.
        MDEventBus.getBus().unregister(this);
        mDetailInfoEntity = null;
        mMoreMenuList.clear();
        mMoreMenuList = null;
        mUpdateItemPositionList.clear();
        mUpdateItemPositionList = null;
        mContactArrayList.clear();
        mContactArrayList = null;
    }

    @Override
    public void onBackPressed() {
        // Back-press priority: form edit mode asks whether to give up, then an open progress
        // dialog is hidden, then approval edit mode is left, then an open drawer is closed, and
        // only then does the screen close.
        if (mWorkSheetRowTabFragment != null
                && mWorkSheetRowTabFragment.isNewConfigHasPermission()
                && mWorkSheetRowFragment.isEditMode()) {
            mWorkSheetRowFragment.askGiveUpUpdate();
        } else if (mProgressDialog != null && mProgressDialog.isShowing()) {
            hideLoadingDialog();
        } else if (mIsEditApproval) {
            // Leaving approval edit mode through back throws away the changes and restores the
            // normal toolbar and, for an item awaiting approval, the approval bar.
            mWorkSheetRowFragment.giveUpChange();
            setEditStatus(false);
        } else if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Both answers leave approval edit mode: Save keeps the last form data first, and Give up
     * discards the changes first.
     */
    private void showEditExitDialog() {
        new DialogBuilder(this)
                .title(R.string.is_save_wk_field_data)
                .content(R.string.is_save_wk_field_data_tips)
                .positiveText(R.string.save)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .negativeText(R.string.give_up)
                .negativeColor(res().getColor(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        mWorkSheetRowFragment.exitAndSaveLastData();
                        setEditStatus(false);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        mWorkSheetRowFragment.giveUpChange();
                        setEditStatus(false);
                    }
                })
                .show();

    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Only results tagged with this class and work id are handled. The first selected contact
        // goes to the opinion dialog, whose action was fixed by mMoreActionType before the picker
        // opened.
        if (event.check(WorkflowDetailActivity.class, mWorkId)) {
            showOpinionDialog(event.mSelectedContactList.get(0).contactId);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stays empty when the detail never loaded, because reading the missing entity throws and
        // the exception is caught.
        String workId = "";
        try {
            workId = mDetailInfoEntity.mCurrentWork.mWorkId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted on every stop so that to-do counts elsewhere can refresh for this work.
        EventRefreshWorkFlowTodoCount eventRefreshWorkFlowTodoCount = new EventRefreshWorkFlowTodoCount(workId);
        MDEventBus.getBus().post(eventRefreshWorkFlowTodoCount);
    }

    /**
     * Values of mCurrentItemStatus: NEED_EDIT and EDITED for input nodes, NEED_APPROVE and
     * APPROVED for approval nodes, and VIEW for everything else.
     */
    @Retention(RetentionPolicy.SOURCE)
    public
    @interface CurrentItemStatus {
        int NEED_EDIT = 0;
        int EDITED = 1;
        int NEED_APPROVE = 2;
        int APPROVED = 3;
        int VIEW = 4;
    }

    /**
     * Ids shared by the More menu entries, the enable flags in showMoreBottomSheet and its click
     * switch.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface MoreMenuId {
        int TRANSFER = 0;
        int EDIT = 1;
        int REVIEW = 2;
        int SIGN = 3;
        int LOOK_ROW_DETAIL = 4;
    }

    /**
     * Result of a form save made through the workflow; every caller here goes on to the presenter
     * only when success is true.
     */
    public interface OnWorkSheetRowSubmitListener {
        void updateSuccess(boolean success);
    }
}
