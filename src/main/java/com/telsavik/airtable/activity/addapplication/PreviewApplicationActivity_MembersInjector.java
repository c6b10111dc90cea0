/*
 * Fills the dependency fields of a PreviewApplicationActivity from 32 Dagger providers. The
 * constructor, reached directly or through create, only stores the providers; nothing is resolved
 * until injectMembers runs. injectMembers then follows a fixed sequence. It hands each dependency
 * to the static helpers of the AirtableBaseActivity, LoggedInAirtableActivity,
 * RequiresLoginActivity, ReceivesRecordUpdatesActivity and ApplicationFragmentActivity injectors,
 * then sets the two fields declared on PreviewApplicationActivity itself. Most dependencies are
 * resolved with get() during that call, while five are handed over as unresolved providers for the
 * activity to read later.
 */
package com.telsavik.airtable.activity.addapplication;

import android.content.SharedPreferences;

import com.telsavik.airtable.activity.base.ApplicationFragmentActivity_MembersInjector;
import com.telsavik.airtable.activity.base.ReceivesRecordUpdatesActivity_MembersInjector;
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
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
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
import com.telsavik.airtable.usersession.MobileSessionMutator;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import kotlinx.serialization.json.Json;

/**
 * Suppresses unchecked, cast and deprecation warnings across the whole class, so provider types
 * added here will not surface those warnings at compile time.
 */
@SuppressWarnings({
    "unchecked",
    "cast",
    "deprecation"
})
public final class PreviewApplicationActivity_MembersInjector implements MembersInjector<PreviewApplicationActivity> {
  // Every field holds a Provider rather than an instance, so the injector can be built before any
  // dependency exists and each get() waits until injectMembers. Whether repeated get() calls
  // return the same object is decided by the binding behind the provider, not by this class.
  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  // This provider and the workspace, application, table and template providers are the five that
  // injectMembers passes on without calling get(), so the activity receives the provider itself.
  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Workspace> activeWorkspaceProvider;

  private final Provider<Application> activeApplicationProvider;

  private final Provider<Table> activeTableProvider;

  // Unlike the five active-model providers around it, this one is resolved during injection, so
  // the activity gets one MobileSession object rather than a provider.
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

  private final Provider<RecordEventLogger> recordLoggerProvider;

  private final Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider;

  // The last two providers feed fields declared directly on PreviewApplicationActivity. Every
  // provider above them serves a field set through another activity's injector helper.
  private final Provider<MobileSessionMutator> sessionMutatorProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  // Stores the 32 providers by position, so the argument order must match the field meanings and
  // the order create forwards them in. Null providers are not checked here. A null one only fails
  // with a NullPointerException when injectMembers calls get() on it, or, for a passed-through
  // provider, when the activity later uses it.
  public PreviewApplicationActivity_MembersInjector(
      Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<AirtableView> activeViewProvider,
      Provider<Workspace> activeWorkspaceProvider,
      Provider<Application> activeApplicationProvider,
      Provider<Table> activeTableProvider,
      Provider<MobileSession> activeSessionProvider,
      Provider<Template> activeTemplateProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<UiModeProvider> uiModeProvider,
      Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ReviewController> reviewControllerProvider,
      Provider<AttachmentUploadManager> uploadManagerProvider,
      Provider<BarcodeScannerManager> barcodeScannerManagerProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<PrefsReader> prefsReaderProvider,
      Provider<PrefsWriter> prefsWriterProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<Json> jsonProvider,
      Provider<RecordEventLogger> recordLoggerProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider,
      Provider<MobileSessionMutator> sessionMutatorProvider,
      Provider<TableRepository> tableRepositoryProvider) {
    // Each assignment only copies a reference. No provider is invoked during construction, so
    // building the injector resolves nothing.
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
    this.sessionMutatorProvider = sessionMutatorProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
  }

