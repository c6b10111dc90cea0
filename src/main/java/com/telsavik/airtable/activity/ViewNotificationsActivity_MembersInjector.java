/*
 * Fills the dependencies of a ViewNotificationsActivity from eighteen providers handed in at
 * construction. injectMembers writes them through the static inject methods of the
 * AirtableBaseActivity, LoggedInAirtableActivity and RequiresLoginActivity injector classes, in
 * that order. It then sets the activity's own serverUrl and deeplinkLauncher fields. Most
 * providers are resolved with get at injection time, but five (active view, workspace,
 * application, table and template) are passed as Provider objects, so the activity reads those
 * values later, when it asks. The class holds only the providers and no per-activity state, so one
 * injector can fill many activities.
 */
package com.telsavik.airtable.activity;

import android.content.SharedPreferences;

import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository;
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.UiModeProvider;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.RequiresLoginActivity_MembersInjector;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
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
import com.telsavik.airtable.navigation.deeplink.DeeplinkLauncher;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class ViewNotificationsActivity_MembersInjector implements MembersInjector<ViewNotificationsActivity> {
  /**
   * Each field keeps the provider itself, not a value, so nothing is resolved until injectMembers
   * runs.
   */
  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  /**
   * This provider and the workspace, application, table and template providers are handed to the
   * activity unresolved in injectMembers.
   */
  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Workspace> activeWorkspaceProvider;

  /**
   * Application here is the model API type imported above, not the Android platform Application
   * class.
   */
  private final Provider<Application> activeApplicationProvider;

  private final Provider<Table> activeTableProvider;

  /**
   * Unlike the other active providers, the session is resolved once at injection, so the activity
   * keeps the session that is current at that moment.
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
   * This is the only String dependency, so it cannot be confused with another provider in the
   * constructor.
   */
  private final Provider<String> serverUrlProvider;

  private final Provider<DeeplinkLauncher> deeplinkLauncherProvider;

  /**
   * Every parameter has a distinct Provider type, so passing arguments out of order fails to
   * compile instead of wiring a wrong value.
   */
  public ViewNotificationsActivity_MembersInjector(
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
      Provider<Navigator> navigatorProvider, Provider<String> serverUrlProvider,
      Provider<DeeplinkLauncher> deeplinkLauncherProvider) {
    // These are plain field stores and no provider is called here, so constructing the injector
    // resolves no dependency.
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
    this.serverUrlProvider = serverUrlProvider;
    this.deeplinkLauncherProvider = deeplinkLauncherProvider;
  }

  /**
   * Static entry point that returns the injector typed as MembersInjector; its argument order
   * matches the constructor's.
   */
  public static MembersInjector<ViewNotificationsActivity> create(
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
      Provider<Navigator> navigatorProvider, Provider<String> serverUrlProvider,
      Provider<DeeplinkLauncher> deeplinkLauncherProvider) {
    return new ViewNotificationsActivity_MembersInjector(enterpriseFeatureProvider, sharedPreferencesProvider, genericHttpErrorPublisherProvider, activeViewProvider, activeWorkspaceProvider, activeApplicationProvider, activeTableProvider, activeSessionProvider, activeTemplateProvider, permissionsManagerProvider, sessionManagerProvider, featureFlagDataProvider, userSessionRepositoryProvider, uiModeProvider, userSharedPreferencesRepositoryProvider, navigatorProvider, serverUrlProvider, deeplinkLauncherProvider);
  }

  /**
   * Each get call happens per injected activity, so whether two activities share an object depends
   * on the provider, not on this class.
   */
  @Override
  public void injectMembers(ViewNotificationsActivity instance) {
    // The AirtableBaseActivity injector methods run first, each receiving a resolved value.
    AirtableBaseActivity_MembersInjector.injectEnterpriseFeatureProvider(instance, enterpriseFeatureProvider.get());
    AirtableBaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    AirtableBaseActivity_MembersInjector.injectGenericHttpErrorPublisher(instance, genericHttpErrorPublisherProvider.get());
    // Passed without get, so the activity receives the provider and can read the current active
    // view each time it needs it.
    LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveWorkspaceProvider(instance, activeWorkspaceProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // Resolved with get, so the session stays fixed for this activity until it is injected again.
    LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, activeTemplateProvider);
    LoggedInAirtableActivity_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUiModeProvider(instance, uiModeProvider.get());
    // The RequiresLoginActivity injector methods run after the LoggedInAirtableActivity ones.
    RequiresLoginActivity_MembersInjector.injectUserSharedPreferencesRepository(instance, userSharedPreferencesRepositoryProvider.get());
    RequiresLoginActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // The activity's own fields are set last, through this class's static methods.
    injectServerUrl(instance, serverUrlProvider.get());
    injectDeeplinkLauncher(instance, deeplinkLauncherProvider.get());
  }

  /**
   * The annotation names the field this method writes. Being public and static, the method needs
   * no injector instance.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.ViewNotificationsActivity.serverUrl")
  public static void injectServerUrl(ViewNotificationsActivity instance, String serverUrl) {
    // Direct assignment requires serverUrl to be visible from this package, so the field cannot be
    // private.
    instance.serverUrl = serverUrl;
  }

  /**
   * Same pattern as injectServerUrl, for the deeplinkLauncher field named in the annotation.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.ViewNotificationsActivity.deeplinkLauncher")
  public static void injectDeeplinkLauncher(ViewNotificationsActivity instance,
      DeeplinkLauncher deeplinkLauncher) {
    // Overwrites any earlier value; calling it again only replaces the launcher.
    instance.deeplinkLauncher = deeplinkLauncher;
  }
}
