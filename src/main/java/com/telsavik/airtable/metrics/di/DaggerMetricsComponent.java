/*
 * Assembles the metrics object graph. A fluent builder collects the app-supplied inputs, checks
 * that every required one was set, and hands them to a component object that stores them in
 * fields. The component then creates one lazily initialized, cached provider per service, each
 * backed by a switching provider whose integer id selects the construction code. Services reach
 * each other only through those cached providers, so the JSON codec, HTTP client, cookie jar,
 * beacon store, flush scheduler, beacon client and ELK client are each built at most once per
 * component and shared by the two logging backends that loggingBackends exposes.
 */
package com.telsavik.airtable.metrics.di;

import android.content.Context;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.android.core.lib.interfaces.PrefsReader;
import com.telsavik.airtable.android.core.lib.interfaces.PrefsWriter;
import com.telsavik.airtable.metrics.backends.InteractionEventLoggingBackendImpl;
import com.telsavik.airtable.metrics.backends.LoggingBackend;
import com.telsavik.airtable.metrics.backends.PerformanceEventLoggingBackendImpl;
import com.telsavik.airtable.metrics.backends.beacon.BeaconHttpClient;
import com.telsavik.airtable.metrics.backends.beacon.BeaconHttpClientImpl;
import com.telsavik.airtable.metrics.backends.elk.ElkHttpClient;
import com.telsavik.airtable.metrics.backends.elk.ElkHttpClientImpl;
import com.telsavik.airtable.metrics.core.EventLogger;
import com.telsavik.airtable.model.lib.tools.PersistentJsonStore;
import com.google.common.collect.ImmutableSet;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.io.File;
import java.util.Set;

