/*
 * Performs preference writes on an injected DataStore, each inside one edit transaction. Only set
 * launches its write in the injected scope and returns before the write completes.
 */
package com.telsavik.airtable.android.lib.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import dagger.Reusable
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Reusable
class EditUserPreferencesPlugin @Inject constructor(
    private val dataStore: DataStore<Preferences>,
    private val scope: CoroutineScope
) : EditUserPreferencesDelegate {
    override suspend fun <T> setValue(key: Preferences.Key<T>, value: T) {
        dataStore.edit { it[key] = value }
    }

    override fun <T> set(key: Preferences.Key<T>, value: T) {
        // The caller gets no result or error. Only IOException is caught here, so any other
        // exception goes to the scope's handling.
        scope.launch {
            try {
                setValue(key, value)
            } catch (e: IOException) {
                // Write failures are silently dropped
            }
        }
    }

    override suspend fun <T> updateValue(key: Preferences.Key<T>, update: (T?) -> T) {
        // Reading and writing inside one edit block keeps this read-modify-write atomic against
        // other edits to this DataStore.
        dataStore.edit { preferences ->
            val currentValue = preferences[key]
            // An unset key passes null to update.
            preferences[key] = update(currentValue)
        }
    }

    override suspend fun <T> deleteValue(key: Preferences.Key<T>) {
        dataStore.edit { preferences ->
            preferences.remove(key)
        }
    }

    override suspend fun <T> deleteValues(keys: Set<Preferences.Key<T>>) {
        // All keys are removed in one edit, so they disappear together. Absent keys are simply
        // skipped.
        dataStore.edit { preferences ->
            keys.forEach {
                preferences.remove(it)
            }
        }
    }
}
