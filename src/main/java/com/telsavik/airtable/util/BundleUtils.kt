/*
 * Reads a typed Parcelable from a Bundle or an Intent, returning null when nothing is stored under
 * the key. On API 33 (TIRAMISU) and later it uses the getter that takes the class, and on earlier
 * versions it uses the deprecated untyped getter. The reified T supplies that class at each call
 * site.
 */
package com.telsavik.airtable.util

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

inline fun <reified T : Parcelable> Bundle.getParcelableSafely(key: String): T? {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelable(key, T::class.java)
        else -> @Suppress("DEPRECATION") getParcelable(key)
    }
}

inline fun <reified T : Parcelable> Intent.getParcelableSafely(key: String): T? {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableExtra(key, T::class.java)
        else -> @Suppress("DEPRECATION") getParcelableExtra(key)
    }
}
