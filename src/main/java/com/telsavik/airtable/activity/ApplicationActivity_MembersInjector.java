/*
 * Fills the dependency fields of an ApplicationActivity after the activity object already exists,
 * under dagger's MembersInjector contract. It is built once, through create or the constructor,
 * from fifty Provider objects and keeps only those. Each call to injectMembers resolves them in a
 * fixed order and hands the results to static setter methods. The first thirty values go through
 * static inject methods of five other injector classes, and the last twenty through this class's
 * own inject methods, which write fields of the activity directly. Five providers are handed over
 * unresolved, so the activity can read them later instead of receiving a value fixed at injection
 * time.
 */
package com.telsavik.airtable.activity;

import android.content.SharedPreferences;

import com.telsavik.airtable.activity.base.ApplicationFragmentActivity_MembersInjector;
import com.telsavik.airtable.activity.base.ReceivesRecordUpdatesActivity_MembersInjector;
import com.telsavik.airtable.activity.detail.barcode.BarcodeScannerManager;
import com.telsavik.airtable.android.ReviewController;
import com.telsavik.airtable.android.core.lib.interfaces.DebugSettingsReader;
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.android.core.lib.interfaces.PrefsReader;
import com.telsavik.airtable.android.core.lib.interfaces.PrefsWriter;
import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository;
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.UiModeProvider;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.RequiresLoginActivity_MembersInjector;
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.lib.RequestStore;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.lib.repositories.homescreen.HomescreenRepository;
import com.telsavik.airtable.lib.repositories.pagebundles.LocalPageBundleRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.lib.repositories.undo.SubstantialUndoableActionRepository;
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;
import com.telsavik.airtable.lib.usecases.CreateEmptyTableUseCase;
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase;
import com.telsavik.airtable.metrics.loggers.ApplicationEventLogger;
import com.telsavik.airtable.metrics.loggers.RecordEventLogger;
import com.telsavik.airtable.model.api.ApplicationLoader;
import com.telsavik.airtable.model.lib.api.AirtableView;
import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.model.lib.api.MobileSession;
import com.telsavik.airtable.model.lib.api.Table;
import com.telsavik.airtable.model.lib.api.Template;
import com.telsavik.airtable.model.lib.api.Workspace;
import com.telsavik.airtable.model.lib.events.TableViewEvent;
import com.telsavik.airtable.model.lib.featureflag.EnterpriseFeatureProvider;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.model.session.SessionLaunchUtility;
import com.telsavik.airtable.navigation.core.Navigator;
import com.telsavik.airtable.navigation.deeplink.DeeplinkGenerator;
import com.telsavik.airtable.sync.ModelSyncApiWrapper;
import com.telsavik.airtable.sync.SessionLoader;
import com.telsavik.airtable.test.AirtableTestUtils;
import com.telsavik.airtable.upload.AttachmentUploadManager;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.usersession.MobileSessionMutator;
import com.telsavik.airtable.usersession.UserSessionRepository;
import com.telsavik.http.lib.client.AirtableHttpClient;
import com.telsavik.http.realtime.RealtimePushRouter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import kotlinx.serialization.json.Json;

/**
 * Its only state is the fifty final providers, set once in the constructor. injectMembers changes
 * none of them, so one injector can be applied to any number of activity instances.
 */
public final class ApplicationActivity_MembersInjector implements MembersInjector<ApplicationActivity> {
  /**
   * Resolved with get() on each injection and passed to AirtableBaseActivity_MembersInjector,
   * together with the next two providers.
   */
  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  /**
   * First of five providers that injectMembers passes on without calling get(). The activity
   * receives the Provider itself.
   */
  private final Provider<AirtableView> activeViewProvider;

  /**
   * Also passed on unresolved, like activeViewProvider.
   */
  private final Provider<Workspace> activeWorkspaceProvider;

  private final Provider<Application> activeApplicationProvider;

  private final Provider<Table> activeTableProvider;

