/*
 * Exposes separate read and write access to preferences for dependent components.
 */
package com.telsavik.airtable.dagger.sharedprefs

import com.telsavik.airtable.android.core.lib.interfaces.PrefsReader
import com.telsavik.airtable.android.core.lib.interfaces.PrefsWriter

interface SharedPrefsDependencies {
    fun prefsReader(): PrefsReader
    fun prefsWriter(): PrefsWriter
}
