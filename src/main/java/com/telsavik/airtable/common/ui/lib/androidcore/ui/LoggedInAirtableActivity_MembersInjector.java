package com.telsavik.airtable.common.ui.lib.androidcore.ui;

import android.content.SharedPreferences;

import com.telsavik.airtable.common.ui.lib.androidcore.delegates.UiModeProvider;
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
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import javax.annotation.processing.Generated;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoggedInAirtableActivity_MembersInjector implements MembersInjector<LoggedInAirtableActivity> {
  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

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

  private final Provider<UiModeProvider> uiModeProvider;

  public LoggedInAirtableActivity_MembersInjector(
      Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<AirtableView> activeViewProvider,
      Provider<Workspace> activeWorkspaceProvider,
      Provider<Application> activeApplicationProvider,
      Provider<Table> activeTableProvider, Provider<MobileSession> activeSessionProvider,
      Provider<Template> activeTemplateProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<UiModeProvider> uiModeProvider) {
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
  }

  public static MembersInjector<LoggedInAirtableActivity> create(
      Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<AirtableView> activeViewProvider,
      Provider<Workspace> activeWorkspaceProvider,
      Provider<Application> activeApplicationProvider,
      Provider<Table> activeTableProvider, Provider<MobileSession> activeSessionProvider,
      Provider<Template> activeTemplateProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<UiModeProvider> uiModeProvider) {
    return new LoggedInAirtableActivity_MembersInjector(enterpriseFeatureProvider, sharedPreferencesProvider, genericHttpErrorPublisherProvider, activeViewProvider, activeWorkspaceProvider, activeApplicationProvider, activeTableProvider, activeSessionProvider, activeTemplateProvider, permissionsManagerProvider, sessionManagerProvider, featureFlagDataProvider, userSessionRepositoryProvider, uiModeProvider);
  }

  @Override
  public void injectMembers(LoggedInAirtableActivity instance) {
    AirtableBaseActivity_MembersInjector.injectEnterpriseFeatureProvider(instance, enterpriseFeatureProvider.get());
    AirtableBaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    AirtableBaseActivity_MembersInjector.injectGenericHttpErrorPublisher(instance, genericHttpErrorPublisherProvider.get());
    injectActiveViewProvider(instance, activeViewProvider);
    injectActiveWorkspaceProvider(instance, activeWorkspaceProvider);
    injectActiveApplicationProvider(instance, activeApplicationProvider);
    injectActiveTableProvider(instance, activeTableProvider);
    injectActiveSession(instance, activeSessionProvider.get());
    injectActiveTemplateProvider(instance, activeTemplateProvider);
    injectPermissionsManager(instance, permissionsManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
    injectUiModeProvider(instance, uiModeProvider.get());
  }

  @InjectedFieldSignature("com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity.activeViewProvider")
  public static void injectActiveViewProvider(LoggedInAirtableActivity instance,
      javax.inject.Provider<AirtableView> activeViewProvider) {
    instance.activeViewProvider = activeViewProvider;
  }

  @InjectedFieldSignature("com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity.activeWorkspaceProvider")
  public static void injectActiveWorkspaceProvider(LoggedInAirtableActivity instance,
      javax.inject.Provider<Workspace> activeWorkspaceProvider) {
    instance.activeWorkspaceProvider = activeWorkspaceProvider;
  }

  @InjectedFieldSignature("com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity.activeApplicationProvider")
  public static void injectActiveApplicationProvider(LoggedInAirtableActivity instance,
      javax.inject.Provider<Application> activeApplicationProvider) {
    instance.activeApplicationProvider = activeApplicationProvider;
  }

  @InjectedFieldSignature("com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity.activeTableProvider")
  public static void injectActiveTableProvider(LoggedInAirtableActivity instance,
      javax.inject.Provider<Table> activeTableProvider) {
    instance.activeTableProvider = activeTableProvider;
  }

  @InjectedFieldSignature("com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity.activeSession")
  public static void injectActiveSession(LoggedInAirtableActivity instance,
      MobileSession activeSession) {
    instance.activeSession = activeSession;
  }

  @InjectedFieldSignature("com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity.activeTemplateProvider")
  public static void injectActiveTemplateProvider(LoggedInAirtableActivity instance,
      javax.inject.Provider<Template> activeTemplateProvider) {
    instance.activeTemplateProvider = activeTemplateProvider;
  }

  @InjectedFieldSignature("com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity.permissionsManager")
  public static void injectPermissionsManager(LoggedInAirtableActivity instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  @InjectedFieldSignature("com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity.sessionManager")
  public static void injectSessionManager(LoggedInAirtableActivity instance,
      MobileSessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  @InjectedFieldSignature("com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity.featureFlagDataProvider")
  public static void injectFeatureFlagDataProvider(LoggedInAirtableActivity instance,
      FeatureFlagDataProvider featureFlagDataProvider) {
    instance.featureFlagDataProvider = featureFlagDataProvider;
  }

  @InjectedFieldSignature("com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity.userSessionRepository")
  public static void injectUserSessionRepository(LoggedInAirtableActivity instance,
      UserSessionRepository userSessionRepository) {
    instance.userSessionRepository = userSessionRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity.uiModeProvider")
  public static void injectUiModeProvider(LoggedInAirtableActivity instance,
      UiModeProvider uiModeProvider) {
    instance.uiModeProvider = uiModeProvider;
  }
}
