/*
 * Builds SessionLoader objects for Dagger from 18 providers, one for each SessionLoader
 * constructor parameter. The constructor and create only store the providers. Each get() resolves
 * all of them in field order and passes the results to newInstance, which calls the SessionLoader
 * constructor, so every get() yields a new loader. newInstance can also be used on its own with
 * already resolved values.
 */
package com.telsavik.airtable.sync;

import android.webkit.ConsoleMessage;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.android.core.lib.interfaces.PrefsReader;
import com.telsavik.airtable.android.core.lib.interfaces.PrefsWriter;
import com.telsavik.airtable.android.core.lib.utils.Toaster;
import com.telsavik.airtable.lib.ApplicationStatusReporter;
import com.telsavik.airtable.lib.RequestStore;
import com.telsavik.airtable.metrics.loggers.HomescreenEventLogger;
import com.telsavik.airtable.model.lib.api.MobileSession;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.usersession.UserSessionRepository;
import com.telsavik.http.lib.client.AirtableHttpClient;
import com.telsavik.http.realtime.RealtimePushRouter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * Implements Dagger's Factory so that a component can ask it for a SessionLoader through get();
 * the factory itself never caches a loader.
 */
public final class SessionLoader_Factory implements Factory<SessionLoader> {
  private final Provider<PrefsWriter> prefsWriterProvider;

  private final Provider<PrefsReader> prefsReaderProvider;

  private final Provider<WebClientContainer> webClientContainerProvider;

  /**
   * Three providers supply Observable streams with different element types: String here,
   * MobileSession next and ConsoleMessage further down. Dagger tells them apart by the full
   * generic type, so each needs its own exactly matching binding.
   */
  private final Provider<Observable<String>> webClientStatusObservableProvider;

  private final Provider<Observable<MobileSession>> mobileSessionObservableProvider;

  private final Provider<ApplicationStatusReporter> applicationStatusReporterProvider;

  private final Provider<HomescreenEventLogger> homescreenLoggerProvider;

  private final Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  /**
   * Yields a stream of android.webkit.ConsoleMessage values; the factory passes the stream through
   * as given and never subscribes to it.
   */
  private final Provider<Observable<ConsoleMessage>> consoleObservableProvider;

  private final Provider<RequestStore> requestStoreProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<AirtableHttpClient> httpClientProvider;

  private final Provider<RealtimePushRouter> realtimePushRouterProvider;

  private final Provider<Toaster> toasterProvider;

  /**
   * The Scheduler is passed to SessionLoader unchanged; the factory neither picks nor checks the
   * thread it runs work on.
   */
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  /**
   * The provider yields a boxed Boolean, but newInstance takes a primitive boolean. If this
   * provider returns null, unboxing in get() throws a NullPointerException and no SessionLoader is
   * constructed.
   */
  private final Provider<Boolean> isDebugProvider;

  /**
   * Stores the 18 providers without calling any of them, so constructing the factory never
   * resolves a dependency. A null provider is stored as is and fails only when get() calls it.
   */
  public SessionLoader_Factory(Provider<PrefsWriter> prefsWriterProvider,
      Provider<PrefsReader> prefsReaderProvider,
      Provider<WebClientContainer> webClientContainerProvider,
      Provider<Observable<String>> webClientStatusObservableProvider,
      Provider<Observable<MobileSession>> mobileSessionObservableProvider,
      Provider<ApplicationStatusReporter> applicationStatusReporterProvider,
      Provider<HomescreenEventLogger> homescreenLoggerProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<Observable<ConsoleMessage>> consoleObservableProvider,
      Provider<RequestStore> requestStoreProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<AirtableHttpClient> httpClientProvider,
      Provider<RealtimePushRouter> realtimePushRouterProvider, Provider<Toaster> toasterProvider,
      Provider<Scheduler> mainThreadSchedulerProvider, Provider<Boolean> isDebugProvider) {
    this.prefsWriterProvider = prefsWriterProvider;
    this.prefsReaderProvider = prefsReaderProvider;
    this.webClientContainerProvider = webClientContainerProvider;
    this.webClientStatusObservableProvider = webClientStatusObservableProvider;
    this.mobileSessionObservableProvider = mobileSessionObservableProvider;
    this.applicationStatusReporterProvider = applicationStatusReporterProvider;
    this.homescreenLoggerProvider = homescreenLoggerProvider;
    this.modelSyncApiWrapperProvider = modelSyncApiWrapperProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.featureFlagDataProvider = featureFlagDataProvider;
    this.consoleObservableProvider = consoleObservableProvider;
    this.requestStoreProvider = requestStoreProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.httpClientProvider = httpClientProvider;
    this.realtimePushRouterProvider = realtimePushRouterProvider;
    this.toasterProvider = toasterProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.isDebugProvider = isDebugProvider;
  }

