/*
 * Fills the injectable fields of an EditTableColumnConfigActivity instance from the 26 Dagger
 * providers held by this MembersInjector. The constructor, or the static create factory, only
 * stores the providers. injectMembers then walks them in a fixed order: it first hands values to
 * static methods of three other injector classes, then assigns the activity's own fields through
 * the static inject methods at the bottom. Most providers are resolved with get() at injection
 * time. The active view, workspace, application, table and template providers are passed on
 * unresolved, so they are never called here.
 */
package com.telsavik.airtable.activity.metadata;

import android.content.SharedPreferences;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository;
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.UiModeProvider;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.RequiresLoginActivity_MembersInjector;
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.lib.repositories.undo.SubstantialUndoableActionRepository;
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

/**
 * Holds only providers and no resolved values, so one injector can serve many activity instances,
 * and each injectMembers call resolves its values again.
 */
public final class EditTableColumnConfigActivity_MembersInjector implements MembersInjector<EditTableColumnConfigActivity> {
  /**
   * The 26 provider fields are declared, constructed and consumed in the same order, grouped by
   * the method that receives them. The first three feed one injector class, the next eleven a
   * second, the next two a third, and the last ten this activity's own fields.
   */
  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  /**
   * Unlike most fields, this provider and the workspace, application, table and template providers
   * below are passed on as Provider objects and are never resolved with get() in this class.
   */
  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Workspace> activeWorkspaceProvider;

  private final Provider<Application> activeApplicationProvider;

  private final Provider<Table> activeTableProvider;

  /**
   * Resolved with get() once per injection, unlike the other active-prefixed providers, so the
   * activity receives a fixed MobileSession value rather than a provider.
   */
  private final Provider<MobileSession> activeSessionProvider;

  private final Provider<Template> activeTemplateProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<UiModeProvider> uiModeProvider;

  /**
   * Both this provider and the navigator provider go to the third injector class, not to fields
   * declared on this activity.
   */
  private final Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Resolved once per injection, so the activity keeps whichever Observable instance the provider
   * returns at that moment; this class does not fetch it again.
   */
  private final Provider<Observable<TableViewEvent>> tableViewEventsObservableProvider;

  private final Provider<Observable<TableEvent>> tableEventsObservableProvider;

  /**
   * Its value reaches the field through injectMainThreadScheduler, whose MainThreadScheduler
   * qualifier tells which Scheduler binding is meant; the plain Scheduler field type alone does
   * not say this.
   */
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<SubstantialUndoableActionRepository> substantialUndoableActionRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<ViewRepository> viewRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<Json> jsonProvider;

  /**
   * Stores each provider without null checks. A null provider shows up only as a
   * NullPointerException when injectMembers calls get() on it, and the five providers passed on
   * unresolved are not dereferenced in this class at all.
   */
  public EditTableColumnConfigActivity_MembersInjector(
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
      Provider<Observable<TableViewEvent>> tableViewEventsObservableProvider,
      Provider<Observable<TableEvent>> tableEventsObservableProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<SubstantialUndoableActionRepository> substantialUndoableActionRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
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
    this.tableViewEventsObservableProvider = tableViewEventsObservableProvider;
    this.tableEventsObservableProvider = tableEventsObservableProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.substantialUndoableActionRepositoryProvider = substantialUndoableActionRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.viewRepositoryProvider = viewRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    // Construction only assigns fields; no provider is called here, so building the injector
    // resolves no dependency.
    this.jsonProvider = jsonProvider;
  }

  /**
   * Static factory that forwards its 26 arguments positionally to the constructor. Adding a
   * dependency means updating the field list, both parameter lists, this call and injectMembers
   * together, all in the same order.
   */
  public static MembersInjector<EditTableColumnConfigActivity> create(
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
      Provider<Observable<TableViewEvent>> tableViewEventsObservableProvider,
      Provider<Observable<TableEvent>> tableEventsObservableProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<SubstantialUndoableActionRepository> substantialUndoableActionRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider, Provider<Json> jsonProvider) {
    return new EditTableColumnConfigActivity_MembersInjector(enterpriseFeatureProvider, sharedPreferencesProvider, genericHttpErrorPublisherProvider, activeViewProvider, activeWorkspaceProvider, activeApplicationProvider, activeTableProvider, activeSessionProvider, activeTemplateProvider, permissionsManagerProvider, sessionManagerProvider, featureFlagDataProvider, userSessionRepositoryProvider, uiModeProvider, userSharedPreferencesRepositoryProvider, navigatorProvider, tableViewEventsObservableProvider, tableEventsObservableProvider, mainThreadSchedulerProvider, exceptionLoggerProvider, substantialUndoableActionRepositoryProvider, applicationRepositoryProvider, tableRepositoryProvider, viewRepositoryProvider, columnRepositoryProvider, jsonProvider);
  }

