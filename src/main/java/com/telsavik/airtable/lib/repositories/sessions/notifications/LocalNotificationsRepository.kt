/*
 * Implements NotificationsDelegate as a thin view over CoreNotificationsRepository's state flow.
 * Get and update go straight to its value, and streaming hands out the flow itself. Polling wraps
 * each count in a successful Result, so that stream never carries a failure.
 */
package com.telsavik.airtable.lib.repositories.sessions.notifications

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocalNotificationsRepository @Inject constructor(
	private val coreNotificationsRepository: CoreNotificationsRepository,
) : NotificationsDelegate {
	override fun getUnreadNotificationCount(): Int = coreNotificationsRepository.unreadNotificationCount.value

	override fun updateUnreadNotificationCount(unreadCount: Int) {
		coreNotificationsRepository.unreadNotificationCount.value = unreadCount
	}

	/**
	 * Because the source is a StateFlow, a collector gets the current count at once and afterwards
	 * only distinct changes.
	 */
	override fun streamUnreadNotificationCount(): Flow<Int> = coreNotificationsRepository.unreadNotificationCount

	/**
	 * The count has no endpoint of its own: it follows the count that the server pushes.
	 */
	override fun pollUnreadNotificationCount(): Flow<Result<Int>> =
		streamUnreadNotificationCount().map { Result.success(it) }
}
