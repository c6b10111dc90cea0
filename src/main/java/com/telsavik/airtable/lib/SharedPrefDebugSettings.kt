/*
 * Keeps the view-projection-messages debug flag in SharedPreferences. The reader returns true only
 * in debug builds where the flag was set, while the writer stores the value in any build.
 */
package com.telsavik.airtable.lib

import android.content.SharedPreferences
import com.telsavik.airtable.android.core.lib.interfaces.DebugSettingsReader
import com.telsavik.airtable.android.core.lib.interfaces.DebugSettingsWriter
import com.telsavik.airtable.dependencytools.qualifiers.IsDebug
import javax.inject.Inject

class SharedPrefDebugSettings @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    @IsDebug private val isDebug: Boolean,
) : DebugSettingsReader, DebugSettingsWriter {

    override fun shouldShowViewProjectionMessages(): Boolean {
        // A key that was never written reads as false.
        return isDebug && sharedPreferences.getBoolean(KEY_VIEW_PROJECTIONS_MESSAGES, false)
    }

    override fun setShouldShowViewProjectionMessages(value: Boolean) {
        // apply() saves to disk in the background, but the next read in this process already sees
        // the new value.
        sharedPreferences.edit().putBoolean(KEY_VIEW_PROJECTIONS_MESSAGES, value).apply()
    }

    companion object {
        const val KEY_VIEW_PROJECTIONS_MESSAGES = "debug_view_projections_messages"
    }
}
