/*
 * Declares the unread-count contract: a synchronous read and write, plus a stream and a
 * Result-wrapped poll of the same count.
 */
package com.telsavik.airtable.lib.repositories.sessions.notifications

import kotlinx.coroutines.flow.Flow

/**
 * The session's count of unread notifications, as pushed by the server (realtime and model bridge).
 */
interface NotificationsDelegate {
	fun getUnreadNotificationCount(): Int
	fun updateUnreadNotificationCount(unreadCount: Int)
	fun streamUnreadNotificationCount(): Flow<Int>
	fun pollUnreadNotificationCount(): Flow<Result<Int>>
}
