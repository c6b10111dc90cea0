package com.telsavik.airtable.android.lib.datastore

interface SessionAwareUserPreferencesDelegate {
    /**
     * Delete any preferences that are only valid for one user session
     * For example, preferences that remember the number of columns unhidden by a user
     * should not be shared with different users
     * These should automatically and forever be deleted on logout
     */
    fun clearSessionAwareData()

    /**
     * Suspends until the deletion is done, unlike the fire-and-forget variant.
     */
    suspend fun suspendClearSessionAwareData()
}
