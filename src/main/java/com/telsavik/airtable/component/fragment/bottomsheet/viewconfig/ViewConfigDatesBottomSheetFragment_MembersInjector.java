/*
 * Fills the dependency fields of a ViewConfigDatesBottomSheetFragment from six providers. The
 * constructor and create only store the providers. injectMembers resolves each provider with get()
 * exactly once per call and hands the value on. The logger, application repository and colour use
 * case come first, through the injectors of the two base fragment types. The presenter, session
 * manager and row unit repository follow, each set by a static method that assigns the field
 * directly.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.viewconfig;

import com.telsavik.airtable.component.fragment.base.AirtableBaseBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.component.fragment.bottomsheet.BaseBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.component.fragment.bottomsheet.presenter.ViewConfigDatesBottomSheetPresenter;
import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase;
import com.telsavik.airtable.metrics.loggers.AirtableViewEventLogger;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class ViewConfigDatesBottomSheetFragment_MembersInjector implements MembersInjector<ViewConfigDatesBottomSheetFragment> {
  private final Provider<AirtableViewEventLogger> viewLoggerProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider;

  /**
   * The presenter comes from its own binding; this class does not connect it to the fragment
   * beyond storing it in the field.
   */
  private final Provider<ViewConfigDatesBottomSheetPresenter> presenterProvider;

  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  /**
   * Keeps the six providers as given, with no null checks; a null one only surfaces as a
   * NullPointerException inside injectMembers.
   */
  public ViewConfigDatesBottomSheetFragment_MembersInjector(
      Provider<AirtableViewEventLogger> viewLoggerProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider,
      Provider<ViewConfigDatesBottomSheetPresenter> presenterProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider) {
    this.viewLoggerProvider = viewLoggerProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.getApplicationColorDefinitionProvider = getApplicationColorDefinitionProvider;
    this.presenterProvider = presenterProvider;
    this.mobileSessionManagerProvider = mobileSessionManagerProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor, to which it forwards
   * unchanged.
   */
  public static MembersInjector<ViewConfigDatesBottomSheetFragment> create(
      Provider<AirtableViewEventLogger> viewLoggerProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider,
      Provider<ViewConfigDatesBottomSheetPresenter> presenterProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider) {
    return new ViewConfigDatesBottomSheetFragment_MembersInjector(viewLoggerProvider, applicationRepositoryProvider, getApplicationColorDefinitionProvider, presenterProvider, mobileSessionManagerProvider, rowUnitRepositoryProvider);
  }

  @Override
  public void injectMembers(ViewConfigDatesBottomSheetFragment instance) {
    // Supertype fields are set first, starting with the view logger declared on
    // AirtableBaseBottomSheetFragment.
    AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, viewLoggerProvider.get());
    // These two fields live on BaseBottomSheetFragment, so that class's injector assigns them
    // instead of this one.
    BaseBottomSheetFragment_MembersInjector.injectApplicationRepository(instance, applicationRepositoryProvider.get());
    BaseBottomSheetFragment_MembersInjector.injectGetApplicationColorDefinition(instance, getApplicationColorDefinitionProvider.get());
    // From here the fragment's own fields are set; a provider that throws leaves the later fields
    // unassigned.
    injectPresenter(instance, presenterProvider.get());
    injectMobileSessionManager(instance, mobileSessionManagerProvider.get());
    injectRowUnitRepository(instance, rowUnitRepositoryProvider.get());
  }

  /**
   * Direct field write, so presenter must be non-private and reachable from this package; the
   * annotation names the exact field.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigDatesBottomSheetFragment.presenter")
  public static void injectPresenter(ViewConfigDatesBottomSheetFragment instance,
      ViewConfigDatesBottomSheetPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Stores the session manager obtained for this injection; calling injectMembers again replaces
   * it.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigDatesBottomSheetFragment.mobileSessionManager")
  public static void injectMobileSessionManager(ViewConfigDatesBottomSheetFragment instance,
      MobileSessionManager mobileSessionManager) {
    instance.mobileSessionManager = mobileSessionManager;
  }

  /**
   * Last assignment in the sequence, so the row unit repository is set only once every other field
   * is in place.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigDatesBottomSheetFragment.rowUnitRepository")
  public static void injectRowUnitRepository(ViewConfigDatesBottomSheetFragment instance,
      RowUnitRepository rowUnitRepository) {
    instance.rowUnitRepository = rowUnitRepository;
  }
}
