package com.telsavik.airtable.usersession

import com.telsavik.airtable.airtablebus.bus.AirtableBus
import com.telsavik.airtable.libcouroutine.ClosableCoroutineScope
import com.telsavik.airtable.model.lib.api.MobileSession
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

interface CoreUserSessionRepository {
    /**
     * Holds the current MobileSession; a StateFlow always has a value, so collectors get the
     * latest session immediately.
     */
    val currentUserSessionStates: MutableStateFlow<MobileSession>

    /**
     * Use this to interact with the current session.
     */
    val sessionScope: ClosableCoroutineScope

    /**
     * A flow to observe so we know when we should reset the details of the current application.
     * For example, when switching between different applications. This ensures the active
     * table/view are changed.
     */
    val sessionResetEvents: MutableSharedFlow<Unit>

    /**
     * Gets the instance of the [AirtableBus] for the active client session.
     *
     * [AirtableBus] is a simple wrapper around an Otto EventBus. It facilitates the API of starting
     * Otto services and registering services with the EventBus on the active session.
     *
     * **WARNING:** This bus should not be used for new code. Use streaming
     * APIs instead to get session / appliction data
     */
    @Deprecated(message = "Only legacy functions should use bus",
        replaceWith = ReplaceWith("streaming methods"))
    /**
     * Kept only for legacy callers; new code should observe the session flows instead.
     */
    val sessionBus: AirtableBus
}
