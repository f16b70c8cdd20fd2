/*
 * Shows search results for the address book and lets the user pick contacts or groups from them.
 * Typed queries arrive through mSearchCallback, which asks the injected presenter for a search.
 * The presenter answers through updateSearchContactResult or updateSearchGroupResult, which refill
 * the fragment's own list, pass it through checkContactList or checkGroupList, and toggle the
 * empty view. Selection events from the event bus redraw the list, except when event.check matches
 * the adapter's toString string. The event bus registration made in initInjector is undone in
 * onDestroyView.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.ContactAdapter;
import com.lorbedor.presentation.ui.addressbook.adapter.GroupAdapter;
import com.lorbedor.presentation.ui.addressbook.component.AddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressbookSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IAddressbookSearchView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Search results page for the address book. setView decides once, from the select type, whether it
 * lists groups or contacts. Both adapters are created, so a selection event of the other kind finds
 * its adapter.
 */
@RequireBundler
public class AddressBookSearchFragment extends BaseAddressBookFragment implements IAddressbookSearchView {
    @Inject
    IAddressbookSearchPresenter mSearchPresenter;

    @BindView(R.id.rv_searched_contact)
    RecyclerView mRvSearchedResult;
    @BindView(R.id.tv_empty_search_result)
    View mEmptySearchResultView;

    private ContactAdapter mContactAdapter;
    private GroupAdapter mGroupAdapter;
    /**
     * These lists are owned by this fragment and handed to the adapters in setView. Search results
     * replace their contents in place rather than replacing the list objects, so the same
     * instances stay with the adapters.
     */
    private ArrayList<Contact> mSearchedContactList = new ArrayList<>();
    private ArrayList<Group> mSearchedGroupList = new ArrayList<>();

    /**
     * Chooses groups or contacts for the whole page. The values 10 and 15 mean groups in setView,
     * in onSearchTextChanged and in onSearchClear alike, so these three checks must stay in
     * agreement.
     */
    @Arg
    int mSelectType;
    @Arg
    @Required(false)
    WorksheetTemplateControl mWorkSheetControl;

    @Arg
    @Required(false)
    String mProjectId;

    @Arg
    @Required(false)
    String mWorkSheetId;
    
