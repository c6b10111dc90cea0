/*
 * Write-side contract over a Preferences DataStore: suspending set, update and delete calls, plus
 * one non-suspending set.
 */
package com.telsavik.airtable.android.lib.datastore

import androidx.datastore.preferences.core.Preferences

/**
 * For editing DataStore, rather than getting them
 *
 * @see GetUserPreferencesDelegate
 */
interface EditUserPreferencesDelegate {
    suspend fun <T> setValue(key: Preferences.Key<T>, value: T)

    fun <T> set(key: Preferences.Key<T>, value: T)

    /**
     * update receives null when the key is unset.
     */
    suspend fun <T> updateValue(key: Preferences.Key<T>, update: (T?) -> T)

    suspend fun <T> deleteValue(key: Preferences.Key<T>)

    suspend fun <T> deleteValues(keys: Set<Preferences.Key<T>>)
}
