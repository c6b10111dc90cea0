/*
 * Keeps the session's unread count in a MutableStateFlow that starts at 0. The clearOnSessionReset
 * override puts it back to 0.
 */
package com.telsavik.airtable.lib.repositories.sessions.notifications

import com.telsavik.airtable.lib.repositories.BaseCoreRepository
import com.telsavik.airtable.usersession.UserSessionRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the unread notification count of the session; cleared on session reset.
 */
@Singleton
class CoreNotificationsRepository @Inject constructor(
	userSessionRepository: UserSessionRepository,
	scope: CoroutineScope,
) : BaseCoreRepository(scope, userSessionRepository) {

	/**
	 * Because the class is a singleton, every holder of it reads and writes this same flow, and
	 * writers set value directly.
	 */
	val unreadNotificationCount = MutableStateFlow(0)

	override fun clearOnSessionReset() {
		unreadNotificationCount.value = 0
	}
}
