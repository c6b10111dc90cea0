/*
 * Fills the injectable fields of an existing EditViewMetadataActivityV2 from twenty providers.
 * create() or the constructor stores the providers, and injectMembers() then walks the fields from
 * the most general base-class injector down. That order is the AirtableBaseActivity,
 * LoggedInAirtableActivity, RequiresLoginActivity and AppColorThemedActivity injectors, followed
 * by this class's own two static setters. Most fields receive a value resolved at injection time.
 * The active view, workspace, application, table and template instead receive their Provider
 * itself, so the activity resolves those on demand. Nothing is injected until injectMembers() runs
 * on an instance that already exists.
 */
package com.telsavik.airtable.activity.applicationia.metadata;

import android.content.SharedPreferences;

import com.telsavik.airtable.activity.base.AppColorThemedActivity_MembersInjector;
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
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
import com.telsavik.airtable.sync.ModelSyncApiWrapper;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class EditViewMetadataActivityV2_MembersInjector implements MembersInjector<EditViewMetadataActivityV2> {
  // Feeds the enterprise feature field of AirtableBaseActivity; like most providers here, it is
  // called once per injectMembers() run.
  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  // The SharedPreferences instance for AirtableBaseActivity, resolved at injection time.
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  // This provider is handed to the activity unresolved, together with the workspace, application,
  // table and template providers below, so their values are read when the activity calls get(),
  // not at injection time.
  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Workspace> activeWorkspaceProvider;

  private final Provider<Application> activeApplicationProvider;

  private final Provider<Table> activeTableProvider;

  // Unlike the other active-* providers, this one is resolved once during injectMembers(), so the
  // activity keeps the MobileSession returned at that moment.
  private final Provider<MobileSession> activeSessionProvider;

  private final Provider<Template> activeTemplateProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  // Feeds the session-manager field of LoggedInAirtableActivity; it is a separate binding from
  // activeSessionProvider, which supplies a MobileSession rather than its manager.
  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<UiModeProvider> uiModeProvider;

  // This and the navigator provider feed the fields of RequiresLoginActivity.
  private final Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider;

  // This and exceptionLoggerProvider feed the two fields declared on EditViewMetadataActivityV2
  // itself; the rest serve base-class injectors.
  private final Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  // Keeps every provider as given, without calling or null-checking any; failures surface only
  // when injectMembers() resolves them.
  public EditViewMetadataActivityV2_MembersInjector(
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
      Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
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
    this.modelSyncApiWrapperProvider = modelSyncApiWrapperProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  // Returns the injector typed as MembersInjector, so callers depend on the interface rather than
  // this class; the argument order must mirror the constructor's.
  public static MembersInjector<EditViewMetadataActivityV2> create(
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
      Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // Builds a new injector on each call; nothing is cached between calls.
    return new EditViewMetadataActivityV2_MembersInjector(enterpriseFeatureProvider, sharedPreferencesProvider, genericHttpErrorPublisherProvider, activeViewProvider, activeWorkspaceProvider, activeApplicationProvider, activeTableProvider, activeSessionProvider, activeTemplateProvider, permissionsManagerProvider, sessionManagerProvider, featureFlagDataProvider, userSessionRepositoryProvider, uiModeProvider, userSharedPreferencesRepositoryProvider, navigatorProvider, applicationRepositoryProvider, getApplicationColorDefinitionProvider, modelSyncApiWrapperProvider, exceptionLoggerProvider);
  }

  // Calls go base class first and end with this activity's own fields. Each setter only assigns
  // one field and no field is read here. If any provider throws, injection stops and later fields
  // stay unset.
  @Override
  public void injectMembers(EditViewMetadataActivityV2 instance) {
    // Three AirtableBaseActivity fields take values resolved now.
    AirtableBaseActivity_MembersInjector.injectEnterpriseFeatureProvider(instance, enterpriseFeatureProvider.get());
    AirtableBaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    AirtableBaseActivity_MembersInjector.injectGenericHttpErrorPublisher(instance, genericHttpErrorPublisherProvider.get());
    // Passes the Provider object, not its value, so the active view is looked up only when the
    // activity asks for it; the same holds for workspace, application, table and template below.
    LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveWorkspaceProvider(instance, activeWorkspaceProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // The session is the one active-* dependency resolved at injection time rather than passed as
    // a provider.
    LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, activeTemplateProvider);
    LoggedInAirtableActivity_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUiModeProvider(instance, uiModeProvider.get());
    // RequiresLoginActivity fields: the user preferences repository and the navigator.
    RequiresLoginActivity_MembersInjector.injectUserSharedPreferencesRepository(instance, userSharedPreferencesRepositoryProvider.get());
    RequiresLoginActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // AppColorThemedActivity receives the application repository and the colour-definition use
    // case.
    AppColorThemedActivity_MembersInjector.injectApplicationRepository(instance, applicationRepositoryProvider.get());
    AppColorThemedActivity_MembersInjector.injectGetApplicationColorDefinition(instance, getApplicationColorDefinitionProvider.get());
    // Only these last two calls use this class's own setters, for fields declared on
    // EditViewMetadataActivityV2.
    injectModelSyncApiWrapper(instance, modelSyncApiWrapperProvider.get());
    injectExceptionLogger(instance, exceptionLoggerProvider.get());
  }

  // Writes the field directly, so the field must stay non-private and visible from this package;
  // the annotation records the target field's full name. The method is public and static so
  // another injector, such as one for a subclass, can call it the way this class calls the
  // base-class injectors.
  @InjectedFieldSignature("com.telsavik.airtable.activity.applicationia.metadata.EditViewMetadataActivityV2.modelSyncApiWrapper")
  public static void injectModelSyncApiWrapper(EditViewMetadataActivityV2 instance,
      ModelSyncApiWrapper modelSyncApiWrapper) {
    instance.modelSyncApiWrapper = modelSyncApiWrapper;
  }

  // Same pattern as injectModelSyncApiWrapper, for the exceptionLogger field; a null argument is
  // stored as is.
  @InjectedFieldSignature("com.telsavik.airtable.activity.applicationia.metadata.EditViewMetadataActivityV2.exceptionLogger")
  public static void injectExceptionLogger(EditViewMetadataActivityV2 instance,
      ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }
}
