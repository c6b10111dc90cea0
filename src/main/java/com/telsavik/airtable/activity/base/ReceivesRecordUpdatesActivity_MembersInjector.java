/*
 * Fills the injectable fields of a ReceivesRecordUpdatesActivity from twenty-eight Dagger Provider
 * objects given to the constructor or to create. injectMembers works in a fixed order: it first
 * hands values to the static setters of the AirtableBaseActivity, LoggedInAirtableActivity and
 * RequiresLoginActivity injectors, then assigns this activity's own fields through the static
 * injectX methods below. Most providers are asked for a value once per injectMembers call. The
 * providers for the active view, workspace, application, table and template are passed on as
 * Provider objects, so the activity resolves them itself whenever it needs them.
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
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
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
 * Silences unchecked and cast warnings for the generic Provider fields and calls in this class.
 */
@SuppressWarnings({
    "unchecked",
    "cast"
})
public final class ReceivesRecordUpdatesActivity_MembersInjector implements MembersInjector<ReceivesRecordUpdatesActivity> {
  // Each field holds one Provider, stored as given and never replaced. None is resolved until
  // injectMembers runs, so building the injector costs nothing beyond storing references.
  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  // This provider, and the workspace, application, table and template providers after it, are
  // handed to the activity as Provider objects rather than values. Each later get() on them can
  // therefore return whatever the binding yields at that moment, not a value fixed at injection
  // time.
  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Workspace> activeWorkspaceProvider;

  private final Provider<Application> activeApplicationProvider;

  private final Provider<Table> activeTableProvider;

  // Unlike the neighbouring active-context providers, the session provider is resolved once in
  // injectMembers, so the activity keeps a single MobileSession instance.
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

  // Holds the Scheduler binding chosen by the MainThreadScheduler qualifier, which is kept
  // separate from any other Scheduler binding.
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

  // Parameters are stored in the same order as the fields. None is checked for null here; a null
  // in a slot that injectMembers resolves with get() makes injectMembers throw
  // NullPointerException at that step.
  public ReceivesRecordUpdatesActivity_MembersInjector(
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
      Provider<ColumnRepository> columnRepositoryProvider, Provider<Json> jsonProvider) {
    // Plain assignments only; any bad provider is not detected until injection time.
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
  }

  // Static factory equivalent to the constructor. Its parameter order must match the constructor's
  // exactly, because every argument has a Provider type and swapping two of the same type would
  // compile but wire the wrong value.
  public static MembersInjector<ReceivesRecordUpdatesActivity> create(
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
      Provider<ColumnRepository> columnRepositoryProvider, Provider<Json> jsonProvider) {
    // Passes all twenty-eight providers straight through in declaration order.
    return new ReceivesRecordUpdatesActivity_MembersInjector(enterpriseFeatureProvider, sharedPreferencesProvider, genericHttpErrorPublisherProvider, activeViewProvider, activeWorkspaceProvider, activeApplicationProvider, activeTableProvider, activeSessionProvider, activeTemplateProvider, permissionsManagerProvider, sessionManagerProvider, featureFlagDataProvider, userSessionRepositoryProvider, uiModeProvider, userSharedPreferencesRepositoryProvider, navigatorProvider, modelSyncApiProvider, mainThreadSchedulerProvider, exceptionLoggerProvider, reviewControllerProvider, uploadManagerProvider, barcodeScannerManagerProvider, columnTypeProviderFactoryProvider, prefsReaderProvider, prefsWriterProvider, applicationRepositoryProvider, columnRepositoryProvider, jsonProvider);
  }

  // Sets the base-class fields before this class's own fields. If a get() call throws partway
  // through, every field assigned before that step keeps its value and the later ones stay unset.
  // Calling this twice on the same instance resolves every get() provider again and overwrites
  // each field.
  @Override
  public void injectMembers(ReceivesRecordUpdatesActivity instance) {
    // These three values go to fields declared for AirtableBaseActivity, whose injector owns the
    // field names and assignment.
    AirtableBaseActivity_MembersInjector.injectEnterpriseFeatureProvider(instance, enterpriseFeatureProvider.get());
    AirtableBaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    AirtableBaseActivity_MembersInjector.injectGenericHttpErrorPublisher(instance, genericHttpErrorPublisherProvider.get());
    // Passes the provider itself, with no get(), so the activity reads the active view lazily.
    LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveWorkspaceProvider(instance, activeWorkspaceProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // Resolved eagerly with get(), in contrast to the surrounding active-context providers that
    // are passed through unresolved.
    LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, activeTemplateProvider);
    LoggedInAirtableActivity_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUiModeProvider(instance, uiModeProvider.get());
    // These two values belong to RequiresLoginActivity and are set last among the inherited
    // fields, just before this class's own fields.
    RequiresLoginActivity_MembersInjector.injectUserSharedPreferencesRepository(instance, userSharedPreferencesRepositoryProvider.get());
    RequiresLoginActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // From here on, each call targets a field declared directly on ReceivesRecordUpdatesActivity,
    // through the static setters of this class.
    injectModelSyncApi(instance, modelSyncApiProvider.get());
    injectMainThreadScheduler(instance, mainThreadSchedulerProvider.get());
    injectExceptionLogger(instance, exceptionLoggerProvider.get());
    injectReviewController(instance, reviewControllerProvider.get());
    injectUploadManager(instance, uploadManagerProvider.get());
    injectBarcodeScannerManager(instance, barcodeScannerManagerProvider.get());
    injectColumnTypeProviderFactory(instance, columnTypeProviderFactoryProvider.get());
    injectPrefsReader(instance, prefsReaderProvider.get());
    injectPrefsWriter(instance, prefsWriterProvider.get());
    injectApplicationRepository(instance, applicationRepositoryProvider.get());
    injectColumnRepository(instance, columnRepositoryProvider.get());
    // The Json instance is the last field set; once this line returns, every injectable field of
    // the activity has been assigned.
    injectJson(instance, jsonProvider.get());
  }

