/*
 * Reads one typed value from a preferences DataStore by taking its first emitted snapshot; the
 * default-taking overload and the blocking variant both go through the nullable lookup.
 */
package com.telsavik.airtable.android.lib.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class GetUserPreferencesPlugin @Inject constructor(
    private val dataStore: DataStore<Preferences>
) : GetUserPreferencesDelegate {
    override suspend fun <T> getPreference(key: Preferences.Key<T>, default: T): T =
        getPreference(key) ?: default

    /**
     * Yields null when the key is unset or when the data flow completes without emitting.
     */
    override suspend fun <T> getPreference(key: Preferences.Key<T>): T? =
        dataStore.data.firstOrNull()?.get(key)

    @Deprecated("Prefer thread safe methods", ReplaceWith("getPreference"))
    override fun <T> blockingGetPreference(key: Preferences.Key<T>, default: T): T = runBlocking { getPreference(key, default) }
    override fun warnUpStore(scope: CoroutineScope) {
        // Starts reading one snapshot on the given scope and returns without waiting for it.
        scope.launch { dataStore.data.firstOrNull() }
    }
}
