/*
 * Fills the dependency fields of an EditMultiLineTextActivity from nineteen Providers supplied at
 * construction. The constructor or create stores the Providers without resolving any of them.
 * injectMembers then resolves most of them with get() and hands the values to static setters. Some
 * setters belong to other injector classes; the last three belong to this class and assign fields
 * directly. Five Providers, for the active view, workspace, application, table and template, are
 * handed over unresolved, so the activity reads them only when it needs them. Until injectMembers
 * runs, the fields it sets hold their Java default values.
 */
package com.telsavik.airtable.activity.recorddetail.activities;

import android.content.SharedPreferences;

import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository;
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.UiModeProvider;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.RequiresLoginActivity_MembersInjector;
import com.telsavik.airtable.component.view.mentions.MentionableInputPresenter;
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
import com.telsavik.airtable.type.provider.MultiLineTextColumnTypeProvider;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

/**
 * Keeps one Provider per injected member and no other state, so one injector can fill any number
 * of activities, and each call re-resolves the Providers.
 */
public final class EditMultiLineTextActivity_MembersInjector implements MembersInjector<EditMultiLineTextActivity> {
  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  /**
   * Passed on later as the Provider itself, not as a resolved AirtableView; the same holds for the
   * workspace, application, table and template Providers below.
   */
  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Workspace> activeWorkspaceProvider;

  private final Provider<Application> activeApplicationProvider;

  private final Provider<Table> activeTableProvider;

  /**
   * Unlike the other active-* Providers, this one is resolved inside injectMembers, so the
   * activity receives the MobileSession returned at injection time.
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
   * Feeds one of the activity's own fields, written by this class rather than by another injector;
   * the next two Providers work the same way.
   */
  private final Provider<MentionableInputPresenter> mentionsInputPresenterProvider;

  private final Provider<MultiLineTextColumnTypeProvider> multiLineTextColumnTypeProvider;

  private final Provider<Json> jsonProvider;

  /**
   * Only stores the references; no Provider is called here, so building the injector resolves no
   * dependency and cannot fail because of one.
   */
  public EditMultiLineTextActivity_MembersInjector(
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
      Provider<MentionableInputPresenter> mentionsInputPresenterProvider,
      Provider<MultiLineTextColumnTypeProvider> multiLineTextColumnTypeProvider,
      Provider<Json> jsonProvider) {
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
    this.mentionsInputPresenterProvider = mentionsInputPresenterProvider;
    this.multiLineTextColumnTypeProvider = multiLineTextColumnTypeProvider;
    this.jsonProvider = jsonProvider;
  }

  /**
   * Static entry point that does exactly what the constructor does; its parameter order matches
   * the constructor's and must stay aligned with it when a dependency is added or removed.
   */
  public static MembersInjector<EditMultiLineTextActivity> create(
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
      Provider<MentionableInputPresenter> mentionsInputPresenterProvider,
      Provider<MultiLineTextColumnTypeProvider> multiLineTextColumnTypeProvider,
      Provider<Json> jsonProvider) {
    return new EditMultiLineTextActivity_MembersInjector(enterpriseFeatureProvider, sharedPreferencesProvider, genericHttpErrorPublisherProvider, activeViewProvider, activeWorkspaceProvider, activeApplicationProvider, activeTableProvider, activeSessionProvider, activeTemplateProvider, permissionsManagerProvider, sessionManagerProvider, featureFlagDataProvider, userSessionRepositoryProvider, uiModeProvider, userSharedPreferencesRepositoryProvider, navigatorProvider, mentionsInputPresenterProvider, multiLineTextColumnTypeProvider, jsonProvider);
  }

  /**
   * Runs the steps in a fixed sequence: the AirtableBaseActivity_MembersInjector setters first,
   * then LoggedInAirtableActivity_MembersInjector, then RequiresLoginActivity_MembersInjector,
   * then this activity's own three fields. Each get() happens at its own step, so if a Provider
   * throws, the fields set earlier stay set and the later ones keep their previous values.
   */
  @Override
  public void injectMembers(EditMultiLineTextActivity instance) {
    // Each of these three setters receives a value resolved at this step, not a Provider.
    AirtableBaseActivity_MembersInjector.injectEnterpriseFeatureProvider(instance, enterpriseFeatureProvider.get());
    AirtableBaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    AirtableBaseActivity_MembersInjector.injectGenericHttpErrorPublisher(instance, genericHttpErrorPublisherProvider.get());
    // The Provider object is passed, not its value, so the activity resolves it later; whether
    // repeated resolutions return the same object depends on how that Provider was bound.
    LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveWorkspaceProvider(instance, activeWorkspaceProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // Resolved here with get(), in contrast to the active-* members around it that are passed as
    // Providers.
    LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, activeTemplateProvider);
    LoggedInAirtableActivity_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUiModeProvider(instance, uiModeProvider.get());
    // These two values go through RequiresLoginActivity_MembersInjector's setters and are resolved
    // at this step.
    RequiresLoginActivity_MembersInjector.injectUserSharedPreferencesRepository(instance, userSharedPreferencesRepositoryProvider.get());
    RequiresLoginActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // From here on, the setters are this class's own static methods, which write the activity's
    // fields directly.
    injectMentionsInputPresenter(instance, mentionsInputPresenterProvider.get());
    injectMultiLineTextColumnTypeProvider(instance, multiLineTextColumnTypeProvider.get());
    injectJson(instance, jsonProvider.get());
  }

  /**
   * The annotation names the exact field the method writes; assigning it from this class requires
   * that field to be visible within the package, so it cannot be private.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.recorddetail.activities.EditMultiLineTextActivity.mentionsInputPresenter")
  public static void injectMentionsInputPresenter(EditMultiLineTextActivity instance,
      MentionableInputPresenter mentionsInputPresenter) {
    instance.mentionsInputPresenter = mentionsInputPresenter;
  }

  /**
   * Same direct field write as the mentions setter, here for the column type provider field.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.recorddetail.activities.EditMultiLineTextActivity.multiLineTextColumnTypeProvider")
  public static void injectMultiLineTextColumnTypeProvider(EditMultiLineTextActivity instance,
      MultiLineTextColumnTypeProvider multiLineTextColumnTypeProvider) {
    instance.multiLineTextColumnTypeProvider = multiLineTextColumnTypeProvider;
  }

  /**
   * Sets the Json instance the activity holds; as with the other two setters, it can also be
   * called on its own with any Json value.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.recorddetail.activities.EditMultiLineTextActivity.json")
  public static void injectJson(EditMultiLineTextActivity instance, Json json) {
    instance.json = json;
  }
}
