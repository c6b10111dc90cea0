package com.telsavik.airtable.corelib.utils

import androidx.work.Data
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType

/**
 * Extension functions to make it simpler to read values from Data objects. Particularly those
 * with more complicated inner objects.
 */


/**
 * Retrieve a String from a Data object or throw an IllegalStateException to make it explicit
 * that the key must be set and to something that will be easy to determine what happened.
 */
fun Data.requireString(key: String): String =
    getString(key) ?: throw IllegalStateException("Missing required key: $key")

/**
 * Retrieve and validate a type-safe ID from a Data object. Required for non-nullable ID types.
 *
 * @param key The key to look up
 * @return The ID cast to type [T]
 * @throws IllegalStateException if key is missing
 */
inline fun <reified T : AirtableModelId> Data.requireTypedId(key: String): T =
    assertModelIdType(requireString(key), T::class.java)

/**
 * Retrieve and validate a type-safe ID from a Data object. Optional for nullable ID types.
 *
 * @param key The key to look up
 * @return The ID cast to type [T], or null if key is missing
 */
inline fun <reified T : AirtableModelId> Data.getTypedIdOrNull(key: String): T? =
    getString(key)?.let { assertModelIdType(it, T::class.java) }

/**
 * Retrieve a required Long value from a Data object, making the lack of an explicitly set key
 * easily identifiable.
 */
fun Data.requirePositiveLong(key: String): Long {
    // A missing key reads as -1, so any stored negative value also counts as missing, while 0
    // passes. This throws IllegalArgumentException, not IllegalStateException like requireString.
    return getLong(key, -1L).takeIf { it >= 0 } ?: throw IllegalArgumentException("Missing required key: $key")
}
