/*
 * Fills the injectable fields of an EditTableMetadataActivity from twenty-one Provider objects.
 * The providers are captured by create or the constructor, and nothing is looked up until
 * injectMembers runs. That method sets fields in a fixed order: first those handled by the shared
 * activity helpers, and last the three fields declared on the activity itself. Most providers are
 * resolved with get() at injection time. The active view, workspace, application, table and
 * template providers are handed over unresolved, so the activity can ask them for values later.
 */
package com.telsavik.airtable.activity.metadata;

import android.content.SharedPreferences;

import com.telsavik.airtable.activity.base.AppColorThemedActivity_MembersInjector;
import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository;
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.UiModeProvider;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.RequiresLoginActivity_MembersInjector;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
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
import com.telsavik.airtable.usersession.MobileSessionMutator;
import com.telsavik.airtable.usersession.UserSessionRepository;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

/**
 * Its only state is the final provider references, so one instance can inject any number of
 * activities. Each injectMembers call invokes get() again for that activity, so whether two
 * activities share an object depends on how each provider is bound.
 */
public final class EditTableMetadataActivity_MembersInjector implements MembersInjector<EditTableMetadataActivity> {
  /**
   * Provider fields are set once and never reassigned. A null provider is not caught here: it
   * fails at its get() call in injectMembers, or, for the five providers passed on unresolved, it
   * reaches the activity as is.
   */
  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  /**
   * This is one of five providers given to the activity as a Provider rather than as a resolved
   * value.
   */
  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Workspace> activeWorkspaceProvider;

  private final Provider<Application> activeApplicationProvider;

  private final Provider<Table> activeTableProvider;

  /**
   * Resolved once per injection, so the activity keeps one MobileSession object, unlike the view,
   * workspace, application, table and template, which it reads through their providers.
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
   * This provider and the color-definition one below feed the color-themed activity helper, which
   * the workspace injector does not fill.
   */
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider;

  /**
   * The last three providers back the activity's own fields and are the only ones written through
   * this class's static inject methods.
   */
  private final Provider<MobileSessionMutator> sessionMutatorProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  /**
   * Only stores the references. Each parameter has a distinct Provider type argument, so an
   * argument placed in the wrong slot fails to compile instead of silently swapping dependencies.
   */
  public EditTableMetadataActivity_MembersInjector(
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
      Provider<MobileSessionMutator> sessionMutatorProvider,
      Provider<TableRepository> tableRepositoryProvider,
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
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.getApplicationColorDefinitionProvider = getApplicationColorDefinitionProvider;
    this.sessionMutatorProvider = sessionMutatorProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.airtableHttpClientProvider = airtableHttpClientProvider;
  }

  /**
   * Returns a new injector on every call, typed as the MembersInjector interface, so callers see
   * only injectMembers. The arguments reach the constructor unchanged and in the same order.
   */
  public static MembersInjector<EditTableMetadataActivity> create(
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
      Provider<MobileSessionMutator> sessionMutatorProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider) {
    return new EditTableMetadataActivity_MembersInjector(enterpriseFeatureProvider, sharedPreferencesProvider, genericHttpErrorPublisherProvider, activeViewProvider, activeWorkspaceProvider, activeApplicationProvider, activeTableProvider, activeSessionProvider, activeTemplateProvider, permissionsManagerProvider, sessionManagerProvider, featureFlagDataProvider, userSessionRepositoryProvider, uiModeProvider, userSharedPreferencesRepositoryProvider, navigatorProvider, applicationRepositoryProvider, getApplicationColorDefinitionProvider, sessionMutatorProvider, tableRepositoryProvider, airtableHttpClientProvider);
  }

  /**
   * Sets every injectable field of the given activity in one pass. The order is base helper, then
   * logged-in helper, then login-required helper, then color-themed helper, then the activity's
   * own fields. If a get() throws, the exception propagates: fields set earlier keep their new
   * values and later ones stay unset. Calling this twice overwrites every field with values
   * freshly obtained from the providers.
   */
  @Override
  public void injectMembers(EditTableMetadataActivity instance) {
    // The three base-level values (enterprise feature provider, shared preferences and HTTP error
    // publisher) are each resolved with get() before the helper that stores them is called.
    AirtableBaseActivity_MembersInjector.injectEnterpriseFeatureProvider(instance, enterpriseFeatureProvider.get());
    AirtableBaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    AirtableBaseActivity_MembersInjector.injectGenericHttpErrorPublisher(instance, genericHttpErrorPublisherProvider.get());
    // The view, workspace, application, table and template providers are passed without get(). The
    // activity therefore holds the Provider, and each later lookup returns whatever the binding
    // yields at that moment. The active session among them is the exception and is resolved now.
    LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveWorkspaceProvider(instance, activeWorkspaceProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // The activity keeps the MobileSession object the binding returned at injection time.
    LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, activeTemplateProvider);
    LoggedInAirtableActivity_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUiModeProvider(instance, uiModeProvider.get());
    // The login-required helper receives the user preferences repository and the navigator, both
    // resolved before the call.
    RequiresLoginActivity_MembersInjector.injectUserSharedPreferencesRepository(instance, userSharedPreferencesRepositoryProvider.get());
    RequiresLoginActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // These two color-theming steps exist only for the table screen; the workspace injector goes
    // straight from the navigator to its own fields.
    AppColorThemedActivity_MembersInjector.injectApplicationRepository(instance, applicationRepositoryProvider.get());
    AppColorThemedActivity_MembersInjector.injectGetApplicationColorDefinition(instance, getApplicationColorDefinitionProvider.get());
    // Own fields are written last, after every helper field is already in place.
    injectSessionMutator(instance, sessionMutatorProvider.get());
    injectTableRepository(instance, tableRepositoryProvider.get());
    injectAirtableHttpClient(instance, airtableHttpClientProvider.get());
  }

  /**
   * Assigns the field directly, so sessionMutator must not be private. The annotation stores the
   * field's fully qualified name as a plain string, which the compiler check on the assignment
   * does not cover. Being public and static, it can set this one field without building an
   * injector.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.metadata.EditTableMetadataActivity.sessionMutator")
  public static void injectSessionMutator(EditTableMetadataActivity instance,
      MobileSessionMutator sessionMutator) {
    instance.sessionMutator = sessionMutator;
  }

  /**
   * A plain assignment with no null check: a null argument is stored as is and replaces any
   * earlier repository.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.metadata.EditTableMetadataActivity.tableRepository")
  public static void injectTableRepository(EditTableMetadataActivity instance,
      TableRepository tableRepository) {
    instance.tableRepository = tableRepository;
  }

  /**
   * Sets the HTTP client field. Like the other two static methods, it can be called on its own
   * without running injectMembers.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.metadata.EditTableMetadataActivity.airtableHttpClient")
  public static void injectAirtableHttpClient(EditTableMetadataActivity instance,
      AirtableHttpClient airtableHttpClient) {
    instance.airtableHttpClient = airtableHttpClient;
  }
}
