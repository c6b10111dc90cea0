/*
 * Fills the dependency fields of a SendRecordActivity under Dagger's MembersInjector contract,
 * from seventeen providers captured at construction. injectMembers works in four stages: three
 * fields through AirtableBaseActivity_MembersInjector helpers, ten through
 * LoggedInAirtableActivity_MembersInjector helpers, two through
 * RequiresLoginActivity_MembersInjector helpers, and the last two through this class's static
 * setters. Five of the LoggedInAirtableActivity steps hand over the Provider itself instead of a
 * value. Those objects are looked up only when the activity later calls get(), while every other
 * dependency is resolved once, during injection.
 */
package com.telsavik.airtable.activity.detail;

import android.content.SharedPreferences;

import com.telsavik.airtable.android.core.lib.interfaces.BooleanSharedPreference;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.RequiresLoginActivity_MembersInjector;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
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
import com.telsavik.http.errors.GenericHttpErrorPublisher;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps providers rather than resolved objects, so one injector can serve many activities. Every
 * injectMembers call makes its own round of get() calls, except for the five providers that are
 * passed on whole.
 */
public final class SendRecordActivity_MembersInjector implements MembersInjector<SendRecordActivity> {
  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  /**
   * The active view, workspace, application, table and template providers are stored here and
   * later given to the activity unchanged. Each get() the activity makes afterwards asks the
   * binding again at that time, not at injection.
   */
  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Workspace> activeWorkspaceProvider;

  private final Provider<Application> activeApplicationProvider;

  private final Provider<Table> activeTableProvider;

  /**
   * Unlike its five neighbours, this provider is resolved during injection. The activity therefore
   * keeps the MobileSession that get() returned at that moment.
   */
  private final Provider<MobileSession> activeSessionProvider;

  private final Provider<Template> activeTemplateProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  /**
   * Passed, once resolved, to the RequiresLoginActivity stage together with the navigator.
   */
  private final Provider<BooleanSharedPreference> isLoggedInSharedPreferenceProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  /**
   * The parameters are positional, and create relies on this exact order. Changing the dependency
   * list means editing this signature, the one on create, and the forwarding call together.
   */
  public SendRecordActivity_MembersInjector(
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
      Provider<BooleanSharedPreference> isLoggedInSharedPreferenceProvider,
      Provider<Navigator> navigatorProvider, Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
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
    this.isLoggedInSharedPreferenceProvider = isLoggedInSharedPreferenceProvider;
    this.navigatorProvider = navigatorProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
  }

  /**
   * Forwards its seventeen arguments unchanged to the constructor and returns the result typed as
   * the MembersInjector interface.
   */
  public static MembersInjector<SendRecordActivity> create(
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
      Provider<BooleanSharedPreference> isLoggedInSharedPreferenceProvider,
      Provider<Navigator> navigatorProvider, Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    return new SendRecordActivity_MembersInjector(enterpriseFeatureProvider, sharedPreferencesProvider, genericHttpErrorPublisherProvider, activeViewProvider, activeWorkspaceProvider, activeApplicationProvider, activeTableProvider, activeSessionProvider, activeTemplateProvider, permissionsManagerProvider, sessionManagerProvider, featureFlagDataProvider, userSessionRepositoryProvider, isLoggedInSharedPreferenceProvider, navigatorProvider, rowUnitRepositoryProvider, applicationRepositoryProvider);
  }

  /**
   * The stages run from the base-activity helpers down to this class's own setters. If any get()
   * throws, the remaining fields are never written and those already set stay in place. Nothing
   * here checks for null, so a null value is stored as is.
   */
  @Override
  public void injectMembers(SendRecordActivity instance) {
    AirtableBaseActivity_MembersInjector.injectEnterpriseFeatureProvider(instance, enterpriseFeatureProvider.get());
    AirtableBaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    AirtableBaseActivity_MembersInjector.injectGenericHttpErrorPublisher(instance, genericHttpErrorPublisherProvider.get());
    // Hands over the provider object rather than activeViewProvider.get(), which defers the
    // lookup. The same holds for the workspace, application, table and template lines below.
    LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveWorkspaceProvider(instance, activeWorkspaceProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // Here get() is called, so any exception from building the session is raised during injection
    // rather than later, inside the activity.
    LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, activeTemplateProvider);
    LoggedInAirtableActivity_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    // The session manager, feature flags and user session repository are all resolved now, each
    // with one get() per injection.
    LoggedInAirtableActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
    // These two helpers set the logged-in preference and the navigator. Both values are resolved
    // during injection.
    RequiresLoginActivity_MembersInjector.injectIsLoggedInSharedPreference(instance, isLoggedInSharedPreferenceProvider.get());
    RequiresLoginActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // Only these last two fields are written directly by this class, after every helper stage has
    // run.
    injectRowUnitRepository(instance, rowUnitRepositoryProvider.get());
    injectApplicationRepository(instance, applicationRepositoryProvider.get());
  }

  /**
   * Assigns straight to the activity's field from another class in the same package, so the field
   * cannot be private. Calling this alone replaces the repository without running injectMembers.
   */
  public static void injectRowUnitRepository(SendRecordActivity instance,
      RowUnitRepository rowUnitRepository) {
    instance.rowUnitRepository = rowUnitRepository;
  }

  /**
   * Works like the row unit setter. It writes the given repository, null included, with no check.
   */
  public static void injectApplicationRepository(SendRecordActivity instance,
      ApplicationRepository applicationRepository) {
    instance.applicationRepository = applicationRepository;
  }
}
