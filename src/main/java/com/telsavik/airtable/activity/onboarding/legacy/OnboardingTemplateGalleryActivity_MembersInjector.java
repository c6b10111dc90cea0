/*
 * Fills the dependency fields of an OnboardingTemplateGalleryActivity through Dagger's
 * MembersInjector contract. The constructor or the static create stores one javax.inject.Provider
 * per dependency, and injectMembers later walks them in a fixed order. The first thirteen are
 * passed to static helpers of AirtableBaseActivity_MembersInjector and
 * LoggedInAirtableActivity_MembersInjector, and the last six go to this class's own static field
 * setters. Five providers reach the activity unresolved, and the other fourteen are resolved with
 * get() once per injectMembers call. The static setters can also be called on their own to set a
 * single field.
 */
package com.telsavik.airtable.activity.onboarding.legacy;

import android.content.SharedPreferences;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity_MembersInjector;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.usersession.MobileSessionMutator;
import com.telsavik.airtable.model.lib.api.AirtableView;
import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.model.lib.api.MobileSession;
import com.telsavik.airtable.model.lib.api.Table;
import com.telsavik.airtable.model.lib.api.Template;
import com.telsavik.airtable.model.lib.api.Workspace;
import com.telsavik.airtable.model.lib.featureflag.EnterpriseFeatureProvider;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.navigation.core.Navigator;
import com.telsavik.airtable.sync.ModelSyncApiWrapper;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.usersession.UserSessionRepository;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.http.lib.client.AirtableHttpClient;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OnboardingTemplateGalleryActivity_MembersInjector implements MembersInjector<OnboardingTemplateGalleryActivity> {
  /**
   * Each field holds the provider for one dependency and is written only in the constructor. Every
   * constructor and create parameter has a distinct Provider type argument, so passing them in the
   * wrong order fails to compile rather than wiring the wrong dependency.
   */
  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  /**
   * This provider and those for workspace, application, table and template are kept as providers
   * all the way into the activity, instead of being resolved here.
   */
  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Workspace> activeWorkspaceProvider;

  private final Provider<Application> activeApplicationProvider;

  private final Provider<Table> activeTableProvider;

  private final Provider<MobileSession> activeSessionProvider;

  private final Provider<Template> activeTemplateProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<AirtableHttpClient> httpClientProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<MobileSessionMutator> sessionMutatorProvider;

  /**
   * Stores the nineteen providers without calling get() on any of them, so no dependency is built
   * until injectMembers runs. No argument is checked for null, so a null provider causes no error
   * here and only fails later, when it is used.
   */
  public OnboardingTemplateGalleryActivity_MembersInjector(
      Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<AirtableView> activeViewProvider, Provider<Workspace> activeWorkspaceProvider,
      Provider<Application> activeApplicationProvider, Provider<Table> activeTableProvider,
      Provider<MobileSession> activeSessionProvider, Provider<Template> activeTemplateProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<AirtableHttpClient> httpClientProvider, Provider<Navigator> navigatorProvider,
      Provider<MobileSessionMutator> sessionMutatorProvider) {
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
    this.gsonProvider = gsonProvider;
    this.modelSyncApiWrapperProvider = modelSyncApiWrapperProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.httpClientProvider = httpClientProvider;
    this.navigatorProvider = navigatorProvider;
    this.sessionMutatorProvider = sessionMutatorProvider;
  }

  /**
   * Static factory with the same parameters as the constructor. It returns the injector typed only
   * as Dagger's MembersInjector, so callers depend on the interface and not on this class.
   */
  public static MembersInjector<OnboardingTemplateGalleryActivity> create(
      Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<AirtableView> activeViewProvider, Provider<Workspace> activeWorkspaceProvider,
      Provider<Application> activeApplicationProvider, Provider<Table> activeTableProvider,
      Provider<MobileSession> activeSessionProvider, Provider<Template> activeTemplateProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<AirtableHttpClient> httpClientProvider, Provider<Navigator> navigatorProvider,
      Provider<MobileSessionMutator> sessionMutatorProvider) {
    // Arguments are forwarded in the same order as the parameters; see the field comment for why a
    // mix-up cannot compile.
    return new OnboardingTemplateGalleryActivity_MembersInjector(enterpriseFeatureProvider, sharedPreferencesProvider, genericHttpErrorPublisherProvider, activeViewProvider, activeWorkspaceProvider, activeApplicationProvider, activeTableProvider, activeSessionProvider, activeTemplateProvider, permissionsManagerProvider, sessionManagerProvider, featureFlagDataProvider, userSessionRepositoryProvider, gsonProvider, modelSyncApiWrapperProvider, exceptionLoggerProvider, httpClientProvider, navigatorProvider, sessionMutatorProvider);
  }

  /**
   * Takes an activity that is already constructed and must run before the activity reads any of
   * these fields, because until then they hold Java's default of null. Each call resolves the
   * fourteen value providers again, so injecting the same instance twice overwrites every field
   * with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(OnboardingTemplateGalleryActivity instance) {
    // The dependencies handled by AirtableBaseActivity_MembersInjector come first, then those of
    // LoggedInAirtableActivity_MembersInjector, then this class's own setters.
    AirtableBaseActivity_MembersInjector.injectEnterpriseFeatureProvider(instance, enterpriseFeatureProvider.get());
    AirtableBaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    AirtableBaseActivity_MembersInjector.injectGenericHttpErrorPublisher(instance, genericHttpErrorPublisherProvider.get());
    // The provider itself is handed over, not a value. Each later get() on it inside the activity
    // asks the binding again, instead of reusing one object fixed at injection time.
    LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveWorkspaceProvider(instance, activeWorkspaceProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // Unlike the active-context providers around it, the session is resolved here, once, and
    // stored as a value.
    LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, activeTemplateProvider);
    // From here to the end, every dependency is resolved with get() at injection time.
    LoggedInAirtableActivity_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
    // The last six dependencies go through this class's own static setters below.
    injectGson(instance, gsonProvider.get());
    injectModelSyncApiWrapper(instance, modelSyncApiWrapperProvider.get());
    injectExceptionLogger(instance, exceptionLoggerProvider.get());
    injectHttpClient(instance, httpClientProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectSessionMutator(instance, sessionMutatorProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this setter writes. The direct
   * assignment compiles only because that field is not private and this class shares the
   * activity's package.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.onboarding.legacy.OnboardingTemplateGalleryActivity.gson")
  public static void injectGson(OnboardingTemplateGalleryActivity instance, Gson gson) {
    // Plain assignment with no null check, so a null gson is stored as is.
    instance.gson = gson;
  }

  /**
   * Public and static, so this one field can be set without building the whole injector. It takes
   * the value directly, not a provider.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.onboarding.legacy.OnboardingTemplateGalleryActivity.modelSyncApiWrapper")
  public static void injectModelSyncApiWrapper(OnboardingTemplateGalleryActivity instance,
      ModelSyncApiWrapper modelSyncApiWrapper) {
    instance.modelSyncApiWrapper = modelSyncApiWrapper;
  }

  /**
   * Same pattern as the other setters: one direct field write for the field named in the
   * annotation.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.onboarding.legacy.OnboardingTemplateGalleryActivity.exceptionLogger")
  public static void injectExceptionLogger(OnboardingTemplateGalleryActivity instance,
      ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }

  /**
   * Receives the client that injectMembers resolves from httpClientProvider. Each injectMembers
   * call resolves that provider again.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.onboarding.legacy.OnboardingTemplateGalleryActivity.httpClient")
  public static void injectHttpClient(OnboardingTemplateGalleryActivity instance,
      AirtableHttpClient httpClient) {
    instance.httpClient = httpClient;
  }

  /**
   * The navigator is resolved at injection time, not kept as a provider, so the activity holds one
   * navigator until it is injected again.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.onboarding.legacy.OnboardingTemplateGalleryActivity.navigator")
  public static void injectNavigator(OnboardingTemplateGalleryActivity instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Last setter in injectMembers' sequence. Like the others, it replaces any value the field
   * already had.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.onboarding.legacy.OnboardingTemplateGalleryActivity.sessionMutator")
  public static void injectSessionMutator(OnboardingTemplateGalleryActivity instance,
      MobileSessionMutator sessionMutator) {
    instance.sessionMutator = sessionMutator;
  }
}
