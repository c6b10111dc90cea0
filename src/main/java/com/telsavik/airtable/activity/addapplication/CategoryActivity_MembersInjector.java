/*
 * Fills a CategoryActivity's fields from seventeen providers, layer by layer. The
 * AirtableBaseActivity fields come first, then the LoggedInAirtableActivity fields, then the
 * RequiresLoginActivity fields, and last CategoryActivity's own Json field. Most providers are
 * resolved with get() during injection. Five of them (active view, workspace, application, table
 * and template) are handed to the activity unresolved, so the activity reads their current value
 * when it needs it. The active session, by contrast, is fixed at injection time.
 */
package com.telsavik.airtable.activity.addapplication;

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
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

/**
 * Keeps only the provider references, so a single instance can inject many activities; each call
 * queries the providers afresh.
 */
public final class CategoryActivity_MembersInjector implements MembersInjector<CategoryActivity> {
  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  /**
   * Passed through as a Provider, not a value, so the activity decides when, and how often, to
   * resolve the active view.
   */
  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Workspace> activeWorkspaceProvider;

  private final Provider<Application> activeApplicationProvider;

  private final Provider<Table> activeTableProvider;

  /**
   * Unlike the neighbouring active-item providers, this one is resolved once during injection, so
   * the activity keeps the session that was current at that moment.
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
   * The only dependency declared on CategoryActivity itself; the rest belong to its superclasses.
   */
  private final Provider<Json> jsonProvider;

  /**
   * Stores the providers without resolving any of them. The order here must match create and the
   * fields read in injectMembers.
   */
  public CategoryActivity_MembersInjector(
      Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<AirtableView> activeViewProvider,
      Provider<Workspace> activeWorkspaceProvider,
      Provider<Application> activeApplicationProvider, Provider<Table> activeTableProvider,
      Provider<MobileSession> activeSessionProvider,
      Provider<Template> activeTemplateProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<UiModeProvider> uiModeProvider,
      Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider,
      Provider<Navigator> navigatorProvider, Provider<Json> jsonProvider) {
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
    this.jsonProvider = jsonProvider;
  }

  /**
   * Static factory with the constructor's exact parameter order, returning the MembersInjector
   * interface type.
   */
  public static MembersInjector<CategoryActivity> create(
      Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<AirtableView> activeViewProvider,
      Provider<Workspace> activeWorkspaceProvider,
      Provider<Application> activeApplicationProvider, Provider<Table> activeTableProvider,
      Provider<MobileSession> activeSessionProvider,
      Provider<Template> activeTemplateProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<UiModeProvider> uiModeProvider,
      Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider,
      Provider<Navigator> navigatorProvider, Provider<Json> jsonProvider) {
    return new CategoryActivity_MembersInjector(enterpriseFeatureProvider, sharedPreferencesProvider, genericHttpErrorPublisherProvider, activeViewProvider, activeWorkspaceProvider, activeApplicationProvider, activeTableProvider, activeSessionProvider, activeTemplateProvider, permissionsManagerProvider, sessionManagerProvider, featureFlagDataProvider, userSessionRepositoryProvider, uiModeProvider, userSharedPreferencesRepositoryProvider, navigatorProvider, jsonProvider);
  }

  /**
   * Order follows the class hierarchy, from AirtableBaseActivity down to CategoryActivity, and
   * each layer's fields are set through that layer's own injector methods.
   */
  @Override
  public void injectMembers(CategoryActivity instance) {
    AirtableBaseActivity_MembersInjector.injectEnterpriseFeatureProvider(instance, enterpriseFeatureProvider.get());
    AirtableBaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    AirtableBaseActivity_MembersInjector.injectGenericHttpErrorPublisher(instance, genericHttpErrorPublisherProvider.get());
    // The Provider object itself is injected; calling get() is left to the activity. A later
    // change to the bound value is therefore seen on the next read instead of being frozen at
    // injection.
    LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveWorkspaceProvider(instance, activeWorkspaceProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // get() is called here, so the session value is captured once; this differs from the
    // Provider-typed fields around it.
    LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    // Template is handled like view, workspace, application and table: as an unresolved Provider.
    LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, activeTemplateProvider);
    // Resolved eagerly, like the other service-type dependencies in this block.
    LoggedInAirtableActivity_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUiModeProvider(instance, uiModeProvider.get());
    // These two fields are declared on RequiresLoginActivity, so that class's injector sets them
    // after the LoggedInAirtableActivity layer.
    RequiresLoginActivity_MembersInjector.injectUserSharedPreferencesRepository(instance, userSharedPreferencesRepositoryProvider.get());
    RequiresLoginActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // CategoryActivity's own field goes last, after every superclass field has been set.
    injectJson(instance, jsonProvider.get());
  }

  /**
   * Assigns the Json instance directly to the field named in the signature; the field must be
   * visible within the package for this to compile.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.addapplication.CategoryActivity.json")
  public static void injectJson(CategoryActivity instance, Json json) {
    instance.json = json;
  }
}
