/*
 * Fills the injectable fields of an ApplicationFragmentActivity from thirty stored providers, one
 * per dependency. The constructor, or the static create factory, only stores the providers.
 * injectMembers then passes each dependency to the static setter on the matching MembersInjector
 * of AirtableBaseActivity, LoggedInAirtableActivity, RequiresLoginActivity and
 * ReceivesRecordUpdatesActivity, in that order, and finally sets the two fields this class writes
 * itself. Most providers are resolved with get() during injection, but five are handed over
 * unresolved so the activity can ask for the current value later. The injector keeps no state
 * besides the providers, so one instance can inject any number of activities.
 */
package com.telsavik.airtable.activity.base;

import android.content.SharedPreferences;

import com.telsavik.airtable.activity.detail.barcode.BarcodeScannerManager;
import com.telsavik.airtable.android.ReviewController;
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.android.core.lib.interfaces.PrefsReader;
import com.telsavik.airtable.android.core.lib.interfaces.PrefsWriter;
import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository;
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.UiModeProvider;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.RequiresLoginActivity_MembersInjector;
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase;
import com.telsavik.airtable.metrics.loggers.RecordEventLogger;
import com.telsavik.airtable.model.lib.api.AirtableView;
import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.model.lib.api.MobileSession;
import com.telsavik.airtable.model.lib.api.Table;
import com.telsavik.airtable.model.lib.api.Template;
import com.telsavik.airtable.model.lib.api.Workspace;
import com.telsavik.airtable.model.lib.featureflag.EnterpriseFeatureProvider;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.navigation.core.Navigator;
import com.telsavik.airtable.sync.ModelSyncApiWrapper;
import com.telsavik.airtable.upload.AttachmentUploadManager;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import kotlinx.serialization.json.Json;

/**
 * Every field is final and is only read inside injectMembers, so separate injections share nothing
 * but the providers themselves.
 */
public final class ApplicationFragmentActivity_MembersInjector implements MembersInjector<ApplicationFragmentActivity> {
  /**
   * Each field below holds a provider for one dependency and is asked again on every injectMembers
   * call; whether that returns a new or a shared object depends on how the provider was bound.
   */
  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  /**
   * This provider and the workspace, application, table and template providers are handed to the
   * activity as providers, not values, so the activity can read the active view when it needs it
   * instead of keeping the one present at injection time.
   */
  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Workspace> activeWorkspaceProvider;

  private final Provider<Application> activeApplicationProvider;

  private final Provider<Table> activeTableProvider;

  /**
   * Unlike the other active-model providers, the session is resolved once with get() during
   * injection, so the activity keeps the session object that was current at that moment.
   */
  private final Provider<MobileSession> activeSessionProvider;

  private final Provider<Template> activeTemplateProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<UiModeProvider> uiModeProvider;

  private final Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ModelSyncApiWrapper> modelSyncApiProvider;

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

  private final Provider<Json> jsonProvider;

  /**
   * The last two providers feed fields declared on ApplicationFragmentActivity itself and are
   * written by this class's own static setters rather than by another class's injector.
   */
  private final Provider<RecordEventLogger> recordLoggerProvider;

  private final Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider;

  /**
   * Stores the thirty providers as given; no provider is called here, so building the injector
   * creates none of the dependencies.
   */
  public ApplicationFragmentActivity_MembersInjector(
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
      Provider<Scheduler> mainThreadSchedulerProvider, Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ReviewController> reviewControllerProvider,
      Provider<AttachmentUploadManager> uploadManagerProvider,
      Provider<BarcodeScannerManager> barcodeScannerManagerProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<PrefsReader> prefsReaderProvider, Provider<PrefsWriter> prefsWriterProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider, Provider<Json> jsonProvider,
      Provider<RecordEventLogger> recordLoggerProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider) {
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
  }

