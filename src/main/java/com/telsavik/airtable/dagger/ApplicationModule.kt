/*
 * Tells the dependency graph which implementation to hand out for each interface the app injects,
 * and builds the few objects that need a factory call or explicit construction. The @Binds methods
 * in the interface only alias an implementation to its interface and run no code, while the
 * companion's @Provides methods create instances, pull metrics clients out of MetricsComponent, or
 * wrap preferences into a user-agent provider. Only the connectivity provider, the review manager
 * and the sequential CRUD requester manager are scoped singletons; every other binding here adds
 * no caching of its own.
 */
package com.telsavik.airtable.dagger

import android.content.Context
import androidx.work.WorkManager
import com.google.gson.Gson
import com.telsavik.airtable.android.ReviewController
import com.telsavik.airtable.android.core.lib.constants.Constants
import com.telsavik.airtable.android.core.lib.interfaces.AppLogoutRunner
import com.telsavik.airtable.android.core.lib.interfaces.DebugSettingsReader
import com.telsavik.airtable.android.core.lib.interfaces.DebugSettingsWriter
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.interfaces.PrefsReader
import com.telsavik.airtable.android.core.lib.interfaces.PrefsWriter
import com.telsavik.airtable.android.core.lib.interfaces.SharedPrefsKey
import com.telsavik.airtable.android.core.lib.interfaces.SharedPrefsStorage
import com.telsavik.airtable.android.core.lib.interfaces.WebviewUserAgentProvider
import com.telsavik.airtable.android.core.lib.utils.AndroidDebouncer
import com.telsavik.airtable.android.core.lib.utils.AndroidMainThreadDebouncer
import com.telsavik.airtable.android.core.lib.utils.blankAsNull
import com.telsavik.airtable.app.RealAppLogoutRunner
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.airtable.lib.FlushLogsController
import com.telsavik.airtable.lib.FlushLogsControllerImpl
import com.telsavik.airtable.lib.SharedPrefDebugSettings
import com.telsavik.airtable.lib.ViewProjectionsDebugMonitor
import com.telsavik.airtable.lib.ViewProjectionsDebugMonitorImpl
import com.telsavik.airtable.metrics.backends.LoggingBackend
import com.telsavik.airtable.metrics.backends.beacon.BeaconHttpClient
import com.telsavik.airtable.metrics.backends.elk.ElkHttpClient
import com.telsavik.airtable.metrics.di.MetricsComponent
import com.telsavik.airtable.model.api.TableDataManagerImpl
import com.telsavik.airtable.model.lib.utils.DateUtils
import com.telsavik.airtable.model.lib.utils.DateUtilsImpl
import com.telsavik.airtable.model.session.MobileSessionManagerImpl
import com.telsavik.airtable.network.connectivity.ConnectivityInfoProvider
import com.telsavik.airtable.realtime.RealtimeEventsDelegateImpl
import com.telsavik.airtable.test.AirtableTestUtils
import com.telsavik.airtable.test.AirtableTestUtilsImpl
import com.telsavik.airtable.upload.AttachmentUploadManager
import com.telsavik.airtable.upload.AttachmentUploadManagerImpl
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.util.AirtableExceptionLogger
import com.telsavik.http.ModelBridgeSequentialCrudRequesterManager
import com.telsavik.http.ModelBridgeSequentialCrudRequesterManagerImpl
import com.telsavik.http.realtime.RealtimeEventsDelegate
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.Clock
import javax.inject.Singleton

@Module
interface ApplicationModule {
    /**
     * PrefsReader and PrefsWriter below both resolve through SharedPrefsStorage's own binding, so
     * whether they share one instance is decided there, not by these unscoped aliases.
     */
    @Binds
    fun providePrefsReader(sharedPrefsStorage: SharedPrefsStorage): PrefsReader

    @Binds
    fun providePrefsWriter(sharedPrefsStorage: SharedPrefsStorage): PrefsWriter

    /**
     * Reader and writer for debug settings are both backed by SharedPrefDebugSettings, under the
     * same sharing rule as the prefs pair above.
     */
    @Binds
    fun provideDebugSettingsReader(sharedPrefDebugSettings: SharedPrefDebugSettings): DebugSettingsReader

    @Binds
    fun provideDebugSettingsWriter(sharedPrefDebugSettings: SharedPrefDebugSettings): DebugSettingsWriter

    @Binds
    fun provideAppLogoutRunner(realAppLogoutRunner: RealAppLogoutRunner): AppLogoutRunner

    @Binds
    fun provideLogger(airtableLogger: AirtableExceptionLogger): ExceptionLogger

    @Binds
    fun provideDateUtils(dateUtilsImpl: DateUtilsImpl): DateUtils

    @Binds
    fun provideTestUtils(airtableTestUtilsImpl: AirtableTestUtilsImpl): AirtableTestUtils

