/*
 * Fills the dependency fields of a ShowRecordActivityActivity through Dagger's MembersInjector
 * interface. The 35 Provider objects come in once, through the constructor or the static create
 * factory, and are kept in final fields. Each later call to injectMembers resolves them and writes
 * the results into the activity. Fields declared by the activity's base classes are set first,
 * through those classes' own static injector methods. The activity's own fields are set after
 * that, through the static setters at the bottom, each of which is a plain field assignment. Five
 * of the base fields receive the Provider itself rather than a resolved value, so the activity
 * looks those up only when it asks.
 */
package com.telsavik.airtable.activity.detail;

import android.content.SharedPreferences;

import com.telsavik.airtable.activity.base.AppColorThemedActivity_MembersInjector;
import com.telsavik.airtable.android.core.lib.interfaces.BooleanSharedPreference;
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.android.core.lib.interfaces.WebviewUserAgentProvider;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.RequiresLoginActivity_MembersInjector;
import com.telsavik.airtable.component.view.comment.RecordCommentPresenter;
import com.telsavik.airtable.component.view.mentions.MentionableInputPresenter;
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager;
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler;
import com.telsavik.airtable.lib.RequestStore;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.SignedAttachmentUrlRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.model.lib.api.AirtableView;
import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.model.lib.api.MobileSession;
import com.telsavik.airtable.model.lib.api.Table;
import com.telsavik.airtable.model.lib.api.Template;
import com.telsavik.airtable.model.lib.api.Workspace;
import com.telsavik.airtable.model.lib.featureflag.EnterpriseFeatureProvider;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.model.session.SessionLaunchUtility;
import com.telsavik.airtable.navigation.core.Navigator;
import com.telsavik.airtable.relays.RowEventRelay;
import com.telsavik.airtable.sync.ModelSyncApiWrapper;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.usersession.UserSessionRepository;
import com.telsavik.http.errors.GenericHttpErrorPublisher;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Holds nothing but the providers, so one injector can serve any number of activity instances. It
 * keeps no reference to an activity after injectMembers returns.
 */
public final class ShowRecordActivityActivity_MembersInjector implements MembersInjector<ShowRecordActivityActivity> {
  /**
   * Field names match the constructor parameters one for one. This field is itself a Provider even
   * though its name lacks the suffix, and injectMembers resolves it with get() before handing the
   * value to the base class.
   */
  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  /**
   * This field, along with the workspace, application, table and template providers, is passed to
   * the activity unresolved. No AirtableView is built at injection time, and each lookup the
   * activity makes goes back to this provider.
   */
  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Workspace> activeWorkspaceProvider;

  private final Provider<Application> activeApplicationProvider;

  private final Provider<Table> activeTableProvider;

  /**
   * One of two Provider<MobileSession> fields. This one feeds the base class's active session,
   * while sessionProvider feeds the activity's own session field. Because both share a type,
   * swapping them in a constructor or create call still compiles and silently crosses the two.
   */
  private final Provider<MobileSession> activeSessionProvider;

  private final Provider<Template> activeTemplateProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<BooleanSharedPreference> isLoggedInSharedPreferenceProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<RecordCommentPresenter> recordCommentPresenterProvider;

  private final Provider<MentionableInputPresenter> mentionableInputPresenterProvider;

  private final Provider<SessionLaunchUtility> sessionLaunchUtilityProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider;

  private final Provider<RequestStore> requestStoreProvider;

  private final Provider<WebviewUserAgentProvider> userAgentProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  /**
   * Resolved by its own get() call during injectMembers, independently of activeSessionProvider.
   */
  private final Provider<MobileSession> sessionProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<SignedAttachmentUrlRepository> signedAttachmentUrlRepositoryProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  private final Provider<RowEventRelay> rowEventRelayProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<TableDataManager> tableDataManagerProvider;

  /**
   * Bound by the plain type String, so the activity's baseUrl receives whatever String this
   * provider yields. Nothing in this class checks that it is non-null or well formed.
   */
  private final Provider<String> baseUrlProvider;