  /**
   * Each call invokes get() afresh on 21 providers and hands the other five over as they are.
   * Calling it twice on one activity overwrites every field with the values returned on the second
   * call.
   */
  @Override
  public void injectMembers(EditTableColumnConfigActivity instance) {
    // If any get() below throws, injection stops at that line and every later field stays unset,
    // so the order of these calls decides what is already filled when a failure happens.
    AirtableBaseActivity_MembersInjector.injectEnterpriseFeatureProvider(instance, enterpriseFeatureProvider.get());
    AirtableBaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    AirtableBaseActivity_MembersInjector.injectGenericHttpErrorPublisher(instance, genericHttpErrorPublisherProvider.get());
    // The provider object itself is handed over, so a failure or null inside it cannot arise
    // during injection; it can only surface once get() is called on it elsewhere.
    LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveWorkspaceProvider(instance, activeWorkspaceProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // Here the session is fetched immediately, so a provider that cannot produce a session fails
    // during injection rather than later.
    LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, activeTemplateProvider);
    LoggedInAirtableActivity_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUiModeProvider(instance, uiModeProvider.get());
    RequiresLoginActivity_MembersInjector.injectUserSharedPreferencesRepository(instance, userSharedPreferencesRepositoryProvider.get());
    RequiresLoginActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // From here on, the fields belong to this activity. They are set by the static methods below,
    // in the same order those methods are declared.
    injectTableViewEventsObservable(instance, tableViewEventsObservableProvider.get());
    injectTableEventsObservable(instance, tableEventsObservableProvider.get());
    injectMainThreadScheduler(instance, mainThreadSchedulerProvider.get());
    injectExceptionLogger(instance, exceptionLoggerProvider.get());
    injectSubstantialUndoableActionRepository(instance, substantialUndoableActionRepositoryProvider.get());
    injectApplicationRepository(instance, applicationRepositoryProvider.get());
    injectTableRepository(instance, tableRepositoryProvider.get());
    injectViewRepository(instance, viewRepositoryProvider.get());
    injectColumnRepository(instance, columnRepositoryProvider.get());
    injectJson(instance, jsonProvider.get());
  }

  /**
   * Each static inject method assigns one field directly, so that field must be visible from this
   * package rather than private. The annotation names the target field, and the method can be
   * called on its own to set just that field.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.metadata.EditTableColumnConfigActivity.tableViewEventsObservable")
  public static void injectTableViewEventsObservable(EditTableColumnConfigActivity instance,
      Observable<TableViewEvent> tableViewEventsObservable) {
    // Plain assignment with no check, so a null Observable from the provider is stored as is.
    instance.tableViewEventsObservable = tableViewEventsObservable;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.metadata.EditTableColumnConfigActivity.tableEventsObservable")
  public static void injectTableEventsObservable(EditTableColumnConfigActivity instance,
      Observable<TableEvent> tableEventsObservable) {
    instance.tableEventsObservable = tableEventsObservable;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.metadata.EditTableColumnConfigActivity.mainThreadScheduler")
  @MainThreadScheduler
  public static void injectMainThreadScheduler(EditTableColumnConfigActivity instance,
      Scheduler mainThreadScheduler) {
    instance.mainThreadScheduler = mainThreadScheduler;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.metadata.EditTableColumnConfigActivity.exceptionLogger")
  public static void injectExceptionLogger(EditTableColumnConfigActivity instance,
      ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.metadata.EditTableColumnConfigActivity.substantialUndoableActionRepository")
  public static void injectSubstantialUndoableActionRepository(
      EditTableColumnConfigActivity instance,
      SubstantialUndoableActionRepository substantialUndoableActionRepository) {
    // Like the other setters, a second call simply replaces the stored repository; nothing is done
    // with the previous one.
    instance.substantialUndoableActionRepository = substantialUndoableActionRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.metadata.EditTableColumnConfigActivity.applicationRepository")
  public static void injectApplicationRepository(EditTableColumnConfigActivity instance,
      ApplicationRepository applicationRepository) {
    instance.applicationRepository = applicationRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.metadata.EditTableColumnConfigActivity.tableRepository")
  public static void injectTableRepository(EditTableColumnConfigActivity instance,
      TableRepository tableRepository) {
    instance.tableRepository = tableRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.metadata.EditTableColumnConfigActivity.viewRepository")
  public static void injectViewRepository(EditTableColumnConfigActivity instance,
      ViewRepository viewRepository) {
    instance.viewRepository = viewRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.metadata.EditTableColumnConfigActivity.columnRepository")
  public static void injectColumnRepository(EditTableColumnConfigActivity instance,
      ColumnRepository columnRepository) {
    instance.columnRepository = columnRepository;
  }

  /**
   * Called last by injectMembers, so the json field is set only after every earlier field was
   * filled without an exception.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.metadata.EditTableColumnConfigActivity.json")
  public static void injectJson(EditTableColumnConfigActivity instance, Json json) {
    instance.json = json;
  }
}
