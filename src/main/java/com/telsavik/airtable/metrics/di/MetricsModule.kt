/*
 * Builds the metrics layer's Dagger graph: concrete performance and interaction logging backends
 * are bound to their interfaces, and both are also added to a set of LoggingBackend. Beacon and
 * ELK HTTP clients are exposed through a chain that runs from the implementation to an internal
 * interface to a public interface. The companion supplies schedulers, a JSON store for beacon
 * events kept in the cache directory, a cookie jar fed by session cookies, and one OkHttpClient
 * that merges this module's interceptors with externally supplied ones. Providers marked
 * MetricsSingleton hand out one instance per scope, and the module is not installed by Hilt
 * automatically, so a component has to list it.
 */
package com.telsavik.airtable.metrics.di

import android.content.Context
import android.os.Handler
import com.telsavik.airtable.android.core.lib.constants.Constants
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.utils.LogDebug
import com.telsavik.airtable.android.core.lib.utils.Toaster
import com.telsavik.airtable.dependencytools.qualifiers.DebugToaster
import com.telsavik.airtable.lib.kotlinxjson.jsonInstance
import com.telsavik.airtable.metrics.R
import com.telsavik.airtable.metrics.backends.InteractionEventLoggingBackend
import com.telsavik.airtable.metrics.backends.InteractionEventLoggingBackendImpl
import com.telsavik.airtable.metrics.backends.LoggingBackend
import com.telsavik.airtable.metrics.backends.PerformanceEventLoggingBackend
import com.telsavik.airtable.metrics.backends.PerformanceEventLoggingBackendImpl
import com.telsavik.airtable.metrics.backends.beacon.BeaconHttpClient
import com.telsavik.airtable.metrics.backends.beacon.BeaconHttpClientImpl
import com.telsavik.airtable.metrics.backends.beacon.BeaconHttpClientInternal
import com.telsavik.airtable.metrics.backends.beacon.MetricsCookieJar
import com.telsavik.airtable.metrics.backends.elk.ElkHttpClient
import com.telsavik.airtable.metrics.backends.elk.ElkHttpClientImpl
import com.telsavik.airtable.metrics.backends.elk.ElkHttpClientInternal
import com.telsavik.airtable.model.lib.tools.PersistentJsonStore
import com.telsavik.airtable.model.lib.tools.PersistentJsonStoreImpl
import com.telsavik.http.utils.debugLogger
import com.telsavik.http.utils.transformSessionCookies
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import dagger.multibindings.IntoSet
import io.reactivex.Scheduler
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager
import kotlinx.serialization.json.Json
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient

@Module
@DisableInstallInCheck
interface MetricsModule {
	/**
	 * Both set entries resolve through the single-interface bindings below, so a member of
	 * Set<LoggingBackend> comes from the same Impl binding as a direct injection of its interface.
	 */
	@Binds
	@IntoSet
	fun bindPerformanceEventLoggingBackendToSet(performanceEventLoggingBackend: PerformanceEventLoggingBackend):
		LoggingBackend
	@Binds
	@IntoSet
	fun bindInteractionEventLoggingBackendToSet(interactionEventLoggingBackend: InteractionEventLoggingBackend): LoggingBackend
	@Binds
	fun bindPerformanceEventLoggingBackend(performanceEventLoggingBackendImpl: PerformanceEventLoggingBackendImpl): PerformanceEventLoggingBackend
	@Binds
	fun bindInteractionEventsLoggingBackend(performanceEventLoggingBackendImpl: InteractionEventLoggingBackendImpl): InteractionEventLoggingBackend

	/**
	 * Asking for BeaconHttpClient resolves to BeaconHttpClientInternal and then to
	 * BeaconHttpClientImpl, so both interfaces are served by one binding; the ELK pair follows the
	 * same pattern.
	 */
	@Binds
	fun bindBeaconHttpInterface(beaconHttpClientInternal: BeaconHttpClientInternal): BeaconHttpClient

	@Binds
	fun bindBeaconClient(beaconHttpClientImpl: BeaconHttpClientImpl): BeaconHttpClientInternal

	@Binds
	fun bindPublicElkInterface(elkHttpClientInternal: ElkHttpClientInternal): ElkHttpClient

	@Binds
	fun bindElkClient(elkHttpClientImpl: ElkHttpClientImpl): ElkHttpClientInternal

