/*
 * Deletes the keys in PreferenceKeys.userSessionLifeSpanKeys through EditUserPreferencesPlugin,
 * either fire-and-forget on the injected scope or awaited by a suspending caller.
 */
package com.telsavik.airtable.android.lib.datastore

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SessionAwareUserPreferencesManger @Inject constructor(
    private val editUserPreferencesPlugin: EditUserPreferencesPlugin,
    private val scope: CoroutineScope,
): SessionAwareUserPreferencesDelegate {
    /**
     * These should automatically and forever be deleted on logout
     */
    override fun clearSessionAwareData() {
        // Returns before the deletion runs, so reads made right after this call may still see the
        // old values.
        scope.launch {
            editUserPreferencesPlugin.deleteValues(PreferenceKeys.userSessionLifeSpanKeys)
        }
    }

    override suspend fun suspendClearSessionAwareData() {
        editUserPreferencesPlugin.deleteValues(PreferenceKeys.userSessionLifeSpanKeys)
    }
}
