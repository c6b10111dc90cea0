/*
 * Fills the dependency fields of a LinkForeignKeyActivity from twenty-seven Dagger providers held
 * since construction. The constructor or the static create stores the providers. injectMembers
 * then hands each value to a static setter: first the setters on the injectors of
 * AirtableBaseActivity, LoggedInAirtableActivity, RequiresLoginActivity and
 * AppColorThemedActivity, then this class's own setters for the activity's fields. The five
 * providers for the active view, workspace, application, table and template are handed over
 * unresolved, so the activity resolves them itself. Every other provider is resolved once per
 * injectMembers call. The static setters are plain field assignments that a caller can use without
 * an instance of the injector.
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
import com.telsavik.airtable.lib.ForeignTableRowsRepository;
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
import com.telsavik.airtable.model.lib.featureflag.EnterpriseFeatureProvider;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.navigation.core.Navigator;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

/**
 * Holds no state beyond the final provider fields, so one instance can inject any number of
 * activities, and each call asks the providers again.
 */
public final class LinkForeignKeyActivity_MembersInjector implements MembersInjector<LinkForeignKeyActivity> {
  /**
   * Every provider field is final and is set only by the constructor. None is checked for null
   * there, so a null provider surfaces as a NullPointerException inside injectMembers or, for the
   * five passed on unresolved, later inside the activity.
   */
  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  /**
   * One of the five providers the activity keeps as a Provider rather than a value, so the active
   * view is looked up when the activity calls get(), not at injection.
   */
  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Workspace> activeWorkspaceProvider;

  private final Provider<Application> activeApplicationProvider;

  private final Provider<Table> activeTableProvider;

  /**
   * Unlike the other active-* providers, the session is resolved during injection, so the activity
   * holds the MobileSession obtained at that moment.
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

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  private final Provider<ForeignTableRowsRepository> foreignTableRowsRepositoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Feeds the activity field whose setter carries the MainThreadScheduler qualifier. The
   * qualifier, not the Scheduler type alone, picks which Scheduler binding arrives here.
   */
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<TableDataManager> tableDataManagerProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until
   * injectMembers runs.
   */
  public LinkForeignKeyActivity_MembersInjector(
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
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<ForeignTableRowsRepository> foreignTableRowsRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<TableDataManager> tableDataManagerProvider) {
    // Plain assignments with no validation. A null argument is kept as is and only fails once it
    // is used.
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
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.foreignTableRowsRepositoryProvider = foreignTableRowsRepositoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.tableDataManagerProvider = tableDataManagerProvider;
  }

  /**
   * Static factory equivalent to calling the constructor with the same arguments, returning the
   * injector typed as the MembersInjector interface.
   */
  public static MembersInjector<LinkForeignKeyActivity> create(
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
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<ForeignTableRowsRepository> foreignTableRowsRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<TableDataManager> tableDataManagerProvider) {
    // Passes every argument through unchanged, in constructor order.
    return new LinkForeignKeyActivity_MembersInjector(enterpriseFeatureProvider, sharedPreferencesProvider, genericHttpErrorPublisherProvider, activeViewProvider, activeWorkspaceProvider, activeApplicationProvider, activeTableProvider, activeSessionProvider, activeTemplateProvider, permissionsManagerProvider, sessionManagerProvider, featureFlagDataProvider, userSessionRepositoryProvider, uiModeProvider, userSharedPreferencesRepositoryProvider, navigatorProvider, applicationRepositoryProvider, getApplicationColorDefinitionProvider, columnTypeProviderFactoryProvider, rowUnitRepositoryProvider, foreignTableRowsRepositoryProvider, exceptionLoggerProvider, mainThreadSchedulerProvider, tableRepositoryProvider, rowRepositoryProvider, columnRepositoryProvider, tableDataManagerProvider);
  }