    @Binds
    fun provideViewProjectionsDebugMonitor(viewProjectionsDebugMonitorImpl: ViewProjectionsDebugMonitorImpl): ViewProjectionsDebugMonitor

    @Binds
    fun provideTableDataManager(tableDataManager: TableDataManagerImpl): TableDataManager

    @Binds
    fun providesRealtimeEventsDelegate(realtimeEventsDelegate: RealtimeEventsDelegateImpl): RealtimeEventsDelegate

    @Binds
    fun providesAttachmentUploadManager(attachmentUploadManager: AttachmentUploadManagerImpl): AttachmentUploadManager

    @Binds
    fun provideFlushLogsController(flushLogsControllerImpl: FlushLogsControllerImpl): FlushLogsController

    @Binds
    fun provideMobileSessionManager(mobileSessionManager: MobileSessionManagerImpl): MobileSessionManager

    /**
     * Singleton, so the http client's completion listener and the sync proxy's enqueue and
     * completion calls work on the same manager.
     */
    @Binds
    @Singleton
    fun provideModelBridgeSequentialCrudRequesterManager(
        manager: ModelBridgeSequentialCrudRequesterManagerImpl
    ): ModelBridgeSequentialCrudRequesterManager

    companion object {

        /**
         * Scoped, so every consumer sees one connectivity provider built from the application
         * context rather than a new one per injection.
         */
        @Provides
        @Singleton
        fun provideConnectivityInfoProvider(
            @ApplicationContext context: Context
        ): ConnectivityInfoProvider {
            return ConnectivityInfoProvider.create(context)
        }

        /**
         * Unscoped: each injection asks MetricsComponent again, so any reuse of backends or
         * clients depends on that component.
         */
        @Provides
        fun provideLoggingBackends(metricsComponent: MetricsComponent): Set<LoggingBackend>{
            return metricsComponent.loggingBackends()
        }

        /**
         * Unscoped, so each injection site gets its own new Gson instance.
         */
        @Provides
        fun provideGson(): Gson = Gson()

        @Provides
        fun provideElkHttpClient(metricsComponent: MetricsComponent): ElkHttpClient {
            return metricsComponent.elkHttpClient()
        }

        @Provides
        fun provideBeaconHttpClient(metricsComponent: MetricsComponent): BeaconHttpClient {
            return metricsComponent.beaconHttpClient()
        }

        /**
         * A new ReviewController per injection, but every one of them wraps the single scoped
         * ReviewManager below.
         */
        @Provides
        fun provideReviewController(reviewManager: ReviewManager): ReviewController = ReviewController(reviewManager)

        @Provides
        @Singleton
        fun providesReviewManager(
            @ApplicationContext context: Context
        ): ReviewManager {
            return ReviewManagerFactory.create(context)
        }

        /**
         * Left unscoped because WorkManager.getInstance already returns the process-wide instance.
         */
        @Provides
        fun provideWorkManager(@ApplicationContext context: Context): WorkManager {
            return WorkManager.getInstance(context)
        }

        /**
         * The getter runs again on each read of webviewUserAgentString, so a changed override in
         * preferences shows up in the next string built, without rebuilding the provider.
         */
        @Provides
        fun provideWebviewUserAgentProvider(
            sharedPrefsReader: PrefsReader
        ): WebviewUserAgentProvider {
            return object : WebviewUserAgentProvider {
                override val webviewUserAgentString: String get() {
                    // A blank stored override falls back to the built-in version name
                    val storedAppVersionName =
                        sharedPrefsReader.getOrDefault(
                            SharedPrefsKey.KeyAppVersionApiOverride(),
                            "6.31.1",
                            String::class.java
                        )
                    val appVersionName =
                        (storedAppVersionName.blankAsNull()) ?: "6.31.1"
                    val deviceIdentifier = Constants.DEVICE_IDENTIFIER
                    // With a stored override of 7.0 the result is Airtable-Android/7.0, a space,
                    // then Constants.DEVICE_IDENTIFIER.
                    val userAgent = "Airtable-Android/${appVersionName} ${deviceIdentifier}"
                    return userAgent
                }
            }
        }

        private const val REPLACE_ROWS_TAG = 111
        private val SKIP_MODIFIERS = hashSetOf(
            16,
            128,
            8
        )

        /**
         * Unscoped: each injection gets a new AndroidMainThreadDebouncer, all built with the same
         * REPLACE_ROWS_TAG value.
         */
        @Provides
        fun provideAndroidDebouncer(): AndroidDebouncer {
            return AndroidMainThreadDebouncer(REPLACE_ROWS_TAG)
        }

        /**
         * Code that reads the time through this injected Clock gets the system clock in the
         * default zone, and a different binding would change the time source for all of it.
         */
        @Provides
        fun provideClock(): Clock = Clock.systemDefaultZone()


    }
}
