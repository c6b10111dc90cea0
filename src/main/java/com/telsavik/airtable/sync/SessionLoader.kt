/*
 * Loads the web client, waits for its session, then sets up the native side around that session.
 * loadWebClient resets and re-creates the web view, then polls the JS status every 250 ms while
 * also listening to the status callback, until a ready status arrives. It then asks the model sync
 * API to reload session data and takes the first initialized MobileSession. That session sets up
 * the HTTP client, logging, the active session, cookies and the realtime connection, and push
 * registration ends the chain. Web console errors show as debug toasts while loading, and each
 * load has a 45-second timeout and limited retries.
 */
package com.telsavik.airtable.sync

import android.graphics.drawable.AnimatedVectorDrawable
import android.util.Log
import android.webkit.ConsoleMessage
import android.widget.FrameLayout
import android.widget.ImageView
import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.interfaces.PrefsReader
import com.telsavik.airtable.android.core.lib.interfaces.PrefsWriter
import com.telsavik.airtable.android.core.lib.interfaces.SharedPrefsKey
import com.telsavik.airtable.android.core.lib.utils.LogDebug
import com.telsavik.airtable.android.core.lib.utils.Toaster
import com.telsavik.airtable.android.core.lib.utils.plusAssign
import com.telsavik.airtable.app.AirtableApp
import com.telsavik.airtable.common.ui.ext.startLoopingAnimation
import com.telsavik.airtable.dependencytools.qualifiers.DebugToaster
import com.telsavik.airtable.dependencytools.qualifiers.IsDebug
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.lib.ApplicationStatusReporter
import com.telsavik.airtable.lib.RequestStore
import com.telsavik.airtable.metrics.loggers.HomescreenEventLogger
import com.telsavik.airtable.model.lib.api.MobileSession
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag
import com.telsavik.airtable.usersession.UserSessionRepository
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.realtime.RealtimePushRouter
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.rx2.rxCompletable

/**
 * Observable.interval emits its first tick only after one period, so the first status poll happens
 * 250 ms after the web view is ready.
 */
private const val SERVER_POLL_INTERVAL_MILLIS = 250L

/**
 * Object responsible for loading the web client, waiting for the MobileSession to be loaded, and then
 * making all initial setup calls to the js api
 */
