/*
 * Streams one DataStore preference as a Flow, using the caller's default when the key is unset or
 * a read throws IOException.
 */
package com.telsavik.airtable.android.lib.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import dagger.Reusable
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

@Reusable
class StreamUserPreferencesPlugin @Inject constructor(
    private val dataStore: DataStore<Preferences>,
) : StreamUserPreferencesDelegate {
    override fun <T> streamPreferenceWithDefault(
        key: Preferences.Key<T>,
        default: T,
    ): Flow<T> = dataStore.data
        .map { preferences -> preferences[key] ?: default }
        .catch { exception ->
            if (exception is IOException) {
                // Once catch emits the default, the flow completes, so no later updates follow;
                // any other exception is rethrown to the collector.
                emit(default)
            } else {
                throw exception
            }
        }
}
