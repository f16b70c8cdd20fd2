/*
 * Shows one company's people as a page of the address book picker. The presenter loads them for
 * mCompanyId and hands them to renderColleagues, which refills the one list the adapter was built
 * on and has the base class mark picked rows and drop shielded ones. A tap toggles a pick through
 * selectContact, tagged with this adapter, and SelectContactEvents re-mark the list; the event bus
 * registration made in initInjector is undone in onDestroyView.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.ContactAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyColleaguePresenter;
import com.lorbedor.presentation.ui.addressbook.view.ICompanyColleagueView;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * The picker's page of one company's people: a tap picks or unpicks, and picks made on the other
 * pages show here too.
 */
@RequireBundler
public class CompanyColleagueFragment extends BaseAddressBookFragment implements ICompanyColleagueView {
    @Inject
    ICompanyColleaguePresenter mPresenter;

    @Arg
    String mCompanyId;
    @Arg
    int mSelectMode;
    /**
     * Optional argument; when absent the field keeps 0.
     */
    @Arg
    @Required(false)
    int mMaxSelectableCount;

    /**
     * One list for the page's whole life: the adapter holds this reference, so it is refilled in
     * place rather than replaced.
     */
    private final ArrayList<Contact> mColleagueList = new ArrayList<>();
    private ContactAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address_book_page;
    }

    @Override
    protected void initInjector() {
        // The component injection sets mPresenter, which bindPresenter returns.
        DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        ((TextView) getView().findViewById(R.id.tv_title)).setText(R.string.company_colleagues);
        RecyclerView list = (RecyclerView) getView().findViewById(R.id.rv_page);
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new ContactAdapter(mActivity, mColleagueList, false);
        // selectContact may refuse a pick over the picker's limit and leave the contact unchanged;
        // the row is redrawn either way.
        mAdapter.setOnContactItemClickListener((position, contact) -> {
            selectContact(contact, mAdapter.toString());
            mAdapter.notifyItemChanged(position);
        });
        list.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getColleagues(mCompanyId);
    }

    @Override
    public void renderColleagues(List<Contact> colleagues) {
        mColleagueList.clear();
        mColleagueList.addAll(colleagues);
        // Marking comes before the notify so the rows are drawn with picks applied and shielded
        // contacts already removed.
        checkContactList(mColleagueList);
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void updateContactList(SelectContactEvent event) {
        // The list is re-marked and redrawn only when event.check fails for this adapter's tag,
        // the tag this page's own clicks post with.
        if (!event.check(mAdapter.toString())) {
            checkContactList(mColleagueList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MDEventBus.getBus().unregister(this);
    }
}