    private SearchCallback mSearchCallback = new SearchCallback() {
        @Override
        public void onSearchTextChanged(String query) {
            // select types 10 and 15 search groups, all others search contacts
            if (mSelectType == 10 || mSelectType == 15) {
                mSearchPresenter.searchGroupByKeyword(query);
            } else {
                // needFilterControlUser checks mWorkSheetControl for null first, so mControlId is
                // read only when a control was passed in the arguments and asks for filtering;
                // mWorkSheetId and mProjectId may still be null here.
                if (needFilterControlUser()) {
                    mSearchPresenter.searchAppFilterContactByKeyword(query, mWorkSheetId, mWorkSheetControl.mControlId, mProjectId);
                } else {
                    mSearchPresenter.searchContactByKeyword(query);
                }
            }
        }

        @Override
        public void onSearchClear() {
            // Clears only the list that setView attached to the recycler, using the same
            // select-type test.
            if (mSelectType == 10 || mSelectType == 15) {
                mSearchedGroupList.clear();
                mGroupAdapter.notifyDataSetChanged();
            } else {
                mSearchedContactList.clear();
                mContactAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onSearchClose() {
            // Pops the back stack only while getUserVisibleHint is true, so a close that reaches
            // an instance not marked visible leaves navigation alone.
            if (getUserVisibleHint()) {
                mActivity.getSupportFragmentManager().popBackStackImmediate();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addressbook_search;
    }

    @Override
    protected void initInjector() {
        // Dagger fills mSearchPresenter before Bundler.inject runs on the @Arg fields; the event
        // bus registration made here is paired with the unregister in onDestroyView.
        AddressBookComponent abComponent = DaggerAddressBookComponent.builder().applicationComponent(getAppComponent()).build();
        abComponent.inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mSearchPresenter;
    }

    @Override
    protected void setView() {
        mRvSearchedResult.setLayoutManager(new LinearLayoutManager(mActivity));
        mGroupAdapter = new GroupAdapter(mActivity, mSearchedGroupList, false);
        mContactAdapter = new ContactAdapter(mActivity, mSearchedContactList, false);
        if (mSelectType == 10 || mSelectType == 15) {
            mRvSearchedResult.setAdapter(mGroupAdapter);
            mGroupAdapter.setGroupItemClickListener(new OnGroupItemClickListener() {
                @Override
                public void onGroupItemClick(int position, Group group) {
                    // The adapter's toString string goes with the selection, and updateGroupList
                    // compares incoming events against that same string. A group click redraws the
                    // whole list, while a contact click below redraws only the clicked row.
                    selectGroup(group, mGroupAdapter.toString());
                    mGroupAdapter.notifyDataSetChanged();
                }
            });
        } else {
            mRvSearchedResult.setAdapter(mContactAdapter);
            mContactAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
                @Override
                public void onContactItemClick(int position, Contact contact) {
                    selectContact(contact, mContactAdapter.toString());
                    mContactAdapter.notifyItemChanged(position);
                }
            });
        }
        mRvSearchedResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                // Runs on every scroll-state change, including the return to idle, so the keyboard
                // closes as soon as the user starts dragging the results.
                KeyBoardUtils.hideKeyboard(mRvSearchedResult);
                super.onScrollStateChanged(recyclerView, state);
            }
        });
    }

    private boolean needFilterControlUser() {
        return mWorkSheetControl != null && mWorkSheetControl.needFilterUserSelect();
    }

    /**
     * Receives each SelectContactEvent posted between the registration in initInjector and the
     * unregister in onDestroyView.
     */
    @Override
    @Subscribe
    public void updateContactList(SelectContactEvent event) {
        //判断当前事件是否为搜索界面的，如果是则不执行
        if (event.check(mContactAdapter.toString())) return;
        checkContactList(mSearchedContactList);
        mContactAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        // Attaches mSearchCallback, the only path in this class by which typed queries reach the
        // presenter.
        addSearchCallback(mSearchCallback);
    }

    @Override
    public boolean setSearchStatus() {
        return true;
    }

    @Override
    public void updateSearchContactResult(List<Contact> contactList) {
        // The incoming elements are copied into mSearchedContactList rather than keeping the given
        // list, so the list object seen by the adapter never changes.
        mSearchedContactList.clear();
        mSearchedContactList.addAll(contactList);
        checkContactList(mSearchedContactList);
        mContactAdapter.notifyDataSetChanged();

        // Example: an empty result hides the recycler and shows the empty view, while a result
        // with one or more contacts does the reverse.
        if (contactList.size() != 0) {
            mEmptySearchResultView.setVisibility(View.GONE);
            mRvSearchedResult.setVisibility(View.VISIBLE);
        } else {
            mEmptySearchResultView.setVisibility(View.VISIBLE);
            mRvSearchedResult.setVisibility(View.GONE);
        }
    }

    @Override
    @Subscribe
    public void updateGroupList(SelectGroupEvent event) {
        //判断当前事件是否为搜索界面的，如果是则不执行
        if (event.check(mGroupAdapter.toString())) return;
        checkGroupList(mSearchedGroupList);
        mGroupAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateSearchGroupResult(List<Group> groupList) {
        mSearchedGroupList.clear();
        mSearchedGroupList.addAll(groupList);
        checkGroupList(mSearchedGroupList);
        mGroupAdapter.notifyDataSetChanged();

        // Uses the same visibility switch as for contacts, driven by the number of groups
        // returned.
        if (groupList.size() != 0) {
            mEmptySearchResultView.setVisibility(View.GONE);
            mRvSearchedResult.setVisibility(View.VISIBLE);
        } else {
            mEmptySearchResultView.setVisibility(View.VISIBLE);
            mRvSearchedResult.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the event bus registration begun in initInjector, so no selection event reaches
        // this fragment after its view is gone.
        MDEventBus.getBus().unregister(this);
    }
}
