/*
 * Hosts a tabbed pager for one worksheet row: reply and file pages appear when comments are
 * enabled, and a log page appears when logs are enabled. A comment bar opens the post editor.
 * Launch arguments are injected before setup, and setView then builds parallel title and fragment
 * lists for the adapter to read, hiding the bar and tabs when there are fewer pages. A topic count
 * kept in mTopicCount changes through event-bus messages and comment deletions, and every change
 * goes through refreshCount to the badge text.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetMemberControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.event.EventRowCommentDeleted;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkRecordCommentCount;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentAdd;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetCommentFileActivity extends BaseActivityV2 implements ITaskCommentView.OnTaskCommentDeletedListener {

    @Arg
    String mWorkSheetId;
    @Arg
    String mRowId;
    @Arg
    String mTitle;
    @Arg
    Class mClass;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_topic_count)
    DrawableBoundsTextView mTvTopicCount;
    @BindView(R.id.rl_comment)
    RelativeLayout mRlComment;
    @Arg
    String mCommentSourceName;
    @Arg
    boolean mHideComment;
    /**
     * Page titles, kept index-aligned with mFragments; the adapter takes its page count from this
     * list and its pages from mFragments, so both lists must grow together.
     */
    ArrayList<String> mTitles = new ArrayList<>();
    private WorkSheetRecordFileFragment iWorkSheetRecordFileView;
    @Arg
    String mRowName;
    @Arg
    String mExtendId;
    @Arg
    @Required(false)
    ArrayList<WorkSheetMemberControl> mMemberJson;
    @Required(false)
    @Arg
    public String mProjectId;
    @Arg
    public boolean mCommentOpen;
    @Arg
    public boolean mLogOpen;
    @Arg
    public boolean mIsNeedCheckEmptyShpw;
    private WorkSheetRowCommentFragment mIWorkSheetRowCommentView;
    private WorkSheetRowLogFragment mIWorkSheetLogView;
    /**
     * Number of comments shown in the badge; a count event sets it, each matching add raises it by
     * one and each delete lowers it by one.
     */
    private int mTopicCount;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.divider)
    View mDivider;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_comment_file;
    }

    @Override
    protected void initInjector() {
        // Arguments must be injected before setView reads them. Registering here lets the count
        // and add events reach this activity until onDestroy unregisters it.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(mTitle);
        if (mHideComment) {
            mRlComment.setVisibility(View.GONE);
        }
        // With comments on, the page order is reply then file, and the log page, if enabled,
        // always comes last. For example, comments and log both open gives three pages: reply,
        // file, log.
        if (mCommentOpen) {
            mTitles.add(res().getString(R.string.task_reply));
            mTitles.add(res().getString(R.string.task_file));
            if (mIWorkSheetRowCommentView == null) {
                // The discussion key is the worksheet id and the row id joined by a bar, so "ws1"
                // and "r9" give "ws1|r9"; the same key is used for posting and for matching add
                // events.
                mIWorkSheetRowCommentView = Bundler.workSheetRowCommentFragment(mWorkSheetId + "|" + mRowId, mRowId, mClass, mExtendId).mRowName(mRowName).create();
                mIWorkSheetRowCommentView.setOnTaskCommentDeletedListener(this);
            }
            if (iWorkSheetRecordFileView == null) {
                iWorkSheetRecordFileView = Bundler.workSheetRecordFileFragment(mWorkSheetId + "|" + mRowId, mRowName).create();
            }
            mFragments.add(mIWorkSheetRowCommentView);
            mFragments.add(iWorkSheetRecordFileView);
        } else {
            mRlComment.setVisibility(View.GONE);
        }
        if (mLogOpen) {
            mTitles.add(res().getString(R.string.log));
            if (mIWorkSheetLogView == null) {
                mIWorkSheetLogView = Bundler.workSheetRowLogFragment(mWorkSheetId, mRowId).create();
            }
            mFragments.add(mIWorkSheetLogView);
        }
        // A single page, for example only the log, needs no tab strip, so the tabs and their
        // divider are hidden.
        if (mFragments != null && mFragments.size() == 1) {
            mTabLayout.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
        }
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles.get(position);
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The pager can return a fragment the fragment manager already holds rather than
                // the one from getItem, so the delete listener is set again on whichever comment
                // fragment is actually shown.
                Object item = super.instantiateItem(container, position);
                if (item instanceof WorkSheetRowCommentFragment) {
                    ((WorkSheetRowCommentFragment) item).setOnTaskCommentDeletedListener(WorkSheetCommentFileActivity.this);
                }
                return item;
            }

            @Override
            public int getCount() {
                return mTitles.size();
            }
        };
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(mViewPager);
        // A limit equal to the page count keeps every page alive while the user swipes between
        // tabs.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        initClick();
        checkEmptyShow();
    }

    private void checkEmptyShow() {
        // Shows one message naming which sections are closed, and only when the caller asked for
        // this check; with both sections open nothing is shown.
        if (mIsNeedCheckEmptyShpw) {
            if (!mCommentOpen && !mLogOpen)
                showMsg(R.string.worksheet_comment_log_closed);
            else if (!mCommentOpen)
                showMsg(R.string.worksheet_comment_closed);
            else if (!mLogOpen)
                showMsg(R.string.worksheet_log_closed);
        }
    }

    private void initClick() {
        RxViewUtil.clicks(mRlComment)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Source type 8, this activity's class and the row key are the values
                        // onCommentAddSuccess checks later, so a successful post started here
                        // raises the badge count.
                        Bundler.newSendPostActivity(8, mWorkSheetId + "|" + mRowId, null, WorkSheetCommentFileActivity.class)
                                .mSourceName(mCommentSourceName).mExtendsId(mExtendId)
                                .mMemberJson(mMemberJson).mProjectId(mProjectId)
                                .start(WorkSheetCommentFileActivity.this);
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);

        mTabLayout.removeOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Subscribe
    public void onEventWorkRecordCommentCount(EventWorkRecordCommentCount event) {
        // Only events for this row and class apply, and the event's count replaces the local count
        // outright.
        if (event.check(mClass, mRowId)) {
            mTopicCount = event.count;
            refreshCount();
        }
    }

    private void refreshCount() {
        // A zero count shows an empty badge instead of "0"; a count of 5 shows "5".
        if (mTopicCount == 0) {
            mTvTopicCount.setText("");
        } else {
            mTvTopicCount.setText(String.valueOf(mTopicCount));
        }
    }

    @Subscribe
    public void onCommentAddSuccess(EventWorkSheetCommentAdd event) {
        boolean flag = event.check(WorkSheetCommentFileActivity.class, mWorkSheetId + "|" + mRowId);
        // Events without discussion data are ignored, so only an add that carries its discussion
        // list raises the count by one.
        if (flag && event.sourceType == 8 && event.mDiscussionVMS != null) {
            mTopicCount++;
            refreshCount();
        }
    }

    @Override
    public void onTaskCommentDeleted() {
        mTopicCount--;
        refreshCount();
        // Tells other screens the row's new comment total after the local count drops by one.
        MDEventBus.getBus().post(new EventRowCommentDeleted(mTopicCount, mClass, mRowId));
    }
}
