package com.telsavik.airtable.lib.repositories.applications

import com.telsavik.airtable.lib.repositories.BaseCoreRepository
import com.telsavik.airtable.usersession.UserSessionRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

@Suppress("UnnecessaryAbstractClass")
/**
 * A data repository base class that will reset its state whenever the active application changes.
 */
abstract class ApplicationAwareCoreRepository(private val scope: CoroutineScope, userSessionRepository: UserSessionRepository, activeApplicationIdProvider: ActiveApplicationIdProvider) : BaseCoreRepository(
    scope, userSessionRepository) {

    init {
        // Unconfined: the state is cleared on the thread that changes the application, before the change returns, so
        // what is set for the new application right after (a link's table) is not cleared later on another thread.
        scope.launch(Dispatchers.Unconfined) {
            // drop(1) skips the value the StateFlow replays on collection, so state is cleared
            // only on later changes, not at startup.
            activeApplicationIdProvider.streamActiveApplicationId().drop(1).collect {
                clearOnApplicationChange()
            }
        }
    }

    /**
     * Runs on the scope passed in, once for each active application change after construction.
     */
    abstract fun clearOnApplicationChange()
}
