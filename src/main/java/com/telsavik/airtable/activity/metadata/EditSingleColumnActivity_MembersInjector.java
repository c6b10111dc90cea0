/*
 * Assigns the dependencies of an EditSingleColumnActivity after the activity object already
 * exists. The constructor, or create, stores one Provider per dependency, and injectMembers later
 * pulls from them and hands each result to a setter: first the base-activity injectors for fields
 * handled by AirtableBaseActivity_MembersInjector, LoggedInAirtableActivity_MembersInjector and
 * RequiresLoginActivity_MembersInjector, then this class's own static setters for fields declared
 * on EditSingleColumnActivity. Five providers are passed on unresolved, so the activity resolves
 * those itself later. The only state is the final provider fields, which injectMembers never
 * changes, so one injector can serve many activity instances.
 */
package com.telsavik.airtable.activity.metadata;

import android.content.SharedPreferences;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository;
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.UiModeProvider;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.RequiresLoginActivity_MembersInjector;
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager;
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.metrics.loggers.TableEventLogger;
import com.telsavik.airtable.model.lib.api.AirtableView;
import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.model.lib.api.MobileSession;
import com.telsavik.airtable.model.lib.api.Table;
import com.telsavik.airtable.model.lib.api.Template;
import com.telsavik.airtable.model.lib.api.Workspace;
import com.telsavik.airtable.model.lib.events.TableEvent;
import com.telsavik.airtable.model.lib.events.TableViewEvent;
import com.telsavik.airtable.model.lib.featureflag.EnterpriseFeatureProvider;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.navigation.core.Navigator;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import kotlinx.serialization.json.Json;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EditSingleColumnActivity_MembersInjector implements MembersInjector<EditSingleColumnActivity> {
  // These three providers feed AirtableBaseActivity_MembersInjector. injectMembers calls get() on
  // each and passes the resulting value, not the provider.
  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  // The view, workspace, application, table and template providers are handed to the activity as
  // Provider objects. injectMembers never calls get() on them, so their values are fetched only
  // when the activity asks, which may be well after injection.
  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Workspace> activeWorkspaceProvider;

  private final Provider<Application> activeApplicationProvider;

  private final Provider<Table> activeTableProvider;

  // Unlike its neighbours, this provider is resolved once inside injectMembers, and the resulting
  // MobileSession itself is stored on the activity.
  private final Provider<MobileSession> activeSessionProvider;

  private final Provider<Template> activeTemplateProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<UiModeProvider> uiModeProvider;

  // This provider and the navigator provider feed RequiresLoginActivity_MembersInjector. Together
  // with all the providers above, they cover every field not declared on EditSingleColumnActivity
  // itself.
  private final Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  // From here on, every provider feeds a field declared on EditSingleColumnActivity. Those fields
  // are set through the static inject methods at the bottom of this class.
  private final Provider<TableEventLogger> tableEventLoggerProvider;

  // The two Observable providers differ only in element type, TableEvent versus TableViewEvent.
  // Swapping them in the constructor or in create therefore fails to compile rather than silently
  // mixing streams.
  private final Provider<Observable<TableEvent>> tableEventsObservableProvider;

  private final Provider<Observable<TableViewEvent>> tableViewEventsObservableProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  // This is the only Scheduler among the dependencies. Its setter carries the MainThreadScheduler
  // qualifier, which records which Scheduler binding is expected here.
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<TableDataManager> tableDataManagerProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<Json> jsonProvider;

  // Only stores the 27 providers and resolves nothing, so building the injector creates no
  // dependencies. The parameter order must stay in step with create, which forwards its arguments
  // positionally.
  public EditSingleColumnActivity_MembersInjector(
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
      Provider<Navigator> navigatorProvider, Provider<TableEventLogger> tableEventLoggerProvider,
      Provider<Observable<TableEvent>> tableEventsObservableProvider,
      Provider<Observable<TableViewEvent>> tableViewEventsObservableProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<TableDataManager> tableDataManagerProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider, Provider<Json> jsonProvider) {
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
    this.tableEventLoggerProvider = tableEventLoggerProvider;
    this.tableEventsObservableProvider = tableEventsObservableProvider;
    this.tableViewEventsObservableProvider = tableViewEventsObservableProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.tableDataManagerProvider = tableDataManagerProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.jsonProvider = jsonProvider;
  }

  // Static entry point with the same parameters as the constructor. It returns the MembersInjector
  // interface, so callers depend only on that type.
  public static MembersInjector<EditSingleColumnActivity> create(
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
      Provider<Navigator> navigatorProvider, Provider<TableEventLogger> tableEventLoggerProvider,
      Provider<Observable<TableEvent>> tableEventsObservableProvider,
      Provider<Observable<TableViewEvent>> tableViewEventsObservableProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<TableDataManager> tableDataManagerProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider, Provider<Json> jsonProvider) {
    return new EditSingleColumnActivity_MembersInjector(enterpriseFeatureProvider, sharedPreferencesProvider, genericHttpErrorPublisherProvider, activeViewProvider, activeWorkspaceProvider, activeApplicationProvider, activeTableProvider, activeSessionProvider, activeTemplateProvider, permissionsManagerProvider, sessionManagerProvider, featureFlagDataProvider, userSessionRepositoryProvider, uiModeProvider, userSharedPreferencesRepositoryProvider, navigatorProvider, tableEventLoggerProvider, tableEventsObservableProvider, tableViewEventsObservableProvider, exceptionLoggerProvider, mainThreadSchedulerProvider, columnTypeProviderFactoryProvider, tableDataManagerProvider, applicationRepositoryProvider, tableRepositoryProvider, columnRepositoryProvider, jsonProvider);
  }

  // Assigns every dependency in a fixed order: the AirtableBaseActivity group, then the
  // LoggedInAirtableActivity group, then the RequiresLoginActivity group, then this activity's own
  // fields. Every get() runs now. If one throws, injection stops: fields set by earlier lines keep
  // their values and all later ones stay unassigned. Calling this twice on the same instance
  // overwrites each field with whatever the providers return on the second call.
  @Override
  public void injectMembers(EditSingleColumnActivity instance) {
    AirtableBaseActivity_MembersInjector.injectEnterpriseFeatureProvider(instance, enterpriseFeatureProvider.get());
    AirtableBaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    AirtableBaseActivity_MembersInjector.injectGenericHttpErrorPublisher(instance, genericHttpErrorPublisherProvider.get());
    // No get() here or on the next three lines or the template line. A provider that would fail
    // does not fail during injection, only later when the activity first resolves it.
    LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveWorkspaceProvider(instance, activeWorkspaceProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // Resolved immediately, so a provider that throws for the session surfaces here during
    // injection, not on first use.
    LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, activeTemplateProvider);
    LoggedInAirtableActivity_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUiModeProvider(instance, uiModeProvider.get());
    RequiresLoginActivity_MembersInjector.injectUserSharedPreferencesRepository(instance, userSharedPreferencesRepositoryProvider.get());
    RequiresLoginActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // The own fields use the public static setters below. Another injector can call them directly,
    // in the same way this one reuses the base-activity injectors' static methods.
    injectTableEventLogger(instance, tableEventLoggerProvider.get());
    injectTableEventsObservable(instance, tableEventsObservableProvider.get());
    injectTableViewEventsObservable(instance, tableViewEventsObservableProvider.get());
    injectExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMainThreadScheduler(instance, mainThreadSchedulerProvider.get());
    injectColumnTypeProviderFactory(instance, columnTypeProviderFactoryProvider.get());
    injectTableDataManager(instance, tableDataManagerProvider.get());
    injectApplicationRepository(instance, applicationRepositoryProvider.get());
    injectTableRepository(instance, tableRepositoryProvider.get());
    injectColumnRepository(instance, columnRepositoryProvider.get());
    // Last assignment. Once injectMembers returns normally, every field this injector knows about
    // has been assigned, with values or, for the five active providers, with Provider objects.
    injectJson(instance, jsonProvider.get());
  }

  // Each setter writes straight to the activity's field from another class in the same package, so
  // that field cannot be private. The annotation records the fully qualified name of the field
  // being set.
  @InjectedFieldSignature("com.telsavik.airtable.activity.metadata.EditSingleColumnActivity.tableEventLogger")
  public static void injectTableEventLogger(EditSingleColumnActivity instance,
      TableEventLogger tableEventLogger) {
    instance.tableEventLogger = tableEventLogger;
  }

  // Only the Observable reference is stored and nothing subscribes here. No TableEvent reaches the
  // activity until the activity itself subscribes, and the same holds for the TableViewEvent
  // stream below.
  @InjectedFieldSignature("com.telsavik.airtable.activity.metadata.EditSingleColumnActivity.tableEventsObservable")
  public static void injectTableEventsObservable(EditSingleColumnActivity instance,
      Observable<TableEvent> tableEventsObservable) {
    instance.tableEventsObservable = tableEventsObservable;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.metadata.EditSingleColumnActivity.tableViewEventsObservable")
  public static void injectTableViewEventsObservable(EditSingleColumnActivity instance,
      Observable<TableViewEvent> tableViewEventsObservable) {
    instance.tableViewEventsObservable = tableViewEventsObservable;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.metadata.EditSingleColumnActivity.exceptionLogger")
  public static void injectExceptionLogger(EditSingleColumnActivity instance,
      ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }

  // The MainThreadScheduler qualifier on this setter marks which Scheduler the field expects. The
  // Scheduler parameter type alone would accept any scheduler passed in by hand.
  @InjectedFieldSignature("com.telsavik.airtable.activity.metadata.EditSingleColumnActivity.mainThreadScheduler")
  @MainThreadScheduler
  public static void injectMainThreadScheduler(EditSingleColumnActivity instance,
      Scheduler mainThreadScheduler) {
    instance.mainThreadScheduler = mainThreadScheduler;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.metadata.EditSingleColumnActivity.columnTypeProviderFactory")
  public static void injectColumnTypeProviderFactory(EditSingleColumnActivity instance,
      ColumnTypeProviderFactory columnTypeProviderFactory) {
    instance.columnTypeProviderFactory = columnTypeProviderFactory;
  }

  // This is plain reference assignment with no copy, so the activity holds the same
  // TableDataManager object the provider returned, and changes made through either reference are
  // visible to both.
  @InjectedFieldSignature("com.telsavik.airtable.activity.metadata.EditSingleColumnActivity.tableDataManager")
  public static void injectTableDataManager(EditSingleColumnActivity instance,
      TableDataManager tableDataManager) {
    instance.tableDataManager = tableDataManager;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.metadata.EditSingleColumnActivity.applicationRepository")
  public static void injectApplicationRepository(EditSingleColumnActivity instance,
      ApplicationRepository applicationRepository) {
    instance.applicationRepository = applicationRepository;
  }

  // The three repository setters follow the same direct-assignment pattern. None of them reads
  // another field, so they can be called in any order.
  @InjectedFieldSignature("com.telsavik.airtable.activity.metadata.EditSingleColumnActivity.tableRepository")
  public static void injectTableRepository(EditSingleColumnActivity instance,
      TableRepository tableRepository) {
    instance.tableRepository = tableRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.metadata.EditSingleColumnActivity.columnRepository")
  public static void injectColumnRepository(EditSingleColumnActivity instance,
      ColumnRepository columnRepository) {
    instance.columnRepository = columnRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.metadata.EditSingleColumnActivity.json")
  public static void injectJson(EditSingleColumnActivity instance, Json json) {
    // No null check is made here. If the provider handed back null, the activity's json field is
    // set to null, and the failure would appear only when the activity uses it.
    instance.json = json;
  }
}
