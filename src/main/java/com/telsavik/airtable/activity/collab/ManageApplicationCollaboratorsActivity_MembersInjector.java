/*
 * Fills the dependency fields of a ManageApplicationCollaboratorsActivity through Dagger's
 * MembersInjector contract. The constructor, or the static create factory, stores twenty-four
 * providers. injectMembers later draws on them and hands each value to the setter of the class
 * that declares that field: first the base-activity injectors, then the static setters below for
 * the activity's own six fields. Most providers are resolved with get() at injection time. Five
 * are passed through unresolved, so the activity can look up the active view, workspace,
 * application, table and template later. The injector holds no state beyond its final provider
 * fields.
 */
package com.telsavik.airtable.activity.collab;

import android.content.SharedPreferences;

import com.telsavik.airtable.activity.base.AppColorThemedActivity_MembersInjector;
import com.telsavik.airtable.android.ReviewController;
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository;
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.UiModeProvider;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.RequiresLoginActivity_MembersInjector;
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;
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
 * One injector can serve many activity instances, because it keeps only providers and never the
 * objects they return. Each call to injectMembers asks every provider again.
 */
public final class ManageApplicationCollaboratorsActivity_MembersInjector implements MembersInjector<ManageApplicationCollaboratorsActivity> {
  /**
   * Every provider field is final and assigned once in the constructor. The activity only ever
   * receives the values these providers return, except for the five active-item providers, which
   * it receives as Provider objects.
   */
  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  /**
   * Handed to the activity as the Provider itself rather than a resolved value. Each later get()
   * inside the activity goes back to the binding instead of reusing whatever was active at
   * injection time.
   */
  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Workspace> activeWorkspaceProvider;

  private final Provider<Application> activeApplicationProvider;

  private final Provider<Table> activeTableProvider;

  /**
   * Unlike the neighbouring active-item providers, the session is resolved once during injection
   * and stored as a plain value.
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

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Must supply the Scheduler bound under the MainThreadScheduler qualifier that
   * injectMainThreadScheduler carries.
   */
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<ReviewController> reviewControllerProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<LoadCollaboratorsForShareDialogUseCase> loadCollaboratorsForShareDialogProvider;

  private final Provider<StreamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseUseCase> streamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseProvider;

  /**
   * Parameters are positional and follow the same order as the fields and as create. Each
   * parameter has a different type argument, so swapping two providers at a call site fails to
   * compile rather than injecting the wrong object.
   */
  public ManageApplicationCollaboratorsActivity_MembersInjector(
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
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ReviewController> reviewControllerProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<LoadCollaboratorsForShareDialogUseCase> loadCollaboratorsForShareDialogProvider,
      Provider<StreamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseUseCase> streamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseProvider) {
    // No argument is checked for null. A null provider is stored as given and fails only when
    // injectMembers calls get() on it or, for the five forwarded providers, when the activity
    // first uses it.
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
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.reviewControllerProvider = reviewControllerProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.loadCollaboratorsForShareDialogProvider = loadCollaboratorsForShareDialogProvider;
    this.streamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseProvider = streamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseProvider;
  }

  /**
   * Static factory with the same parameter list and order as the constructor; it only wraps
   * construction, so callers may use either one.
   */
  public static MembersInjector<ManageApplicationCollaboratorsActivity> create(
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
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ReviewController> reviewControllerProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<LoadCollaboratorsForShareDialogUseCase> loadCollaboratorsForShareDialogProvider,
      Provider<StreamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseUseCase> streamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseProvider) {
    return new ManageApplicationCollaboratorsActivity_MembersInjector(enterpriseFeatureProvider, sharedPreferencesProvider, genericHttpErrorPublisherProvider, activeViewProvider, activeWorkspaceProvider, activeApplicationProvider, activeTableProvider, activeSessionProvider, activeTemplateProvider, permissionsManagerProvider, sessionManagerProvider, featureFlagDataProvider, userSessionRepositoryProvider, uiModeProvider, userSharedPreferencesRepositoryProvider, navigatorProvider, applicationRepositoryProvider, getApplicationColorDefinitionProvider, exceptionLoggerProvider, mainThreadSchedulerProvider, reviewControllerProvider, workspaceRepositoryProvider, loadCollaboratorsForShareDialogProvider, streamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseProvider);
  }