  // The annotation records the fully qualified name of the field that this setter writes.
  @InjectedFieldSignature("com.telsavik.airtable.activity.base.ReceivesRecordUpdatesActivity.modelSyncApi")
  public static void injectModelSyncApi(ReceivesRecordUpdatesActivity instance,
      ModelSyncApiWrapper modelSyncApi) {
    // Writes the field directly, so the field cannot be private on the activity. No null check is
    // made, and whatever the provider returned is stored.
    instance.modelSyncApi = modelSyncApi;
  }

  // The MainThreadScheduler qualifier ties this setter to the same qualified Scheduler binding
  // that mainThreadSchedulerProvider supplies.
  @InjectedFieldSignature("com.telsavik.airtable.activity.base.ReceivesRecordUpdatesActivity.mainThreadScheduler")
  @MainThreadScheduler
  public static void injectMainThreadScheduler(ReceivesRecordUpdatesActivity instance,
      Scheduler mainThreadScheduler) {
    // Overwrites any Scheduler already held in the field.
    instance.mainThreadScheduler = mainThreadScheduler;
  }

  // Like every setter below, this is public and static, so code can assign the field on an
  // instance without going through injectMembers or creating an injector.
  @InjectedFieldSignature("com.telsavik.airtable.activity.base.ReceivesRecordUpdatesActivity.exceptionLogger")
  public static void injectExceptionLogger(ReceivesRecordUpdatesActivity instance,
      ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.base.ReceivesRecordUpdatesActivity.reviewController")
  public static void injectReviewController(ReceivesRecordUpdatesActivity instance,
      ReviewController reviewController) {
    instance.reviewController = reviewController;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.base.ReceivesRecordUpdatesActivity.uploadManager")
  public static void injectUploadManager(ReceivesRecordUpdatesActivity instance,
      AttachmentUploadManager uploadManager) {
    // Stores the upload manager reference as given, with no copy or validation.
    instance.uploadManager = uploadManager;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.base.ReceivesRecordUpdatesActivity.barcodeScannerManager")
  public static void injectBarcodeScannerManager(ReceivesRecordUpdatesActivity instance,
      BarcodeScannerManager barcodeScannerManager) {
    instance.barcodeScannerManager = barcodeScannerManager;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.base.ReceivesRecordUpdatesActivity.columnTypeProviderFactory")
  public static void injectColumnTypeProviderFactory(ReceivesRecordUpdatesActivity instance,
      ColumnTypeProviderFactory columnTypeProviderFactory) {
    // Sets the factory that the activity uses for column types; it is assigned after the barcode
    // scanner manager and before the preference reader and writer.
    instance.columnTypeProviderFactory = columnTypeProviderFactory;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.base.ReceivesRecordUpdatesActivity.prefsReader")
  public static void injectPrefsReader(ReceivesRecordUpdatesActivity instance,
      PrefsReader prefsReader) {
    // The reader and writer are separate fields, each filled from its own provider, so they may be
    // backed by different objects.
    instance.prefsReader = prefsReader;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.base.ReceivesRecordUpdatesActivity.prefsWriter")
  public static void injectPrefsWriter(ReceivesRecordUpdatesActivity instance,
      PrefsWriter prefsWriter) {
    instance.prefsWriter = prefsWriter;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.base.ReceivesRecordUpdatesActivity.applicationRepository")
  public static void injectApplicationRepository(ReceivesRecordUpdatesActivity instance,
      ApplicationRepository applicationRepository) {
    // The application and column repositories are each set from a single get() call made during
    // injectMembers.
    instance.applicationRepository = applicationRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.base.ReceivesRecordUpdatesActivity.columnRepository")
  public static void injectColumnRepository(ReceivesRecordUpdatesActivity instance,
      ColumnRepository columnRepository) {
    instance.columnRepository = columnRepository;
  }

  // Final setter; like the others, it can be called directly to replace the Json instance on an
  // existing activity.
  @InjectedFieldSignature("com.telsavik.airtable.activity.base.ReceivesRecordUpdatesActivity.json")
  public static void injectJson(ReceivesRecordUpdatesActivity instance, Json json) {
    instance.json = json;
  }
}
