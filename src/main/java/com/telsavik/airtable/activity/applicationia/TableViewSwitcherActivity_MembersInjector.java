/*
 * Injects the dependencies of a TableViewSwitcherActivity from twenty-one Dagger providers. The
 * constructor or create captures the providers once. Each injectMembers call then fills the
 * activity in a fixed order, starting with the AirtableBaseActivity, LoggedInAirtableActivity and
 * RequiresLoginActivity helper injectors. It ends with five static setters for the switcher's own
 * fields: the create-section dialog handler, the edit-view-section presenter, the
 * @MainDispatcher-qualified coroutine dispatcher, the table event logger and the undoable action
 * repository. The active view, workspace, application, table and template are passed as providers,
 * and everything else is resolved with get() during injection.
 */
package com.telsavik.airtable.activity.applicationia;

import android.content.SharedPreferences;

import com.telsavik.airtable.activity.applicationia.ui.components.ViewSwitcherCreateSectionDialogHandler;
import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository;
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.UiModeProvider;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.RequiresLoginActivity_MembersInjector;
import com.telsavik.airtable.component.view.airtableviews.viewsidebar.editviewsection.EditViewSectionPresenterImpl;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.lib.repositories.undo.SubstantialUndoableActionRepository;
import com.telsavik.airtable.libcouroutine.MainDispatcher;
import com.telsavik.airtable.metrics.loggers.TableEventLogger;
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

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Immutable after construction: all twenty-one fields are final provider references, so one
 * injector carries no state from one activity to the next.
 */
public final class TableViewSwitcherActivity_MembersInjector implements MembersInjector<TableViewSwitcherActivity> {
  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  /**
   * One of five providers forwarded without calling get(); the activity resolves it later.
   */
  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Workspace> activeWorkspaceProvider;

  private final Provider<Application> activeApplicationProvider;

  private final Provider<Table> activeTableProvider;

  /**
   * Resolved to a session value during injection, unlike the neighboring active-* providers.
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

  /**
   * Own-field provider, resolved once per injectMembers call and assigned through
   * injectCreateSectionHandler.
   */
  private final Provider<ViewSwitcherCreateSectionDialogHandler> createSectionHandlerProvider;

  /**
   * Typed as the concrete EditViewSectionPresenterImpl, so the binding supplying it must produce
   * that class or a subclass of it.
   */
  private final Provider<EditViewSectionPresenterImpl> editViewSectionPresenterProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<TableEventLogger> tableEventLoggerProvider;

  /**
   * Resolved during injection like the other own-field providers and written by
   * injectSubstantialUndoableActionRepository.
   */
  private final Provider<SubstantialUndoableActionRepository> substantialUndoableActionRepositoryProvider;

  /**
   * Keeps each provider exactly as passed, without null checks; a null one is only noticed when
   * injectMembers calls get() on it.
   */
  public TableViewSwitcherActivity_MembersInjector(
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
      Provider<ViewSwitcherCreateSectionDialogHandler> createSectionHandlerProvider,
      Provider<EditViewSectionPresenterImpl> editViewSectionPresenterProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<TableEventLogger> tableEventLoggerProvider,
      Provider<SubstantialUndoableActionRepository> substantialUndoableActionRepositoryProvider) {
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
    this.createSectionHandlerProvider = createSectionHandlerProvider;
    this.editViewSectionPresenterProvider = editViewSectionPresenterProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.tableEventLoggerProvider = tableEventLoggerProvider;
    this.substantialUndoableActionRepositoryProvider = substantialUndoableActionRepositoryProvider;
  }

  /**
   * Static factory that forwards its twenty-one providers to the constructor in identical order.
   * Every parameter has a distinct provider type, so a mismatched argument fails to compile
   * instead of wiring the wrong dependency.
   */
  public static MembersInjector<TableViewSwitcherActivity> create(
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
      Provider<ViewSwitcherCreateSectionDialogHandler> createSectionHandlerProvider,
      Provider<EditViewSectionPresenterImpl> editViewSectionPresenterProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<TableEventLogger> tableEventLoggerProvider,
      Provider<SubstantialUndoableActionRepository> substantialUndoableActionRepositoryProvider) {
    return new TableViewSwitcherActivity_MembersInjector(enterpriseFeatureProvider, sharedPreferencesProvider, genericHttpErrorPublisherProvider, activeViewProvider, activeWorkspaceProvider, activeApplicationProvider, activeTableProvider, activeSessionProvider, activeTemplateProvider, permissionsManagerProvider, sessionManagerProvider, featureFlagDataProvider, userSessionRepositoryProvider, uiModeProvider, userSharedPreferencesRepositoryProvider, navigatorProvider, createSectionHandlerProvider, editViewSectionPresenterProvider, mainDispatcherProvider, tableEventLoggerProvider, substantialUndoableActionRepositoryProvider);
  }

