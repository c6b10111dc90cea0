package com.telsavik.airtable.android.lib.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope

/**
 * For getting DataStore values, rather than editing them
 *
 * @see EditUserPreferencesDelegate
 */
interface GetUserPreferencesDelegate {
    /**
     * Blocking variant of [getPreference].
     */
    @Deprecated(
        message = "Prefer thread safe methods",
        replaceWith = ReplaceWith("getPreference")
    )
    /**
     * Blocks the calling thread until the value is read.
     */
    fun <T> blockingGetPreference(key: Preferences.Key<T>, defaultValue: T): T

    suspend fun <T> getPreference(key: Preferences.Key<T>, defaultValue: T): T
    /**
     * Returns null when the key has never been set.
     */
    suspend fun <T> getPreference(key: Preferences.Key<T>): T?
    fun warnUpStore(scope: CoroutineScope)
}