import javax.net.ssl.X509TrustManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.Json;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class DaggerMetricsComponent {
  private DaggerMetricsComponent() {
  }

  /**
   * Each call returns a fresh builder with no fields set.
   */
  public static MetricsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Setters reject null at once through checkNotNull, except debugTrustManager, which may stay
   * null. build repeats a presence check for every required input, so a forgotten setter fails at
   * build time rather than when a service is first requested.
   */
  private static final class Builder implements MetricsComponent.Builder {
    private Context context;

    private Set<? extends EventLogger> loggers;

    private ExceptionLogger exceptionLogger;

    private Single<String> hyperbaseCodeVersion;

    private String httpBaseUrl;

    private String androidAppVersion;

    private Function0<? extends Set<String>> sessionCookies;

    private PrefsReader prefsReader;

    private PrefsWriter prefsWriter;

    private Scheduler mainThreadScheduler;

    private Set<? extends Interceptor> interceptors;

    private X509TrustManager debugTrustManager;

    private MetricsDependenciesEntryPoint metricsDependenciesEntryPoint;

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder loggers(Set<? extends EventLogger> loggers) {
      this.loggers = Preconditions.checkNotNull(loggers);
      return this;
    }

    @Override
    public Builder exceptionLogger(ExceptionLogger exceptionLogger) {
      this.exceptionLogger = Preconditions.checkNotNull(exceptionLogger);
      return this;
    }

    @Override
    public Builder hyperbaseCodeVersion(Single<String> hyperbaseCodeVersion) {
      this.hyperbaseCodeVersion = Preconditions.checkNotNull(hyperbaseCodeVersion);
      return this;
    }

    @Override
    public Builder httpBaseUrl(String httpBaseUrl) {
      this.httpBaseUrl = Preconditions.checkNotNull(httpBaseUrl);
      return this;
    }

    @Override
    public Builder androidAppVersion(String androidAppVersion) {
      this.androidAppVersion = Preconditions.checkNotNull(androidAppVersion);
      return this;
    }

    @Override
    public Builder sessionCookies(Function0<? extends Set<String>> sessionCookies) {
      this.sessionCookies = Preconditions.checkNotNull(sessionCookies);
      return this;
    }

    @Override
    public Builder debugTrustManager(X509TrustManager debugTrustManager) {
      // Null is accepted here, and build does not check this field, so the OkHttpClient provider
      // can receive a null trust manager.
      this.debugTrustManager = debugTrustManager;
      return this;
    }

    @Override
    public Builder prefsReader(PrefsReader prefsReader) {
      this.prefsReader = Preconditions.checkNotNull(prefsReader);
      return this;
    }

    @Override
    public Builder prefsWriter(PrefsWriter prefsWriter) {
      this.prefsWriter = Preconditions.checkNotNull(prefsWriter);
      return this;
    }

    @Override
    public Builder mainThreadScheduler(Scheduler mainThreadScheduler) {
      this.mainThreadScheduler = Preconditions.checkNotNull(mainThreadScheduler);
      return this;
    }

    @Override
    public Builder interceptors(Set<? extends Interceptor> interceptors) {
      this.interceptors = Preconditions.checkNotNull(interceptors);
      return this;
    }

    @Override
    public Builder metricsDependenciesEntryPoint(
        MetricsDependenciesEntryPoint metricsDependenciesEntryPoint) {
      this.metricsDependenciesEntryPoint = Preconditions.checkNotNull(metricsDependenciesEntryPoint);
      return this;
    }

    @Override
    public MetricsComponent build() {
      // Each checkBuilderRequirement throws, naming the given class, when that field was never
      // set; for example, omitting prefsWriter passes the earlier checks and fails on the
      // PrefsWriter check.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(loggers, Set.class);
      Preconditions.checkBuilderRequirement(exceptionLogger, ExceptionLogger.class);
      Preconditions.checkBuilderRequirement(hyperbaseCodeVersion, Single.class);
      Preconditions.checkBuilderRequirement(httpBaseUrl, String.class);
      Preconditions.checkBuilderRequirement(androidAppVersion, String.class);
      Preconditions.checkBuilderRequirement(sessionCookies, Function0.class);
      Preconditions.checkBuilderRequirement(prefsReader, PrefsReader.class);
      Preconditions.checkBuilderRequirement(prefsWriter, PrefsWriter.class);
      Preconditions.checkBuilderRequirement(mainThreadScheduler, Scheduler.class);
      Preconditions.checkBuilderRequirement(interceptors, Set.class);
      Preconditions.checkBuilderRequirement(metricsDependenciesEntryPoint, MetricsDependenciesEntryPoint.class);
      // Argument order differs from the setter order: the entry point comes first and
      // debugTrustManager sits between sessionCookies and prefsReader, matching the
      // MetricsComponentImpl constructor.
      return new MetricsComponentImpl(metricsDependenciesEntryPoint, context, loggers, exceptionLogger, hyperbaseCodeVersion, httpBaseUrl, androidAppVersion, sessionCookies, debugTrustManager, prefsReader, prefsWriter, mainThreadScheduler, interceptors);
    }
  }

  /**
   * Holds the builder inputs as final fields that the switching providers read directly, plus one
   * cached provider field per shared service; the provider fields are package-private and are
   * assigned only in initialize.
   */
  private static final class MetricsComponentImpl implements MetricsComponent {
    private final Set<? extends EventLogger> loggers;

    private final ExceptionLogger exceptionLogger;

    /**
     * Self-reference handed to every switching provider so each one can reach the component's
     * fields and the other providers.
     */
    private final MetricsComponentImpl metricsComponentImpl = this;

    private final MetricsDependenciesEntryPoint metricsDependenciesEntryPoint;

    private final String httpBaseUrl;

    private final Function0<? extends Set<String>> sessionCookies;

    private final String androidAppVersion;

    private final Set<? extends Interceptor> interceptors;

    private final X509TrustManager debugTrustManager;

    private final Context context;

    private final PrefsReader prefsReader;

    private final PrefsWriter prefsWriter;

    private final Scheduler mainThreadScheduler;

    private final Single<String> hyperbaseCodeVersion;

    /**
     * These provider fields start null and are assigned in initialize at the end of the
     * constructor; SwitchingProvider.get dereferences them, so they must be set before any service
     * is requested.
     */
    Provider<Json> provideJsonProvider;

    Provider<CookieJar> provideCookieJarProvider;

    Provider<OkHttpClient> provideOkHttpClientProvider;

    Provider<PersistentJsonStore> providePersistentBeaconStoreProvider;

    Provider<Scheduler> provideFlushLogsSchedulerProvider;

    Provider<BeaconHttpClientImpl> beaconHttpClientImplProvider;

    Provider<InteractionEventLoggingBackendImpl> interactionEventLoggingBackendImplProvider;

    Provider<ElkHttpClientImpl> elkHttpClientImplProvider;

    Provider<PerformanceEventLoggingBackendImpl> performanceEventLoggingBackendImplProvider;

    MetricsComponentImpl(MetricsDependenciesEntryPoint metricsDependenciesEntryPoint,
        Context contextParam, Set<? extends EventLogger> loggersParam,
        ExceptionLogger exceptionLoggerParam, Single<String> hyperbaseCodeVersionParam,
        String httpBaseUrlParam, String androidAppVersionParam,
        Function0<? extends Set<String>> sessionCookiesParam, X509TrustManager debugTrustManagerParam,
        PrefsReader prefsReaderParam, PrefsWriter prefsWriterParam,
        Scheduler mainThreadSchedulerParam, Set<? extends Interceptor> interceptorsParam) {
      this.loggers = loggersParam;
      this.exceptionLogger = exceptionLoggerParam;
      this.metricsDependenciesEntryPoint = metricsDependenciesEntryPoint;
      this.httpBaseUrl = httpBaseUrlParam;
      this.sessionCookies = sessionCookiesParam;
      this.androidAppVersion = androidAppVersionParam;
      this.interceptors = interceptorsParam;
      this.debugTrustManager = debugTrustManagerParam;
      this.context = contextParam;
      this.prefsReader = prefsReaderParam;
      this.prefsWriter = prefsWriterParam;
      this.mainThreadScheduler = mainThreadSchedulerParam;
      this.hyperbaseCodeVersion = hyperbaseCodeVersionParam;
      // Runs after every input field is assigned, because the providers created here read those
      // fields when first asked for a value.
      initialize(metricsDependenciesEntryPoint, contextParam, loggersParam, exceptionLoggerParam, hyperbaseCodeVersionParam, httpBaseUrlParam, androidAppVersionParam, sessionCookiesParam, debugTrustManagerParam, prefsReaderParam, prefsWriterParam, mainThreadSchedulerParam, interceptorsParam);

    }

    /**
     * Builds the header interceptor from the app version on each call; its only caller is
     * allInterceptors, which the cached OkHttpClient provider invokes once.
     */
    Interceptor provideEnvironmentInformationHeaders() {
      return MetricsModule_Companion_ProvideEnvironmentInformationHeadersFactory.provideEnvironmentInformationHeaders(androidAppVersion);
    }

    /**
     * Puts the two module interceptors into an immutable set, environment headers first; the
     * caller-supplied interceptors go to the OkHttpClient factory as a separate argument rather
     * than being merged here.
     */
    Set<Interceptor> allInterceptors() {
      return ImmutableSet.<Interceptor>of(provideEnvironmentInformationHeaders(), MetricsModule_Companion_ProvideDebugInterceptorFactory.provideDebugInterceptor());
    }

    /**
     * Returns a function that maps a string to a File using the stored Android context; it is used
     * when the persistent beacon store is built.
     */
    Function1<String, File> cacheFileSupplier() {
      return MetricsModule_Companion_ProvideCacheFileSupplierFactory.provideCacheFileSupplier(context);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MetricsDependenciesEntryPoint metricsDependenciesEntryPoint,
        final Context contextParam, final Set<? extends EventLogger> loggersParam,
        final ExceptionLogger exceptionLoggerParam, final Single<String> hyperbaseCodeVersionParam,
        final String httpBaseUrlParam, final String androidAppVersionParam,
        final Function0<? extends Set<String>> sessionCookiesParam,
        final X509TrustManager debugTrustManagerParam, final PrefsReader prefsReaderParam,
        final PrefsWriter prefsWriterParam, final Scheduler mainThreadSchedulerParam,
        final Set<? extends Interceptor> interceptorsParam) {
      // Each DoubleCheck wrapper turns its switching provider into a lazily created single
      // instance for this component. No provider is called during initialize, so the assignment
      // order here does not matter; values are first computed when a public accessor or another
      // provider calls get. Each id must match a case label in SwitchingProvider.get: for example,
      // id 3 builds the OkHttpClient and id 4 the CookieJar.
      this.provideJsonProvider = DoubleCheck.provider(new SwitchingProvider<Json>(metricsComponentImpl, 2));
      this.provideCookieJarProvider = DoubleCheck.provider(new SwitchingProvider<CookieJar>(metricsComponentImpl, 4));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(metricsComponentImpl, 3));
      this.providePersistentBeaconStoreProvider = DoubleCheck.provider(new SwitchingProvider<PersistentJsonStore>(metricsComponentImpl, 5));
      this.provideFlushLogsSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<Scheduler>(metricsComponentImpl, 6));
      this.beaconHttpClientImplProvider = DoubleCheck.provider(new SwitchingProvider<BeaconHttpClientImpl>(metricsComponentImpl, 1));
      this.interactionEventLoggingBackendImplProvider = DoubleCheck.provider(new SwitchingProvider<InteractionEventLoggingBackendImpl>(metricsComponentImpl, 0));
      this.elkHttpClientImplProvider = DoubleCheck.provider(new SwitchingProvider<ElkHttpClientImpl>(metricsComponentImpl, 8));
      this.performanceEventLoggingBackendImplProvider = DoubleCheck.provider(new SwitchingProvider<PerformanceEventLoggingBackendImpl>(metricsComponentImpl, 7));
    }

    @Override
    public Set<LoggingBackend> loggingBackends() {
      // Each call returns a new immutable set, but the two backends in it are the same cached
      // instances every time. The first call builds the beacon client, and for the performance
      // backend also the ELK client, together with their shared dependencies.
      return ImmutableSet.<LoggingBackend>of(interactionEventLoggingBackendImplProvider.get(), performanceEventLoggingBackendImplProvider.get());
    }

    @Override
    public ElkHttpClient elkHttpClient() {
      // Returns the same cached client that is injected into the performance backend.
      return elkHttpClientImplProvider.get();
    }

    @Override
    public BeaconHttpClient beaconHttpClient() {
      return beaconHttpClientImplProvider.get();
    }

    /**
     * One class serves all nine services: the id chosen in initialize decides which constructor or
     * module method get runs. Dependencies between services are resolved by calling other cached
     * providers on the component, so building one service can first build several others. For
     * example, id 0 pulls id 1, which pulls ids 2, 3, 5 and 6, and id 3 in turn pulls id 4.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final MetricsComponentImpl metricsComponentImpl;

      private final int id;

      SwitchingProvider(MetricsComponentImpl metricsComponentImpl, int id) {
        this.metricsComponentImpl = metricsComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.telsavik.airtable.metrics.backends.InteractionEventLoggingBackendImpl 
          // checkNotNullFromComponent throws if the entry point returns a null toaster. isDebug is
          // read once, when the backend is built. The single-thread scheduler is requested from
          // the module per call rather than through a cached provider.
          return (T) new InteractionEventLoggingBackendImpl(metricsComponentImpl.loggers, metricsComponentImpl.exceptionLogger, Preconditions.checkNotNullFromComponent(metricsComponentImpl.metricsDependenciesEntryPoint.toaster()), metricsComponentImpl.beaconHttpClientImplProvider.get(), metricsComponentImpl.metricsDependenciesEntryPoint.isDebug(), metricsComponentImpl.mainThreadScheduler, MetricsModule_Companion_ProvideSingleThreadSchedulerFactory.provideSingleThreadScheduler(), metricsComponentImpl.androidAppVersion);

          case 1: // com.telsavik.airtable.metrics.backends.beacon.BeaconHttpClientImpl 
          // The beacon client shares the same Json, OkHttpClient and flush scheduler instances
          // with the ELK client through the cached providers.
          return (T) new BeaconHttpClientImpl(metricsComponentImpl.httpBaseUrl, metricsComponentImpl.provideJsonProvider.get(), metricsComponentImpl.provideOkHttpClientProvider.get(), metricsComponentImpl.providePersistentBeaconStoreProvider.get(), metricsComponentImpl.prefsReader, metricsComponentImpl.prefsWriter, metricsComponentImpl.metricsDependenciesEntryPoint.isDebug(), metricsComponentImpl.provideFlushLogsSchedulerProvider.get(), Preconditions.checkNotNullFromComponent(metricsComponentImpl.metricsDependenciesEntryPoint.ioDispatcher()));

          case 2: // kotlinx.serialization.json.Json 
          return (T) MetricsModule_Companion_ProvideJsonFactory.provideJson();

          case 3: // okhttp3.OkHttpClient 
          // The HTTP client is built from the cookie jar, the module's own interceptors, the
          // caller's interceptors and a possibly null debug trust manager; because this provider
          // is cached, the interceptor set is assembled only once.
          return (T) MetricsModule_Companion_ProvideOkHttpClientFactory.provideOkHttpClient(metricsComponentImpl.provideCookieJarProvider.get(), metricsComponentImpl.allInterceptors(), metricsComponentImpl.interceptors, metricsComponentImpl.debugTrustManager);

          case 4: // okhttp3.CookieJar 
          // The cookie jar receives the cookie supplier function itself, together with the base
          // URL that both HTTP clients also use.
          return (T) MetricsModule_Companion_ProvideCookieJarFactory.provideCookieJar(metricsComponentImpl.sessionCookies, metricsComponentImpl.httpBaseUrl);

          case 5: // com.telsavik.airtable.model.lib.tools.PersistentJsonStore 
          // Uses the same cached Json instance as the HTTP clients.
          return (T) MetricsModule_Companion_ProvidePersistentBeaconStoreFactory.providePersistentBeaconStore(metricsComponentImpl.provideJsonProvider.get(), metricsComponentImpl.cacheFileSupplier());

          case 6: // io.reactivex.Scheduler 
          // Needs the exception logger, debugToaster and context; if the entry point returns null
          // for debugToaster, the first request for the flush scheduler throws.
          return (T) MetricsModule_Companion_ProvideFlushLogsSchedulerFactory.provideFlushLogsScheduler(metricsComponentImpl.exceptionLogger, Preconditions.checkNotNullFromComponent(metricsComponentImpl.metricsDependenciesEntryPoint.debugToaster()), metricsComponentImpl.context);

          case 7: // com.telsavik.airtable.metrics.backends.PerformanceEventLoggingBackendImpl 
          // Takes both HTTP clients. Its argument order differs from the interaction backend's:
          // the app version is third here and last there.
          return (T) new PerformanceEventLoggingBackendImpl(metricsComponentImpl.loggers, metricsComponentImpl.exceptionLogger, metricsComponentImpl.androidAppVersion, metricsComponentImpl.elkHttpClientImplProvider.get(), metricsComponentImpl.beaconHttpClientImplProvider.get(), Preconditions.checkNotNullFromComponent(metricsComponentImpl.metricsDependenciesEntryPoint.toaster()), metricsComponentImpl.metricsDependenciesEntryPoint.isDebug(), metricsComponentImpl.mainThreadScheduler, MetricsModule_Companion_ProvideSingleThreadSchedulerFactory.provideSingleThreadScheduler());

          case 8: // com.telsavik.airtable.metrics.backends.elk.ElkHttpClientImpl 
          // Same argument order as ElkHttpClientImpl_Factory.newInstance.
          return (T) new ElkHttpClientImpl(metricsComponentImpl.httpBaseUrl, metricsComponentImpl.hyperbaseCodeVersion, metricsComponentImpl.provideOkHttpClientProvider.get(), metricsComponentImpl.provideJsonProvider.get(), metricsComponentImpl.provideFlushLogsSchedulerProvider.get());

          // Reached only when initialize passes an id outside 0 to 8.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