  /**
   * Fills every dependency of the given activity. The sixteen resolved values are fetched during
   * this call, so unscoped bindings give each activity its own objects, and the five active-*
   * providers are stored for later lookup. Nothing is caught: if a get() throws, the fields set
   * before it remain and those after it stay unset.
   */
  @Override
  public void injectMembers(TableViewSwitcherActivity instance) {
    // Shared AirtableBaseActivity fields come first, and the helper order that follows matches
    // TemplateGalleryActivity_MembersInjector.
    AirtableBaseActivity_MembersInjector.injectEnterpriseFeatureProvider(instance, enterpriseFeatureProvider.get());
    AirtableBaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    AirtableBaseActivity_MembersInjector.injectGenericHttpErrorPublisher(instance, genericHttpErrorPublisherProvider.get());
    // Passes the provider object, not its value, so the activity gets whatever the binding returns
    // at the time it asks for the active view.
    LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveWorkspaceProvider(instance, activeWorkspaceProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // Unlike the view, workspace, application, table and template, the session is resolved now and
    // stored as a value.
    LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, activeTemplateProvider);
    LoggedInAirtableActivity_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUiModeProvider(instance, uiModeProvider.get());
    // The navigator and the user preferences repository are set by the RequiresLoginActivity
    // helper only after all LoggedInAirtableActivity fields.
    RequiresLoginActivity_MembersInjector.injectUserSharedPreferencesRepository(instance, userSharedPreferencesRepositoryProvider.get());
    RequiresLoginActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // The switcher's own five fields are written last, each through the static setter of the
    // matching name below.
    injectCreateSectionHandler(instance, createSectionHandlerProvider.get());
    injectEditViewSectionPresenter(instance, editViewSectionPresenterProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
    injectTableEventLogger(instance, tableEventLoggerProvider.get());
    injectSubstantialUndoableActionRepository(instance, substantialUndoableActionRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so createSectionHandler must be reachable from this package,
   * meaning it cannot be private; the annotation names the field being written. The method is
   * static, needs no injector instance, and stores whatever is passed, null included.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.applicationia.TableViewSwitcherActivity.createSectionHandler")
  public static void injectCreateSectionHandler(TableViewSwitcherActivity instance,
      ViewSwitcherCreateSectionDialogHandler createSectionHandler) {
    instance.createSectionHandler = createSectionHandler;
  }

  /**
   * Direct assignment of the presenter; calling it again replaces the earlier instance on the
   * activity.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.applicationia.TableViewSwitcherActivity.editViewSectionPresenter")
  public static void injectEditViewSectionPresenter(TableViewSwitcherActivity instance,
      EditViewSectionPresenterImpl editViewSectionPresenter) {
    instance.editViewSectionPresenter = editViewSectionPresenter;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.applicationia.TableViewSwitcherActivity.mainDispatcher")
  @MainDispatcher
  public static void injectMainDispatcher(TableViewSwitcherActivity instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }

  /**
   * Same direct write for tableEventLogger; the reference is stored as passed.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.applicationia.TableViewSwitcherActivity.tableEventLogger")
  public static void injectTableEventLogger(TableViewSwitcherActivity instance,
      TableEventLogger tableEventLogger) {
    instance.tableEventLogger = tableEventLogger;
  }

  /**
   * This is the last field set by injectMembers, so it stays unset if any earlier get() in that
   * method throws.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.applicationia.TableViewSwitcherActivity.substantialUndoableActionRepository")
  public static void injectSubstantialUndoableActionRepository(TableViewSwitcherActivity instance,
      SubstantialUndoableActionRepository substantialUndoableActionRepository) {
    instance.substantialUndoableActionRepository = substantialUndoableActionRepository;
  }
}
