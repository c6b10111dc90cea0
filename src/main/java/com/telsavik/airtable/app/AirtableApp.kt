/*
 * Android application class that gets its collaborators by Hilt field injection and starts
 * app-wide services in onCreate in a fixed order: state observer, Firebase, event-logger
 * suppliers, logging backends, activity tracking, Sentry, the static instance, log flushing, an Rx
 * error handler, then mobile protection. It also acts as WorkManager's configuration provider,
 * passing in the Hilt worker factory. A lifecycle callback keeps the active-activity manager
 * pointing at the resumed AirtableBaseActivity and clears it on every pause.
 */
package com.telsavik.airtable.app

import android.app.Activity
import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.content.edit
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.telsavik.airtable.activity.activeSessionEntryPoint
import com.telsavik.airtable.activity.appEntryPoint
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.interfaces.PrefsReader
import com.telsavik.airtable.android.core.lib.interfaces.PrefsWriter
import com.telsavik.airtable.android.lib.datastore.PreferenceKeys
import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity
import com.telsavik.airtable.dagger.ActiveActivityManager
import com.telsavik.airtable.dagger.AppAggregatorEntryPoint
import com.telsavik.airtable.dagger.session.SessionEntryPoint
import com.telsavik.airtable.lib.FlushLogsController
import com.telsavik.airtable.metrics.backends.LoggingBackend
import com.telsavik.airtable.metrics.loggers.AndroidApplicationEventLogger
import com.telsavik.airtable.mobileprotect.MobileProtectWrapper
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.usersession.UserSessionRepository
import com.telsavik.airtable.util.FirebaseInitializer
import com.telsavik.airtable.util.SentryInitializer
import dagger.hilt.android.HiltAndroidApp
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.Executors
import javax.inject.Inject

@HiltAndroidApp
class AirtableApp : Hilt_AirtableApp(), Configuration.Provider {

    @Inject
    lateinit var applicationStateWatcher: ApplicationStateWatcher

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var exceptionLogger: ExceptionLogger

    @Inject
    lateinit var prefsReader: PrefsReader

    @Inject
    lateinit var prefsWriter: PrefsWriter

    @Inject
    lateinit var mobileProtectWrapper: MobileProtectWrapper

    @Inject
    lateinit var userSharedPreferencesRepository: UserSharedPreferencesRepository

    @Inject
    lateinit var androidAppEventLogger: AndroidApplicationEventLogger

    @Inject
    lateinit var loggingBackends: Set<@JvmSuppressWildcards LoggingBackend>

    @Inject
    lateinit var sentryInitializer: SentryInitializer

    @Inject
    lateinit var mainThreadStartDependencies: MainThreadStartDependencies

    @Inject
    lateinit var activeActivityManager: ActiveActivityManager

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var firebaseInitializer: FirebaseInitializer

    @Inject
    lateinit var userSessionRepository: UserSessionRepository

    @Inject
    lateinit var mobileSessionManager: MobileSessionManager

    @Inject
    lateinit var flushLogsController: FlushLogsController


    override fun onCreate() {
        // Must run first: the generated Hilt_AirtableApp base fills the @Inject fields in its
        // onCreate, and reading any lateinit field before that throws
        // UninitializedPropertyAccessException.
        super.onCreate()

        applicationStateWatcher.setObserver()

        configureApiVersionOverrides(sharedPreferences)

        firebaseInitializer.initFirebase()

        // Installs the id suppliers on the event logger before the backends connect and before
        // Sentry and mobile protection start.
        configureEventLogger(androidAppEventLogger)

        // Connects every backend in the injected multibound set; an empty set connects nothing.
        loggingBackends.forEach { it.connect() }

        setActivityLifecycleListener()

        sentryInitializer.initSentry()

        // This is the only place the companion's instance is set, so reading AirtableApp.instance
        // before this point throws.
        instance = this

        // Clear the force upgrade key if it was set
        sharedPreferences.edit {
            // Runs on every process start, so a true value written by an earlier run does not
            // carry over; the edit extension applies the change asynchronously by default.
            putBoolean("force_upgrade_key", false)
        }

        flushLogsController.connect()

        // An empty handler replaces RxJava's default, so errors routed to the global hook are
        // dropped and never reach the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler { }

        mobileProtectWrapper.initialize()
    }

    @Deprecated(
        message = "Please use getAppEntryPoint from com.telsavik.airtable.activity.ContextExt to avoid referencing AirtableApp",
        replaceWith = ReplaceWith("context.appEntryPoint"),
    )
    val component: AppAggregatorEntryPoint
        get() = appEntryPoint

    @Deprecated(
        message = "Please use getActiveSessionEntryPoint from com.telsavik.airtable.activity.ContextExt to avoid referencing AirtableApp",
        replaceWith = ReplaceWith("context.activeSessionEntryPoint"),
    )
    val activeSessionComponent: SessionEntryPoint
        get() = activeSessionEntryPoint

    /**
     * Each read builds a new Configuration with its own fixed pool of four threads; workers are
     * created through the Hilt factory so they can take injected dependencies.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setExecutor(Executors.newFixedThreadPool(4))
            .setWorkerFactory(workerFactory)
            .build()

    override fun onLowMemory() {
        super.onLowMemory()

        androidAppEventLogger.logLowMemory()
    }

    private fun setActivityLifecycleListener() {
        registerActivityLifecycleCallbacks(object: ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

            override fun onActivityStarted(activity: Activity) = Unit

            // Only AirtableBaseActivity subclasses are recorded. For example, if A (a base
            // activity) pauses and then B (not one) resumes, the manager stays null.
            override fun onActivityResumed(activity: Activity) {
                if (activity is AirtableBaseActivity) {
                    activeActivityManager.setActiveActivity(activity)
                }
            }

            // Clears the manager on any activity's pause. Android pauses the old activity before
            // resuming the new one, so after a switch the manager holds the newly resumed
            // activity.
            override fun onActivityPaused(activity: Activity) {
                activeActivityManager.setActiveActivity(null)
            }

            override fun onActivityStopped(activity: Activity) = Unit

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    private fun configureApiVersionOverrides(sharedPreferences: SharedPreferences) {
    }

    /**
     * Saves the token in the user preferences repository under the GCM_TOKEN key.
     */
    fun putGcmToken(token: String) {
        userSharedPreferencesRepository.set(PreferenceKeys.GCM_TOKEN, token)
    }

    /**
     * Configures the application event logger with dynamic lookups of suppliers
     */
    private fun configureEventLogger(appEventLogger: AndroidApplicationEventLogger) {
        // Each supplier is a lambda over the injected session objects and is evaluated whenever
        // the logger calls it, so a workspace or table change after startup shows up without
        // setting the suppliers again.
        appEventLogger.apply {
            // The user id comes from the session repository's originating user record; the other
            // three ids come from the mobile session manager.
            userIdSupplier = { userSessionRepository.getOriginatingUserRecordId() }
            workspaceIdSupplier = { mobileSessionManager.activeWorkspaceId }
            applicationIdSupplier = { mobileSessionManager.activeApplicationId }
            tableIdSupplier = { mobileSessionManager.activeTableId }
        }
    }

    companion object {
        @JvmStatic
        lateinit var instance: AirtableApp
            private set

        /**
         * A compile-time constant, inlined at every call site.
         */
        const val IS_PROD = true
    }
}
