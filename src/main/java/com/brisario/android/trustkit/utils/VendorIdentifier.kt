/*
 * Returns a stored identifier, or creates, saves and returns a random UUID on the first call.
 */
package com.brisario.android.trustkit.utils

import android.content.Context
import java.util.UUID

/**
 * A random identifier made on first use and kept in the app's preferences, so reports from one
 * installation share it.
 */
object VendorIdentifier {
    private const val PREFS_NAME = "com.brisario.android.trustkit"
    private const val KEY_VENDOR_ID = "vendor_identifier"

    @JvmStatic
    @Synchronized
    fun getOrCreate(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // apply() writes to disk in the background but updates the in-memory preferences at once.
        // Together with the lock, this means a later call reads the saved value rather than making
        // a new one.
        return prefs.getString(KEY_VENDOR_ID, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_VENDOR_ID, it).apply() }
    }
}
