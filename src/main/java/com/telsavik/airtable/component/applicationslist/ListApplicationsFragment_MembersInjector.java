/*
 * Fills a ListApplicationsFragment's dependencies from a fixed set of Provider objects taken at
 * construction. injectMembers first sets the fields inherited from the logged-in fragment base
 * class, reusing that class's static helpers, and then sets the fragment's own fields through the
 * static helpers declared here. For the active application, view and table, the Provider itself is
 * handed over, so the fragment resolves those values whenever it asks. Every other dependency is
 * resolved with get() at the moment of injection and stored as a plain reference. Nothing is
 * resolved at construction, so building this object creates no dependency instances.
 */
package com.telsavik.airtable.component.applicationslist;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.android.core.lib.interfaces.PrefsReader;
import com.telsavik.airtable.android.core.lib.interfaces.PrefsWriter;
import com.telsavik.airtable.component.fragment.base.LoggedInAirtableFragment_MembersInjector;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.pagebundles.PageBundleRepository;
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase;
import com.telsavik.airtable.metrics.loggers.HomescreenEventLogger;
import com.telsavik.airtable.model.lib.api.AirtableView;
import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.model.lib.api.MobileSession;
import com.telsavik.airtable.model.lib.api.Table;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.sync.ModelSyncApiWrapper;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.usersession.MobileSessionMutator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListApplicationsFragment_MembersInjector implements MembersInjector<ListApplicationsFragment> {
  // The first three providers are stored and later passed through unresolved; the fragment keeps
  // them and looks the value up on each use rather than once at injection.
  private final Provider<Application> activeApplicationProvider;

  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Table> activeTableProvider;

  // From here on each provider is read with get() only inside injectMembers, so a provider that
  // yields a new object per call gives each injected fragment its own instance.
  private final Provider<MobileSession> activeSessionProvider;

  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<MobileSessionMutator> activeSessionMutatorProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<HomescreenEventLogger> homescreenEventLoggerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider;

  private final Provider<PrefsReader> prefsReaderProvider;

  private final Provider<PrefsWriter> prefsWriterProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<PageBundleRepository> pageBundleRepositoryProvider;

  // Despite its name this field is a Provider like the others, and it supplies the fragment field
  // of the same name.
  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionUseCaseProvider;

  // Only stores references; a provider that throws or is slow has no effect until injectMembers
  // runs.
  public ListApplicationsFragment_MembersInjector(
      Provider<Application> activeApplicationProvider,
      Provider<AirtableView> activeViewProvider, Provider<Table> activeTableProvider,
      Provider<MobileSession> activeSessionProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<MobileSessionMutator> activeSessionMutatorProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<HomescreenEventLogger> homescreenEventLoggerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider,
      Provider<PrefsReader> prefsReaderProvider, Provider<PrefsWriter> prefsWriterProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<PageBundleRepository> pageBundleRepositoryProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionUseCaseProvider) {
    this.activeApplicationProvider = activeApplicationProvider;
    this.activeViewProvider = activeViewProvider;
    this.activeTableProvider = activeTableProvider;
    this.activeSessionProvider = activeSessionProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.activeSessionMutatorProvider = activeSessionMutatorProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.homescreenEventLoggerProvider = homescreenEventLoggerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.modelSyncApiWrapperProvider = modelSyncApiWrapperProvider;
    this.prefsReaderProvider = prefsReaderProvider;
    this.prefsWriterProvider = prefsWriterProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.pageBundleRepositoryProvider = pageBundleRepositoryProvider;
    this.featureFlagDataProvider = featureFlagDataProvider;
    this.getApplicationColorDefinitionUseCaseProvider = getApplicationColorDefinitionUseCaseProvider;
  }

  // Static factory that forwards its arguments unchanged to the constructor; callers obtain the
  // injector through this rather than calling the constructor.
  public static MembersInjector<ListApplicationsFragment> create(
      Provider<Application> activeApplicationProvider,
      Provider<AirtableView> activeViewProvider, Provider<Table> activeTableProvider,
      Provider<MobileSession> activeSessionProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<MobileSessionMutator> activeSessionMutatorProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<HomescreenEventLogger> homescreenEventLoggerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider,
      Provider<PrefsReader> prefsReaderProvider, Provider<PrefsWriter> prefsWriterProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<PageBundleRepository> pageBundleRepositoryProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionUseCaseProvider) {
    // Arguments go through in the constructor's positional order, so the same provider ends up in
    // the same field.
    return new ListApplicationsFragment_MembersInjector(activeApplicationProvider, activeViewProvider, activeTableProvider, activeSessionProvider, sessionManagerProvider, activeSessionMutatorProvider, permissionsManagerProvider, homescreenEventLoggerProvider, exceptionLoggerProvider, modelSyncApiWrapperProvider, prefsReaderProvider, prefsWriterProvider, workspaceRepositoryProvider, applicationRepositoryProvider, pageBundleRepositoryProvider, featureFlagDataProvider, getApplicationColorDefinitionUseCaseProvider);
  }

  // Base-class fields are set before the fragment's own fields, so by the time the
  // fragment-specific fields are written, the session, session manager, mutator and permissions
  // manager are already present on the instance.
  @Override
  public void injectMembers(ListApplicationsFragment instance) {
    // Passing the provider, not provider.get(), means a later lookup in the fragment can see a
    // different active application than the one current at injection time.
    LoggedInAirtableFragment_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableFragment_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableFragment_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // Resolved once here; the fragment keeps this session object until it is injected again, even
    // if the provider would later return another.
    LoggedInAirtableFragment_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableFragment_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    LoggedInAirtableFragment_MembersInjector.injectActiveSessionMutator(instance, activeSessionMutatorProvider.get());
    LoggedInAirtableFragment_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    // These calls target fields declared on ListApplicationsFragment itself, written directly by
    // the static helpers below.
    injectHomescreenEventLogger(instance, homescreenEventLoggerProvider.get());
    injectExceptionLogger(instance, exceptionLoggerProvider.get());
    injectModelSyncApiWrapper(instance, modelSyncApiWrapperProvider.get());
    injectPrefsReader(instance, prefsReaderProvider.get());
    injectPrefsWriter(instance, prefsWriterProvider.get());
    injectWorkspaceRepository(instance, workspaceRepositoryProvider.get());
    injectApplicationRepository(instance, applicationRepositoryProvider.get());
    injectPageBundleRepository(instance, pageBundleRepositoryProvider.get());
    injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    injectGetApplicationColorDefinitionUseCase(instance, getApplicationColorDefinitionUseCaseProvider.get());
  }

  // Each helper is public and static so that another injector, for a subclass for example, can set
  // this one field without creating this injector, as injectMembers does with the base-class
  // helpers.
  @InjectedFieldSignature("com.telsavik.airtable.component.applicationslist.ListApplicationsFragment.homescreenEventLogger")
  public static void injectHomescreenEventLogger(ListApplicationsFragment instance,
      HomescreenEventLogger homescreenEventLogger) {
    // A direct field write from this class requires the field to be visible in this package, so it
    // cannot be made private without changing how it is set.
    instance.homescreenEventLogger = homescreenEventLogger;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.applicationslist.ListApplicationsFragment.exceptionLogger")
  public static void injectExceptionLogger(ListApplicationsFragment instance,
      ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.applicationslist.ListApplicationsFragment.modelSyncApiWrapper")
  public static void injectModelSyncApiWrapper(ListApplicationsFragment instance,
      ModelSyncApiWrapper modelSyncApiWrapper) {
    instance.modelSyncApiWrapper = modelSyncApiWrapper;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.applicationslist.ListApplicationsFragment.prefsReader")
  public static void injectPrefsReader(ListApplicationsFragment instance, PrefsReader prefsReader) {
    instance.prefsReader = prefsReader;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.applicationslist.ListApplicationsFragment.prefsWriter")
  public static void injectPrefsWriter(ListApplicationsFragment instance, PrefsWriter prefsWriter) {
    instance.prefsWriter = prefsWriter;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.applicationslist.ListApplicationsFragment.workspaceRepository")
  public static void injectWorkspaceRepository(ListApplicationsFragment instance,
      WorkspaceRepository workspaceRepository) {
    instance.workspaceRepository = workspaceRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.applicationslist.ListApplicationsFragment.applicationRepository")
  public static void injectApplicationRepository(ListApplicationsFragment instance,
      ApplicationRepository applicationRepository) {
    instance.applicationRepository = applicationRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.applicationslist.ListApplicationsFragment.pageBundleRepository")
  public static void injectPageBundleRepository(ListApplicationsFragment instance,
      PageBundleRepository pageBundleRepository) {
    instance.pageBundleRepository = pageBundleRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.applicationslist.ListApplicationsFragment.featureFlagDataProvider")
  public static void injectFeatureFlagDataProvider(ListApplicationsFragment instance,
      FeatureFlagDataProvider featureFlagDataProvider) {
    instance.featureFlagDataProvider = featureFlagDataProvider;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.applicationslist.ListApplicationsFragment.getApplicationColorDefinitionUseCase")
  public static void injectGetApplicationColorDefinitionUseCase(
      ListApplicationsFragment instance,
      GetApplicationColorDefinitionUseCase getApplicationColorDefinitionUseCase) {
    // If get() on any provider throws, injectMembers stops there, and the remaining fields,
    // including this last one, stay unset.
    instance.getApplicationColorDefinitionUseCase = getApplicationColorDefinitionUseCase;
  }
}
