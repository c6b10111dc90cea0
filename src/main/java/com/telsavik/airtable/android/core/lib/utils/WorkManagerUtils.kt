package com.telsavik.airtable.android.core.lib.utils

import androidx.work.Data
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType

/**
 * Convenience functions for extracting required values from WorkManager Data objects.
 *
 * These helpers make the required/optional contract explicit and provide consistent
 * error messages when required keys are missing.
 */

/**
 * Extract a required String value, throwing if the key is missing or value is null.
 */
fun Data.requireString(key: String): String {
    return checkNotNull(getString(key)) { "Missing required key: $key" }
}

/**
 * Extract a required AirtableModelId, throwing if missing or invalid type.
 */
inline fun <reified T : AirtableModelId> Data.requireTypedId(key: String): T {
    // A missing key fails with IllegalStateException before any type check runs.
    val idString = requireString(key)
    return assertModelIdType(idString, T::class.java)
}

/**
 * Extract an optional AirtableModelId, returning null if missing.
 */
inline fun <reified T : AirtableModelId> Data.getTypedIdOrNull(key: String): T? {
    // Only a missing key yields null; a present value of the wrong type still fails in
    // assertModelIdType.
    val idString = getString(key) ?: return null
    return assertModelIdType(idString, T::class.java)
}

/**
 * Extract a required non-negative Long value, throwing if missing or negative.
 */
fun Data.requirePositiveLong(key: String): Long {
    // -1 is the sentinel for a missing key, so a stored -1 is rejected the same way as an absent
    // key.
    val value = getLong(key, -1L)
    // Zero passes, so despite the name the accepted range is 0 and up, and a negative value fails
    // with IllegalArgumentException.
    require(value >= 0) { "Missing required key: $key" }
    return value
}
