/*
 * Fills in the dependency fields of a ManageWorkspaceCollaboratorsActivity using Dagger's
 * MembersInjector contract. The constructor or create only stores twenty-two providers, and
 * nothing is resolved until injectMembers runs. That method walks the activity's class layers in a
 * fixed order: AirtableBaseActivity fields, then LoggedInAirtableActivity, then
 * RequiresLoginActivity, then this activity's own six fields. Those last six are written through
 * the static inject methods at the bottom. Most dependencies are resolved to a value at injection
 * time, while five context dependencies are handed over as providers.
 */
package com.telsavik.airtable.activity.collab;

import android.content.SharedPreferences;

import com.telsavik.airtable.android.ReviewController;
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository;
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.UiModeProvider;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.RequiresLoginActivity_MembersInjector;
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;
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

public final class ManageWorkspaceCollaboratorsActivity_MembersInjector implements MembersInjector<ManageWorkspaceCollaboratorsActivity> {
  /**
   * Each field keeps a provider rather than a value, so building the injector triggers no lookups,
   * and every injectMembers call asks each eagerly used provider afresh.
   */
  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Workspace> activeWorkspaceProvider;

  private final Provider<Application> activeApplicationProvider;

  private final Provider<Table> activeTableProvider;

  /**
   * Unlike the other active-context providers beside it, this one is resolved with get() during
   * injection, so the activity holds one session object fixed at that moment.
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

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Its binding is distinguished from any other Scheduler by the MainThreadScheduler qualifier
   * carried on injectMainThreadScheduler below.
   */
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<ReviewController> reviewControllerProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<LoadCollaboratorsForShareDialogUseCase> loadCollaboratorsForShareDialogProvider;

  private final Provider<StreamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseUseCase> streamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseProvider;

  /**
   * Parameters are positional and must line up with create's list, which forwards them in the same
   * order; no null check is made here, so a null provider only fails when injectMembers calls it.
   */
  public ManageWorkspaceCollaboratorsActivity_MembersInjector(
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
      Provider<Navigator> navigatorProvider, Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ReviewController> reviewControllerProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<LoadCollaboratorsForShareDialogUseCase> loadCollaboratorsForShareDialogProvider,
      Provider<StreamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseUseCase> streamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseProvider) {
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
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.reviewControllerProvider = reviewControllerProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.loadCollaboratorsForShareDialogProvider = loadCollaboratorsForShareDialogProvider;
    this.streamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseProvider = streamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseProvider;
  }

  /**
   * Static entry point that returns a new injector around the given providers; it behaves exactly
   * like the constructor and adds no caching or validation.
   */
  public static MembersInjector<ManageWorkspaceCollaboratorsActivity> create(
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
      Provider<Navigator> navigatorProvider, Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ReviewController> reviewControllerProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<LoadCollaboratorsForShareDialogUseCase> loadCollaboratorsForShareDialogProvider,
      Provider<StreamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseUseCase> streamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseProvider) {
    return new ManageWorkspaceCollaboratorsActivity_MembersInjector(enterpriseFeatureProvider, sharedPreferencesProvider, genericHttpErrorPublisherProvider, activeViewProvider, activeWorkspaceProvider, activeApplicationProvider, activeTableProvider, activeSessionProvider, activeTemplateProvider, permissionsManagerProvider, sessionManagerProvider, featureFlagDataProvider, userSessionRepositoryProvider, uiModeProvider, userSharedPreferencesRepositoryProvider, navigatorProvider, exceptionLoggerProvider, mainThreadSchedulerProvider, reviewControllerProvider, workspaceRepositoryProvider, loadCollaboratorsForShareDialogProvider, streamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseProvider);
  }

