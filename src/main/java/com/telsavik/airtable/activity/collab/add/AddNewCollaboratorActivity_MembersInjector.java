/*
 * Fills the dependency fields of an AddNewCollaboratorActivity for Dagger. The constructor, or the
 * static create method, stores eighteen providers. injectMembers then hands each value to the
 * activity in a fixed order. The fields handled by AirtableBaseActivity_MembersInjector come
 * first, then those handled by LoggedInAirtableActivity_MembersInjector, and last the activity's
 * own four fields through the static inject methods below. Most providers are resolved once, at
 * injection time. The active view, workspace, application, table and template are handed over as
 * providers, so the activity reads them only when it asks.
 */
package com.telsavik.airtable.activity.collab.add;

import android.content.SharedPreferences;

import com.telsavik.airtable.common.ui.lib.androidcore.delegates.UiModeProvider;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity_MembersInjector;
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
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class AddNewCollaboratorActivity_MembersInjector implements MembersInjector<AddNewCollaboratorActivity> {
  /**
   * Each field holds a provider rather than a value, so nothing is resolved until injectMembers
   * runs, and one injector can fill any number of activity instances.
   */
  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  /**
   * This provider is passed through unresolved, unlike most others here. The same holds for the
   * workspace, application, table and template providers.
   */
  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Workspace> activeWorkspaceProvider;

  private final Provider<Application> activeApplicationProvider;

  private final Provider<Table> activeTableProvider;

  /**
   * Unlike the neighbouring active-* providers, this one is resolved during injection. The
   * activity therefore holds the single MobileSession returned at that moment, not a provider.
   */
  private final Provider<MobileSession> activeSessionProvider;

  private final Provider<Template> activeTemplateProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<UiModeProvider> uiModeProvider;

  /**
   * The four providers from here on feed fields declared on AddNewCollaboratorActivity itself
   * rather than on the classes it is injected through.
   */
  private final Provider<AddNewCollaboratorPresenter> presenterProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider;

  /**
   * Only stores the providers; none is called here, so building the injector resolves no
   * dependency. Arguments must arrive in the same order as the fields they are stored in.
   */
  public AddNewCollaboratorActivity_MembersInjector(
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
      Provider<AddNewCollaboratorPresenter> presenterProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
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
    this.presenterProvider = presenterProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.getApplicationColorDefinitionProvider = getApplicationColorDefinitionProvider;
  }

  /**
   * Static entry point for building the injector. It forwards its eighteen arguments, in the same
   * order, to the constructor and adds nothing else.
   */
  public static MembersInjector<AddNewCollaboratorActivity> create(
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
      Provider<AddNewCollaboratorPresenter> presenterProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider) {
    return new AddNewCollaboratorActivity_MembersInjector(enterpriseFeatureProvider, sharedPreferencesProvider, genericHttpErrorPublisherProvider, activeViewProvider, activeWorkspaceProvider, activeApplicationProvider, activeTableProvider, activeSessionProvider, activeTemplateProvider, permissionsManagerProvider, sessionManagerProvider, featureFlagDataProvider, userSessionRepositoryProvider, uiModeProvider, presenterProvider, workspaceRepositoryProvider, applicationRepositoryProvider, getApplicationColorDefinitionProvider);
  }

  /**
   * Each call that uses get() resolves its dependency on the spot, so a provider that throws stops
   * injection and leaves every later field unset. Calling injectMembers again repeats all eighteen
   * assignments with whatever the providers return then.
   */
  @Override
  public void injectMembers(AddNewCollaboratorActivity instance) {
    AirtableBaseActivity_MembersInjector.injectEnterpriseFeatureProvider(instance, enterpriseFeatureProvider.get());
    AirtableBaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    AirtableBaseActivity_MembersInjector.injectGenericHttpErrorPublisher(instance, genericHttpErrorPublisherProvider.get());
    // Passed without get(): the activity receives the provider itself and can read the active view
    // later, each time it needs one, instead of a value fixed at injection.
    LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveWorkspaceProvider(instance, activeWorkspaceProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // Resolved now, in contrast to the active view, workspace, application, table and template
    // lines around it.
    LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, activeTemplateProvider);
    LoggedInAirtableActivity_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUiModeProvider(instance, uiModeProvider.get());
    // The activity's own fields are assigned last, after every field set through the two other
    // injector classes.
    injectPresenter(instance, presenterProvider.get());
    injectWorkspaceRepository(instance, workspaceRepositoryProvider.get());
    injectApplicationRepository(instance, applicationRepositoryProvider.get());
    injectGetApplicationColorDefinition(instance, getApplicationColorDefinitionProvider.get());
  }

  /**
   * The annotation records the target field by its fully qualified name. The assignment below
   * writes that field directly, so it must be visible from this package; a private field would not
   * compile here.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.collab.add.AddNewCollaboratorActivity.presenter")
  public static void injectPresenter(AddNewCollaboratorActivity instance,
      AddNewCollaboratorPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct-assignment pattern as injectPresenter. Being public and static, it can set this
   * one field without an injector instance.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.collab.add.AddNewCollaboratorActivity.workspaceRepository")
  public static void injectWorkspaceRepository(AddNewCollaboratorActivity instance,
      WorkspaceRepository workspaceRepository) {
    instance.workspaceRepository = workspaceRepository;
  }

  /**
   * Writes only the applicationRepository field; the other fields of the activity are left as they
   * are.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.collab.add.AddNewCollaboratorActivity.applicationRepository")
  public static void injectApplicationRepository(AddNewCollaboratorActivity instance,
      ApplicationRepository applicationRepository) {
    instance.applicationRepository = applicationRepository;
  }

  /**
   * Writes only the getApplicationColorDefinition field, the last of the four fields declared on
   * the activity itself.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.collab.add.AddNewCollaboratorActivity.getApplicationColorDefinition")
  public static void injectGetApplicationColorDefinition(AddNewCollaboratorActivity instance,
      GetApplicationColorDefinitionUseCase getApplicationColorDefinition) {
    instance.getApplicationColorDefinition = getApplicationColorDefinition;
  }
}