  /**
   * Unlike the neighbouring active-* providers, this one is resolved during injection. The
   * activity therefore holds one MobileSession object, not a way to ask for one again.
   */
  private final Provider<MobileSession> activeSessionProvider;

  /**
   * Fifth and last of the providers passed on unresolved.
   */
  private final Provider<Template> activeTemplateProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  /**
   * Feeds LoggedInAirtableActivity_MembersInjector.injectSessionManager. It is a separate field
   * from mobileSessionManagerProvider, although both have the same type.
   */
  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<UiModeProvider> uiModeProvider;

  private final Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider;

  /**
   * Resolved and passed to RequiresLoginActivity_MembersInjector, along with the user preferences
   * repository above it.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<ModelSyncApiWrapper> modelSyncApiProvider;

  /**
   * The type alone says nothing about which thread it schedules on. Whatever Scheduler the caller
   * supplies in this position goes to injectMainThreadScheduler.
   */
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<ReviewController> reviewControllerProvider;

  private final Provider<AttachmentUploadManager> uploadManagerProvider;

  private final Provider<BarcodeScannerManager> barcodeScannerManagerProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<PrefsReader> prefsReaderProvider;

  private final Provider<PrefsWriter> prefsWriterProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  /**
   * Supplies a kotlinx.serialization Json instance, which is handed to
   * ReceivesRecordUpdatesActivity_MembersInjector.injectJson.
   */
  private final Provider<Json> jsonProvider;

  private final Provider<RecordEventLogger> recordLoggerProvider;

  private final Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider;

  /**
   * From here down to the last field, each provider feeds one of this class's own inject methods.
   */
  private final Provider<ApplicationEventLogger> applicationLoggerProvider;

  private final Provider<SessionLoader> sessionLoaderProvider;

  private final Provider<MobileSessionMutator> sessionMutatorProvider;

  private final Provider<RequestStore> requestStoreProvider;

  private final Provider<SessionLaunchUtility> sessionLaunchUtilityProvider;

  private final Provider<AirtableTestUtils> airtableTestUtilsProvider;

  /**
   * get() yields the Observable stream object itself. Nothing in this class subscribes to it.
   */
  private final Provider<Observable<TableViewEvent>> tableEventsObservableProvider;

  private final Provider<ApplicationLoader> applicationLoaderProvider;

  private final Provider<DebugSettingsReader> debugSettingsReaderProvider;

  private final Provider<RealtimePushRouter> realtimePushRouterProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<ViewRepository> viewRepositoryProvider;

  private final Provider<HomescreenRepository> homescreenRepositoryProvider;

  private final Provider<SubstantialUndoableActionRepository> substantialUndoableActionRepositoryProvider;

  /**
   * Same type as sessionManagerProvider but a different field. It fills the activity's own
   * mobileSessionManager, so the two fields refer to one object only if the supplied providers
   * make them so.
   */
  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  private final Provider<CreateEmptyTableUseCase> createEmptyTableProvider;

  private final Provider<DeeplinkGenerator> deeplinkGeneratorProvider;

  private final Provider<LocalPageBundleRepository> pagesRepositoryProvider;