  @Override
  public void injectMembers(ManageWorkspaceCollaboratorsActivity instance) {
    // The three AirtableBaseActivity fields are resolved to values now.
    AirtableBaseActivity_MembersInjector.injectEnterpriseFeatureProvider(instance, enterpriseFeatureProvider.get());
    AirtableBaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    AirtableBaseActivity_MembersInjector.injectGenericHttpErrorPublisher(instance, genericHttpErrorPublisherProvider.get());
    // The view, workspace, application, table and template providers are passed through without
    // get(), so the activity can read their current value whenever it needs it instead of a
    // snapshot taken here; activeSession at the next steps is the exception.
    LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveWorkspaceProvider(instance, activeWorkspaceProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, activeTemplateProvider);
    // Permissions, session manager, feature flags, user session repository and UI mode are all
    // resolved once here, so later changes in those bindings are not seen by this activity
    // instance.
    LoggedInAirtableActivity_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUiModeProvider(instance, uiModeProvider.get());
    // The RequiresLoginActivity layer receives its user preferences repository and navigator as
    // concrete values.
    RequiresLoginActivity_MembersInjector.injectUserSharedPreferencesRepository(instance, userSharedPreferencesRepositoryProvider.get());
    RequiresLoginActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // This activity's own fields are set last through the static helpers below, each of which is a
    // plain field assignment.
    injectExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMainThreadScheduler(instance, mainThreadSchedulerProvider.get());
    injectReviewController(instance, reviewControllerProvider.get());
    injectWorkspaceRepository(instance, workspaceRepositoryProvider.get());
    injectLoadCollaboratorsForShareDialog(instance, loadCollaboratorsForShareDialogProvider.get());
    injectStreamIsCurrentUserPermissionLevelLimitedByRestrictedLicense(instance, streamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseProvider.get());
  }

  /**
   * The annotation records which activity field this method fills; the direct assignment requires
   * that field to be visible from this package.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.collab.ManageWorkspaceCollaboratorsActivity.exceptionLogger")
  public static void injectExceptionLogger(ManageWorkspaceCollaboratorsActivity instance,
      ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }

  /**
   * The qualifier ties the Scheduler parameter to the main-thread binding, so a differently
   * qualified Scheduler cannot be supplied through this path.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.collab.ManageWorkspaceCollaboratorsActivity.mainThreadScheduler")
  @MainThreadScheduler
  public static void injectMainThreadScheduler(ManageWorkspaceCollaboratorsActivity instance,
      Scheduler mainThreadScheduler) {
    instance.mainThreadScheduler = mainThreadScheduler;
  }

  /**
   * Also callable on its own, without the full injectMembers pass, to set just this one field, for
   * example when wiring a test instance by hand.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.collab.ManageWorkspaceCollaboratorsActivity.reviewController")
  public static void injectReviewController(ManageWorkspaceCollaboratorsActivity instance,
      ReviewController reviewController) {
    instance.reviewController = reviewController;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.collab.ManageWorkspaceCollaboratorsActivity.workspaceRepository")
  public static void injectWorkspaceRepository(ManageWorkspaceCollaboratorsActivity instance,
      WorkspaceRepository workspaceRepository) {
    instance.workspaceRepository = workspaceRepository;
  }

  /**
   * The collaborator-loading use case is stored as a single resolved instance, so repeated loads
   * within the activity reuse that same object.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.collab.ManageWorkspaceCollaboratorsActivity.loadCollaboratorsForShareDialog")
  public static void injectLoadCollaboratorsForShareDialog(
      ManageWorkspaceCollaboratorsActivity instance,
      LoadCollaboratorsForShareDialogUseCase loadCollaboratorsForShareDialog) {
    instance.loadCollaboratorsForShareDialog = loadCollaboratorsForShareDialog;
  }

  /**
   * Receives the use case that
   * StreamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseUseCase_Factory builds from
   * permissions, restricted-license and logging dependencies.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.collab.ManageWorkspaceCollaboratorsActivity.streamIsCurrentUserPermissionLevelLimitedByRestrictedLicense")
  public static void injectStreamIsCurrentUserPermissionLevelLimitedByRestrictedLicense(
      ManageWorkspaceCollaboratorsActivity instance,
      StreamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseUseCase streamIsCurrentUserPermissionLevelLimitedByRestrictedLicense) {
    instance.streamIsCurrentUserPermissionLevelLimitedByRestrictedLicense = streamIsCurrentUserPermissionLevelLimitedByRestrictedLicense;
  }
}