  /**
   * Stores each provider without calling it or checking it for null, so construction is cheap. A
   * null provider shows up as a NullPointerException only when injectMembers calls get() on it,
   * or, for the five providers passed through unresolved, when the activity later uses them.
   */
  public ShowRecordActivityActivity_MembersInjector(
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
      Provider<BooleanSharedPreference> isLoggedInSharedPreferenceProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<Moshi> moshiProvider,
      Provider<RecordCommentPresenter> recordCommentPresenterProvider,
      Provider<MentionableInputPresenter> mentionableInputPresenterProvider,
      Provider<SessionLaunchUtility> sessionLaunchUtilityProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider,
      Provider<RequestStore> requestStoreProvider,
      Provider<WebviewUserAgentProvider> userAgentProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<MobileSession> sessionProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<SignedAttachmentUrlRepository> signedAttachmentUrlRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<RowEventRelay> rowEventRelayProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<TableDataManager> tableDataManagerProvider,
      Provider<String> baseUrlProvider) {
    // Every field is final, so these assignments are the only writes the fields ever receive.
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
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.moshiProvider = moshiProvider;
    this.recordCommentPresenterProvider = recordCommentPresenterProvider;
    this.mentionableInputPresenterProvider = mentionableInputPresenterProvider;
    this.sessionLaunchUtilityProvider = sessionLaunchUtilityProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.modelSyncApiWrapperProvider = modelSyncApiWrapperProvider;
    this.requestStoreProvider = requestStoreProvider;
    this.userAgentProvider = userAgentProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.sessionProvider = sessionProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.signedAttachmentUrlRepositoryProvider = signedAttachmentUrlRepositoryProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.rowEventRelayProvider = rowEventRelayProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.tableDataManagerProvider = tableDataManagerProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  /**
   * Static factory taking the same 35 positional parameters as the constructor and forwarding them
   * in the same order. Callers must keep that order exactly: most parameters differ in type, but
   * the two MobileSession providers do not.
   */
  public static MembersInjector<ShowRecordActivityActivity> create(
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
      Provider<BooleanSharedPreference> isLoggedInSharedPreferenceProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<Moshi> moshiProvider,
      Provider<RecordCommentPresenter> recordCommentPresenterProvider,
      Provider<MentionableInputPresenter> mentionableInputPresenterProvider,
      Provider<SessionLaunchUtility> sessionLaunchUtilityProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider,
      Provider<RequestStore> requestStoreProvider,
      Provider<WebviewUserAgentProvider> userAgentProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<MobileSession> sessionProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<SignedAttachmentUrlRepository> signedAttachmentUrlRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<RowEventRelay> rowEventRelayProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<TableDataManager> tableDataManagerProvider,
      Provider<String> baseUrlProvider) {
    return new ShowRecordActivityActivity_MembersInjector(enterpriseFeatureProvider, sharedPreferencesProvider, genericHttpErrorPublisherProvider, activeViewProvider, activeWorkspaceProvider, activeApplicationProvider, activeTableProvider, activeSessionProvider, activeTemplateProvider, permissionsManagerProvider, sessionManagerProvider, featureFlagDataProvider, userSessionRepositoryProvider, isLoggedInSharedPreferenceProvider, navigatorProvider, applicationRepositoryProvider, moshiProvider, recordCommentPresenterProvider, mentionableInputPresenterProvider, sessionLaunchUtilityProvider, exceptionLoggerProvider, modelSyncApiWrapperProvider, requestStoreProvider, userAgentProvider, mainThreadSchedulerProvider, sessionProvider, columnTypeProviderFactoryProvider, signedAttachmentUrlRepositoryProvider, rowUnitRepositoryProvider, rowEventRelayProvider, tableRepositoryProvider, rowRepositoryProvider, columnRepositoryProvider, tableDataManagerProvider, baseUrlProvider);
  }

  /**
   * Injects one activity instance. The superclass fields go first, in the order
   * AirtableBaseActivity, LoggedInAirtableActivity, RequiresLoginActivity, AppColorThemedActivity,
   * and then the activity's own fields. Every value comes from a get() call made at this moment.
   * Calling injectMembers again on the same activity therefore overwrites each field with whatever
   * the providers return then.
   */
  @Override
  public void injectMembers(ShowRecordActivityActivity instance) {
    // The provider is resolved before the call, so the base injector receives the value rather
    // than the Provider.
    AirtableBaseActivity_MembersInjector.injectEnterpriseFeatureProvider(instance, enterpriseFeatureProvider.get());
    AirtableBaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    AirtableBaseActivity_MembersInjector.injectGenericHttpErrorPublisher(instance, genericHttpErrorPublisherProvider.get());
    // Passes the Provider object without calling get(). The activity looks up the current view
    // whenever it needs one rather than having it fixed at injection time.
    LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveWorkspaceProvider(instance, activeWorkspaceProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // Unlike the neighbouring active-view, workspace, application, table and template lines, the
    // session is resolved here and stored as a value. The activity keeps this session until it is
    // injected again.
    LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, activeTemplateProvider);
    LoggedInAirtableActivity_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
    // As with every resolved line, an exception thrown by get() stops injection at that point. All
    // later fields, including every one of the activity's own, are then left unset.
    RequiresLoginActivity_MembersInjector.injectIsLoggedInSharedPreference(instance, isLoggedInSharedPreferenceProvider.get());
    RequiresLoginActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    AppColorThemedActivity_MembersInjector.injectApplicationRepository(instance, applicationRepositoryProvider.get());
    // From here on the calls go to this class's own static setters, which write directly into
    // fields of ShowRecordActivityActivity.
    injectMoshi(instance, moshiProvider.get());
    injectRecordCommentPresenter(instance, recordCommentPresenterProvider.get());
    injectMentionableInputPresenter(instance, mentionableInputPresenterProvider.get());
    injectSessionLaunchUtility(instance, sessionLaunchUtilityProvider.get());
    injectExceptionLogger(instance, exceptionLoggerProvider.get());
    injectModelSyncApiWrapper(instance, modelSyncApiWrapperProvider.get());
    injectRequestStore(instance, requestStoreProvider.get());
    injectUserAgentProvider(instance, userAgentProvider.get());
    // The resolved scheduler lands in mainThreadScheduler; its qualifier travels only as the
    // annotation on the setter.
    injectMainThreadScheduler(instance, mainThreadSchedulerProvider.get());
    // A second, independent get() on a MobileSession provider. Whether it returns the same object
    // that was given to injectActiveSession depends on how the two providers are bound, not on
    // this class.
    injectSession(instance, sessionProvider.get());
    injectColumnTypeProviderFactory(instance, columnTypeProviderFactoryProvider.get());
    injectSignedAttachmentUrlRepository(instance, signedAttachmentUrlRepositoryProvider.get());
    injectRowUnitRepository(instance, rowUnitRepositoryProvider.get());
    injectRowEventRelay(instance, rowEventRelayProvider.get());
    injectTableRepository(instance, tableRepositoryProvider.get());
    injectRowRepository(instance, rowRepositoryProvider.get());
    injectColumnRepository(instance, columnRepositoryProvider.get());
    injectTableDataManager(instance, tableDataManagerProvider.get());
    // Last write. Afterwards the activity holds all 35 of its dependencies, five of them as
    // Providers.
    injectBaseUrl(instance, baseUrlProvider.get());
  }

  /**
   * Public and static so that an injector for a subclass of the activity can set this field on its
   * own instance, the same way injectMembers here calls the base classes' static setters. The
   * direct assignment requires the field to be visible from this package, so making it private
   * would stop this class compiling.
   */
  public static void injectMoshi(ShowRecordActivityActivity instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  public static void injectRecordCommentPresenter(ShowRecordActivityActivity instance,
      RecordCommentPresenter recordCommentPresenter) {
    instance.recordCommentPresenter = recordCommentPresenter;
  }

  public static void injectMentionableInputPresenter(ShowRecordActivityActivity instance,
      MentionableInputPresenter mentionableInputPresenter) {
    instance.mentionableInputPresenter = mentionableInputPresenter;
  }

  /**
   * Stores the given object as is, with no null check, so a null from the provider becomes a null
   * field.
   */
  public static void injectSessionLaunchUtility(ShowRecordActivityActivity instance,
      SessionLaunchUtility sessionLaunchUtility) {
    instance.sessionLaunchUtility = sessionLaunchUtility;
  }

  public static void injectExceptionLogger(ShowRecordActivityActivity instance,
      ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }

  public static void injectModelSyncApiWrapper(ShowRecordActivityActivity instance,
      ModelSyncApiWrapper modelSyncApiWrapper) {
    instance.modelSyncApiWrapper = modelSyncApiWrapper;
  }

  /**
   * Like every setter below, it replaces any earlier value and keeps no other state. Calling it
   * outside injectMembers swaps the dependency on an activity that may already be running.
   */
  public static void injectRequestStore(ShowRecordActivityActivity instance,
      RequestStore requestStore) {
    instance.requestStore = requestStore;
  }

  public static void injectUserAgentProvider(ShowRecordActivityActivity instance,
      WebviewUserAgentProvider userAgentProvider) {
    instance.userAgentProvider = userAgentProvider;
  }

  /**
   * The qualifier sits on the setter because the field type Scheduler does not say which scheduler
   * it is. The value passed in is stored as given, with no check of which thread it runs work on.
   */
  @MainThreadScheduler
  public static void injectMainThreadScheduler(ShowRecordActivityActivity instance,
      Scheduler mainThreadScheduler) {
    instance.mainThreadScheduler = mainThreadScheduler;
  }

  /**
   * Writes the activity's own session field, which is separate from the active session held
   * through the base class; the two may hold different objects.
   */
  public static void injectSession(ShowRecordActivityActivity instance, MobileSession session) {
    instance.session = session;
  }

  public static void injectColumnTypeProviderFactory(ShowRecordActivityActivity instance,
      ColumnTypeProviderFactory columnTypeProviderFactory) {
    instance.columnTypeProviderFactory = columnTypeProviderFactory;
  }

  public static void injectSignedAttachmentUrlRepository(ShowRecordActivityActivity instance,
      SignedAttachmentUrlRepository signedAttachmentUrlRepository) {
    instance.signedAttachmentUrlRepository = signedAttachmentUrlRepository;
  }

  /**
   * Plain assignment, like the other repository setters that follow; no ordering between these
   * setters matters, since none reads another field.
   */
  public static void injectRowUnitRepository(ShowRecordActivityActivity instance,
      RowUnitRepository rowUnitRepository) {
    instance.rowUnitRepository = rowUnitRepository;
  }

  public static void injectRowEventRelay(ShowRecordActivityActivity instance,
      RowEventRelay rowEventRelay) {
    instance.rowEventRelay = rowEventRelay;
  }

  public static void injectTableRepository(ShowRecordActivityActivity instance,
      TableRepository tableRepository) {
    instance.tableRepository = tableRepository;
  }

  public static void injectRowRepository(ShowRecordActivityActivity instance,
      RowRepository rowRepository) {
    instance.rowRepository = rowRepository;
  }

  public static void injectColumnRepository(ShowRecordActivityActivity instance,
      ColumnRepository columnRepository) {
    instance.columnRepository = columnRepository;
  }

  public static void injectTableDataManager(ShowRecordActivityActivity instance,
      TableDataManager tableDataManager) {
    instance.tableDataManager = tableDataManager;
  }

  /**
   * Stores the String unchanged; an empty or null value is written just the same.
   */
  public static void injectBaseUrl(ShowRecordActivityActivity instance, String baseUrl) {
    instance.baseUrl = baseUrl;
  }
}