  /**
   * Assignment follows the class hierarchy from AirtableBaseActivity down to this activity, so
   * base-class fields are populated before the activity's own. Each setter only assigns a field,
   * so no step reads what an earlier step wrote. A provider whose get() throws stops injection and
   * leaves the remaining fields unset.
   */
  @Override
  public void injectMembers(ManageApplicationCollaboratorsActivity instance) {
    // Each get() here resolves its dependency at injection time, and the activity keeps the
    // returned object until it is injected again.
    AirtableBaseActivity_MembersInjector.injectEnterpriseFeatureProvider(instance, enterpriseFeatureProvider.get());
    AirtableBaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    AirtableBaseActivity_MembersInjector.injectGenericHttpErrorPublisher(instance, genericHttpErrorPublisherProvider.get());
    // Passes the Provider, not provider.get(). The same is done for the workspace, application,
    // table and template, so their lookup waits until the activity asks for them.
    LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveWorkspaceProvider(instance, activeWorkspaceProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // The session is the only active-item dependency resolved eagerly.
    LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, activeTemplateProvider);
    LoggedInAirtableActivity_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUiModeProvider(instance, uiModeProvider.get());
    // These setters accept this activity, so it must also be a subtype of RequiresLoginActivity
    // for the call to compile.
    RequiresLoginActivity_MembersInjector.injectUserSharedPreferencesRepository(instance, userSharedPreferencesRepositoryProvider.get());
    RequiresLoginActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // Likewise, the activity must be a subtype of AppColorThemedActivity for these two setters to
    // accept it.
    AppColorThemedActivity_MembersInjector.injectApplicationRepository(instance, applicationRepositoryProvider.get());
    AppColorThemedActivity_MembersInjector.injectGetApplicationColorDefinition(instance, getApplicationColorDefinitionProvider.get());
    // From here on, the fields belong to ManageApplicationCollaboratorsActivity itself and are
    // written by the static setters declared below.
    injectExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMainThreadScheduler(instance, mainThreadSchedulerProvider.get());
    injectReviewController(instance, reviewControllerProvider.get());
    injectWorkspaceRepository(instance, workspaceRepositoryProvider.get());
    injectLoadCollaboratorsForShareDialog(instance, loadCollaboratorsForShareDialogProvider.get());
    injectStreamIsCurrentUserPermissionLevelLimitedByRestrictedLicense(instance, streamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseProvider.get());
  }

  /**
   * The annotation names the fully qualified field this setter writes. The direct assignment
   * compiles only because that field is not private and the activity is in the same package.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.collab.ManageApplicationCollaboratorsActivity.exceptionLogger")
  public static void injectExceptionLogger(ManageApplicationCollaboratorsActivity instance, ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }

  /**
   * The MainThreadScheduler qualifier tells this Scheduler apart from any other Scheduler binding,
   * so the value passed in must come from the qualified binding.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.collab.ManageApplicationCollaboratorsActivity.mainThreadScheduler")
  @MainThreadScheduler
  public static void injectMainThreadScheduler(ManageApplicationCollaboratorsActivity instance, Scheduler mainThreadScheduler) {
    instance.mainThreadScheduler = mainThreadScheduler;
  }

  /**
   * Public and static so that other code can set the field without a full injector, the same way
   * injectMembers reuses the base-activity setters.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.collab.ManageApplicationCollaboratorsActivity.reviewController")
  public static void injectReviewController(ManageApplicationCollaboratorsActivity instance, ReviewController reviewController) {
    instance.reviewController = reviewController;
  }

  /**
   * A plain assignment with no check: passing null leaves the activity's workspaceRepository field
   * null.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.collab.ManageApplicationCollaboratorsActivity.workspaceRepository")
  public static void injectWorkspaceRepository(ManageApplicationCollaboratorsActivity instance,
      WorkspaceRepository workspaceRepository) {
    instance.workspaceRepository = workspaceRepository;
  }

  /**
   * A later call replaces whatever use case instance the field held before.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.collab.ManageApplicationCollaboratorsActivity.loadCollaboratorsForShareDialog")
  public static void injectLoadCollaboratorsForShareDialog(ManageApplicationCollaboratorsActivity instance,
      LoadCollaboratorsForShareDialogUseCase loadCollaboratorsForShareDialog) {
    instance.loadCollaboratorsForShareDialog = loadCollaboratorsForShareDialog;
  }

  /**
   * The last setter called by injectMembers, so this field is assigned only after all the others
   * have succeeded.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.collab.ManageApplicationCollaboratorsActivity.streamIsCurrentUserPermissionLevelLimitedByRestrictedLicense")
  public static void injectStreamIsCurrentUserPermissionLevelLimitedByRestrictedLicense(ManageApplicationCollaboratorsActivity instance,
      StreamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseUseCase streamIsCurrentUserPermissionLevelLimitedByRestrictedLicense) {
    instance.streamIsCurrentUserPermissionLevelLimitedByRestrictedLicense = streamIsCurrentUserPermissionLevelLimitedByRestrictedLicense;
  }
}