@Singleton
class SessionLoader @Inject constructor(
    val prefsWriter: PrefsWriter,
    val prefsReader: PrefsReader,
    val webClientContainer: WebClientContainer,
    val webClientStatusObservable: Observable<String>,
    private val mobileSessionObservable: Observable<MobileSession>,
    private val applicationStatusReporter: ApplicationStatusReporter,
    private val homescreenLogger: HomescreenEventLogger,
    val modelSyncApiWrapper: ModelSyncApiWrapper,
    private val userSessionRepository: UserSessionRepository,
    private val featureFlagDataProvider: FeatureFlagDataProvider,
    private val consoleObservable: Observable<ConsoleMessage>,
    val requestStore: RequestStore,
    val exceptionLogger: ExceptionLogger,
    private val httpClient: AirtableHttpClient,
    private val realtimePushRouter: RealtimePushRouter,
    @DebugToaster val toaster: Toaster,
    @MainThreadScheduler val mainThreadScheduler: Scheduler,
    @IsDebug val isDebug: Boolean,
) {

    /**
     * Holds the console-error subscription for one load. It is cleared when a load starts and
     * after it ends, so listeners from earlier loads don't pile up.
     */
    private val errorDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Read once at construction, so a changed preference only takes effect in a new instance. In
     * debug builds it decides whether failed loads are retried.
     */
    private val shouldForceReload: Boolean =
        prefsReader.getOrDefault(SharedPrefsKey.EnableForcedReloadsInDebug(), false, Boolean::class.javaObjectType)

    /**
     * Emits true once a session has loaded and push registration has finished, or false at once if
     * the current session is already initialized. Nothing loads until the Single is subscribed,
     * and each retry subscribes to the chain again, which resets the web view again.
     */
    fun loadWebClient(retryForever: Boolean = false, shouldReloadSession: Boolean = false): Single<Boolean> {
        errorDisposable.clear()

        if (shouldReloadSession) {
            userSessionRepository.clearSession()
        }

        // Checked when the method is called, not when the returned Single is subscribed.
        if (userSessionRepository.getCurrentUserSession().isInitialized) {
            return Single.just(false)
        }

        // Surface web console errors while the session is loading
        val errorConnecting = consoleObservable
            .filter { it.messageLevel() == ConsoleMessage.MessageLevel.ERROR }
            .flatMap { Observable.error<Any>(JsConsoleException(it)) }
            .observeOn(mainThreadScheduler)
            .subscribe({}) {
                // Each console error turns the stream into an error, which ends the subscription,
                // so only the first console error of a load is toasted.
                if (it is JsConsoleException)
                handleConsoleMessage(it.consoleMessage)
            }
        errorDisposable += errorConnecting

        // Each subscription resets and re-creates the web view inside a coroutine, then waits for
        // one ready status before asking the web client to reload session data.
        val reloadSession =
            rxCompletable {
                webClientContainer.resetWebView()
                webClientContainer.initializeWebView()
            }
                .andThen(pollJsReadinessStatusUntilReady())
                .observeOn(mainThreadScheduler)
                .doOnNext {
                    applicationStatusReporter.markWebClientLoaded()
                }
                .flatMap {
                    // This call only starts the reload. The session arrives through
                    // mobileSessionObservable, which the outer chain filters for an initialized
                    // value.
                    modelSyncApiWrapper.reloadSessionData()
                    mobileSessionObservable
                }

        // firstOrError keeps the first initialized session and drops later ones. If the stream
        // completes without one, the Single fails with NoSuchElementException, which the retry
        // treats as a non-timeout error.
        return reloadSession
            .filter { it.isInitialized }
            .firstOrError()
            .flatMap { mobileSession ->
                onSessionDataLoaded(mobileSession)

                // registerForPush completes even when getting the token fails, so a loaded session
                // always yields true.
                registerForPush().toSingle { true }
            }
            .timeout(LOAD_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .retry { retry, throwable ->
                if (throwable !is TimeoutException) {
                    // RxJava counts retries from 1. With LOAD_RETRIES = 1 and retryForever false,
                    // failure 1 gives retry = 1 and is retried, and failure 2 gives retry = 2 and
                    // is not, so a load gets at most two attempts. In debug builds without forced
                    // reloads, nothing is retried.
                    exceptionLogger.reportFatalException(throwable, "Unknown exception on session load")
                } else if (retry == 2) {
                    // Just failed for the 2nd time, only warn about this
                    exceptionLogger.reportWarning(throwable, "Session takes too long to load.")
                }
                // In debug mode, retry only when forced reloads are enabled
                (shouldForceReload || !isDebug) && (retry <= LOAD_RETRIES || retryForever)
            }
            .doAfterTerminate { errorDisposable.clear() }
    }

    private fun handleConsoleMessage(consoleMessage: ConsoleMessage) {
        LogDebug.d(TAG, "Web console error: " + consoleMessage.message())
        toaster.toastLong(R.string.debug_load_session_error, consoleMessage.message())
    }

    private fun initAnalyticsLibs(mobileSession: MobileSession) {
        exceptionLogger.setUser(mobileSession.originatingUserRecord.id)
    }

    private fun storeSessionCookies() {
        // Stores the web view cookies in preferences under the session cookie key.
        prefsWriter[SharedPrefsKey.KeySessionCookies()] = webClientContainer.extractCookieData()
    }

    /**
     * Reads the cookies from the container without storing them.
     */
    fun extractCookieData(): Set<String> = webClientContainer.extractCookieData()

    /**
     * Runs on the main thread because of observeOn in loadWebClient. The HTTP client and
     * homescreen logger are set up for every loaded session. The active session, analytics user,
     * cookies and realtime connection change only when the user id differs from the current
     * session.
     */
    private fun onSessionDataLoaded(mobileSession: MobileSession) {
        httpClient.initialize(mobileSession.secretSocketId)
        Log.w("LoadingTimestampsMP_ANDROID", "Homescreen data loaded ${System.currentTimeMillis()}")
        homescreenLogger.initialize(mobileSession.originatingUserRecord.id)

        // Same user as the current session; nothing more to set up.
        if (isTheSameUser(mobileSession, userSessionRepository.getCurrentUserSession())) {
            return
        }

        userSessionRepository.setActiveSession(mobileSession)

        initAnalyticsLibs(mobileSession)

        storeSessionCookies()

        realtimePushRouter.connect(
            mobileSession.socketServerBaseUrl,
            mobileSession.secretSocketId,
            mobileSession.originatingUserRecord.id,
            featureFlagDataProvider.isUserFeatureEnabled(UserFeatureFlag.ANDROID_REALTIME_CLIENT),
        )
    }

    /**
     * Wraps the Firebase token task in a Completable. The emitter completes on both success and
     * failure, so a failed registration is reported but never fails the load.
     */
    private fun registerForPush(): Completable = Completable.create { emitter ->
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Store and register the FCM registration token
                    val instance = AirtableApp.instance
                    instance.putGcmToken(task.result)
                    modelSyncApiWrapper.registerForPushNotifications(task.result ?: "",
                        instance.resources.getString(R.string.push_platform))
                } else {
                    LogDebug.e(TAG, "Push registration failed")
                    exceptionLogger.reportFatalException(RuntimeException("Push registration failed"))
                }

                emitter.onComplete()
            }
    }

    /**
     * Asks the web client for its status once, and the callback's value becomes the result. If the
     * callback never fires, the Single never emits, and the overall load timeout ends the attempt.
     */
    private fun getJsReadiness(): Single<String> {
        return Single.create<String> { emitter ->
            modelSyncApiWrapper.getStatus { status: String ->
                emitter.onSuccess(status)
            }
        }.subscribeOn(mainThreadScheduler)
    }

    /**
     * flatMapSingle lets status requests overlap, so a slow reply can arrive after a newer one.
     * Order doesn't matter, because the next step only looks for a ready status.
     */
    private fun pollJsReadinessStatus(): Observable<String> {
        return Observable.interval(SERVER_POLL_INTERVAL_MILLIS, TimeUnit.MILLISECONDS)
            .flatMapSingle { getJsReadiness() }
    }

    /**
     * Takes the status either from polling or from the web client status callback, whichever comes first.
     */
    private fun observeJsReadinessStatus(): Observable<Boolean> {
        // Example: a status of "READY" wrapped in quote characters maps to true, while the bare
        // word READY maps to false.
        return pollJsReadinessStatus()
            .mergeWith(webClientStatusObservable)
            // ready when the status is "SYNCING" or "READY"
            // web client status observer returns a value which is surrounded by quotes (")
            .map { status ->
                status == "\"SYNCING\"" || status == "\"READY\""
            }
    }

    /**
     * takeUntil passes on the first true and then completes, which stops the interval. The filter
     * drops the earlier false values, so downstream sees exactly one true.
     */
    private fun pollJsReadinessStatusUntilReady(): Observable<Boolean> {
        return observeJsReadinessStatus()
            // completes after the first ready status; only that ready status is emitted
            .takeUntil { ready -> ready }
            .filter { ready -> ready }
    }

    /**
     * Sessions are compared only by originating user id.
     */
    private fun isTheSameUser(mobileSession: MobileSession, otherSession: MobileSession): Boolean =
        mobileSession.originatingUserRecord.id == otherSession.originatingUserRecord.id

    companion object {
        private const val LOAD_RETRIES = 1 // How many retries on a failed load
        /**
         * Applies to each whole attempt, which covers the web view reset, status polling, session
         * load and push registration.
         */
        private const val LOAD_TIMEOUT_SECONDS = 45L // How long to wait for the session to load
        private const val TAG = "SessionLoader"
    }
}

/**
 * Does nothing if the layout has no loading_spinner view or its drawable isn't an
 * AnimatedVectorDrawable. The layout itself is passed to startLoopingAnimation.
 */
fun FrameLayout.startLoadingSpinner() {
    val spinner: ImageView? = findViewById(R.id.loading_spinner)
    (spinner?.drawable as? AnimatedVectorDrawable)?.startLoopingAnimation(this)
}
