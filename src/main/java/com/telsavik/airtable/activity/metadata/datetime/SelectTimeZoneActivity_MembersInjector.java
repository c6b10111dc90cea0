/*
 * Fills every injectable field of a SelectTimeZoneActivity from eighteen providers kept since
 * construction. injectMembers first hands values to the static injectors of AirtableBaseActivity,
 * LoggedInAirtableActivity and RequiresLoginActivity. It then sets the activity's own presenter
 * and main-thread scheduler through this class's static methods. Most dependencies are resolved
 * with get() at injection time. The view, workspace, application, table and template providers are
 * instead handed over unresolved, so their resolution is left to the activity.
 */
package com.telsavik.airtable.activity.metadata.datetime;

import android.content.SharedPreferences;

import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository;
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.UiModeProvider;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.RequiresLoginActivity_MembersInjector;
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler;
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

import io.reactivex.Scheduler;

public final class SelectTimeZoneActivity_MembersInjector implements MembersInjector<SelectTimeZoneActivity> {
  /**
   * Each provider is stored unresolved and none is asked for a value until injectMembers runs, so
   * building this injector creates no dependencies.
   */
  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  /**
   * One of five providers, with workspace, application, table and template, that injectMembers
   * passes on as a Provider rather than as a resolved value.
   */
  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Workspace> activeWorkspaceProvider;

  private final Provider<Application> activeApplicationProvider;

  private final Provider<Table> activeTableProvider;

  /**
   * Unlike the other active-* providers, this one is resolved with get() during injection, so the
   * activity receives a single MobileSession fixed at that moment.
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

  private final Provider<SelectTimeZonePresenter> selectTimeZonePresenterProvider;

  /**
   * Source of the Scheduler that ends up in the activity's mainThreadScheduler field; the static
   * injector below carries the MainThreadScheduler qualifier that marks which Scheduler binding is
   * meant.
   */
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  /**
   * Only stores the providers; create forwards its arguments here by position, so the two
   * parameter lists must keep the same order.
   */
  public SelectTimeZoneActivity_MembersInjector(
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
      Provider<SelectTimeZonePresenter> selectTimeZonePresenterProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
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
    this.selectTimeZonePresenterProvider = selectTimeZonePresenterProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
  }

  /**
   * Static entry point that returns the injector typed as a MembersInjector, passing all eighteen
   * providers through in constructor order.
   */
  public static MembersInjector<SelectTimeZoneActivity> create(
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
      Provider<SelectTimeZonePresenter> selectTimeZonePresenterProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
    return new SelectTimeZoneActivity_MembersInjector(enterpriseFeatureProvider, sharedPreferencesProvider, genericHttpErrorPublisherProvider, activeViewProvider, activeWorkspaceProvider, activeApplicationProvider, activeTableProvider, activeSessionProvider, activeTemplateProvider, permissionsManagerProvider, sessionManagerProvider, featureFlagDataProvider, userSessionRepositoryProvider, uiModeProvider, userSharedPreferencesRepositoryProvider, navigatorProvider, selectTimeZonePresenterProvider, mainThreadSchedulerProvider);
  }

  /**
   * Each get() below may yield a new object or a shared one depending on how its binding is
   * scoped; nothing is cached here, so injecting a second activity resolves everything again.
   */
  @Override
  public void injectMembers(SelectTimeZoneActivity instance) {
    // Fields are filled in a fixed sequence: AirtableBaseActivity's first, then
    // LoggedInAirtableActivity's, then RequiresLoginActivity's, and the activity's own two fields
    // last; every write finishes before injectMembers returns.
    AirtableBaseActivity_MembersInjector.injectEnterpriseFeatureProvider(instance, enterpriseFeatureProvider.get());
    AirtableBaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    AirtableBaseActivity_MembersInjector.injectGenericHttpErrorPublisher(instance, genericHttpErrorPublisherProvider.get());
    // Passes the Provider object itself, not a value, so any get() on it happens later through the
    // activity rather than once here; the workspace, application, table and template lines work
    // the same way.
    LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveWorkspaceProvider(instance, activeWorkspaceProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // Resolved now, so the activity holds this MobileSession value rather than a provider for it.
    LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, activeTemplateProvider);
    LoggedInAirtableActivity_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUiModeProvider(instance, uiModeProvider.get());
    // RequiresLoginActivity's repository and navigator are also resolved at injection time.
    RequiresLoginActivity_MembersInjector.injectUserSharedPreferencesRepository(instance, userSharedPreferencesRepositoryProvider.get());
    RequiresLoginActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // The two fields declared on SelectTimeZoneActivity itself go through this class's own static
    // injectors.
    injectSelectTimeZonePresenter(instance, selectTimeZonePresenterProvider.get());
    injectMainThreadScheduler(instance, mainThreadSchedulerProvider.get());
  }

  /**
   * Sets selectTimeZonePresenter by a direct field write, so that field must stay non-private and
   * visible from this package; being static, it can also set a presenter without an injector
   * instance.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.metadata.datetime.SelectTimeZoneActivity.selectTimeZonePresenter")
  public static void injectSelectTimeZonePresenter(SelectTimeZoneActivity instance,
      SelectTimeZonePresenter selectTimeZonePresenter) {
    instance.selectTimeZonePresenter = selectTimeZonePresenter;
  }

  /**
   * Same direct write for mainThreadScheduler; the MainThreadScheduler qualifier distinguishes the
   * Scheduler meant here from other Scheduler bindings.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.metadata.datetime.SelectTimeZoneActivity.mainThreadScheduler")
  @MainThreadScheduler
  public static void injectMainThreadScheduler(SelectTimeZoneActivity instance,
      Scheduler mainThreadScheduler) {
    instance.mainThreadScheduler = mainThreadScheduler;
  }
}