  /**
   * Factory that can be used instead of the constructor; it forwards its arguments by position, so
   * a new dependency has to be added at the same position in the constructor, in this parameter
   * list and in the argument list below.
   */
  public static MembersInjector<ApplicationFragmentActivity> create(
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
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider) {
    // Each call returns a separate injector, but all of them share the provider objects passed in.
    return new ApplicationFragmentActivity_MembersInjector(enterpriseFeatureProvider, sharedPreferencesProvider, genericHttpErrorPublisherProvider, activeViewProvider, activeWorkspaceProvider, activeApplicationProvider, activeTableProvider, activeSessionProvider, activeTemplateProvider, permissionsManagerProvider, sessionManagerProvider, featureFlagDataProvider, userSessionRepositoryProvider, uiModeProvider, userSharedPreferencesRepositoryProvider, navigatorProvider, modelSyncApiProvider, mainThreadSchedulerProvider, exceptionLoggerProvider, reviewControllerProvider, uploadManagerProvider, barcodeScannerManagerProvider, columnTypeProviderFactoryProvider, prefsReaderProvider, prefsWriterProvider, applicationRepositoryProvider, columnRepositoryProvider, jsonProvider, recordLoggerProvider, getApplicationColorDefinitionProvider);
  }

  /**
   * Takes an already constructed activity and calls get() on each resolved provider exactly once
   * per call, so injecting two activities asks those providers twice; each setter only assigns a
   * field, so the order below affects only when each get() runs.
   */
  @Override
  public void injectMembers(ApplicationFragmentActivity instance) {
    // The AirtableBaseActivity group comes first: these three values are resolved now and assigned
    // through that class's injector.
    AirtableBaseActivity_MembersInjector.injectEnterpriseFeatureProvider(instance, enterpriseFeatureProvider.get());
    AirtableBaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    AirtableBaseActivity_MembersInjector.injectGenericHttpErrorPublisher(instance, genericHttpErrorPublisherProvider.get());
    // Passes the provider object itself, with no get(), so the active view is looked up each time
    // the activity asks for it.
    LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveWorkspaceProvider(instance, activeWorkspaceProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, activeTemplateProvider);
    // The remaining LoggedInAirtableActivity members are resolved now and stored as plain values.
    LoggedInAirtableActivity_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUiModeProvider(instance, uiModeProvider.get());
    // The RequiresLoginActivity group: the user preferences repository and the navigator, both
    // resolved immediately.
    RequiresLoginActivity_MembersInjector.injectUserSharedPreferencesRepository(instance, userSharedPreferencesRepositoryProvider.get());
    RequiresLoginActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // ReceivesRecordUpdatesActivity_MembersInjector is referenced without an import, so it must
    // stay in this package, com.telsavik.airtable.activity.base.
    ReceivesRecordUpdatesActivity_MembersInjector.injectModelSyncApi(instance, modelSyncApiProvider.get());
    // Every ReceivesRecordUpdatesActivity setter in this group takes a resolved value; none of
    // them receives a provider.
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
    // Fields declared on ApplicationFragmentActivity are set last, through the static setters of
    // this class.
    injectRecordLogger(instance, recordLoggerProvider.get());
    injectGetApplicationColorDefinition(instance, getApplicationColorDefinitionProvider.get());
  }

  /**
   * Public and static, so the field can be set without an injector instance; the annotation
   * records the fully qualified name of the field this method writes.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.base.ApplicationFragmentActivity.recordLogger")
  public static void injectRecordLogger(ApplicationFragmentActivity instance,
      RecordEventLogger recordLogger) {
    // A plain field write: the value is stored as given, null included, and replaces any earlier
    // value.
    instance.recordLogger = recordLogger;
  }

  /**
   * Same pattern as injectRecordLogger, applied to the colour-definition use case field.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.base.ApplicationFragmentActivity.getApplicationColorDefinition")
  public static void injectGetApplicationColorDefinition(ApplicationFragmentActivity instance,
      GetApplicationColorDefinitionUseCase getApplicationColorDefinition) {
    // Because this is a direct field write from another class, the field must stay non-private and
    // this class must stay in the activity's package for the line to compile.
    instance.getApplicationColorDefinition = getApplicationColorDefinition;
  }
}
