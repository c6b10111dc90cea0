/*
 * Fills the injectable fields of an AppColorThemedActivity from eighteen providers held since
 * construction. injectMembers first applies the static helpers for AirtableBaseActivity, then
 * those for LoggedInAirtableActivity, then those for RequiresLoginActivity, and finally sets this
 * activity's own application repository and color-definition use case. Most dependencies are
 * resolved with get at injection time. The active view, workspace, application, table and template
 * are handed over as providers, so the activity can look them up later. create and the constructor
 * are equivalent ways to assemble the injector.
 */
package com.telsavik.airtable.activity.base;

import android.content.SharedPreferences;

import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository;
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.UiModeProvider;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.RequiresLoginActivity_MembersInjector;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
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

public final class AppColorThemedActivity_MembersInjector implements MembersInjector<AppColorThemedActivity> {
  /**
   * Resolved with get during injectMembers, as are the shared preferences and the HTTP error
   * publisher that follow.
   */
  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  /**
   * Kept as a Provider and passed on unresolved, so the activity can pull the current view
   * whenever it asks instead of holding a value fixed at injection. The same holds for the
   * workspace, application, table and template providers.
   */
  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Workspace> activeWorkspaceProvider;

  private final Provider<Application> activeApplicationProvider;

  private final Provider<Table> activeTableProvider;

  /**
   * Unlike the other active providers, the session is resolved once during injectMembers and
   * stored as a value.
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

  /**
   * Only stores the providers. Nothing is resolved until injectMembers runs, so building the
   * injector creates none of the dependencies.
   */
  public AppColorThemedActivity_MembersInjector(
      Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<AirtableView> activeViewProvider,
      Provider<Workspace> activeWorkspaceProvider,
      Provider<Application> activeApplicationProvider,
      Provider<Table> activeTableProvider,
      Provider<MobileSession> activeSessionProvider,
      Provider<Template> activeTemplateProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<UiModeProvider> uiModeProvider,
      Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider) {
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
  }

  /**
   * Static equivalent of the constructor that returns the injector through the MembersInjector
   * interface. Arguments are forwarded in the same positions.
   */
  public static MembersInjector<AppColorThemedActivity> create(
      Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<AirtableView> activeViewProvider,
      Provider<Workspace> activeWorkspaceProvider,
      Provider<Application> activeApplicationProvider,
      Provider<Table> activeTableProvider,
      Provider<MobileSession> activeSessionProvider,
      Provider<Template> activeTemplateProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<UiModeProvider> uiModeProvider,
      Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider) {
    return new AppColorThemedActivity_MembersInjector(enterpriseFeatureProvider, sharedPreferencesProvider, genericHttpErrorPublisherProvider, activeViewProvider, activeWorkspaceProvider, activeApplicationProvider, activeTableProvider, activeSessionProvider, activeTemplateProvider, permissionsManagerProvider, sessionManagerProvider, featureFlagDataProvider, userSessionRepositoryProvider, uiModeProvider, userSharedPreferencesRepositoryProvider, navigatorProvider, applicationRepositoryProvider, getApplicationColorDefinitionProvider);
  }

  /**
   * Sets every injectable field on the given activity. Each get asks its provider anew, so
   * injecting the same activity twice may assign fresh instances, depending on each provider's
   * scope.
   */
  @Override
  public void injectMembers(AppColorThemedActivity instance) {
    // Fields belonging to AirtableBaseActivity are set first, through its injector's static
    // helpers rather than by direct assignment.
    AirtableBaseActivity_MembersInjector.injectEnterpriseFeatureProvider(instance, enterpriseFeatureProvider.get());
    AirtableBaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    AirtableBaseActivity_MembersInjector.injectGenericHttpErrorPublisher(instance, genericHttpErrorPublisherProvider.get());
    // The Provider object itself is injected here, not provider.get(), so the view is not resolved
    // during injection.
    LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveWorkspaceProvider(instance, activeWorkspaceProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, activeTemplateProvider);
    // From here on, the LoggedInAirtableActivity fields are resolved values again, fetched once at
    // injection time.
    LoggedInAirtableActivity_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUiModeProvider(instance, uiModeProvider.get());
    // RequiresLoginActivity's fields come after the logged-in ones, and AppColorThemedActivity's
    // own fields come last.
    RequiresLoginActivity_MembersInjector.injectUserSharedPreferencesRepository(instance, userSharedPreferencesRepositoryProvider.get());
    RequiresLoginActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // Only these two assignments touch AppColorThemedActivity's own fields. They go through the
    // public static helpers below, which can also be called on their own to set one field.
    injectApplicationRepository(instance, applicationRepositoryProvider.get());
    injectGetApplicationColorDefinition(instance, getApplicationColorDefinitionProvider.get());
  }

  /**
   * The annotation records the fully qualified field this helper writes. The field must stay
   * non-private, since this class assigns it directly.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.base.AppColorThemedActivity.applicationRepository")
  public static void injectApplicationRepository(AppColorThemedActivity instance,
      ApplicationRepository applicationRepository) {
    instance.applicationRepository = applicationRepository;
  }

  /**
   * Writes the color-definition use case straight into the activity's field with no null check, so
   * a null from the provider is stored as is.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.base.AppColorThemedActivity.getApplicationColorDefinition")
  public static void injectGetApplicationColorDefinition(AppColorThemedActivity instance,
      GetApplicationColorDefinitionUseCase getApplicationColorDefinition) {
    instance.getApplicationColorDefinition = getApplicationColorDefinition;
  }
}
