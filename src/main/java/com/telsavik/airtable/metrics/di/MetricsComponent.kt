/*
 * Dagger component that assembles the metrics stack and exposes its logging backends plus the
 * Beacon and ELK HTTP clients. The host hands in its own values through the Builder: prefs access,
 * base URL, interceptors, app context, cookie provider and schedulers. MetricsModule turns these
 * into the exposed objects, and MetricsDependenciesEntryPoint supplies shared dependencies.
 * Dagger's generated builder throws from build if a required setter was skipped.
 */
package com.telsavik.airtable.metrics.di

import android.content.Context
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.interfaces.PrefsReader
import com.telsavik.airtable.android.core.lib.interfaces.PrefsWriter
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.metrics.backends.LoggingBackend
import com.telsavik.airtable.metrics.backends.beacon.BeaconHttpClient
import com.telsavik.airtable.metrics.backends.elk.ElkHttpClient
import com.telsavik.airtable.metrics.core.EventLogger
import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor

@MetricsSingleton
@Component(
    dependencies = [
        MetricsDependenciesEntryPoint::class
    ],
    modules = [
        MetricsModule::class
    ],
)
interface MetricsComponent {
    fun loggingBackends(): Set<@JvmSuppressWildcards LoggingBackend>

    fun beaconHttpClient(): BeaconHttpClient
    fun elkHttpClient(): ElkHttpClient

    @Component.Builder
    interface Builder {
        fun prefsReader(@BindsInstance prefsReader: PrefsReader): Builder
        fun prefsWriter(@BindsInstance prefsWriter: PrefsWriter): Builder
        /**
         * Two String instances are bound, so the HttpBaseUrl and AndroidAppVersion qualifiers are
         * what keep them apart.
         */
        fun httpBaseUrl(@HttpBaseUrl @BindsInstance baseUrl: String): Builder
        fun interceptors(@ExternalInterceptors @BindsInstance interceptors: Set<Interceptor>): Builder
        fun loggers(@BindsInstance loggers: Set<EventLogger>): Builder
        fun context(@BindsInstance context: Context): Builder
        fun exceptionLogger(@BindsInstance exceptionLogger: ExceptionLogger): Builder

        fun androidAppVersion(
            @AndroidAppVersion @BindsInstance appVersion: String,
        ): Builder

        fun hyperbaseCodeVersion(@BindsInstance hyperbaseCodeVersion: Single<@JvmSuppressWildcards String>): Builder

        fun sessionCookies(@SessionCookies @BindsInstance sessionCookiesProvider: () -> Set<String>): Builder

        fun mainThreadScheduler(@MainThreadScheduler @BindsInstance mainThreadScheduler: Scheduler): Builder

        fun debugTrustManager(@BindsInstance debugTrustManager: X509TrustManager?): Builder

        fun metricsDependenciesEntryPoint(metricsDependenciesEntryPoint: MetricsDependenciesEntryPoint): Builder

        fun build(): MetricsComponent
    }
}
