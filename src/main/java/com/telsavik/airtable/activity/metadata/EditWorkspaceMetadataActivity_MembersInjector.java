/*
 * Fills the injectable fields of an EditWorkspaceMetadataActivity from nineteen Provider objects
 * kept since construction. injectMembers resolves most of them with get() and hands the view,
 * workspace, application, table and template providers to the activity unresolved. It first sets
 * the fields handled by the base, logged-in and login-required helpers, then the activity's own
 * workspace repository, session mutator and HTTP client. Unlike the table injector, it has no
 * color-theming step.
 */
package com.telsavik.airtable.activity.metadata;

import android.content.SharedPreferences;

import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository;
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.UiModeProvider;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.RequiresLoginActivity_MembersInjector;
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
import com.telsavik.airtable.usersession.MobileSessionMutator;
import com.telsavik.airtable.usersession.UserSessionRepository;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

/**
 * An instance holds only final provider references, so it can be reused across activities; every
 * injection calls get() again on the providers it resolves.
 */
public final class EditWorkspaceMetadataActivity_MembersInjector implements MembersInjector<EditWorkspaceMetadataActivity> {
  /**
   * The constructor stores these references without checks. A null one surfaces only when
   * injectMembers calls its get() or passes it to the activity.
   */
  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  /**
   * Passed to the activity as a Provider, like the workspace, application, table and template
   * providers below, so the activity reads the current value when it needs it.
   */
  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Workspace> activeWorkspaceProvider;

  private final Provider<Application> activeApplicationProvider;

  private final Provider<Table> activeTableProvider;

  /**
   * Unlike the neighbouring active-object providers, this one is resolved at injection, so the
   * activity keeps a single MobileSession object.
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
   * Backs the activity's own workspace repository field; it and the two providers after it are
   * written through this class's static methods.
   */
  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<MobileSessionMutator> sessionMutatorProvider;

  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  /**
   * Stores the nineteen references in the order create passes them. Because each Provider has its
   * own type argument, a misplaced argument is a compile error, not a swapped dependency.
   */
  public EditWorkspaceMetadataActivity_MembersInjector(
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
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<MobileSessionMutator> sessionMutatorProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider) {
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
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.sessionMutatorProvider = sessionMutatorProvider;
    this.airtableHttpClientProvider = airtableHttpClientProvider;
  }

  /**
   * Builds a fresh injector on each call and exposes it only through the MembersInjector
   * interface.
   */
  public static MembersInjector<EditWorkspaceMetadataActivity> create(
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
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<MobileSessionMutator> sessionMutatorProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider) {
    return new EditWorkspaceMetadataActivity_MembersInjector(enterpriseFeatureProvider, sharedPreferencesProvider, genericHttpErrorPublisherProvider, activeViewProvider, activeWorkspaceProvider, activeApplicationProvider, activeTableProvider, activeSessionProvider, activeTemplateProvider, permissionsManagerProvider, sessionManagerProvider, featureFlagDataProvider, userSessionRepositoryProvider, uiModeProvider, userSharedPreferencesRepositoryProvider, navigatorProvider, workspaceRepositoryProvider, sessionMutatorProvider, airtableHttpClientProvider);
  }

  /**
   * Sets every field of the given activity in a fixed order: base helper, logged-in helper,
   * login-required helper, then the three fields declared on the activity. An exception from any
   * get() propagates, leaving earlier fields set and later ones untouched. A repeated call
   * overwrites each field with a newly obtained value.
   */
  @Override
  public void injectMembers(EditWorkspaceMetadataActivity instance) {
    // Each of the three base values is resolved before its helper runs, so a failing get() stops
    // injection before anything for that step is stored.
    AirtableBaseActivity_MembersInjector.injectEnterpriseFeatureProvider(instance, enterpriseFeatureProvider.get());
    AirtableBaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    AirtableBaseActivity_MembersInjector.injectGenericHttpErrorPublisher(instance, genericHttpErrorPublisherProvider.get());
    // No get() is called for the view, workspace, application, table and template, so only their
    // Provider objects are stored.
    LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveWorkspaceProvider(instance, activeWorkspaceProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // Resolved here, so the activity keeps the session object returned at injection time.
    LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, activeTemplateProvider);
    LoggedInAirtableActivity_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUiModeProvider(instance, uiModeProvider.get());
    // After the two login-required fields, injection moves straight to the activity's own fields,
    // with no color-theming step in between.
    RequiresLoginActivity_MembersInjector.injectUserSharedPreferencesRepository(instance, userSharedPreferencesRepositoryProvider.get());
    RequiresLoginActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // The workspace repository is written first among the activity's own fields, then the session
    // mutator, then the HTTP client.
    injectWorkspaceRepository(instance, workspaceRepositoryProvider.get());
    injectSessionMutator(instance, sessionMutatorProvider.get());
    injectAirtableHttpClient(instance, airtableHttpClientProvider.get());
  }

  /**
   * Direct assignment means workspaceRepository must not be private. The annotation records the
   * target field's full name as a string.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.metadata.EditWorkspaceMetadataActivity.workspaceRepository")
  public static void injectWorkspaceRepository(EditWorkspaceMetadataActivity instance,
      WorkspaceRepository workspaceRepository) {
    instance.workspaceRepository = workspaceRepository;
  }

  /**
   * Stores the mutator with no null check, replacing any earlier value. Being public and static,
   * it works without an injector instance.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.metadata.EditWorkspaceMetadataActivity.sessionMutator")
  public static void injectSessionMutator(EditWorkspaceMetadataActivity instance,
      MobileSessionMutator sessionMutator) {
    instance.sessionMutator = sessionMutator;
  }

  /**
   * Sets only the HTTP client field; it can be called on its own, without the other eighteen
   * injections.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.metadata.EditWorkspaceMetadataActivity.airtableHttpClient")
  public static void injectAirtableHttpClient(EditWorkspaceMetadataActivity instance,
      AirtableHttpClient airtableHttpClient) {
    instance.airtableHttpClient = airtableHttpClient;
  }
}