  /**
   * Fiftieth provider. It matches the last constructor parameter and the last call in
   * injectMembers.
   */
  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  /**
   * Stores each provider without calling it, so no dependency is created until injectMembers runs.
   * The parameter order must match create and the field list. Almost every parameter has a
   * distinct type, so most misorderings fail to compile. The exception is the two
   * Provider<MobileSessionManager> parameters, which could be swapped silently.
   */
  public ApplicationActivity_MembersInjector(
      Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<AirtableView> activeViewProvider, Provider<Workspace> activeWorkspaceProvider,
      Provider<Application> activeApplicationProvider, Provider<Table> activeTableProvider,
      Provider<MobileSession> activeSessionProvider, Provider<Template> activeTemplateProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<UiModeProvider> uiModeProvider,
      Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider,
      Provider<Navigator> navigatorProvider, Provider<ModelSyncApiWrapper> modelSyncApiProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ReviewController> reviewControllerProvider,
      Provider<AttachmentUploadManager> uploadManagerProvider,
      Provider<BarcodeScannerManager> barcodeScannerManagerProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<PrefsReader> prefsReaderProvider, Provider<PrefsWriter> prefsWriterProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider, Provider<Json> jsonProvider,
      Provider<RecordEventLogger> recordLoggerProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider,
      Provider<ApplicationEventLogger> applicationLoggerProvider,
      Provider<SessionLoader> sessionLoaderProvider,
      Provider<MobileSessionMutator> sessionMutatorProvider,
      Provider<RequestStore> requestStoreProvider,
      Provider<SessionLaunchUtility> sessionLaunchUtilityProvider,
      Provider<AirtableTestUtils> airtableTestUtilsProvider,
      Provider<Observable<TableViewEvent>> tableEventsObservableProvider,
      Provider<ApplicationLoader> applicationLoaderProvider,
      Provider<DebugSettingsReader> debugSettingsReaderProvider,
      Provider<RealtimePushRouter> realtimePushRouterProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<HomescreenRepository> homescreenRepositoryProvider,
      Provider<SubstantialUndoableActionRepository> substantialUndoableActionRepositoryProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<CreateEmptyTableUseCase> createEmptyTableProvider,
      Provider<DeeplinkGenerator> deeplinkGeneratorProvider,
      Provider<LocalPageBundleRepository> pagesRepositoryProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider) {
    // Plain one-to-one assignments with no null checks. A null provider is only noticed when
    // injectMembers calls get() on it and throws NullPointerException. For the five providers
    // passed unresolved, a null is handed straight to the activity.
    this.enterpriseFeatureProvider = enterpriseFeatureProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
    this.activeViewProvider = activeViewProvider;
    this.activeWorkspaceProvider = activeWorkspaceProvider;
    this.activeApplicationProvider = activeApplicationProvider;
    this.activeTableProvider = activeTableProvider;
    this.activeSessionProvider = activeSessionProvider;
    this.activeTemplateProvider = activeTemplateProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    // This is the first of the two MobileSessionManager providers. The other is assigned near the
    // end of the constructor.
    this.sessionManagerProvider = sessionManagerProvider;
    this.featureFlagDataProvider = featureFlagDataProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.uiModeProvider = uiModeProvider;
    this.userSharedPreferencesRepositoryProvider = userSharedPreferencesRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.modelSyncApiProvider = modelSyncApiProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.reviewControllerProvider = reviewControllerProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.barcodeScannerManagerProvider = barcodeScannerManagerProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.prefsReaderProvider = prefsReaderProvider;
    this.prefsWriterProvider = prefsWriterProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.jsonProvider = jsonProvider;
    this.recordLoggerProvider = recordLoggerProvider;
    this.getApplicationColorDefinitionProvider = getApplicationColorDefinitionProvider;
    this.applicationLoggerProvider = applicationLoggerProvider;
    this.sessionLoaderProvider = sessionLoaderProvider;
    this.sessionMutatorProvider = sessionMutatorProvider;
    this.requestStoreProvider = requestStoreProvider;
    this.sessionLaunchUtilityProvider = sessionLaunchUtilityProvider;
    this.airtableTestUtilsProvider = airtableTestUtilsProvider;
    this.tableEventsObservableProvider = tableEventsObservableProvider;
    this.applicationLoaderProvider = applicationLoaderProvider;
    this.debugSettingsReaderProvider = debugSettingsReaderProvider;
    this.realtimePushRouterProvider = realtimePushRouterProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.viewRepositoryProvider = viewRepositoryProvider;
    this.homescreenRepositoryProvider = homescreenRepositoryProvider;
    this.substantialUndoableActionRepositoryProvider = substantialUndoableActionRepositoryProvider;
    // Second MobileSessionManager provider. Keeping these two assignments on the correct
    // parameters is what keeps the base-class field and the activity's own field wired as
    // intended.
    this.mobileSessionManagerProvider = mobileSessionManagerProvider;
    this.createEmptyTableProvider = createEmptyTableProvider;
    this.deeplinkGeneratorProvider = deeplinkGeneratorProvider;
    this.pagesRepositoryProvider = pagesRepositoryProvider;
    this.airtableHttpClientProvider = airtableHttpClientProvider;
  }

