/*
 * Starts Sentry for release builds, reading the environment name and DSN from string resources and
 * turning on tracing and breadcrumbs for user interactions.
 */
package com.telsavik.airtable

import android.content.Context
import com.telsavik.airtable.util.SentryInitializer
import dagger.hilt.android.qualifiers.ApplicationContext
import io.sentry.android.core.SentryAndroid
import javax.inject.Inject

class ReleaseSentryInitializer @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
) : SentryInitializer {

    override fun initSentry() {
        // These options are set inside the init callback, so they apply before the SDK starts.
        SentryAndroid.init(applicationContext) { options ->
            options.environment = applicationContext.getString(R.string.environment_name)
            options.dsn = applicationContext.getString(R.string.sentry_dsn)
            options.isDebug = options.isDebug
            options.isEnableUserInteractionTracing = true
            options.isEnableUserInteractionBreadcrumbs = true
        }
    }

}
