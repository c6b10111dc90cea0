package com.telsavik.airtable.android.lib.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

interface StreamUserPreferencesDelegate {
    /**
     * Unset values map to the non-null default.
     */
    fun <T> streamPreferenceWithDefault(key: Preferences.Key<T>, default: T): Flow<T>
}
