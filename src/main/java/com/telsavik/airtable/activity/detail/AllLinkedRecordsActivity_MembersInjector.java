/*
 * Fills the dependency fields of an AllLinkedRecordsActivity from twenty-nine Dagger providers.
 * The constructor, or the create factory, only captures the providers and resolves none of them.
 * Later, injectMembers resolves them and writes each value into the activity. It goes layer by
 * layer, first through the static helpers of the AirtableBaseActivity, LoggedInAirtableActivity,
 * RequiresLoginActivity and AppColorThemedActivity injectors, then through this class's own static
 * field setters. Five logged-in values are handed over as unresolved providers, so the activity
 * decides when to resolve them. The injector keeps no per-activity state, so one instance can
 * inject any number of activities.
 */
package com.telsavik.airtable.activity.detail;

import android.content.SharedPreferences;

import com.telsavik.airtable.activity.base.AppColorThemedActivity_MembersInjector;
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
import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase;
import com.telsavik.airtable.model.lib.api.AirtableView;
import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.model.lib.api.MobileSession;
import com.telsavik.airtable.model.lib.api.Table;
import com.telsavik.airtable.model.lib.api.Template;
import com.telsavik.airtable.model.lib.api.Workspace;
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider;
import com.telsavik.airtable.model.lib.featureflag.EnterpriseFeatureProvider;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.navigation.core.Navigator;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import kotlinx.serialization.json.Json;

/**
 * Implements Dagger's MembersInjector contract: the framework calls injectMembers on an activity
 * that already exists, because Android constructs activities itself, so dependencies arrive as
 * field writes rather than constructor arguments.
 */
public final class AllLinkedRecordsActivity_MembersInjector implements MembersInjector<AllLinkedRecordsActivity> {
  /**
   * Every field holds a provider, not a value; nothing is resolved until injectMembers runs, so
   * building the injector never forces any dependency to be created.
   */
  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  /**
   * The view, workspace, application, table and template providers are passed on to the activity
   * unresolved, so the activity resolves them when and as often as it needs instead of receiving a
   * snapshot taken at injection time.
   */
  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Workspace> activeWorkspaceProvider;

  private final Provider<Application> activeApplicationProvider;

  private final Provider<Table> activeTableProvider;

  /**
   * Unlike its five neighbours above and below, the session is resolved once inside injectMembers
   * and stored as an object.
   */
  private final Provider<MobileSession> activeSessionProvider;

  private final Provider<Template> activeTemplateProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  /**
   * Feeds the logged-in layer's session manager field; mobileSessionManagerProvider further down
   * feeds the activity's own field of the same type.
   */
  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<UiModeProvider> uiModeProvider;

  private final Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<Json> jsonProvider;

  /**
   * Paired with the MainThreadScheduler qualifier on its setter, which selects the qualified
   * Scheduler binding for this field.
   */
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<TableDataManager> tableDataManagerProvider;

  private final Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider;

  /**
   * Only stores the providers; the parameter order here is the order create relies on, position by
   * position.
   */
  public AllLinkedRecordsActivity_MembersInjector(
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
      Provider<Navigator> navigatorProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<Json> jsonProvider, Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<TableDataManager> tableDataManagerProvider,
      Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider) {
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
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.getApplicationColorDefinitionProvider = getApplicationColorDefinitionProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.jsonProvider = jsonProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.mobileSessionManagerProvider = mobileSessionManagerProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.tableDataManagerProvider = tableDataManagerProvider;
    this.foreignKeyColumnDataProvider = foreignKeyColumnDataProvider;
  }

