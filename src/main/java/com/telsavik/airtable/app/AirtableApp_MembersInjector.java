/*
 * Fills seventeen fields of an AirtableApp from seventeen matching providers. The constructor, or
 * create, stores the providers. injectMembers then calls each provider's get once and hands the
 * value to a static inject method that writes one field. Those static methods can also be called
 * on their own to set a single field without the full injector. This class keeps no state beyond
 * the stored providers and caches nothing, so a second injectMembers call writes every field again
 * with whatever the providers return at that time.
 */
package com.telsavik.airtable.app;

import android.content.SharedPreferences;

import androidx.hilt.work.HiltWorkerFactory;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.android.core.lib.interfaces.PrefsReader;
import com.telsavik.airtable.android.core.lib.interfaces.PrefsWriter;
import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository;
import com.telsavik.airtable.dagger.ActiveActivityManager;
import com.telsavik.airtable.lib.FlushLogsController;
import com.telsavik.airtable.metrics.backends.LoggingBackend;
import com.telsavik.airtable.metrics.loggers.AndroidApplicationEventLogger;
import com.telsavik.airtable.mobileprotect.MobileProtectWrapper;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.usersession.UserSessionRepository;
import com.telsavik.airtable.util.FirebaseInitializer;
import com.telsavik.airtable.util.SentryInitializer;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import java.util.Set;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AirtableApp_MembersInjector implements MembersInjector<AirtableApp> {
  // Each provider field feeds exactly one AirtableApp field of the same name. Adding a field means
  // adding a provider here, a parameter to both the constructor and create, a line in
  // injectMembers and a static inject method.
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  // This provider yields the whole set of logging backends in one get call. The set may be empty,
  // and the reference that get returns is the one stored on the app.
  private final Provider<Set<LoggingBackend>> loggingBackendsProvider;

  private final Provider<AndroidApplicationEventLogger> androidAppEventLoggerProvider;

  // prefsWriter and prefsReader come from separate providers, so nothing here ensures they share
  // one underlying store.
  private final Provider<PrefsWriter> prefsWriterProvider;

  private final Provider<PrefsReader> prefsReaderProvider;

  private final Provider<FlushLogsController> flushLogsControllerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  // These are plain providers here; any scoping that makes them single app-wide objects lies in
  // the provider passed in, not in this class.
  private final Provider<ActiveActivityManager> activeActivityManagerProvider;

  private final Provider<ApplicationStateWatcher> applicationStateWatcherProvider;

  private final Provider<MobileProtectWrapper> mobileProtectWrapperProvider;

  private final Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider;

  private final Provider<SentryInitializer> sentryInitializerProvider;

  // This class only stores the two initializers and calls no method on them.
  private final Provider<FirebaseInitializer> firebaseInitializerProvider;

  private final Provider<MainThreadStartDependencies> mainThreadStartDependenciesProvider;

  // All seventeen parameters are Provider instances, so nothing is resolved when the injector is
  // constructed.
  public AirtableApp_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<Set<LoggingBackend>> loggingBackendsProvider,
      Provider<AndroidApplicationEventLogger> androidAppEventLoggerProvider,
      Provider<PrefsWriter> prefsWriterProvider, Provider<PrefsReader> prefsReaderProvider,
      Provider<FlushLogsController> flushLogsControllerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ActiveActivityManager> activeActivityManagerProvider,
      Provider<ApplicationStateWatcher> applicationStateWatcherProvider,
      Provider<MobileProtectWrapper> mobileProtectWrapperProvider,
      Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider,
      Provider<SentryInitializer> sentryInitializerProvider,
      Provider<FirebaseInitializer> firebaseInitializerProvider,
      Provider<MainThreadStartDependencies> mainThreadStartDependenciesProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.mobileSessionManagerProvider = mobileSessionManagerProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    // Providers are stored, not called, so a provider that fails only fails later, inside
    // injectMembers.
    this.loggingBackendsProvider = loggingBackendsProvider;
    this.androidAppEventLoggerProvider = androidAppEventLoggerProvider;
    this.prefsWriterProvider = prefsWriterProvider;
    this.prefsReaderProvider = prefsReaderProvider;
    this.flushLogsControllerProvider = flushLogsControllerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.activeActivityManagerProvider = activeActivityManagerProvider;
    this.applicationStateWatcherProvider = applicationStateWatcherProvider;
    this.mobileProtectWrapperProvider = mobileProtectWrapperProvider;
    this.userSharedPreferencesRepositoryProvider = userSharedPreferencesRepositoryProvider;
    this.sentryInitializerProvider = sentryInitializerProvider;
    this.firebaseInitializerProvider = firebaseInitializerProvider;
    this.mainThreadStartDependenciesProvider = mainThreadStartDependenciesProvider;
  }

  // A static entry point equal to the constructor; it returns the injector typed as
  // MembersInjector<AirtableApp>, which hides the concrete class.
  public static MembersInjector<AirtableApp> create(
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<Set<LoggingBackend>> loggingBackendsProvider,
      Provider<AndroidApplicationEventLogger> androidAppEventLoggerProvider,
      Provider<PrefsWriter> prefsWriterProvider, Provider<PrefsReader> prefsReaderProvider,
      Provider<FlushLogsController> flushLogsControllerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ActiveActivityManager> activeActivityManagerProvider,
      Provider<ApplicationStateWatcher> applicationStateWatcherProvider,
      Provider<MobileProtectWrapper> mobileProtectWrapperProvider,
      Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider,
      Provider<SentryInitializer> sentryInitializerProvider,
      Provider<FirebaseInitializer> firebaseInitializerProvider,
      Provider<MainThreadStartDependencies> mainThreadStartDependenciesProvider) {
    // Every parameter has a distinct Provider type, so a swapped argument here fails to compile
    // instead of wiring the wrong field.
    return new AirtableApp_MembersInjector(workerFactoryProvider, sharedPreferencesProvider, mobileSessionManagerProvider, userSessionRepositoryProvider, loggingBackendsProvider, androidAppEventLoggerProvider, prefsWriterProvider, prefsReaderProvider, flushLogsControllerProvider, exceptionLoggerProvider, activeActivityManagerProvider, applicationStateWatcherProvider, mobileProtectWrapperProvider, userSharedPreferencesRepositoryProvider, sentryInitializerProvider, firebaseInitializerProvider, mainThreadStartDependenciesProvider);
  }

  // Providers are called in this fixed order. With providers that build objects on demand, objects
  // are created in the same order, from the worker factory first to mainThreadStartDependencies
  // last.
  @Override
  public void injectMembers(AirtableApp instance) {
    // The inject methods check nothing, so a null from a provider is stored on the instance as is.
    injectWorkerFactory(instance, workerFactoryProvider.get());
    // Whether each get returns a new object or a shared one depends on the provider; this class
    // does not decide.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectMobileSessionManager(instance, mobileSessionManagerProvider.get());
    injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
    injectLoggingBackends(instance, loggingBackendsProvider.get());
    injectAndroidAppEventLogger(instance, androidAppEventLoggerProvider.get());
    injectPrefsWriter(instance, prefsWriterProvider.get());
    injectPrefsReader(instance, prefsReaderProvider.get());
    injectFlushLogsController(instance, flushLogsControllerProvider.get());
    injectExceptionLogger(instance, exceptionLoggerProvider.get());
    injectActiveActivityManager(instance, activeActivityManagerProvider.get());
    injectApplicationStateWatcher(instance, applicationStateWatcherProvider.get());
    injectMobileProtectWrapper(instance, mobileProtectWrapperProvider.get());
    injectUserSharedPreferencesRepository(instance, userSharedPreferencesRepositoryProvider.get());
    injectSentryInitializer(instance, sentryInitializerProvider.get());
    injectFirebaseInitializer(instance, firebaseInitializerProvider.get());
    // mainThreadStartDependencies is resolved last, after every other field on the instance has
    // been set.
    injectMainThreadStartDependencies(instance, mainThreadStartDependenciesProvider.get());
  }

  // The annotation records the fully qualified name of the field this method writes, and must be
  // kept in step if that field is renamed.
  @InjectedFieldSignature("com.telsavik.airtable.app.AirtableApp.workerFactory")
  public static void injectWorkerFactory(AirtableApp instance, HiltWorkerFactory workerFactory) {
    // Assigning the field directly from this class requires the AirtableApp field to be
    // non-private and visible within this package.
    instance.workerFactory = workerFactory;
  }

  @InjectedFieldSignature("com.telsavik.airtable.app.AirtableApp.sharedPreferences")
  public static void injectSharedPreferences(AirtableApp instance,
      SharedPreferences sharedPreferences) {
    // Overwrites any earlier value without reading it, so calling this twice keeps only the second
    // preferences object.
    instance.sharedPreferences = sharedPreferences;
  }

  @InjectedFieldSignature("com.telsavik.airtable.app.AirtableApp.mobileSessionManager")
  public static void injectMobileSessionManager(AirtableApp instance,
      MobileSessionManager mobileSessionManager) {
    instance.mobileSessionManager = mobileSessionManager;
  }

  @InjectedFieldSignature("com.telsavik.airtable.app.AirtableApp.userSessionRepository")
  public static void injectUserSessionRepository(AirtableApp instance,
      UserSessionRepository userSessionRepository) {
    instance.userSessionRepository = userSessionRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.app.AirtableApp.loggingBackends")
  public static void injectLoggingBackends(AirtableApp instance,
      Set<LoggingBackend> loggingBackends) {
    // The set reference passed in is stored directly; this method makes no copy.
    instance.loggingBackends = loggingBackends;
  }

  @InjectedFieldSignature("com.telsavik.airtable.app.AirtableApp.androidAppEventLogger")
  public static void injectAndroidAppEventLogger(AirtableApp instance,
      AndroidApplicationEventLogger androidAppEventLogger) {
    instance.androidAppEventLogger = androidAppEventLogger;
  }

  @InjectedFieldSignature("com.telsavik.airtable.app.AirtableApp.prefsWriter")
  public static void injectPrefsWriter(AirtableApp instance, PrefsWriter prefsWriter) {
    instance.prefsWriter = prefsWriter;
  }

  @InjectedFieldSignature("com.telsavik.airtable.app.AirtableApp.prefsReader")
  public static void injectPrefsReader(AirtableApp instance, PrefsReader prefsReader) {
    instance.prefsReader = prefsReader;
  }

  @InjectedFieldSignature("com.telsavik.airtable.app.AirtableApp.flushLogsController")
  public static void injectFlushLogsController(AirtableApp instance,
      FlushLogsController flushLogsController) {
    instance.flushLogsController = flushLogsController;
  }

  @InjectedFieldSignature("com.telsavik.airtable.app.AirtableApp.exceptionLogger")
  public static void injectExceptionLogger(AirtableApp instance, ExceptionLogger exceptionLogger) {
    // Like every other inject method, this only assigns the field; it calls no method on the
    // instance or on the logger.
    instance.exceptionLogger = exceptionLogger;
  }

  @InjectedFieldSignature("com.telsavik.airtable.app.AirtableApp.activeActivityManager")
  public static void injectActiveActivityManager(AirtableApp instance,
      ActiveActivityManager activeActivityManager) {
    instance.activeActivityManager = activeActivityManager;
  }

  @InjectedFieldSignature("com.telsavik.airtable.app.AirtableApp.applicationStateWatcher")
  public static void injectApplicationStateWatcher(AirtableApp instance,
      ApplicationStateWatcher applicationStateWatcher) {
    instance.applicationStateWatcher = applicationStateWatcher;
  }

  @InjectedFieldSignature("com.telsavik.airtable.app.AirtableApp.mobileProtectWrapper")
  public static void injectMobileProtectWrapper(AirtableApp instance,
      MobileProtectWrapper mobileProtectWrapper) {
    instance.mobileProtectWrapper = mobileProtectWrapper;
  }

  @InjectedFieldSignature("com.telsavik.airtable.app.AirtableApp.userSharedPreferencesRepository")
  public static void injectUserSharedPreferencesRepository(AirtableApp instance,
      UserSharedPreferencesRepository userSharedPreferencesRepository) {
    instance.userSharedPreferencesRepository = userSharedPreferencesRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.app.AirtableApp.sentryInitializer")
  public static void injectSentryInitializer(AirtableApp instance,
      SentryInitializer sentryInitializer) {
    instance.sentryInitializer = sentryInitializer;
  }

  @InjectedFieldSignature("com.telsavik.airtable.app.AirtableApp.firebaseInitializer")
  public static void injectFirebaseInitializer(AirtableApp instance,
      FirebaseInitializer firebaseInitializer) {
    instance.firebaseInitializer = firebaseInitializer;
  }

  @InjectedFieldSignature("com.telsavik.airtable.app.AirtableApp.mainThreadStartDependencies")
  public static void injectMainThreadStartDependencies(AirtableApp instance,
      MainThreadStartDependencies mainThreadStartDependencies) {
    instance.mainThreadStartDependencies = mainThreadStartDependencies;
  }
}