  // Static factory with the same 32 parameters in the same order. It builds a new injector on
  // every call and keeps no cache, so a caller that wants one shared injector must hold on to the
  // result.
  public static MembersInjector<PreviewApplicationActivity> create(
      Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<AirtableView> activeViewProvider,
      Provider<Workspace> activeWorkspaceProvider,
      Provider<Application> activeApplicationProvider,
      Provider<Table> activeTableProvider,
      Provider<MobileSession> activeSessionProvider,
      Provider<Template> activeTemplateProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<UiModeProvider> uiModeProvider,
      Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ReviewController> reviewControllerProvider,
      Provider<AttachmentUploadManager> uploadManagerProvider,
      Provider<BarcodeScannerManager> barcodeScannerManagerProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<PrefsReader> prefsReaderProvider,
      Provider<PrefsWriter> prefsWriterProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<Json> jsonProvider,
      Provider<RecordEventLogger> recordLoggerProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider,
      Provider<MobileSessionMutator> sessionMutatorProvider,
      Provider<TableRepository> tableRepositoryProvider) {
    // Arguments are forwarded in declaration order. Adding a dependency means inserting it at the
    // matching position in the fields, the constructor, create and injectMembers.
    return new PreviewApplicationActivity_MembersInjector(enterpriseFeatureProvider, sharedPreferencesProvider, genericHttpErrorPublisherProvider, activeViewProvider, activeWorkspaceProvider, activeApplicationProvider, activeTableProvider, activeSessionProvider, activeTemplateProvider, permissionsManagerProvider, sessionManagerProvider, featureFlagDataProvider, userSessionRepositoryProvider, uiModeProvider, userSharedPreferencesRepositoryProvider, navigatorProvider, modelSyncApiProvider, mainThreadSchedulerProvider, exceptionLoggerProvider, reviewControllerProvider, uploadManagerProvider, barcodeScannerManagerProvider, columnTypeProviderFactoryProvider, prefsReaderProvider, prefsWriterProvider, applicationRepositoryProvider, columnRepositoryProvider, jsonProvider, recordLoggerProvider, getApplicationColorDefinitionProvider, sessionMutatorProvider, tableRepositoryProvider);
  }

  // Runs the 32 assignments in a fixed order, and each get() is made fresh on every call, so
  // injecting two activities resolves each binding twice. If any get() throws, the assignments
  // before it stay applied and the later fields remain unset. Injecting the same instance again
  // overwrites every field.
  @Override
  public void injectMembers(PreviewApplicationActivity instance) {
    // The first three dependencies are resolved and go to fields handled by AirtableBaseActivity's
    // injector helpers.
    AirtableBaseActivity_MembersInjector.injectEnterpriseFeatureProvider(instance, enterpriseFeatureProvider.get());
    AirtableBaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    AirtableBaseActivity_MembersInjector.injectGenericHttpErrorPublisher(instance, genericHttpErrorPublisherProvider.get());
    // Passing the provider instead of get() leaves resolution to the activity, which may call
    // get() later, repeatedly, or never. A value that is unavailable at injection time therefore
    // does not fail here.
    LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveWorkspaceProvider(instance, activeWorkspaceProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // Resolved now, so whatever session the binding yields at injection time is the one the
    // activity holds.
    LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, activeTemplateProvider);
    // The rest of LoggedInAirtableActivity's dependencies are resolved immediately, like the
    // session.
    LoggedInAirtableActivity_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUiModeProvider(instance, uiModeProvider.get());
    // RequiresLoginActivity's helpers take resolved values for the user preferences repository and
    // the navigator.
    RequiresLoginActivity_MembersInjector.injectUserSharedPreferencesRepository(instance, userSharedPreferencesRepositoryProvider.get());
    RequiresLoginActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // The next nine dependencies are resolved and handed to ReceivesRecordUpdatesActivity's
    // injector helpers. They cover sync, the main-thread scheduler, exception logging, review,
    // uploads, barcode scanning, column types, preference reading and writing, repositories and
    // JSON.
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
    // The record logger and the colour definition use case go through
    // ApplicationFragmentActivity's injector helpers.
    ApplicationFragmentActivity_MembersInjector.injectRecordLogger(instance, recordLoggerProvider.get());
    ApplicationFragmentActivity_MembersInjector.injectGetApplicationColorDefinition(instance, getApplicationColorDefinitionProvider.get());
    // Fields declared on PreviewApplicationActivity itself are set last, through this class's own
    // helpers below.
    injectSessionMutator(instance, sessionMutatorProvider.get());
    injectTableRepository(instance, tableRepositoryProvider.get());
  }

  // The annotation names the fully qualified field this helper writes. The helper is static, so it
  // can be called without an injector instance. It does a plain assignment with no null check, so
  // a null argument leaves the field null.
  @InjectedFieldSignature("com.telsavik.airtable.activity.addapplication.PreviewApplicationActivity.sessionMutator")
  public static void injectSessionMutator(PreviewApplicationActivity instance,
      MobileSessionMutator sessionMutator) {
    // Replaces any earlier value, so calling this after injectMembers overrides what the provider
    // supplied.
    instance.sessionMutator = sessionMutator;
  }

  // Follows the same pattern as injectSessionMutator but writes the tableRepository field. That
  // field must stay non-private and visible from this package for the direct assignment to
  // compile.
  @InjectedFieldSignature("com.telsavik.airtable.activity.addapplication.PreviewApplicationActivity.tableRepository")
  public static void injectTableRepository(PreviewApplicationActivity instance,
      TableRepository tableRepository) {
    instance.tableRepository = tableRepository;
  }
}