  /**
   * Static factory equivalent to the constructor. Adding a dependency means changing the field
   * list, both parameter lists, the forwarding call and injectMembers together, or the build
   * breaks or a field stays unset.
   */
  public static MembersInjector<AllLinkedRecordsActivity> create(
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
      Provider<Navigator> navigatorProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<Json> jsonProvider, Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<TableDataManager> tableDataManagerProvider,
      Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider) {
    // Arguments are forwarded purely by position; the two Provider<MobileSessionManager>
    // parameters, the 11th and 23rd, have the same type, so swapping them would still compile and
    // silently feed each field the other's binding.
    return new AllLinkedRecordsActivity_MembersInjector(enterpriseFeatureProvider, sharedPreferencesProvider, genericHttpErrorPublisherProvider, activeViewProvider, activeWorkspaceProvider, activeApplicationProvider, activeTableProvider, activeSessionProvider, activeTemplateProvider, permissionsManagerProvider, sessionManagerProvider, featureFlagDataProvider, userSessionRepositoryProvider, uiModeProvider, userSharedPreferencesRepositoryProvider, navigatorProvider, applicationRepositoryProvider, getApplicationColorDefinitionProvider, columnTypeProviderFactoryProvider, jsonProvider, mainThreadSchedulerProvider, exceptionLoggerProvider, mobileSessionManagerProvider, rowUnitRepositoryProvider, tableRepositoryProvider, rowRepositoryProvider, columnRepositoryProvider, tableDataManagerProvider, foreignKeyColumnDataProvider);
  }

