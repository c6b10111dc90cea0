package com.telsavik.airtable.usersession

import com.telsavik.airtable.airtablebus.bus.AirtableBus
import com.telsavik.airtable.libcouroutine.ClosableCoroutineScope
import com.telsavik.airtable.libcouroutine.DefaultDispatcher
import com.telsavik.airtable.model.lib.api.MobileSession
import com.squareup.otto.ThreadEnforcer
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class CoreUserSessionRepositoryImpl @Inject constructor(
    @DefaultDispatcher defaultDispatcher: CoroutineDispatcher
) : CoreUserSessionRepository {

    /**
     * Starts as MobileSession.EmptySession so readers before login see an empty session, never
     * null.
     */
    override val currentUserSessionStates: MutableStateFlow<MobileSession> = MutableStateFlow(MobileSession.EmptySession)
    /**
     * extraBufferCapacity of 1 lets tryEmit succeed without a collector suspending; extra resets
     * emitted while one is still buffered are dropped.
     */
    override val sessionResetEvents: MutableSharedFlow<Unit> = MutableSharedFlow(extraBufferCapacity = 1)
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the other session coroutines
     * in this scope.
     */
    override val sessionScope: ClosableCoroutineScope = ClosableCoroutineScope(SupervisorJob() + defaultDispatcher)

    @Deprecated(message = "Only legacy functions should use bus",
        replaceWith = ReplaceWith("streaming methods"))
    /**
     * ThreadEnforcer.MAIN makes Otto require that posts and registrations on this bus happen on
     * the main thread.
     */
    override val sessionBus = AirtableBus(ThreadEnforcer.MAIN)

}
