/*
 * Fills the injectable fields of an InterfaceActivity from nineteen providers that are held from
 * construction onward. injectMembers walks the class chain from the most basic activity level
 * upward: first the base activity fields, then the logged-in activity fields, then the
 * login-required fields, and last the three fields declared on InterfaceActivity itself. Each
 * field is set through a static setter that can also be called on its own. Five of the values are
 * handed over as providers rather than resolved values, so the activity can look them up later.
 * The rest are resolved once per injection.
 */
package com.telsavik.airtable.interfaces;

import android.content.SharedPreferences;

import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository;
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.UiModeProvider;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.RequiresLoginActivity_MembersInjector;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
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
import com.telsavik.airtable.sync.WebClientContainer;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.usersession.UserSessionRepository;
import com.telsavik.http.realtime.RealtimePushRouter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class InterfaceActivity_MembersInjector implements MembersInjector<InterfaceActivity> {
  /**
   * Every field holds a provider, not a value, so nothing is resolved until injectMembers runs or
   * the activity itself calls get().
   */
  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  /**
   * The active view, workspace, application, table and template providers are passed on
   * unresolved. The activity can then call get() again later instead of keeping one value fixed at
   * injection time.
   */
  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Workspace> activeWorkspaceProvider;

  private final Provider<Application> activeApplicationProvider;

  private final Provider<Table> activeTableProvider;

  /**
   * Unlike the other active-object providers, this one is resolved during injection, so the
   * activity holds a single session value.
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

  private final Provider<RealtimePushRouter> realtimePushRouterProvider;

  private final Provider<WebClientContainer> webClientContainerProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  /**
   * Each argument is stored as given. No provider is called here, so building the injector creates
   * no dependency.
   */
  public InterfaceActivity_MembersInjector(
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
      Provider<RealtimePushRouter> realtimePushRouterProvider,
      Provider<WebClientContainer> webClientContainerProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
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
    this.realtimePushRouterProvider = realtimePushRouterProvider;
    this.webClientContainerProvider = webClientContainerProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
  }

  /**
   * Static entry point that forwards the nineteen providers unchanged, in the same order, to the
   * constructor.
   */
  public static MembersInjector<InterfaceActivity> create(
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
      Provider<RealtimePushRouter> realtimePushRouterProvider,
      Provider<WebClientContainer> webClientContainerProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    return new InterfaceActivity_MembersInjector(enterpriseFeatureProvider, sharedPreferencesProvider, genericHttpErrorPublisherProvider , activeViewProvider , activeWorkspaceProvider , activeApplicationProvider , activeTableProvider , activeSessionProvider , activeTemplateProvider , permissionsManagerProvider , sessionManagerProvider , featureFlagDataProvider , userSessionRepositoryProvider , uiModeProvider , userSharedPreferencesRepositoryProvider , navigatorProvider , realtimePushRouterProvider , webClientContainerProvider , applicationRepositoryProvider);
  }

  @Override
  public void injectMembers(InterfaceActivity instance) {
    // Base activity fields are set first. Each get() runs at this point, so a provider that throws
    // stops injection here and leaves every later field unset.
    AirtableBaseActivity_MembersInjector.injectEnterpriseFeatureProvider(instance, enterpriseFeatureProvider.get());
    AirtableBaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    AirtableBaseActivity_MembersInjector.injectGenericHttpErrorPublisher(instance, genericHttpErrorPublisherProvider.get());
    // The provider itself is passed, not its get() result, so the lookup of the active view is
    // left to the activity.
    LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveWorkspaceProvider(instance, activeWorkspaceProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // The session is resolved immediately, in contrast to the neighbouring active-object providers
    // that are passed unresolved.
    LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, activeTemplateProvider);
    // The remaining logged-in level fields take resolved values, one get() call each per
    // injection.
    LoggedInAirtableActivity_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUiModeProvider(instance, uiModeProvider.get());
    // Fields of the login-required activity level are set after the logged-in ones.
    RequiresLoginActivity_MembersInjector.injectUserSharedPreferencesRepository(instance, userSharedPreferencesRepositoryProvider.get());
    RequiresLoginActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // The activity's own three fields are set last, through the static setters below.
    injectRealtimePushRouter(instance, realtimePushRouterProvider.get());
    injectWebClientContainer(instance, webClientContainerProvider.get());
    injectApplicationRepository(instance, applicationRepositoryProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter writes. The setter assigns the
   * field directly, so the field must be visible from this package, and a null instance throws
   * NullPointerException.
   */
  @InjectedFieldSignature("com.telsavik.airtable.interfaces.InterfaceActivity.realtimePushRouter")
  public static void injectRealtimePushRouter(InterfaceActivity instance,
      RealtimePushRouter realtimePushRouter) {
    instance.realtimePushRouter = realtimePushRouter;
  }

  /**
   * Same direct assignment as the other setters. It can be called alone to set only this field.
   */
  @InjectedFieldSignature("com.telsavik.airtable.interfaces.InterfaceActivity.webClientContainer")
  public static void injectWebClientContainer(InterfaceActivity instance,
      WebClientContainer webClientContainer) {
    instance.webClientContainer = webClientContainer;
  }

  /**
   * Writes the repository field. It is the last assignment made by injectMembers.
   */
  @InjectedFieldSignature("com.telsavik.airtable.interfaces.InterfaceActivity.applicationRepository")
  public static void injectApplicationRepository(InterfaceActivity instance,
      ApplicationRepository applicationRepository) {
    instance.applicationRepository = applicationRepository;
  }
}