  /**
   * Must run before the activity touches any injected field. Each call resolves the 24 providers
   * that use get() afresh, so injecting two activities asks each of those providers once per
   * activity.
   */
  @Override
  public void injectMembers(AllLinkedRecordsActivity instance) {
    // Fields of the AirtableBaseActivity layer come first: enterprise features, shared preferences
    // and the HTTP error publisher, each resolved now.
    AirtableBaseActivity_MembersInjector.injectEnterpriseFeatureProvider(instance, enterpriseFeatureProvider.get());
    AirtableBaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    AirtableBaseActivity_MembersInjector.injectGenericHttpErrorPublisher(instance, genericHttpErrorPublisherProvider.get());
    // The logged-in layer receives eleven dependencies: five raw providers (this one and the next
    // three, plus the template provider) and six resolved values.
    LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveWorkspaceProvider(instance, activeWorkspaceProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // Resolved immediately, so the activity holds the session object that existed at injection
    // time.
    LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, activeTemplateProvider);
    LoggedInAirtableActivity_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUiModeProvider(instance, uiModeProvider.get());
    // The RequiresLoginActivity layer receives its preferences repository and navigator as
    // resolved values.
    RequiresLoginActivity_MembersInjector.injectUserSharedPreferencesRepository(instance, userSharedPreferencesRepositoryProvider.get());
    RequiresLoginActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // The AppColorThemedActivity layer gets the application repository and the colour definition
    // use case, also resolved now.
    AppColorThemedActivity_MembersInjector.injectApplicationRepository(instance, applicationRepositoryProvider.get());
    AppColorThemedActivity_MembersInjector.injectGetApplicationColorDefinition(instance, getApplicationColorDefinitionProvider.get());
    // From here on the fields belong to AllLinkedRecordsActivity itself and are written by this
    // class's own static setters.
    injectColumnTypeProviderFactory(instance, columnTypeProviderFactoryProvider.get());
    injectJson(instance, jsonProvider.get());
    injectMainThreadScheduler(instance, mainThreadSchedulerProvider.get());
    injectExceptionLogger(instance, exceptionLoggerProvider.get());
    // Uses mobileSessionManagerProvider, not sessionManagerProvider, which already filled the
    // logged-in layer's field.
    injectMobileSessionManager(instance, mobileSessionManagerProvider.get());
    injectRowUnitRepository(instance, rowUnitRepositoryProvider.get());
    injectTableRepository(instance, tableRepositoryProvider.get());
    injectRowRepository(instance, rowRepositoryProvider.get());
    injectColumnRepository(instance, columnRepositoryProvider.get());
    injectTableDataManager(instance, tableDataManagerProvider.get());
    // Last write in the sequence; once it returns, every one of the twenty-nine dependencies has
    // been delivered.
    injectForeignKeyColumnDataProvider(instance, foreignKeyColumnDataProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter writes. The setter is public and
   * static so another injector can call it directly, just as injectMembers calls the layer helpers
   * above.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.AllLinkedRecordsActivity.columnTypeProviderFactory")
  public static void injectColumnTypeProviderFactory(AllLinkedRecordsActivity instance,
      ColumnTypeProviderFactory columnTypeProviderFactory) {
    // Plain assignment with no null check: whatever the provider returned, including null, ends up
    // in the field, and a second call overwrites the first.
    instance.columnTypeProviderFactory = columnTypeProviderFactory;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.AllLinkedRecordsActivity.json")
  public static void injectJson(AllLinkedRecordsActivity instance, Json json) {
    instance.json = json;
  }

  /**
   * The MainThreadScheduler qualifier on the setter marks which Scheduler binding fills this
   * field, so an unqualified Scheduler cannot be injected here by mistake.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.AllLinkedRecordsActivity.mainThreadScheduler")
  @MainThreadScheduler
  public static void injectMainThreadScheduler(AllLinkedRecordsActivity instance,
      Scheduler mainThreadScheduler) {
    // Assigned directly, so the field must be visible from this package rather than private.
    instance.mainThreadScheduler = mainThreadScheduler;
  }

  /**
   * Same direct-assignment pattern as the setters above; the logger is resolved by injectMembers
   * before this call.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.AllLinkedRecordsActivity.exceptionLogger")
  public static void injectExceptionLogger(AllLinkedRecordsActivity instance,
      ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }

  /**
   * Writes the activity's own session manager field, separate from the one the logged-in layer
   * received through sessionManagerProvider.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.AllLinkedRecordsActivity.mobileSessionManager")
  public static void injectMobileSessionManager(AllLinkedRecordsActivity instance,
      MobileSessionManager mobileSessionManager) {
    instance.mobileSessionManager = mobileSessionManager;
  }

  /**
   * The four repository setters from here on share the same shape: one resolved instance, written
   * straight into the field it names.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.AllLinkedRecordsActivity.rowUnitRepository")
  public static void injectRowUnitRepository(AllLinkedRecordsActivity instance,
      RowUnitRepository rowUnitRepository) {
    instance.rowUnitRepository = rowUnitRepository;
  }

  /**
   * Table repository setter; it takes the resolved instance injectMembers obtains from
   * tableRepositoryProvider.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.AllLinkedRecordsActivity.tableRepository")
  public static void injectTableRepository(AllLinkedRecordsActivity instance,
      TableRepository tableRepository) {
    instance.tableRepository = tableRepository;
  }

  /**
   * Row repository setter; it writes the instance resolved from rowRepositoryProvider.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.AllLinkedRecordsActivity.rowRepository")
  public static void injectRowRepository(AllLinkedRecordsActivity instance,
      RowRepository rowRepository) {
    instance.rowRepository = rowRepository;
  }

  /**
   * Column repository setter; it completes the four repository fields, all set before the table
   * data manager.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.AllLinkedRecordsActivity.columnRepository")
  public static void injectColumnRepository(AllLinkedRecordsActivity instance,
      ColumnRepository columnRepository) {
    instance.columnRepository = columnRepository;
  }

  /**
   * The table data manager is resolved and written after all four repositories, following the
   * fixed order in injectMembers.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.AllLinkedRecordsActivity.tableDataManager")
  public static void injectTableDataManager(AllLinkedRecordsActivity instance,
      TableDataManager tableDataManager) {
    instance.tableDataManager = tableDataManager;
  }

  /**
   * Final setter called by injectMembers; the activity's foreign key column data provider is
   * available only once this assignment has run.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.AllLinkedRecordsActivity.foreignKeyColumnDataProvider")
  public static void injectForeignKeyColumnDataProvider(AllLinkedRecordsActivity instance,
      ForeignKeyColumnDataProvider foreignKeyColumnDataProvider) {
    instance.foreignKeyColumnDataProvider = foreignKeyColumnDataProvider;
  }
}
