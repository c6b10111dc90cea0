/*
 * Fills the injectable fields of a DebugSettingsActivity from twenty-two dependency providers. The
 * providers are captured once, through the constructor or create, and reused for every activity
 * this injector handles. injectMembers is the only method that reads them. It first sets the
 * fields declared by the shared base activity, then those of the logged-in activity layer, and
 * last the debug screen's own fields through the static setters at the bottom. Most providers are
 * resolved with get() at injection time, but the active view, workspace, application, table and
 * template providers are handed over unresolved. The injector must run before the activity reads
 * any of these fields, since nothing else shown here assigns them.
 */
package com.telsavik.airtable.activity.debug;

import android.content.SharedPreferences;

import com.telsavik.airtable.android.core.lib.interfaces.DebugSettingsReader;
import com.telsavik.airtable.android.core.lib.interfaces.DebugSettingsWriter;
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.android.core.lib.interfaces.PrefsReader;
import com.telsavik.airtable.android.core.lib.interfaces.PrefsWriter;
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.UiModeProvider;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity_MembersInjector;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.metrics.backends.beacon.BeaconHttpClient;
import com.telsavik.airtable.metrics.backends.elk.ElkHttpClient;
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

/**
 * The suppressed warnings cover unchecked and raw generic use and references to Kotlin internal
 * members, so none of them is reported for this class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DebugSettingsActivity_MembersInjector implements MembersInjector<DebugSettingsActivity> {
  // The first three providers feed fields declared by the shared base activity, and injectMembers
  // sets them through AirtableBaseActivity_MembersInjector before anything else.
  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  // These four providers, together with activeTemplateProvider, are stored in the activity as
  // providers rather than values. Each later get() there therefore reflects whatever the binding
  // supplies at that moment instead of a snapshot taken at injection.
  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Workspace> activeWorkspaceProvider;

  private final Provider<Application> activeApplicationProvider;

  private final Provider<Table> activeTableProvider;

  // Unlike its neighbours, the session provider is resolved once during injection, so the activity
  // keeps the single MobileSession obtained then.
  private final Provider<MobileSession> activeSessionProvider;

  private final Provider<Template> activeTemplateProvider;

  // Permissions, session manager, feature flags, user session repository and UI mode are resolved
  // during injection and belong to the logged-in activity layer, which is set through
  // LoggedInAirtableActivity_MembersInjector.
  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<UiModeProvider> uiModeProvider;

  // From here on the providers serve DebugSettingsActivity's own fields, and each is written by
  // one of the static inject methods of this class.
  private final Provider<DebugSettingsWriter> debugSettingsWriterProvider;

  private final Provider<DebugSettingsReader> debugSettingsReaderProvider;

  private final Provider<PrefsReader> prefsReaderProvider;

  private final Provider<PrefsWriter> prefsWriterProvider;

  private final Provider<ElkHttpClient> elkHttpClientProvider;

  private final Provider<BeaconHttpClient> beaconHttpClientProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Navigator> navigatorProvider;

  // Stores each provider as given, with no null check. A null provider fails only when
  // injectMembers calls get() on it; for the five passed on unresolved, it is simply stored in the
  // activity as null.
  public DebugSettingsActivity_MembersInjector(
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
      Provider<DebugSettingsWriter> debugSettingsWriterProvider,
      Provider<DebugSettingsReader> debugSettingsReaderProvider,
      Provider<PrefsReader> prefsReaderProvider,
      Provider<PrefsWriter> prefsWriterProvider,
      Provider<ElkHttpClient> elkHttpClientProvider,
      Provider<BeaconHttpClient> beaconHttpClientProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Navigator> navigatorProvider) {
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
    this.debugSettingsWriterProvider = debugSettingsWriterProvider;
    this.debugSettingsReaderProvider = debugSettingsReaderProvider;
    this.prefsReaderProvider = prefsReaderProvider;
    this.prefsWriterProvider = prefsWriterProvider;
    this.elkHttpClientProvider = elkHttpClientProvider;
    this.beaconHttpClientProvider = beaconHttpClientProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  // Static entry point equivalent to the constructor. Every parameter has a distinct Provider
  // type, so a misordered argument list fails to compile rather than wiring the wrong dependency.
  public static MembersInjector<DebugSettingsActivity> create(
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
      Provider<DebugSettingsWriter> debugSettingsWriterProvider,
      Provider<DebugSettingsReader> debugSettingsReaderProvider,
      Provider<PrefsReader> prefsReaderProvider,
      Provider<PrefsWriter> prefsWriterProvider,
      Provider<ElkHttpClient> elkHttpClientProvider,
      Provider<BeaconHttpClient> beaconHttpClientProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Navigator> navigatorProvider) {
    return new DebugSettingsActivity_MembersInjector(enterpriseFeatureProvider, sharedPreferencesProvider, genericHttpErrorPublisherProvider, activeViewProvider, activeWorkspaceProvider, activeApplicationProvider, activeTableProvider, activeSessionProvider, activeTemplateProvider, permissionsManagerProvider, sessionManagerProvider, featureFlagDataProvider, userSessionRepositoryProvider, uiModeProvider, debugSettingsWriterProvider, debugSettingsReaderProvider, prefsReaderProvider, prefsWriterProvider, elkHttpClientProvider, beaconHttpClientProvider, exceptionLoggerProvider, navigatorProvider);
  }

  // Supertype fields are set before subclass fields, and each get() runs here, so every resolved
  // field reflects the bindings at the moment the activity is injected. If a provider throws, the
  // fields after it in this sequence stay unassigned.
  @Override
  public void injectMembers(DebugSettingsActivity instance) {
    AirtableBaseActivity_MembersInjector.injectEnterpriseFeatureProvider(instance, enterpriseFeatureProvider.get());
    AirtableBaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    AirtableBaseActivity_MembersInjector.injectGenericHttpErrorPublisher(instance, genericHttpErrorPublisherProvider.get());
    // The provider itself is passed, not its value. For example, if the active view changes after
    // injection, a later get() inside the activity can return the new one, depending on how that
    // binding is scoped.
    LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveWorkspaceProvider(instance, activeWorkspaceProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // Resolved now, so this field keeps the session obtained at injection unless something else
    // reassigns it.
    LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, activeTemplateProvider);
    LoggedInAirtableActivity_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUiModeProvider(instance, uiModeProvider.get());
    // The final eight assignments go through this class's own static setters, which other code can
    // also call to set one field alone.
    injectDebugSettingsWriter(instance, debugSettingsWriterProvider.get());
    injectDebugSettingsReader(instance, debugSettingsReaderProvider.get());
    injectPrefsReader(instance, prefsReaderProvider.get());
    injectPrefsWriter(instance, prefsWriterProvider.get());
    injectElkHttpClient(instance, elkHttpClientProvider.get());
    injectBeaconHttpClient(instance, beaconHttpClientProvider.get());
    injectExceptionLogger(instance, exceptionLoggerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  // Writes the field directly, so the field must be accessible from this package. The annotation
  // records the fully qualified name of the field this setter targets.
  @InjectedFieldSignature("com.telsavik.airtable.activity.debug.DebugSettingsActivity.debugSettingsWriter")
  public static void injectDebugSettingsWriter(DebugSettingsActivity instance,
      DebugSettingsWriter debugSettingsWriter) {
    instance.debugSettingsWriter = debugSettingsWriter;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.debug.DebugSettingsActivity.debugSettingsReader")
  public static void injectDebugSettingsReader(DebugSettingsActivity instance,
      DebugSettingsReader debugSettingsReader) {
    instance.debugSettingsReader = debugSettingsReader;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.debug.DebugSettingsActivity.prefsReader")
  public static void injectPrefsReader(DebugSettingsActivity instance, PrefsReader prefsReader) {
    instance.prefsReader = prefsReader;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.debug.DebugSettingsActivity.prefsWriter")
  public static void injectPrefsWriter(DebugSettingsActivity instance, PrefsWriter prefsWriter) {
    instance.prefsWriter = prefsWriter;
  }

  // Like the other setters, it stores whatever it is given, including null, without any check.
  @InjectedFieldSignature("com.telsavik.airtable.activity.debug.DebugSettingsActivity.elkHttpClient")
  public static void injectElkHttpClient(DebugSettingsActivity instance,
      ElkHttpClient elkHttpClient) {
    instance.elkHttpClient = elkHttpClient;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.debug.DebugSettingsActivity.beaconHttpClient")
  public static void injectBeaconHttpClient(DebugSettingsActivity instance,
      BeaconHttpClient beaconHttpClient) {
    instance.beaconHttpClient = beaconHttpClient;
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.debug.DebugSettingsActivity.exceptionLogger")
  public static void injectExceptionLogger(DebugSettingsActivity instance,
      ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }

  // This is the last field written by injectMembers, so it is set only if every earlier provider
  // resolved without throwing.
  @InjectedFieldSignature("com.telsavik.airtable.activity.debug.DebugSettingsActivity.navigator")
  public static void injectNavigator(DebugSettingsActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