  /**
   * Static factory that only forwards its fifty arguments, in the same order, to the constructor.
   * It returns the MembersInjector interface, so callers see only injectMembers and the contract.
   */
  public static MembersInjector<ApplicationActivity> create(
      Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<AirtableView> activeViewProvider, Provider<Workspace> activeWorkspaceProvider,
      Provider<Application> activeApplicationProvider, Provider<Table> activeTableProvider,
      Provider<MobileSession> activeSessionProvider, Provider<Template> activeTemplateProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<UiModeProvider> uiModeProvider,
      Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider,
      Provider<Navigator> navigatorProvider, Provider<ModelSyncApiWrapper> modelSyncApiProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ReviewController> reviewControllerProvider,
      Provider<AttachmentUploadManager> uploadManagerProvider,
      Provider<BarcodeScannerManager> barcodeScannerManagerProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<PrefsReader> prefsReaderProvider, Provider<PrefsWriter> prefsWriterProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider, Provider<Json> jsonProvider,
      Provider<RecordEventLogger> recordLoggerProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider,
      Provider<ApplicationEventLogger> applicationLoggerProvider,
      Provider<SessionLoader> sessionLoaderProvider,
      Provider<MobileSessionMutator> sessionMutatorProvider,
      Provider<RequestStore> requestStoreProvider,
      Provider<SessionLaunchUtility> sessionLaunchUtilityProvider,
      Provider<AirtableTestUtils> airtableTestUtilsProvider,
      Provider<Observable<TableViewEvent>> tableEventsObservableProvider,
      Provider<ApplicationLoader> applicationLoaderProvider,
      Provider<DebugSettingsReader> debugSettingsReaderProvider,
      Provider<RealtimePushRouter> realtimePushRouterProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<HomescreenRepository> homescreenRepositoryProvider,
      Provider<SubstantialUndoableActionRepository> substantialUndoableActionRepositoryProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<CreateEmptyTableUseCase> createEmptyTableProvider,
      Provider<DeeplinkGenerator> deeplinkGeneratorProvider,
      Provider<LocalPageBundleRepository> pagesRepositoryProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider) {
    // The argument order here is the only link between create's parameters and the constructor's.
    // Swapping the two session manager arguments would still compile.
    return new ApplicationActivity_MembersInjector(enterpriseFeatureProvider, sharedPreferencesProvider, genericHttpErrorPublisherProvider, activeViewProvider, activeWorkspaceProvider, activeApplicationProvider, activeTableProvider, activeSessionProvider, activeTemplateProvider, permissionsManagerProvider, sessionManagerProvider, featureFlagDataProvider, userSessionRepositoryProvider, uiModeProvider, userSharedPreferencesRepositoryProvider, navigatorProvider, modelSyncApiProvider, mainThreadSchedulerProvider, exceptionLoggerProvider, reviewControllerProvider, uploadManagerProvider, barcodeScannerManagerProvider, columnTypeProviderFactoryProvider, prefsReaderProvider, prefsWriterProvider, applicationRepositoryProvider, columnRepositoryProvider, jsonProvider, recordLoggerProvider, getApplicationColorDefinitionProvider, applicationLoggerProvider, sessionLoaderProvider, sessionMutatorProvider, requestStoreProvider, sessionLaunchUtilityProvider, airtableTestUtilsProvider, tableEventsObservableProvider, applicationLoaderProvider, debugSettingsReaderProvider, realtimePushRouterProvider, workspaceRepositoryProvider, tableRepositoryProvider, viewRepositoryProvider, homescreenRepositoryProvider, substantialUndoableActionRepositoryProvider, mobileSessionManagerProvider, createEmptyTableProvider, deeplinkGeneratorProvider, pagesRepositoryProvider, airtableHttpClientProvider);
  }

