/*
 * Sends app exceptions, warnings and info messages to Sentry, each at its own severity level.
 * Every report runs inside a Sentry.withScope block, so the level and contexts set for it apply to
 * that one event only. Exceptions go through captureSentryException, which adds the description as
 * a breadcrumb and the current network details as contexts. Messages go through
 * captureSentryMessage, which adds only the caller's params. setUser identifies the Sentry user by
 * id alone.
 */
package com.telsavik.airtable.util

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.utils.LogDebug
import com.telsavik.airtable.network.connectivity.ConnectivityInfoProvider
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.protocol.User
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AirtableExceptionLogger @Inject constructor(
    private val connectivityInfoProvider: ConnectivityInfoProvider,
) : ExceptionLogger {

    /**
     * Delegates to the full overload with a null description, so the breadcrumb carries no text.
     */
    override fun reportFatalException(throwable: Throwable) {
        reportFatalException(throwable, description = null)
    }

    override fun reportFatalException(
        throwable: Throwable,
        description: String?,
        crashIfDebug: Boolean
    ) {
        // Fatal reports are tagged SentryLevel.FATAL. The non-fatal path below differs only in
        // using ERROR.
        reportExceptionWithLevel(throwable, SentryLevel.FATAL, description, crashIfDebug)
    }

    override fun reportNonFatalException(throwable: Throwable) {
        reportNonFatalException(throwable, description = null)
    }

    override fun reportNonFatalException(
        throwable: Throwable,
        description: String?,
        crashIfDebug: Boolean
    ) {
        reportExceptionWithLevel(throwable, SentryLevel.ERROR, description, crashIfDebug)
    }

    override fun reportWarning(
        message: String,
        params: Map<String, String>,
    ) {
        // Message warnings carry only the caller's params and no connectivity details. The
        // throwable overload below gets both the breadcrumb and the connectivity contexts.
        captureSentryMessage(message, SentryLevel.WARNING, params)
    }

    override fun reportWarning(throwable: Throwable, description: String?) {
        captureSentryException(throwable, SentryLevel.WARNING, description)
    }

    override fun setUser(userId: String) {
        // Only the id is filled on the Sentry user object, which replaces any user set before.
        val sentryUser = User().apply {
            id = userId
        }
        Sentry.setUser(sentryUser)
    }

    override fun reportInfoMessage(message: String) {
        // Passing null params means no contexts are added to this info event.
        captureSentryMessage(message, SentryLevel.INFO, null)
    }

    override fun reportInfoMessage(message: String, params: Map<String, String>) {
        captureSentryMessage(message, SentryLevel.INFO, params)
    }

    /**
     * A debug line with the level name, throwable and description is written before capture, so
     * the report is visible in local logs as well.
     */
    private fun captureSentryException(throwable: Throwable, level: SentryLevel, description: String?) {
        LogDebug.d(TAG, "Sentry ${level.name}: $throwable $description")
        Sentry.withScope { scope ->
            scope.level = level
            scope.addBreadcrumb(Breadcrumb(description))
            // Network details are read fresh from the provider on every report, and each one
            // becomes its own context entry, for example isWifi holding the text true or false.
            getConnectivityParams(connectivityInfoProvider.networkDetails).forEach {
                scope.setContexts(it.key, it.value)
            }
            Sentry.captureException(throwable)
        }
    }

    private fun reportExceptionWithLevel(throwable: Throwable, level: SentryLevel, description: String?, crashIfDebug: Boolean) {
        // The throwable is passed on as is, so its original stack trace is kept.
        val exception = throwable
        captureSentryException(exception, level, description)
    }

    private fun captureSentryMessage(message: String, level: SentryLevel, params: Map<String, String>?) {
        Sentry.withScope { scope ->
            scope.level = level
            params?.forEach {
                scope.setContexts(it.key, it.value)
            }
            Sentry.captureMessage(message)
        }
    }

    /**
     * Every value passes through toString, so the Sentry contexts hold text rather than booleans
     * or numbers.
     */
    private fun getConnectivityParams(networkDetails: ConnectivityInfoProvider.NetworkDetails) = mapOf(
        "captivePortal" to networkDetails.captivePortal.toString(),
        "enterprise" to networkDetails.enterprise.toString(),
        "foreground" to networkDetails.foreground.toString(),
        "internet" to networkDetails.internet.toString(),
        "notCongested" to networkDetails.notCongested.toString(),
        "notMetered" to networkDetails.notMetered.toString(),
        "notRestricrted" to networkDetails.notRestricted.toString(),
        "notRoaming" to networkDetails.notRoaming.toString(),
        "signalStrength" to networkDetails.signalStrength.toString(),
        "isWifi" to networkDetails.isWifi.toString(),
        "isCellular" to networkDetails.isCellular.toString(),
    )

    companion object {
        // Log tag for the debug line written before each exception capture.
        private const val TAG = "SentryExceptionLogger"
    }
}