	companion object {
		private const val METRICS_TAG = "AirtableMetrics"
		private const val BEACON_CACHE_NAME = "beacon_events_cache"
		private const val OKHTTP_DEVICE_HEADER = "X-Airtable-Device"
		private const val OKHTTP_BUILD_HEADER = "X-Airtable-Build"
		@Provides
		@SingleThreadScheduler
		fun provideSingleThreadScheduler(): Scheduler = Schedulers.single()

		/**
		 * Each worker gets a new thread from this factory, and within the scope the scheduler
		 * itself is shared.
		 */
		@Provides
		@FlushLogsScheduler
		@MetricsSingleton
		fun provideFlushLogsScheduler(
			exceptionLogger: ExceptionLogger,
			@DebugToaster toaster: Toaster,
			context: Context,
		): Scheduler =
			RxJavaPlugins.createNewThreadScheduler { runnable ->
				Thread(runnable).apply {
					// The handler only sees exceptions that escape a flush task; the thread still
					// dies afterwards.
					uncaughtExceptionHandler =
						Thread.UncaughtExceptionHandler { t, e -> // Forward any exceptions from the log flushing thread to the exception logger.
							exceptionLogger.reportFatalException(e)
							LogDebug.e(METRICS_TAG, "Error on thread: ${t.name}", e)
							// show a toast so we know that the exception was logged on developer builds
							Handler(context.mainLooper).post {
								toaster.toastLong(R.string.log_exception)
							}
						}
				}
			}

		/**
		 * Events persist in a file named by BEACON_CACHE_NAME, resolved by the file supplier
		 * below, so the file sits in the app cache directory, which the system may clear.
		 */
		@Provides
		@MetricsSingleton
		fun providePersistentBeaconStore(
			json: Json,
			fileSupplier: @JvmSuppressWildcards (String) -> File,
		): PersistentJsonStore =
			PersistentJsonStoreImpl(BEACON_CACHE_NAME, json, fileSupplier)

		/**
		 * The provider is unscoped, so each injection gets a new lambda. Each call creates the
		 * file only if it is missing, which leaves existing contents intact; for example,
		 * "beacon_events_cache" maps to cacheDir/beacon_events_cache.
		 */
		@Provides
		fun provideCacheFileSupplier(context: Context): (String) -> File =
			{ name ->
				val file = File(context.cacheDir, name)
				if (!file.exists()) file.createNewFile()
				file
			}

		@Provides
		@MetricsSingleton
		fun provideJson(): Json = jsonInstance

		/**
		 * Cookies are taken from a provider function, not a fixed set, and combined with baseUrl
		 * before MetricsCookieJar wraps them.
		 */
		@MetricsSingleton
		@Provides
		fun provideCookieJar(
			@SessionCookies sessionCookiesProvider: () -> Set<String>,
			@HttpBaseUrl baseUrl: String,
		): CookieJar =
			MetricsCookieJar(transformSessionCookies(baseUrl, sessionCookiesProvider))

		/**
		 * Contributed to the interceptor set used by provideOkHttpClient. addHeader appends, so a
		 * request that already has these headers ends up carrying two values.
		 */
		@Provides
		@IntoSet
		fun provideEnvironmentInformationHeaders(
			@AndroidAppVersion appVersion: String,
		): Interceptor = Interceptor { chain ->
			val newRequest = chain.request()
				.newBuilder()
				.addHeader(OKHTTP_BUILD_HEADER, appVersion)
				.addHeader(OKHTTP_DEVICE_HEADER, Constants.DEVICE_IDENTIFIER)
				.build()
			chain.proceed(newRequest)
		}

		@Provides
		@IntoSet
		fun provideDebugInterceptor(): Interceptor = debugLogger()

		@Provides
		@MetricsSingleton
		fun provideOkHttpClient(
			cookieJar: CookieJar,
			interceptors: Set<@JvmSuppressWildcards Interceptor>,
			@ExternalInterceptors
			externalInterceptors: Set<Interceptor>,
			devTrustManager: @JvmSuppressWildcards X509TrustManager?,
		): OkHttpClient {
			// Set plus keeps one copy of an interceptor that appears in both sets, and the order
			// follows the sets' iteration order.
			val allInterceptors = interceptors + externalInterceptors
			return OkHttpClient.Builder().apply {
				cookieJar(cookieJar)
				// Without a trust manager, the builder keeps its default TLS setup.
				if (devTrustManager != null) {
					val sslContext = SSLContext.getInstance("TLS")
					// A null key manager array means no client certificate is offered.
					sslContext.init(null, arrayOf(devTrustManager), SecureRandom())
					sslSocketFactory(sslContext.socketFactory, devTrustManager)
				}
				allInterceptors.forEach {
					// As network interceptors, these run for each actual network request,
					// including redirects, but not for responses served from the cache.
					addNetworkInterceptor(it)
				}
			}.build()
		}
	}
}