  /**
   * Resolves the providers one by one, in field order, and sets each value on the instance. A
   * value is fetched only when its own line runs. If any get() throws, the fields set before it
   * stay set, the later ones stay unset, and the activity is left partly injected. Running it
   * twice on one instance overwrites every field with freshly resolved values, and each provider's
   * own binding decides whether those values are new objects.
   */
  @Override
  public void injectMembers(ApplicationActivity instance) {
    // First group, three calls: values resolved here and passed to
    // AirtableBaseActivity_MembersInjector.
    AirtableBaseActivity_MembersInjector.injectEnterpriseFeatureProvider(instance, enterpriseFeatureProvider.get());
    AirtableBaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    AirtableBaseActivity_MembersInjector.injectGenericHttpErrorPublisher(instance, genericHttpErrorPublisherProvider.get());
    // Passes the Provider rather than its value, so the activity can call get() later. Depending
    // on the provider's binding, each later call may return a different object. The same applies
    // to the workspace, application, table and template providers below.
    LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveWorkspaceProvider(instance, activeWorkspaceProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // The session is resolved now, so this value is fixed for the activity at injection time. The
    // template, on the next line, is not.
    LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, activeTemplateProvider);
    LoggedInAirtableActivity_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    // Sets the base-class session manager from sessionManagerProvider. The activity's own
    // mobileSessionManager is filled near the end, from the other provider.
    LoggedInAirtableActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUiModeProvider(instance, uiModeProvider.get());
    // Two values go to RequiresLoginActivity_MembersInjector.
    RequiresLoginActivity_MembersInjector.injectUserSharedPreferencesRepository(instance, userSharedPreferencesRepositoryProvider.get());
    RequiresLoginActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // Twelve values, from the model sync API down to the Json instance, go to
    // ReceivesRecordUpdatesActivity_MembersInjector.
    ReceivesRecordUpdatesActivity_MembersInjector.injectModelSyncApi(instance, modelSyncApiProvider.get());
    ReceivesRecordUpdatesActivity_MembersInjector.injectMainThreadScheduler(instance, mainThreadSchedulerProvider.get());
    ReceivesRecordUpdatesActivity_MembersInjector.injectExceptionLogger(instance, exceptionLoggerProvider.get());
    ReceivesRecordUpdatesActivity_MembersInjector.injectReviewController(instance, reviewControllerProvider.get());
    ReceivesRecordUpdatesActivity_MembersInjector.injectUploadManager(instance, uploadManagerProvider.get());
    ReceivesRecordUpdatesActivity_MembersInjector.injectBarcodeScannerManager(instance, barcodeScannerManagerProvider.get());
    ReceivesRecordUpdatesActivity_MembersInjector.injectColumnTypeProviderFactory(instance, columnTypeProviderFactoryProvider.get());
    ReceivesRecordUpdatesActivity_MembersInjector.injectPrefsReader(instance, prefsReaderProvider.get());
    ReceivesRecordUpdatesActivity_MembersInjector.injectPrefsWriter(instance, prefsWriterProvider.get());
    ReceivesRecordUpdatesActivity_MembersInjector.injectApplicationRepository(instance, applicationRepositoryProvider.get());
    ReceivesRecordUpdatesActivity_MembersInjector.injectColumnRepository(instance, columnRepositoryProvider.get());
    ReceivesRecordUpdatesActivity_MembersInjector.injectJson(instance, jsonProvider.get());
    // Two values go to ApplicationFragmentActivity_MembersInjector.
    ApplicationFragmentActivity_MembersInjector.injectRecordLogger(instance, recordLoggerProvider.get());
    ApplicationFragmentActivity_MembersInjector.injectGetApplicationColorDefinition(instance, getApplicationColorDefinitionProvider.get());
    // The remaining twenty calls use this class's own static setters, each writing one field
    // declared on ApplicationActivity.
    injectApplicationLogger(instance, applicationLoggerProvider.get());
    injectSessionLoader(instance, sessionLoaderProvider.get());
    injectSessionMutator(instance, sessionMutatorProvider.get());
    injectRequestStore(instance, requestStoreProvider.get());
    injectSessionLaunchUtility(instance, sessionLaunchUtilityProvider.get());
    injectAirtableTestUtils(instance, airtableTestUtilsProvider.get());
    // Hands over the Observable without subscribing. Events flow only once something subscribes to
    // the stored field.
    injectTableEventsObservable(instance, tableEventsObservableProvider.get());
    injectApplicationLoader(instance, applicationLoaderProvider.get());
    injectDebugSettingsReader(instance, debugSettingsReaderProvider.get());
    injectRealtimePushRouter(instance, realtimePushRouterProvider.get());
    injectWorkspaceRepository(instance, workspaceRepositoryProvider.get());
    injectTableRepository(instance, tableRepositoryProvider.get());
    injectViewRepository(instance, viewRepositoryProvider.get());
    injectHomescreenRepository(instance, homescreenRepositoryProvider.get());
    injectSubstantialUndoableActionRepository(instance, substantialUndoableActionRepositoryProvider.get());
    // Comes from mobileSessionManagerProvider, not the sessionManagerProvider used for the
    // base-class field.
    injectMobileSessionManager(instance, mobileSessionManagerProvider.get());
    injectCreateEmptyTable(instance, createEmptyTableProvider.get());
    injectDeeplinkGenerator(instance, deeplinkGeneratorProvider.get());
    injectPagesRepository(instance, pagesRepositoryProvider.get());
    // Last call. It runs only if every earlier get() returned normally.
    injectAirtableHttpClient(instance, airtableHttpClientProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field the method writes, and it must
   * name the same field as the assignment below. The method is public and static, so other code
   * can set this one field without a full injector, just as this class calls the five other
   * injectors' setters.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.ApplicationActivity.applicationLogger")
  public static void injectApplicationLogger(ApplicationActivity instance,
      ApplicationEventLogger applicationLogger) {
    // A direct field write, so applicationLogger must be accessible from this package. It
    // overwrites any earlier value and stores null if null is passed.
    instance.applicationLogger = applicationLogger;
  }

  /**
   * Called from injectMembers with the value from sessionLoaderProvider. It sets only this field
   * and touches nothing else on the activity.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.ApplicationActivity.sessionLoader")
  public static void injectSessionLoader(ApplicationActivity instance,
      SessionLoader sessionLoader) {
    instance.sessionLoader = sessionLoader;
  }

  /**
   * Stores the session mutator as given. No check ties it to the session or session manager set
   * elsewhere.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.ApplicationActivity.sessionMutator")
  public static void injectSessionMutator(ApplicationActivity instance,
      MobileSessionMutator sessionMutator) {
    instance.sessionMutator = sessionMutator;
  }

  /**
   * Same pattern as the other setters: one argument, one field, no validation.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.ApplicationActivity.requestStore")
  public static void injectRequestStore(ApplicationActivity instance, RequestStore requestStore) {
    instance.requestStore = requestStore;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.ApplicationActivity.sessionLaunchUtility")
  public static void injectSessionLaunchUtility(ApplicationActivity instance,
      SessionLaunchUtility sessionLaunchUtility) {
    instance.sessionLaunchUtility = sessionLaunchUtility;
  }

  /**
   * Assigned on every injection like the other fields. Nothing here checks a build type or a debug
   * setting before setting it.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.ApplicationActivity.airtableTestUtils")
  public static void injectAirtableTestUtils(ApplicationActivity instance,
      AirtableTestUtils airtableTestUtils) {
    instance.airtableTestUtils = airtableTestUtils;
  }

  /**
   * Stores the stream object only. Subscribing, and disposing of any subscription, happen outside
   * this method.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.ApplicationActivity.tableEventsObservable")
  public static void injectTableEventsObservable(ApplicationActivity instance,
      Observable<TableViewEvent> tableEventsObservable) {
    instance.tableEventsObservable = tableEventsObservable;
  }

  /**
   * Sets the loader field. Nothing is loaded here, because the object is only stored.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.ApplicationActivity.applicationLoader")
  public static void injectApplicationLoader(ApplicationActivity instance,
      ApplicationLoader applicationLoader) {
    instance.applicationLoader = applicationLoader;
  }

  /**
   * Stores the reader. No setting is read at injection time.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.ApplicationActivity.debugSettingsReader")
  public static void injectDebugSettingsReader(ApplicationActivity instance,
      DebugSettingsReader debugSettingsReader) {
    instance.debugSettingsReader = debugSettingsReader;
  }

  /**
   * Stores the router as given. Nothing is registered or routed during injection.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.ApplicationActivity.realtimePushRouter")
  public static void injectRealtimePushRouter(ApplicationActivity instance,
      RealtimePushRouter realtimePushRouter) {
    instance.realtimePushRouter = realtimePushRouter;
  }

  /**
   * One of three consecutive repository setters, together with table and view. Each writes only
   * its own field.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.ApplicationActivity.workspaceRepository")
  public static void injectWorkspaceRepository(ApplicationActivity instance,
      WorkspaceRepository workspaceRepository) {
    instance.workspaceRepository = workspaceRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.ApplicationActivity.tableRepository")
  public static void injectTableRepository(ApplicationActivity instance,
      TableRepository tableRepository) {
    instance.tableRepository = tableRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.ApplicationActivity.viewRepository")
  public static void injectViewRepository(ApplicationActivity instance,
      ViewRepository viewRepository) {
    instance.viewRepository = viewRepository;
  }

  /**
   * Stores the repository object. No data is fetched during injection.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.ApplicationActivity.homescreenRepository")
  public static void injectHomescreenRepository(ApplicationActivity instance,
      HomescreenRepository homescreenRepository) {
    instance.homescreenRepository = homescreenRepository;
  }

  /**
   * The annotation string follows the field's full name, which is long here, but it still has to
   * match the assigned field exactly.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.ApplicationActivity.substantialUndoableActionRepository")
  public static void injectSubstantialUndoableActionRepository(ApplicationActivity instance,
      SubstantialUndoableActionRepository substantialUndoableActionRepository) {
    instance.substantialUndoableActionRepository = substantialUndoableActionRepository;
  }

  /**
   * Writes the activity's own mobileSessionManager field. This is distinct from the session
   * manager set through LoggedInAirtableActivity_MembersInjector, and only the supplied bindings
   * decide whether the two are the same object.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.ApplicationActivity.mobileSessionManager")
  public static void injectMobileSessionManager(ApplicationActivity instance,
      MobileSessionManager mobileSessionManager) {
    instance.mobileSessionManager = mobileSessionManager;
  }

  /**
   * The field receives the use case object. No table is created by injecting it.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.ApplicationActivity.createEmptyTable")
  public static void injectCreateEmptyTable(ApplicationActivity instance,
      CreateEmptyTableUseCase createEmptyTable) {
    instance.createEmptyTable = createEmptyTable;
  }

  /**
   * Stores the generator. No link is built here.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.ApplicationActivity.deeplinkGenerator")
  public static void injectDeeplinkGenerator(ApplicationActivity instance,
      DeeplinkGenerator deeplinkGenerator) {
    instance.deeplinkGenerator = deeplinkGenerator;
  }

  /**
   * The field is named pagesRepository while its type is LocalPageBundleRepository. Both the
   * annotation string and the assignment use the field name.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.ApplicationActivity.pagesRepository")
  public static void injectPagesRepository(ApplicationActivity instance,
      LocalPageBundleRepository pagesRepository) {
    instance.pagesRepository = pagesRepository;
  }

  /**
   * Setter for the fiftieth dependency, called last in injectMembers. It stores the HTTP client as
   * given, with no request made.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.ApplicationActivity.airtableHttpClient")
  public static void injectAirtableHttpClient(ApplicationActivity instance,
      AirtableHttpClient airtableHttpClient) {
    instance.airtableHttpClient = airtableHttpClient;
  }
}
