package com.telsavik.airtable.util

import android.content.Context
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions

/**
 * Starts Sentry reporting with the given DSN and environment. Because debug is always passed as
 * false here, the real DSN is always used and Sentry debug logging stays off.
 */
fun initSentry(applicationContext: Context, sentryDsn: String, environmentName: String) =
    SentryAndroid.init(applicationContext) { options ->
        configureSentryOptions(environmentName, false, sentryDsn, options)
    }

private fun configureSentryOptions(environmentName: String, debug: Boolean, sentryDsn: String, options: SentryAndroidOptions) {
    options.environment = environmentName
    options.dsn = if (debug) "" else sentryDsn
    options.isDebug = debug
    // Records taps and other user interactions as traces and as breadcrumbs attached to later
    // events.
    options.isEnableUserInteractionTracing = true
    options.isEnableUserInteractionBreadcrumbs = true
}