  /**
   * Calls each provider once per invocation, left to right as Java evaluates arguments. An
   * exception from one provider stops the rest and propagates. isDebugProvider's value is unboxed
   * only when newInstance is invoked, which happens after all eighteen values have been obtained.
   */
  @Override
  public SessionLoader get() {
    // Funnelling the values through newInstance keeps the single constructor call in one place for
    // get() and for direct callers alike.
    return newInstance(prefsWriterProvider.get(), prefsReaderProvider.get(), webClientContainerProvider.get(), webClientStatusObservableProvider.get(), mobileSessionObservableProvider.get(), applicationStatusReporterProvider.get(), homescreenLoggerProvider.get(), modelSyncApiWrapperProvider.get(), userSessionRepositoryProvider.get(), featureFlagDataProvider.get(), consoleObservableProvider.get(), requestStoreProvider.get(), exceptionLoggerProvider.get(), httpClientProvider.get(), realtimePushRouterProvider.get(), toasterProvider.get(), mainThreadSchedulerProvider.get(), isDebugProvider.get());
  }

  /**
   * Static entry point equivalent to the public constructor; it only wraps the providers and
   * resolves nothing.
   */
  public static SessionLoader_Factory create(Provider<PrefsWriter> prefsWriterProvider,
      Provider<PrefsReader> prefsReaderProvider,
      Provider<WebClientContainer> webClientContainerProvider,
      Provider<Observable<String>> webClientStatusObservableProvider,
      Provider<Observable<MobileSession>> mobileSessionObservableProvider,
      Provider<ApplicationStatusReporter> applicationStatusReporterProvider,
      Provider<HomescreenEventLogger> homescreenLoggerProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<Observable<ConsoleMessage>> consoleObservableProvider,
      Provider<RequestStore> requestStoreProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<AirtableHttpClient> httpClientProvider,
      Provider<RealtimePushRouter> realtimePushRouterProvider, Provider<Toaster> toasterProvider,
      Provider<Scheduler> mainThreadSchedulerProvider, Provider<Boolean> isDebugProvider) {
    // The arguments follow the constructor's parameter order. Every Provider type here is
    // distinct, so a reordering fails to compile rather than mixing up dependencies.
    return new SessionLoader_Factory(prefsWriterProvider, prefsReaderProvider, webClientContainerProvider, webClientStatusObservableProvider, mobileSessionObservableProvider, applicationStatusReporterProvider, homescreenLoggerProvider, modelSyncApiWrapperProvider, userSessionRepositoryProvider, featureFlagDataProvider, consoleObservableProvider, requestStoreProvider, exceptionLoggerProvider, httpClientProvider, realtimePushRouterProvider, toasterProvider, mainThreadSchedulerProvider, isDebugProvider);
  }

  /**
   * Constructs a loader from already resolved values without using any provider. Because isDebug
   * is a primitive here, a direct caller cannot pass null for it, unlike the boxed value that
   * get() unwraps.
   */
  public static SessionLoader newInstance(PrefsWriter prefsWriter, PrefsReader prefsReader,
      WebClientContainer webClientContainer,
      Observable<String> webClientStatusObservable,
      Observable<MobileSession> mobileSessionObservable,
      ApplicationStatusReporter applicationStatusReporter, HomescreenEventLogger homescreenLogger,
      ModelSyncApiWrapper modelSyncApiWrapper, UserSessionRepository userSessionRepository,
      FeatureFlagDataProvider featureFlagDataProvider,
      Observable<ConsoleMessage> consoleObservable, RequestStore requestStore,
      ExceptionLogger exceptionLogger, AirtableHttpClient httpClient,
      RealtimePushRouter realtimePushRouter, Toaster toaster, Scheduler mainThreadScheduler,
      boolean isDebug) {
    // The argument order must match SessionLoader's constructor parameters, so adding or removing
    // a dependency requires editing the fields, constructor, get(), create and this method
    // together.
    return new SessionLoader(prefsWriter, prefsReader, webClientContainer, webClientStatusObservable, mobileSessionObservable, applicationStatusReporter, homescreenLogger, modelSyncApiWrapper, userSessionRepository, featureFlagDataProvider, consoleObservable, requestStore, exceptionLogger, httpClient, realtimePushRouter, toaster, mainThreadScheduler, isDebug);
  }
}
