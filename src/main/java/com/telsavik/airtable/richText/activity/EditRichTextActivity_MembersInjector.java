/*
 * Fills the injected fields of an EditRichTextActivity from eighteen Dagger providers. The
 * component builds one injector through create and then calls injectMembers on an activity
 * instance. That method first hands the fields inherited from AirtableBaseActivity and
 * LoggedInAirtableActivity to those classes' own static injectors, then sets this activity's four
 * fields through the static methods below. Most providers are resolved during injection, but five
 * active-context providers are passed over unresolved so the activity can read them later. The
 * injector holds only providers, so one injector can serve many activity instances.
 */
package com.telsavik.airtable.richText.activity;

import android.content.SharedPreferences;

import com.telsavik.airtable.common.ui.lib.androidcore.delegates.UiModeProvider;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity_MembersInjector;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.lib.repositories.rows.CellUpdateBlockingRepository;
import com.telsavik.airtable.model.lib.api.AirtableView;
import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.model.lib.api.MobileSession;
import com.telsavik.airtable.model.lib.api.Table;
import com.telsavik.airtable.model.lib.api.Template;
import com.telsavik.airtable.model.lib.api.Workspace;
import com.telsavik.airtable.model.lib.featureflag.EnterpriseFeatureProvider;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.sync.WebContentUtil;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class EditRichTextActivity_MembersInjector implements MembersInjector<EditRichTextActivity> {
  /**
   * Each field holds a provider, not a value; nothing is fetched until injectMembers runs, and
   * every run calls get() again.
   */
  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  /**
   * Passed as-is in injectMembers rather than resolved, as are the workspace, application, table
   * and template providers.
   */
  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Workspace> activeWorkspaceProvider;

  private final Provider<Application> activeApplicationProvider;

  private final Provider<Table> activeTableProvider;

  /**
   * Unlike the other active-context providers, this one is resolved once per injection, so the
   * activity keeps the session that was current at that moment.
   */
  private final Provider<MobileSession> activeSessionProvider;

  private final Provider<Template> activeTemplateProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  /**
   * Feeds the session-manager field declared on LoggedInAirtableActivity, while
   * mobileSessionManagerProvider feeds this activity's own field. Each is resolved by its own
   * get() call, so whether both fields hold one object depends on how the binding is scoped.
   */
  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<UiModeProvider> uiModeProvider;

  private final Provider<WebContentUtil> webContentUtilProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<CellUpdateBlockingRepository> cellUpdateBlockingRepositoryProvider;

  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  /**
   * Stores the providers by position. Two parameters share the type
   * Provider<MobileSessionManager>, so swapping them at a call site would still compile but would
   * cross the two session-manager fields.
   */
  public EditRichTextActivity_MembersInjector(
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
      Provider<UiModeProvider> uiModeProvider, Provider<WebContentUtil> webContentUtilProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<CellUpdateBlockingRepository> cellUpdateBlockingRepositoryProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider) {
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
    this.webContentUtilProvider = webContentUtilProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.cellUpdateBlockingRepositoryProvider = cellUpdateBlockingRepositoryProvider;
    this.mobileSessionManagerProvider = mobileSessionManagerProvider;
  }

  /**
   * Entry point the component uses. It passes its arguments straight to the constructor in the
   * same order, so a parameter added here must be added there in the same position.
   */
  public static MembersInjector<EditRichTextActivity> create(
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
      Provider<UiModeProvider> uiModeProvider, Provider<WebContentUtil> webContentUtilProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<CellUpdateBlockingRepository> cellUpdateBlockingRepositoryProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider) {
    return new EditRichTextActivity_MembersInjector(enterpriseFeatureProvider, sharedPreferencesProvider, genericHttpErrorPublisherProvider, activeViewProvider, activeWorkspaceProvider, activeApplicationProvider, activeTableProvider, activeSessionProvider, activeTemplateProvider, permissionsManagerProvider, sessionManagerProvider, featureFlagDataProvider, userSessionRepositoryProvider, uiModeProvider, webContentUtilProvider, applicationRepositoryProvider, cellUpdateBlockingRepositoryProvider, mobileSessionManagerProvider);
  }

  /**
   * Sets fields in class-hierarchy order: AirtableBaseActivity first, then
   * LoggedInAirtableActivity, then EditRichTextActivity. Each get() runs just before its
   * assignment, so if a provider throws, the fields after it stay unset. This must finish before
   * the activity reads any of these fields.
   */
  @Override
  public void injectMembers(EditRichTextActivity instance) {
    AirtableBaseActivity_MembersInjector.injectEnterpriseFeatureProvider(instance, enterpriseFeatureProvider.get());
    AirtableBaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    AirtableBaseActivity_MembersInjector.injectGenericHttpErrorPublisher(instance, genericHttpErrorPublisherProvider.get());
    // Passes the provider itself, so the activity obtains the current view each time it calls
    // get() instead of a value captured here. The next three calls and the template call work the
    // same way.
    LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveWorkspaceProvider(instance, activeWorkspaceProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // Resolved now, unlike its neighbours, so the activity stores a single session object.
    LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, activeTemplateProvider);
    LoggedInAirtableActivity_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUiModeProvider(instance, uiModeProvider.get());
    // From here on the fields belong to EditRichTextActivity itself and are set through this
    // class's static methods.
    injectWebContentUtil(instance, webContentUtilProvider.get());
    injectApplicationRepository(instance, applicationRepositoryProvider.get());
    injectCellUpdateBlockingRepository(instance, cellUpdateBlockingRepositoryProvider.get());
    injectMobileSessionManager(instance, mobileSessionManagerProvider.get());
  }

  /**
   * The annotation names the exact field written. The plain assignment needs that field to be
   * non-private and reachable from this package, so renaming it or making it private stops this
   * method compiling.
   */
  @InjectedFieldSignature("com.telsavik.airtable.richText.activity.EditRichTextActivity.webContentUtil")
  public static void injectWebContentUtil(EditRichTextActivity instance,
      WebContentUtil webContentUtil) {
    instance.webContentUtil = webContentUtil;
  }

  @InjectedFieldSignature("com.telsavik.airtable.richText.activity.EditRichTextActivity.applicationRepository")
  public static void injectApplicationRepository(EditRichTextActivity instance,
      ApplicationRepository applicationRepository) {
    instance.applicationRepository = applicationRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.richText.activity.EditRichTextActivity.cellUpdateBlockingRepository")
  public static void injectCellUpdateBlockingRepository(EditRichTextActivity instance,
      CellUpdateBlockingRepository cellUpdateBlockingRepository) {
    instance.cellUpdateBlockingRepository = cellUpdateBlockingRepository;
  }

  /**
   * Writes the activity's own session-manager field, a different field from the one
   * LoggedInAirtableActivity_MembersInjector.injectSessionManager sets earlier in injectMembers.
   */
  @InjectedFieldSignature("com.telsavik.airtable.richText.activity.EditRichTextActivity.mobileSessionManager")
  public static void injectMobileSessionManager(EditRichTextActivity instance,
      MobileSessionManager mobileSessionManager) {
    instance.mobileSessionManager = mobileSessionManager;
  }
}
