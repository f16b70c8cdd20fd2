/*
 * Wires the address book screens' dependencies. Builder gathers two modules and the application
 * component, and initialize() builds a provider graph once. Each inject() call either hands its
 * target to a members injector or does nothing. ApiClient and PreferenceManager are fetched from
 * the application component on every request, while view data objects and presenters are each
 * created at most once per component instance. All five presenters draw on the same
 * AddressBookViewData provider, so within one component they share one instance.
 */
package com.lorbedor.presentation.ui.addressbook.component;

import com.lorbedor.data.net.common.ApiClient;
import com.lorbedor.data.preference.PreferenceManager;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideAddressBookViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideLoginViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyViewDataFactory;
import com.lorbedor.domain.viewdata.addressbook.AddressBookViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.login.LoginViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.addressbook.AddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity;
import com.lorbedor.presentation.ui.addressbook.CompanyColleagueFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyColleagueFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.CompanyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivity;
import com.lorbedor.presentation.ui.addressbook.GroupDetailActivity;
import com.lorbedor.presentation.ui.addressbook.MyContactFragment;
import com.lorbedor.presentation.ui.addressbook.MyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.MyGroupFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.NewContactActivity;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SendWifiActivity;
import com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragment;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressbookSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyColleaguePresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IQRScannerPresenter;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideIAddressBookPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideIAddressbookSearchPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideICompanyColleaguePresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideIMyGroupPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideIQRScannerPresenterFactory;
import com.lorbedor.presentation.ui.app.NFCReaderActivity;
import com.lorbedor.presentation.ui.app.NFCReaderActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaggerAddressBookComponent implements AddressBookComponent {
  /**
   * Set once in initialize() and never reassigned afterwards.
   */
  private Provider<ApiClient> apiClientProvider;
  private Provider<PreferenceManager> preferenceManagerProvider;
  private Provider<AddressBookViewData> provideAddressBookViewDataProvider;
  private Provider<LoginViewData> provideLoginViewDataProvider;
  private Provider<IAddressBookPresenter> provideIAddressBookPresenterProvider;
  private MembersInjector<AddressBookFragment> addressBookFragmentMembersInjector;
  private Provider<IAddressbookSearchPresenter> provideIAddressbookSearchPresenterProvider;
  private MembersInjector<AddressBookSearchFragment> addressBookSearchFragmentMembersInjector;
  private Provider<ICompanyColleaguePresenter> provideICompanyColleaguePresenterProvider;
  private MembersInjector<CompanyColleagueFragment> companyColleagueFragmentMembersInjector;
  private Provider<IMyGroupPresenter> provideIMyGroupPresenterProvider;
  private MembersInjector<MyGroupFragment> myGroupFragmentMembersInjector;
  private Provider<CompanyViewData> provideCompanyViewDataProvider;
  private Provider<IQRScannerPresenter> provideIQRScannerPresenterProvider;
  private MembersInjector<NFCReaderActivity> nFCReaderActivityMembersInjector;

  private DaggerAddressBookComponent(Builder builder) {  
    // Only checked when assertions are enabled; build() is the sole caller and always passes
    // itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Providers are created in dependency order. Each create() call receives the field values as
   * they are at that moment, so moving a line above the providers it uses would hand that factory
   * null.
   */
  private void initialize(final Builder builder) {  
    this.apiClientProvider = new Factory<ApiClient>() {
      // Read once when the factory is made, which is why build() must reject a missing application
      // component before construction.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      // No caching: every get() asks the application component again, and a null answer becomes a
      // NullPointerException here rather than later in a presenter.
      @Override public ApiClient get() {
        ApiClient provided = applicationComponent.apiClient();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Same uncached pattern as the ApiClient provider above, with the same null check.
    this.preferenceManagerProvider = new Factory<PreferenceManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public PreferenceManager get() {
        PreferenceManager provided = applicationComponent.preferenceManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // DoubleCheck caches the first object the factory produces and returns it on every later
    // get(), giving one AddressBookViewData per component; the five presenter providers below all
    // share it.
    this.provideAddressBookViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideAddressBookViewDataFactory.create(builder.viewDataModule, apiClientProvider));
    // Needs both the API client and the preference manager providers, so it must come after both.
    this.provideLoginViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideLoginViewDataFactory.create(builder.viewDataModule, apiClientProvider, preferenceManagerProvider));
    // The main presenter takes the shared address book data together with the login data.
    this.provideIAddressBookPresenterProvider = DoubleCheck.provider(AddressBookModule_ProvideIAddressBookPresenterFactory.create(builder.addressBookModule, provideAddressBookViewDataProvider, provideLoginViewDataProvider));
    this.addressBookFragmentMembersInjector = AddressBookFragment_MembersInjector.create(provideIAddressBookPresenterProvider);
    this.provideIAddressbookSearchPresenterProvider = DoubleCheck.provider(AddressBookModule_ProvideIAddressbookSearchPresenterFactory.create(builder.addressBookModule, provideAddressBookViewDataProvider));
    this.addressBookSearchFragmentMembersInjector = AddressBookSearchFragment_MembersInjector.create(provideIAddressbookSearchPresenterProvider);
    this.provideICompanyColleaguePresenterProvider = DoubleCheck.provider(AddressBookModule_ProvideICompanyColleaguePresenterFactory.create(builder.addressBookModule, provideAddressBookViewDataProvider));
    this.companyColleagueFragmentMembersInjector = CompanyColleagueFragment_MembersInjector.create(provideICompanyColleaguePresenterProvider);
    this.provideIMyGroupPresenterProvider = DoubleCheck.provider(AddressBookModule_ProvideIMyGroupPresenterFactory.create(builder.addressBookModule, provideAddressBookViewDataProvider));
    this.myGroupFragmentMembersInjector = MyGroupFragment_MembersInjector.create(provideIMyGroupPresenterProvider);
    this.provideCompanyViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideCompanyViewDataFactory.create(builder.viewDataModule, apiClientProvider));
    // The QR scanner presenter also takes company view data, built on the line above; its only
    // consumer here is the NFCReaderActivity injector.
    this.provideIQRScannerPresenterProvider = DoubleCheck.provider(AddressBookModule_ProvideIQRScannerPresenterFactory.create(builder.addressBookModule, provideAddressBookViewDataProvider, provideCompanyViewDataProvider));
    this.nFCReaderActivityMembersInjector = NFCReaderActivity_MembersInjector.create(provideIQRScannerPresenterProvider);
  }

  /**
   * Does nothing: this component injects no members into ContactDetailActivity, as with the other
   * empty inject methods.
   */
  @Override
  public void inject(ContactDetailActivity target) {  
  }

  @Override
  public void inject(AddressBookFragment target) {  
    // Delegates to the injector built with the cached IAddressBookPresenter provider, so fragments
    // injected by one component draw the same presenter.
    addressBookFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(AddressBookSearchFragment target) {  
    // Same pattern, fed by the cached search presenter provider.
    addressBookSearchFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(AddressBookSelectActivity target) {  
  }

  @Override
  public void inject(NewContactActivity target) {  
  }

  @Override
  public void inject(MyContactFragment target) {  
  }

  @Override
  public void inject(CompanyGroupFragment target) {  
  }

  @Override
  public void inject(CompanyColleagueFragment target) {  
    // Same pattern, fed by the cached ICompanyColleaguePresenter provider built in initialize().
    companyColleagueFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MyGroupFragment target) {  
    // Same pattern, fed by the cached IMyGroupPresenter provider.
    myGroupFragmentMembersInjector.injectMembers(target);
  }

  /**
   * Empty, like the other screens whose arguments arrive through Bundler instead of this
   * component.
   */
  @Override
  public void inject(SendAddressActivity target) {  
  }

  @Override
  public void inject(SendWifiActivity target) {  
  }

  @Override
  public void inject(OtherCollaboratorsFragment target) {  
  }

  @Override
  public void inject(QRCodeScannerActivity target) {  
  }

  @Override
  public void inject(GroupDetailActivity target) {  
  }

  @Override
  public void inject(NFCReaderActivity target) {  
    // NFCReaderActivity is filled from the QR scanner presenter provider, not from a provider of
    // its own.
    nFCReaderActivityMembersInjector.injectMembers(target);
  }

  public static final class Builder {
    private AddressBookModule addressBookModule;
    private ViewDataModule viewDataModule;
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
  
    /**
     * Unset modules fall back to new default instances. The application component has no default,
     * so build() fails with IllegalStateException when it was never given.
     */
    public AddressBookComponent build() {  
      if (addressBookModule == null) {
        this.addressBookModule = new AddressBookModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerAddressBookComponent(this);
    }
  
    /**
     * Each setter rejects null at once with a NullPointerException naming the argument, so an
     * explicit null never reaches build()'s defaulting.
     */
    public Builder addressBookModule(AddressBookModule addressBookModule) {  
      if (addressBookModule == null) {
        throw new NullPointerException("addressBookModule");
      }
      this.addressBookModule = addressBookModule;
      return this;
    }
  
    public Builder viewDataModule(ViewDataModule viewDataModule) {  
      if (viewDataModule == null) {
        throw new NullPointerException("viewDataModule");
      }
      this.viewDataModule = viewDataModule;
      return this;
    }
  
    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