  /**
   * Sets the base types' fields first and this activity's own last, one value per field. Calling
   * it again on the same instance overwrites every field with newly requested values. An exception
   * from any provider leaves the fields after it unset while the earlier ones stay assigned.
   */
  @Override
  public void injectMembers(LinkForeignKeyActivity instance) {
    AirtableBaseActivity_MembersInjector.injectEnterpriseFeatureProvider(instance, enterpriseFeatureProvider.get());
    AirtableBaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    AirtableBaseActivity_MembersInjector.injectGenericHttpErrorPublisher(instance, genericHttpErrorPublisherProvider.get());
    // This call and the next three, plus the template call below, pass the Provider itself rather
    // than provider.get(). The activity therefore decides when to resolve the active view,
    // workspace, application, table and template.
    LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveWorkspaceProvider(instance, activeWorkspaceProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // The session is resolved here with get(), unlike its neighbours, so a session change after
    // injection is not reflected in this field.
    LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, activeTemplateProvider);
    LoggedInAirtableActivity_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUiModeProvider(instance, uiModeProvider.get());
    // These fields belong to RequiresLoginActivity and then AppColorThemedActivity. They are set
    // through the static setters of those types' injectors, the same way this class exposes
    // setters for LinkForeignKeyActivity's fields below.
    RequiresLoginActivity_MembersInjector.injectUserSharedPreferencesRepository(instance, userSharedPreferencesRepositoryProvider.get());
    RequiresLoginActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    AppColorThemedActivity_MembersInjector.injectApplicationRepository(instance, applicationRepositoryProvider.get());
    AppColorThemedActivity_MembersInjector.injectGetApplicationColorDefinition(instance, getApplicationColorDefinitionProvider.get());
    // From here on the fields are LinkForeignKeyActivity's own, each written by one of the static
    // setters of this class.
    injectColumnTypeProviderFactory(instance, columnTypeProviderFactoryProvider.get());
    injectRowUnitRepository(instance, rowUnitRepositoryProvider.get());
    injectForeignTableRowsRepository(instance, foreignTableRowsRepositoryProvider.get());
    injectExceptionLogger(instance, exceptionLoggerProvider.get());
    // Hands over the Scheduler obtained from the provider that backs the
    // MainThreadScheduler-qualified field.
    injectMainThreadScheduler(instance, mainThreadSchedulerProvider.get());
    injectTableRepository(instance, tableRepositoryProvider.get());
    injectRowRepository(instance, rowRepositoryProvider.get());
    injectColumnRepository(instance, columnRepositoryProvider.get());
    injectTableDataManager(instance, tableDataManagerProvider.get());
  }

  /**
   * Records the fully qualified name of the field this setter writes. Keep it matching the field
   * if the field is renamed or moved.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.LinkForeignKeyActivity.columnTypeProviderFactory")
  public static void injectColumnTypeProviderFactory(LinkForeignKeyActivity instance,
      ColumnTypeProviderFactory columnTypeProviderFactory) {
    // A direct assignment from another class, which compiles only while the field is not private.
    // There is no null check, so a null from the provider is stored as is.
    instance.columnTypeProviderFactory = columnTypeProviderFactory;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.LinkForeignKeyActivity.rowUnitRepository")
  public static void injectRowUnitRepository(LinkForeignKeyActivity instance,
      RowUnitRepository rowUnitRepository) {
    instance.rowUnitRepository = rowUnitRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.LinkForeignKeyActivity.foreignTableRowsRepository")
  public static void injectForeignTableRowsRepository(LinkForeignKeyActivity instance,
      ForeignTableRowsRepository foreignTableRowsRepository) {
    instance.foreignTableRowsRepository = foreignTableRowsRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.LinkForeignKeyActivity.exceptionLogger")
  public static void injectExceptionLogger(LinkForeignKeyActivity instance,
      ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }

  /**
   * The qualifier states that this setter takes the Scheduler bound under MainThreadScheduler
   * rather than any other Scheduler binding.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.LinkForeignKeyActivity.mainThreadScheduler")
  @MainThreadScheduler
  public static void injectMainThreadScheduler(LinkForeignKeyActivity instance,
      Scheduler mainThreadScheduler) {
    // Like the other setters it is public and static, so a Scheduler can be assigned directly
    // without building the injector.
    instance.mainThreadScheduler = mainThreadScheduler;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.LinkForeignKeyActivity.tableRepository")
  public static void injectTableRepository(LinkForeignKeyActivity instance,
      TableRepository tableRepository) {
    // Same plain assignment as the other setters. The annotation above must name the field
    // actually assigned here.
    instance.tableRepository = tableRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.LinkForeignKeyActivity.rowRepository")
  public static void injectRowRepository(LinkForeignKeyActivity instance,
      RowRepository rowRepository) {
    // Replaces whatever repository the field held before, with no check on the incoming value.
    instance.rowRepository = rowRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.LinkForeignKeyActivity.columnRepository")
  public static void injectColumnRepository(LinkForeignKeyActivity instance,
      ColumnRepository columnRepository) {
    instance.columnRepository = columnRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.LinkForeignKeyActivity.tableDataManager")
  public static void injectTableDataManager(LinkForeignKeyActivity instance,
      TableDataManager tableDataManager) {
    // This is the last field set by injectMembers. Any setter added for a new field must also be
    // called there, or that field stays at its default null.
    instance.tableDataManager = tableDataManager;
  }
}
