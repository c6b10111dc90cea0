/*
 * Fills a SettingsActivity's injected fields from 22 Dagger providers spread over four class
 * levels. injectMembers works down the hierarchy: three AirtableBaseActivity fields, eleven
 * LoggedInAirtableActivity fields, two RequiresLoginActivity fields, then six fields declared on
 * SettingsActivity itself. Most providers are resolved with get() at injection time. The view,
 * workspace, application, table and template providers are instead handed over unresolved, so the
 * activity reads those values later. The own-field setters are static and assign package-visible
 * fields directly.
 */
package com.telsavik.airtable.activity.settings;

import android.content.SharedPreferences;

import com.telsavik.airtable.android.core.lib.interfaces.AppLogoutRunner;
import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository;
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.UiModeProvider;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.RequiresLoginActivity_MembersInjector;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.metrics.loggers.AirtableAppEventLogger;
import com.telsavik.airtable.metrics.loggers.ThemeColorModeEventLogger;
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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  // The view, workspace, application, table and template providers are passed on as providers, not
  // values. The activity therefore gets whatever the binding returns at the moment it asks, rather
  // than a value captured at injection.
  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Workspace> activeWorkspaceProvider;

  private final Provider<Application> activeApplicationProvider;

  private final Provider<Table> activeTableProvider;

  // Unlike the other active-* providers, the session is resolved once, during injection.
  private final Provider<MobileSession> activeSessionProvider;

  private final Provider<Template> activeTemplateProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  // This provider feeds LoggedInAirtableActivity's session manager field.
  // mobileSessionManagerProvider below has the same type but feeds SettingsActivity's own field,
  // and the two fields hold one object only if the binding is scoped.
  private final Provider<MobileSessionManager> sessionManagerProvider;

  // The same split applies here: this provider serves the superclass field, while
  // featureFlagProvider serves SettingsActivity.featureFlag.
  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<UiModeProvider> uiModeProvider;

  private final Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AirtableAppEventLogger> airtableAppEventLoggerProvider;

  private final Provider<AppLogoutRunner> appLogoutRunnerProvider;

  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  private final Provider<FeatureFlagDataProvider> featureFlagProvider;

  private final Provider<ThemeColorModeEventLogger> themeColorModeEventLoggerProvider;

  // This is an unqualified String type. Its value is resolved once at injection and stored in
  // SettingsActivity.serverUrl.
  private final Provider<String> serverUrlProvider;

  // Stores the providers and resolves nothing. The two MobileSessionManager parameters share a
  // type, as do the two FeatureFlagDataProvider parameters. Swapping either pair still compiles
  // but sends each value to the other field.
  public SettingsActivity_MembersInjector(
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
      Provider<AirtableAppEventLogger> airtableAppEventLoggerProvider,
      Provider<AppLogoutRunner> appLogoutRunnerProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<FeatureFlagDataProvider> featureFlagProvider,
      Provider<ThemeColorModeEventLogger> themeColorModeEventLoggerProvider,
      Provider<String> serverUrlProvider) {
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
    this.airtableAppEventLoggerProvider = airtableAppEventLoggerProvider;
    this.appLogoutRunnerProvider = appLogoutRunnerProvider;
    this.mobileSessionManagerProvider = mobileSessionManagerProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.themeColorModeEventLoggerProvider = themeColorModeEventLoggerProvider;
    this.serverUrlProvider = serverUrlProvider;
  }

  // Does the same as the constructor and returns the MembersInjector interface type. Positional
  // order matters for the same-typed pairs.
  public static MembersInjector<SettingsActivity> create(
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
      Provider<AirtableAppEventLogger> airtableAppEventLoggerProvider,
      Provider<AppLogoutRunner> appLogoutRunnerProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<FeatureFlagDataProvider> featureFlagProvider,
      Provider<ThemeColorModeEventLogger> themeColorModeEventLoggerProvider,
      Provider<String> serverUrlProvider) {
    return new SettingsActivity_MembersInjector(enterpriseFeatureProvider, sharedPreferencesProvider, genericHttpErrorPublisherProvider, activeViewProvider, activeWorkspaceProvider, activeApplicationProvider, activeTableProvider, activeSessionProvider, activeTemplateProvider, permissionsManagerProvider, sessionManagerProvider, featureFlagDataProvider, userSessionRepositoryProvider, uiModeProvider, userSharedPreferencesRepositoryProvider, navigatorProvider, airtableAppEventLoggerProvider, appLogoutRunnerProvider, mobileSessionManagerProvider, featureFlagProvider, themeColorModeEventLoggerProvider, serverUrlProvider);
  }

  // Runs the setters base class first, so each superclass field is already set before the subclass
  // fields. A provider whose get() throws stops injection at that step.
  @Override
  public void injectMembers(SettingsActivity instance) {
    AirtableBaseActivity_MembersInjector.injectEnterpriseFeatureProvider(instance, enterpriseFeatureProvider.get());
    AirtableBaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    AirtableBaseActivity_MembersInjector.injectGenericHttpErrorPublisher(instance, genericHttpErrorPublisherProvider.get());
    // Only the provider object is stored here, so nothing about the active view is resolved yet.
    LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveWorkspaceProvider(instance, activeWorkspaceProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // The session is resolved now. A failure in this provider surfaces during injection rather
    // than on later use.
    LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, activeTemplateProvider);
    LoggedInAirtableActivity_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    // This fills the superclass session manager. SettingsActivity's own mobileSessionManager is
    // set separately below from its own provider.
    LoggedInAirtableActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
    // LoggedInAirtableActivity takes the UI mode provider here, while the session loader takes it
    // from LoggedOutAirtableActivity's injector.
    LoggedInAirtableActivity_MembersInjector.injectUiModeProvider(instance, uiModeProvider.get());
    // These two fields belong to RequiresLoginActivity, the level between LoggedInAirtableActivity
    // and SettingsActivity.
    RequiresLoginActivity_MembersInjector.injectUserSharedPreferencesRepository(instance, userSharedPreferencesRepositoryProvider.get());
    RequiresLoginActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // The remaining six setters are defined in this class and write fields declared on
    // SettingsActivity.
    injectAirtableAppEventLogger(instance, airtableAppEventLoggerProvider.get());
    injectAppLogoutRunner(instance, appLogoutRunnerProvider.get());
    // This calls get() again on a separate MobileSessionManager provider, independent of the
    // superclass injection above.
    injectMobileSessionManager(instance, mobileSessionManagerProvider.get());
    // Likewise, this calls its own FeatureFlagDataProvider provider rather than reusing the value
    // from featureFlagDataProvider.
    injectFeatureFlag(instance, featureFlagProvider.get());
    injectThemeColorModeEventLogger(instance, themeColorModeEventLoggerProvider.get());
    // The server URL is read last. Because String is immutable, the activity keeps the value seen
    // at injection.
    injectServerUrl(instance, serverUrlProvider.get());
  }

  // The annotation records the fully qualified field each setter writes, which links the static
  // method to its SettingsActivity field.
  @InjectedFieldSignature("com.telsavik.airtable.activity.settings.SettingsActivity.airtableAppEventLogger")
  public static void injectAirtableAppEventLogger(SettingsActivity instance,
      AirtableAppEventLogger airtableAppEventLogger) {
    // This is a plain assignment with no null check, so the field must not be private.
    instance.airtableAppEventLogger = airtableAppEventLogger;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.settings.SettingsActivity.appLogoutRunner")
  public static void injectAppLogoutRunner(SettingsActivity instance,
      AppLogoutRunner appLogoutRunner) {
    instance.appLogoutRunner = appLogoutRunner;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.settings.SettingsActivity.mobileSessionManager")
  public static void injectMobileSessionManager(SettingsActivity instance,
      MobileSessionManager mobileSessionManager) {
    instance.mobileSessionManager = mobileSessionManager;
  }

  // The field is named featureFlag but is typed FeatureFlagDataProvider, the same type as the
  // superclass's featureFlagDataProvider field.
  @InjectedFieldSignature("com.telsavik.airtable.activity.settings.SettingsActivity.featureFlag")
  public static void injectFeatureFlag(SettingsActivity instance, FeatureFlagDataProvider featureFlag) {
    instance.featureFlag = featureFlag;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.settings.SettingsActivity.themeColorModeEventLogger")
  public static void injectThemeColorModeEventLogger(SettingsActivity instance,
      ThemeColorModeEventLogger themeColorModeEventLogger) {
    instance.themeColorModeEventLogger = themeColorModeEventLogger;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.settings.SettingsActivity.serverUrl")
  public static void injectServerUrl(SettingsActivity instance, String serverUrl) {
    // The String is stored as given, so an empty or null value from the binding passes through
    // unchanged.
    instance.serverUrl = serverUrl;
  }
}
