/*
 * Provides one MetricsComponent built from many app dependencies. It gets the event loggers and
 * interceptors gathered into Dagger sets, the exception logger, the code version, the preference
 * reader and writer, the main-thread scheduler, a server URL read from resources and the installed
 * version name. The trust manager binding below is null, so the component receives null for it.
 */
package com.telsavik.airtable.dagger

import android.content.Context
import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.interfaces.PrefsReader
import com.telsavik.airtable.android.core.lib.interfaces.PrefsWriter
import com.telsavik.airtable.android.core.lib.interfaces.SharedPrefsKey
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.metrics.core.EventLogger
import com.telsavik.airtable.metrics.di.DaggerMetricsComponent
import com.telsavik.airtable.metrics.di.MetricsComponent
import com.telsavik.airtable.metrics.di.MetricsDependenciesEntryPoint
import dagger.Module
import dagger.Provides
import dagger.hilt.EntryPoints
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Singleton
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor

/**
 * Builds the metrics component, whose HTTP clients send logs and beacons to the server.
 */
@Module
interface HttpClientsModule {
    companion object {
        @Provides
        @Singleton
        fun provideMetricsComponent(
            @ApplicationContext context: Context,
            loggers: Set<@JvmSuppressWildcards EventLogger>,
            interceptors: Set<@JvmSuppressWildcards Interceptor>,
            exceptionLogger: ExceptionLogger,
            hyperbaseCodeVersion: Single<String>,
            prefsReader: PrefsReader,
            prefsWriter: PrefsWriter,
            debugTrustManager: X509TrustManager?,
            @MainThreadScheduler mainThreadScheduler: Scheduler,
        ): MetricsComponent {
            // Every value is passed to the builder before build runs. The lambda and the entry
            // point are read later by the metrics component, not here.
            return DaggerMetricsComponent.builder()
                .context(context)
                .loggers(loggers)
                .interceptors(interceptors)
                .exceptionLogger(exceptionLogger)
                .hyperbaseCodeVersion(hyperbaseCodeVersion)
                .prefsReader(prefsReader)
                .prefsWriter(prefsWriter)
                .debugTrustManager(debugTrustManager)
                .mainThreadScheduler(mainThreadScheduler)
                .httpBaseUrl(context.getString(R.string.server_url))
                .androidAppVersion(context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "")
                // Read on each request, so the cookies of the current session are sent.
                .sessionCookies { prefsReader[SharedPrefsKey.KeySessionCookies(), emptySet()] }
                .metricsDependenciesEntryPoint(
                    EntryPoints.get(context.applicationContext, MetricsDependenciesEntryPoint::class.java),
                )
                .build()
        }

        /**
         * Release builds trust the system certificates only.
         */
        @Provides
        fun provideDebugTrustManager(): X509TrustManager? = null
    }
}
