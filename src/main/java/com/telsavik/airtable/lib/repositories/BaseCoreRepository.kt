package com.telsavik.airtable.lib.repositories

import com.telsavik.airtable.usersession.UserSessionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * All core repositories should extend this abstract class to clear cache data on session reset.
 *
 * @param scope The scope used to collect session reset events.
 * @param userSessionRepository User session repository to subscribe to.
 */
abstract class BaseCoreRepository(
  private val scope: CoroutineScope,
  userSessionRepository: UserSessionRepository,
) {
  init {
    // Subscribe to the session reset event to clear the cached state when the session is reset
    scope.launch {
      // Runs clearOnSessionReset once per reset event, in scope's context, until scope is
      // cancelled, so implementations must tolerate repeated calls.
      userSessionRepository.streamSessionResetEvent().collect {
        clearOnSessionReset()
      }
    }
  }

  /**
   * Clear this repository's cache data.
   */
  abstract fun clearOnSessionReset()
}
