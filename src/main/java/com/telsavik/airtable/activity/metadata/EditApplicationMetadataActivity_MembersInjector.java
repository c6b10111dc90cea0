/*
 * Fills the injectable fields of an EditApplicationMetadataActivity from twenty providers. The
 * constructor and create() only store the providers, and injectMembers does all the work by
 * calling static setters in a fixed order: three from AirtableBaseActivity's injector, eleven from
 * LoggedInAirtableActivity's, two from RequiresLoginActivity's, two from AppColorThemedActivity's,
 * and finally this class's own two. Most setters receive a value that get() resolves at that
 * moment. Five active-context setters instead receive the Provider itself, which leaves resolution
 * to the activity.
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
import com.telsavik.airtable.usersession.MobileSessionMutator;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class EditApplicationMetadataActivity_MembersInjector implements MembersInjector<EditApplicationMetadataActivity> {
  /**
   * Twenty provider fields in all, listed in the same order as the constructor and create()
   * parameters.
   */
  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  /**
   * The view, workspace, application, table and template providers are handed to the activity as
   * providers rather than values, so the activity resolves them whenever it needs them.
   */
  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Workspace> activeWorkspaceProvider;

  private final Provider<Application> activeApplicationProvider;

  private final Provider<Table> activeTableProvider;

  /**
   * Unlike the other active-context providers, this one is read once in injectMembers and its
   * result is stored.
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

  /**
   * Supplies a GetApplicationColorDefinitionUseCase, which injectMembers passes to
   * AppColorThemedActivity's injectGetApplicationColorDefinition.
   */
  private final Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<MobileSessionMutator> sessionMutatorProvider;

  public EditApplicationMetadataActivity_MembersInjector(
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
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<MobileSessionMutator> sessionMutatorProvider) {
    // Only stores the providers; none of them is called until injectMembers runs.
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
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.sessionMutatorProvider = sessionMutatorProvider;
  }

  public static MembersInjector<EditApplicationMetadataActivity> create(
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
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<MobileSessionMutator> sessionMutatorProvider) {
    // Static counterpart of the constructor, taking the same twenty providers in the same order.
    return new EditApplicationMetadataActivity_MembersInjector(enterpriseFeatureProvider, sharedPreferencesProvider, genericHttpErrorPublisherProvider, activeViewProvider, activeWorkspaceProvider, activeApplicationProvider, activeTableProvider, activeSessionProvider, activeTemplateProvider, permissionsManagerProvider, sessionManagerProvider, featureFlagDataProvider, userSessionRepositoryProvider, uiModeProvider, userSharedPreferencesRepositoryProvider, navigatorProvider, applicationRepositoryProvider, getApplicationColorDefinitionProvider, workspaceRepositoryProvider, sessionMutatorProvider);
  }

  @Override
  public void injectMembers(EditApplicationMetadataActivity instance) {
    // The fields handled by AirtableBaseActivity's injector are set first, each from a value
    // resolved at this point.
    AirtableBaseActivity_MembersInjector.injectEnterpriseFeatureProvider(instance, enterpriseFeatureProvider.get());
    AirtableBaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    AirtableBaseActivity_MembersInjector.injectGenericHttpErrorPublisher(instance, genericHttpErrorPublisherProvider.get());
    // Passes the provider object itself, not a resolved view. The same applies to the workspace,
    // application and table lines below and to the template line two steps further on.
    LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveWorkspaceProvider(instance, activeWorkspaceProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // The session is the only active-context item resolved here, so the activity keeps the
    // instance returned now rather than a provider it can query later.
    LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    // Back to passing the provider itself, as for the view, workspace, application and table.
    LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, activeTemplateProvider);
    // The remaining LoggedInAirtableActivity fields take resolved values, with one get() per
    // setter call.
    LoggedInAirtableActivity_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUiModeProvider(instance, uiModeProvider.get());
    // RequiresLoginActivity's two fields come next; the navigator is resolved here, once for each
    // injected activity.
    RequiresLoginActivity_MembersInjector.injectUserSharedPreferencesRepository(instance, userSharedPreferencesRepositoryProvider.get());
    RequiresLoginActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // AppColorThemedActivity's two fields, the application repository and the color-definition use
    // case, are both resolved at this point.
    AppColorThemedActivity_MembersInjector.injectApplicationRepository(instance, applicationRepositoryProvider.get());
    AppColorThemedActivity_MembersInjector.injectGetApplicationColorDefinition(instance, getApplicationColorDefinitionProvider.get());
    // This class's own fields are set last, after every other injector has written its fields.
    injectWorkspaceRepository(instance, workspaceRepositoryProvider.get());
    injectSessionMutator(instance, sessionMutatorProvider.get());
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.metadata.EditApplicationMetadataActivity.workspaceRepository")
  public static void injectWorkspaceRepository(EditApplicationMetadataActivity instance,
      WorkspaceRepository workspaceRepository) {
    // A direct field assignment, so the field must be reachable from this package and cannot be
    // private.
    instance.workspaceRepository = workspaceRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.metadata.EditApplicationMetadataActivity.sessionMutator")
  public static void injectSessionMutator(EditApplicationMetadataActivity instance,
      MobileSessionMutator sessionMutator) {
    // Same direct assignment for the session mutator. It is public static so that other injectors
    // can reuse it, the same way injectMembers reuses the other classes' static setters.
    instance.sessionMutator = sessionMutator;
  }
}
