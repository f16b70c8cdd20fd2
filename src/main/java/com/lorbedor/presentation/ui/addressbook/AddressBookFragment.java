/*
 * Shows an address book of companies, contacts and groups in a RecyclerView, either for browsing
 * or for picking, with behaviour branching on the select mode and select type arguments. Dagger
 * supplies the presenter, Bundler fills the argument fields, and the fragment registers on the
 * event bus in initInjector. setView then builds adapters and click listeners over four lists that
 * the fragment owns and changes in place. refresh() asks the presenter for data, which comes back
 * through updatePage for a full reload or reenderMoreContacts for an appended page, after which
 * both adapters are notified. Selection events from other pages re-check the lists so ticks stay
 * in step.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.AddressBookAdapter;
import com.lorbedor.presentation.ui.addressbook.adapter.WorkSheetFilterAddressBookUserAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.interfaces.IAddressBookFragmentListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnHeaderClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IAddressBookView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.view.IHomeView;
import com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent;
import com.lorbedor.presentation.util.view.AnimUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class AddressBookFragment extends BaseAddressBookFragment implements IAddressBookView {

    @Inject
    IAddressBookPresenter mAddressBookPresenter;

    @BindView(R.id.rfl_address_book)
    RefreshLayout mRflAddressBook;
    @BindView(R.id.rv_address_book)
    RecyclerView mRvAddressBook;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    /**
     * Required argument that decides how taps on headers, companies, groups and contacts behave;
     * isSelect(mSelectMode) decides whether a contact tap picks the contact or opens its details.
     */
    @Arg
    @Required
    int mSelectMode;

    /**
     * Defaults to -1 when not passed, which falls into the default branches of refresh and
     * updatePage.
     */
    @Arg
    @Required(false)
    int mSelectType = -1;

    @Arg
    @Required(false)
    String mProjectId;
    @Arg
    @Required(false)
    String mWorkSheetId;
    @Arg
    @Required(false)
    WorksheetTemplateControl mWorkSheetControl;
    /**
     * Used only with select type 11: when non-empty, the company with this id is dropped from
     * mCompanyList after every load.
     */
    @Arg
    @Required(false)
    String mCurrentCompanyId;

    @Arg
    @Required(false)
    boolean mHideProjectProfession;

    /**
     * Forwarded to the colleague fragment opened from a company tap in modes 1, 2, 4 and 6; it is
     * 0 when the argument is not passed.
     */
    @Arg
    @Required(false)
    int mMaxSelectableCount;

    /**
     * Set by the presenter through setHasMorePage and read only by the scroll listener before it
     * asks for another page.
     */
    private boolean mHasMorePage;
    /**
     * Set true in loadMoreData and cleared by the presenter through setIsMoreLoading, so scrolling
     * cannot start a second page request while one is pending.
     */
    private boolean mIsMoreLoading;

    private AddressBookAdapter mAddressBookAdapter;
    private WorkSheetFilterAddressBookUserAdapter mWorkSheetFilterUserAdapter;

    /**
     * These lists are handed by reference to the adapters in setView, so every update uses clear
     * and addAll on the same objects; assigning new lists would leave the adapters showing the old
     * ones.
     */
    private List<Company> mCompanyList = new ArrayList<>();
    private List<Contact> mCommonContactList = new ArrayList<>();
    private List<Group> mCommonGroupList = new ArrayList<>();
    /**
     * Holds the fixed entries built for select types 24 and 26; it is cleared and rebuilt on every
     * contact reload.
     */
    private List<Contact> mSpecialContactsList = new ArrayList<>();

    private LinearLayoutManager mLinearLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addressbook;
    }

    @Override
    protected void initInjector() {
        // Fills mAddressBookPresenter, which bindPresenter hands to the base class.
        DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);

        // Fills the @Arg fields from the fragment arguments; setView reads mSelectMode,
        // mSelectType and the other flags when it builds the adapters.
        Bundler.inject(this);

        // Paired with the unregister in onDestroyView so the @Subscribe methods stop receiving
        // events once the view is gone.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mAddressBookPresenter;
    }

    @Override
    protected void setView() {
        RxSwipeRefreshLayout.refreshes(mRflAddressBook)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        refresh();
                    }
                });
        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mRvAddressBook.setLayoutManager(mLinearLayoutManager);
        // The adapter receives the shared lists, so later in-place changes only need a notify call
        // to appear.
        mAddressBookAdapter = new AddressBookAdapter(mActivity, mCompanyList, mCommonContactList, mCommonGroupList, mSelectMode, mSelectType, mHideProjectProfession, mSpecialContactsList);
        mAddressBookAdapter.setOnHeaderClickListener(new OnHeaderClickListener() {
            @Override
            public void onNewContactClick() {
                Bundler.newContactActivity().start(mActivity);
            }

            @Override
            public void onMyContactClick() {
                // Modes 1 and 2 push a fragment in the host, mode 3 ignores the tap, and any other
                // mode opens a separate activity.
                switch (mSelectMode) {
                    case 1:
                    case 2:
                        mFragmentListener.gotoNextFragment(Bundler.myContactFragment(mSelectMode)
                                .create());
                        break;
                    case 3:
                        break;
                    default:
                        Bundler.myContactActivity().start(mActivity);
                        break;
                }
            }

            @Override
            public void onMyGroupClick() {
                switch (mSelectMode) {
                    case 1:
                    case 2:
                    case 3:
                        // The fragment is pushed only when the host activity implements the
                        // listener; otherwise the tap does nothing in modes 1 to 3.
                        if (mActivity instanceof IAddressBookFragmentListener) {
                            ((IAddressBookFragmentListener) mActivity).gotoNextFragment(Bundler.myGroupFragment(mSelectMode)
                                    .create());
                        }
                        break;
                    default:
                        Bundler.addressBookActivity(2)
                                .start(mActivity);
                        break;
                }
            }

            @Override
            public void onAppClick() {
                // Passes the current user's isHrVisible flag on to the application screen.
                Bundler.addressBookApplicationActivity(mAddressBookPresenter.getCurUser().isHrVisible)
                        .start(getActivity());
            }

            @Override
            public void onOtherCollaboratorsClick() {
                switch (mSelectMode) {
                    case 1:
                    case 2:
                        mFragmentListener.gotoNextFragment(Bundler.otherCollaboratorsFragment(mSelectMode)
                                .create());
                        break;
                    case 3:
                        break;
                    default:
                        Bundler.otherCollaboratorsActivity()
                                .start(getContext());
                        break;
                }
            }
        });
        mAddressBookAdapter.setOnGroupItemClickListener(new OnGroupItemClickListener() {
            @SuppressLint("SwitchIntDef")
            @Override
            public void onGroupItemClick(int position, Group group) {
                switch (mSelectMode) {
                    case 3:
                        // Only mode 3 picks groups. The adapter's toString() serves as a source
                        // tag, which updateGroupList uses to skip events raised by this adapter;
                        // notifyItemChanged then redraws just the tapped row.
                        selectGroup(group, mAddressBookAdapter.toString());
                        mAddressBookAdapter.notifyItemChanged(position);
                        break;
                    default:
                        break;
                }
            }
        });
        mAddressBookAdapter.setOnCompanyItemClickListener(new OnCompanyItemClickListener() {
            @Override
            public void onCompanyClick(int position, Company company) {
                // Mode 0 opens an address book activity for the company, modes 1, 2, 4 and 6 push
                // the colleague list with the selection cap, mode 3 pushes the company group
                // fragment, and any other mode ignores the tap.
                switch (mSelectMode) {
                    case 0:
                        Bundler.addressBookActivity(3)
                                .mCompany(company)
                                .start(mActivity);
                        break;
                    case 1:
                    case 2:
                        mFragmentListener.gotoNextFragment(Bundler.companyColleagueFragment(company.companyId, mSelectMode)
                                .mMaxSelectableCount(mMaxSelectableCount)
                                .create());
                        break;
                    case 3: {
                        CompanyGroupFragment companyGroupFragment = Bundler.companyGroupFragment(company.companyId, true)
                                .create();
                        // Lazy loading is switched off before the fragment is pushed.
                        companyGroupFragment.setLazyLoad(false);
                        mFragmentListener.gotoNextFragment(companyGroupFragment);
                        break;
                    }
                    case 4:
                        mFragmentListener.gotoNextFragment(Bundler.companyColleagueFragment(company.companyId, mSelectMode)
                                .mMaxSelectableCount(mMaxSelectableCount)
                                .create());
                        break;
                    case 6:
                        mFragmentListener.gotoNextFragment(Bundler.companyColleagueFragment(company.companyId, mSelectMode)
                                .mMaxSelectableCount(mMaxSelectableCount)
                                .create());
                        break;
                    default:
                        break;
                }
            }
        });
        // One listener instance is shared by both adapters, so contact taps behave the same
        // whichever adapter is showing.
        mAddressBookAdapter.setOnContactItemClickListener(mOnContactItemClickListener);
        // With a filtering worksheet control the filter adapter, which shows only
        // mCommonContactList, replaces the main adapter; the main adapter is still built and
        // notified.
        if (needFilterControlUser()) {
            mWorkSheetFilterUserAdapter = new WorkSheetFilterAddressBookUserAdapter(getActivity(), mCommonContactList);
            mWorkSheetFilterUserAdapter.setOnContactItemClickListener(mOnContactItemClickListener);
            mRvAddressBook.setAdapter(mWorkSheetFilterUserAdapter);
        } else {
            mRvAddressBook.setAdapter(mAddressBookAdapter);
        }

        mRvAddressBook.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // The instanceof checks run once when the listener is created; the casts are cached on
            // the first scroll.
            boolean responseHomeView = getActivity() instanceof IHomeView;
            boolean responseMessageFragment = getActivity() instanceof NewHomeActivity;

            IHomeView homeView = null;
            NewHomeActivity messageView = null;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (responseHomeView) {
                    if (homeView == null) {
                        homeView = ((IHomeView) getActivity());
                    }
                    // Only movement beyond the threshold in either direction hides or shows the
                    // floating button; a dy whose size is at most the threshold changes nothing.
                    if (dy > AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF){
                        homeView.hideContactFab();
                    }
                    if (dy < -AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF){
                        homeView.showAddContactFab();
                    }
                }
                if (responseMessageFragment) {
                    if (messageView == null) {
                        messageView = ((NewHomeActivity) getActivity());
                    }
                    if (dy > AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF){
                        messageView.hideContactFab();
                    }
                    if (dy < -AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF){
                        messageView.showAddContactFab();
                    }
                }

                // Paging happens only in filtered mode and only once the first load has put at
                // least one contact in the list.
                if (needFilterControlUser()) {
                    if (mCommonContactList.size() > 0) {
                        int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
                        int visibleItemCount = recyclerView.getChildCount();
                        int totalItemCount = mLinearLayoutManager.getItemCount();
                        // No page is requested while one is already pending or while a
                        // pull-to-refresh is running.
                        if (!mIsMoreLoading && !mRflAddressBook.isRefreshing()) {
                            if (mHasMorePage) {
                                // For example, with 50 items, 10 child views and the first visible
                                // item at 40, 50 - 10 = 40 <= 40, so the next page is loaded.
                                if ((totalItemCount - visibleItemCount) <= firstVisibleItem) {
                                    // 到达底部了，载入更多
                                    loadMoreData();
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        refresh();
    }

    @Override
    public void reenderMoreContacts(List<Contact> contactList) {
        // Appends a page from the presenter; selection is re-checked over the whole list so ticks
        // made earlier also show on the new rows.
        mCommonContactList.addAll(contactList);
        if (isSelect(mSelectMode)) {
            checkContactList(mCommonContactList);
            checkGroupList(mCommonGroupList);
        }
        // The break right after remove ends the loop before the iterator is used again, which
        // avoids a ConcurrentModificationException; only the first company with a matching id is
        // removed.
        if (mSelectType == 11 && !TextUtils.isEmpty(mCurrentCompanyId)) {
            for (Company company : mCompanyList) {
                if (mCurrentCompanyId.equals(company.companyId)) {
                    mCompanyList.remove(company);
                    break;
                }
            }
        }
        refreshAdapter();
        mRflAddressBook.postRefreshing(false);
    }

    @Override
    public void updatePage(List<Company> companyList, List<Contact> contactList, List<Group> groupList) {
        if (companyList != null) {
            mCompanyList.clear();
            mCompanyList.addAll(companyList);
        }
        if (contactList != null) {
            mCommonContactList.clear();
            mSpecialContactsList.clear();
            // Before the server contacts are added, some select types put fixed entries in front:
            // types 20 and 21 add a fixed unassigned entry and the current user to the main list,
            // types 24 and 26 fill mSpecialContactsList instead, and any other type adds the
            // current user unless a filtering worksheet control is set.
            switch (mSelectType) {
                case 20:
                case 21: {
                    Contact notSetCharger = new Contact();
                    notSetCharger.fullName = "未指定";
                    // The unassigned id comes from resources, and the same resource id is used
                    // again for type 24.
                    notSetCharger.contactId = res().getString(R.string.user_undefined_id);
                    notSetCharger.avatar = "https://cdn.example/UserAvatar/default.gif?imageView2/1/w/48/h/48/q/90";

                    Contact myContact = new Contact();
                    CurUser curUser = mAddressBookPresenter.getCurUser();
                    myContact.companyName = curUser.companyName;
                    myContact.companyId = curUser.companyId;
                    myContact.contactId = curUser.contactId;
                    myContact.avatar = curUser.avatar;
                    myContact.fullName = res().getString(R.string.myself);
                    mCommonContactList.add(notSetCharger);
                    mCommonContactList.add(myContact);
                    break;
                }
                case 24: {
                    Contact userSelf = new Contact();
                    userSelf.fullName = getString(R.string.user_self);
                    userSelf.contactId = res().getString(R.string.user_self_id);

                    Contact userSup = new Contact();
                    userSup.fullName = getString(R.string.user_sub);
                    userSup.contactId = res().getString(R.string.user_sub_id);

                    Contact undefinedContact = new Contact();
                    undefinedContact.fullName = "未指定";
                    undefinedContact.contactId = res().getString(R.string.user_undefined_id);
                    undefinedContact.avatar = "https://cdn.example/UserAvatar/default.gif?imageView2/1/w/48/h/48/q/90";

                    Contact systemFiledContact = new Contact();
                    systemFiledContact.fullName = res().getString(R.string.system);
                    // This hard-coded id is what the contact click listener matches to open the
                    // system field page instead of selecting the entry.
                    systemFiledContact.contactId = "worksheet_filter_system_model_id";

                    mSpecialContactsList.add(userSelf);
                    mSpecialContactsList.add(userSup);
                    mSpecialContactsList.add(undefinedContact);
                    mSpecialContactsList.add(systemFiledContact);
                    break;
                }
                case 26: {
                    Contact userSelf = new Contact();
                    userSelf.fullName = getString(R.string.user_self);
                    userSelf.contactId = res().getString(R.string.user_self_id);

                    Contact systemFiledContact = new Contact();
                    systemFiledContact.fullName = res().getString(R.string.system);
                    systemFiledContact.contactId = "worksheet_filter_system_model_id";

                    mSpecialContactsList.add(userSelf);
                    mSpecialContactsList.add(systemFiledContact);
                    break;
                }
                default: {
                    if (mWorkSheetControl == null || !mWorkSheetControl.needFilterUserSelect()) {
                        Contact myContact = new Contact();
                        CurUser curUser = mAddressBookPresenter.getCurUser();
                        myContact.companyName = curUser.companyName;
                        myContact.companyId = curUser.companyId;
                        myContact.contactId = curUser.contactId;
                        myContact.avatar = curUser.avatar;
                        myContact.fullName = res().getString(R.string.myself);
                        mCommonContactList.add(myContact);
                    }
                    break;
                }
            }
            // Server contacts are added after the fixed entries, so the fixed entries always come
            // first.
            mCommonContactList.addAll(contactList);
        }
        if (groupList != null) {
            mCommonGroupList.clear();
            mCommonGroupList.addAll(groupList);
        }
        // Selection is re-checked only after all three lists are rebuilt, so the fixed entries and
        // server contacts are both covered.
        if (isSelect(mSelectMode)) {
            checkContactList(mCommonContactList);
            checkGroupList(mCommonGroupList);
        }
        if (mSelectType == 11 && !TextUtils.isEmpty(mCurrentCompanyId)) {
            for (Company company : mCompanyList) {
                if (mCurrentCompanyId.equals(company.companyId)) {
                    mCompanyList.remove(company);
                    break;
                }
            }
        }
        refreshAdapter();
        mRflAddressBook.postRefreshing(false);
    }

    /**
     * Both adapters are notified because the filter adapter shares mCommonContactList; the null
     * check covers screens that never built it.
     */
    private void refreshAdapter() {
        mAddressBookAdapter.notifyDataSetChanged();
        if (mWorkSheetFilterUserAdapter != null) {
            mWorkSheetFilterUserAdapter.notifyDataSetChanged();
        }
    }

    private OnContactItemClickListener mOnContactItemClickListener = new OnContactItemClickListener() {
        @Override
        public void onContactItemClick(int positon, Contact contact) {

            // The system entry is matched by id and opens the system field fragment, but only when
            // a host listener is set; otherwise the tap does nothing.
            if (contact.contactId.equals("worksheet_filter_system_model_id")) {
                if (mFragmentListener != null) {
                    mFragmentListener.gotoNextFragment(Bundler
                            .addressSystemFiledFragment(mSelectMode)
                            .create());
                }
            } else {
                // In select modes the contact is toggled with the tag of whichever adapter is
                // showing, and only that row is redrawn; outside select modes the contact detail
                // screen opens.
                if (isSelect(mSelectMode)) {
                    if (needFilterControlUser()) {
                        selectContact(contact, mWorkSheetFilterUserAdapter.toString());
                        mWorkSheetFilterUserAdapter.notifyItemChanged(positon);
                    } else {
                        selectContact(contact, mAddressBookAdapter.toString());
                        mAddressBookAdapter.notifyItemChanged(positon);
                    }
                } else {
                    Bundler.contactDetailActivity(contact.contactId).start(mActivity);
                }
            }
        }
    };

    @Override
    public void hideLoading() {
        mRflAddressBook.postRefreshing(false);
    }

    @Override
    public void showLoading() {
        mRflAddressBook.postRefreshing(true);
    }

    private void loadMoreData() {
        // Only filtered mode pages; the last argument is true here, while refresh passes false for
        // the same call.
        if (needFilterControlUser()) {
            //worksheet
            mIsMoreLoading = true;
            mAddressBookPresenter.getUserByAppWorkSheet(mProjectId, mWorkSheetControl, mWorkSheetId, true);
        }
    }

    @Override
    public void setIsMoreLoading(boolean isMoreLoading) {
        mIsMoreLoading = isMoreLoading;
    }

    @Override
    public void refresh() {
        //根据不同瓣刷新通讯录
        switch (mSelectType) {
            // Each select type picks its own presenter loader; type 23 goes through the worksheet
            // only when the control filters users, and unlisted types, including the default -1,
            // use the plain refresh.
            case 4:
            case 11:
                mAddressBookPresenter.refreshWithoutCommonContact();
                break;
            case 10:
                mAddressBookPresenter.refreshWithCommonGroup();
                break;
            case 15:
                mAddressBookPresenter.refreshMyGroup();
                break;
            case 23:
                if (needFilterControlUser()) {
                    //通过worksheet 获取
                    mAddressBookPresenter.getUserByAppWorkSheet(mProjectId, mWorkSheetControl, mWorkSheetId, false);
                } else {
                    mAddressBookPresenter.refresh();
                }
                break;
            default:
                mAddressBookPresenter.refresh();
        }
    }

    private boolean needFilterControlUser() {
        // True only when a worksheet control is present and asks for filtered users; this one test
        // picks the adapter, turns on scroll paging and changes how type 23 and contact taps load.
        return mWorkSheetControl != null && mWorkSheetControl.needFilterUserSelect();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    @Subscribe
    public void onEventUnReadCountUpdated(CompanyCreateEvent event) {
        // The spinner is shown first, since refresh() itself does not show it.
        mRflAddressBook.postRefreshing(true);
        refresh();
    }

    @Override
    @Subscribe
    public void onEventUnReadCountUpdated(EventUnReadCountUpdated event) {
        if (mAddressBookAdapter != null) {
            // The header's new-friend mark is set whenever the unread newFriends count is nonzero;
            // the null check covers events that arrive before setView built the adapter.
            mAddressBookAdapter.setHasNewFriend(event.mUnReadCount.newFriends != 0);
            refreshAdapter();
        }
    }

    @Override
    public void setHasMorePage(boolean hasMorePage) {
        mHasMorePage = hasMorePage;
    }

    /**
     * Mirrors selection changes made on other pages. The list is re-checked unless the event
     * passes check() for the main adapter tag or, when a filter adapter exists, for its tag.
     */
    @Subscribe
    @Override
    public void updateContactList(SelectContactEvent event) {
        //来源于其他页面 也更改当前页面的选中状态
        if (!event.check(mAddressBookAdapter.toString())
                && (mWorkSheetFilterUserAdapter == null || !event.check(mWorkSheetFilterUserAdapter.toString()))) {
            checkContactList(mCommonContactList);
            refreshAdapter();
        }
    }

    @Subscribe
    @Override
    public void updateGroupList(SelectGroupEvent event) {
        // Only the main adapter tag is checked, because groups are picked only through the main
        // adapter's group listener.
        if (!event.check(mAddressBookAdapter.toString())) {
            checkGroupList(mCommonGroupList);
            refreshAdapter();
        }
    }

    @Override
    public boolean setSearchStatus() {
        return true;
    }
}
