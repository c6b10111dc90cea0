/*
 * Posts user login, sign-up and logout events that a DefaultEventFactory owned by this instance
 * builds from the user id and method the caller passes. It keeps no context state, and
 * isInitialized always returns true.
 */
package com.telsavik.airtable.metrics.loggers

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.metrics.core.DefaultEventFactory
import com.telsavik.airtable.metrics.core.EventLogger

class AirtableAppEventLogger(
    exceptionLogger: ExceptionLogger,
) : EventLogger(exceptionLogger) {

    override fun isInitialized(): Boolean = true

    private val eventFactory = DefaultEventFactory()

    fun logUserLogin(userId: String, method: String) {
        postEvent(eventFactory.createUserLoginEvent(userId, method))
    }
    fun logUserSignUp(userId: String, method: String) {
        postEvent(eventFactory.createUserSignupEvent(userId, method))
    }
    fun logUserLogout(userId: String) {
        postEvent(eventFactory.createUserLogoutEvent(userId))
    }
}
