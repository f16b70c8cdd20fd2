/*
 * Presenter for the address book page. It fetches companies, frequent contacts and groups from the
 * address-book view data and pushes them to the view in a single update. It also pages through the
 * users a worksheet control allows. Every refresh variant goes through show, which zips three
 * sources; a section a variant leaves alone is fed Observable.just(null). All subscriptions are
 * bound to the destroy event, so results stop reaching the view after it is destroyed. The page
 * index is the only mutable state, and it changes only when a load succeeds.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.addressbook.AddressBookViewData;
import com.lorbedor.domain.viewdata.login.LoginViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IAddressBookView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.mylibs.assist.L;

import java.util.List;

import rx.Observable;

public class AddressBookPresenter<T extends IAddressBookView> extends BasePresenter<T> implements IAddressBookPresenter {
    /**
     * Users requested per worksheet page; a page returning fewer than this is taken as the last.
     */
    static final int PAGE_SIZE = 20;

    private final AddressBookViewData mAddressBookViewData;
    private final LoginViewData mLoginViewData;
    /**
     * Last page that loaded successfully; it starts at 0, so a first load-more would ask for page
     * 1.
     */
    private int mPageIndex;

    public AddressBookPresenter(AddressBookViewData addressBookViewData, LoginViewData loginViewData) {
        mAddressBookViewData = addressBookViewData;
        mLoginViewData = loginViewData;
    }

    @Override
    public CurUser getCurUser() {
        // Simply delegates to the login view data; nothing is cached here.
        return mLoginViewData.getCurUser();
    }

    @Override
    public void refresh() {
        // Full refresh: companies, most-cooperated contacts and common groups, shown together once
        // all three have emitted.
        show(mAddressBookViewData.getCompanies(), mAddressBookViewData.getMostCooperationContacts(), mAddressBookViewData.getCommonGroups());
    }

    @Override
    public void refreshWithoutCommonContact() {
        // Each just(null) emits a single null, so zip fires once with only the company list set,
        // and the view keeps its other sections.
        show(mAddressBookViewData.getCompanies(), Observable.just(null), Observable.just(null));
    }

    @Override
    public void refreshWithCommonGroup() {
        show(mAddressBookViewData.getCompanies(), Observable.just(null), mAddressBookViewData.getCommonGroups());
    }

    @Override
    public void refreshMyGroup() {
        // The group section gets the user's own groups instead of the common ones, and contacts
        // stay untouched.
        show(mAddressBookViewData.getCompanies(), Observable.just(null), mAddressBookViewData.getMyGroups());
    }

    @Override
    public void getUserByAppWorkSheet(String projectId, WorksheetTemplateControl control, String worksheetId, final boolean loadMore) {
        // Load-more asks for the page after the last loaded one, and a fresh load restarts at 1;
        // for example, with mPageIndex 3, load-more requests page 4.
        final int pageIndex = loadMore ? mPageIndex + 1 : 1;
        // A null keyword is passed, so the page covers every user the control allows, without
        // filtering.
        mAddressBookViewData.getUsersByAppWorkSheet(projectId, worksheetId, control.mControlId, null, pageIndex, PAGE_SIZE)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .subscribe(contacts -> {
                    // The index is committed only on success, so a failed load-more requests the
                    // same page again next time.
                    mPageIndex = pageIndex;
                    // A full page means more may follow. For example, 20 results keep paging on,
                    // even if the next page turns out empty, while 7 results turn it off.
                    mView.setHasMorePage(contacts.size() == PAGE_SIZE);
                    if (loadMore) {
                        mView.reenderMoreContacts(contacts);
                    } else {
                        // A fresh load replaces only the contact section; the null company and
                        // group lists leave those sections as they are.
                        mView.updatePage(null, contacts, null);
                    }
                    mView.setIsMoreLoading(false);
                }, e -> {
                    // On failure the page index stays as it was, and both the load-more and the
                    // general loading indicators are cleared.
                    L.e(e);
                    mView.setIsMoreLoading(false);
                    mView.hideLoading();
                });
    }

    /**
     * A null list from a source leaves that section of the page as it is.
     */
    private void show(Observable<List<Company>> companies, Observable<List<Contact>> contacts, Observable<List<Group>> groups) {
        // zip pairs the n-th emission of each source, so the view updates only after every source
        // has emitted. The three lists travel in an Object array and are cast back by position:
        // companies, contacts, groups.
        Observable.zip(companies, contacts, groups, (c, ct, g) -> new Object[]{c, ct, g})
                .compose(this.<Object[]>bindToDestroyEvent())
                .subscribe(page -> mView.updatePage((List<Company>) page[0], (List<Contact>) page[1], (List<Group>) page[2]), e -> {
                    L.e(e);
                    mView.hideLoading();
                });
    }
}
