package com.telsavik.airtable.util

import androidx.annotation.DrawableRes
import com.telsavik.airtable.R
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

/**
 * The proportion a regular-sized icon should occupy, out of the total height of the banner.
 */
private const val ICON_FONT_SIZE_RATIO = 40f / 60f

/**
 * The proportion regular-sized text should occupy, out of the total height of the banner.
 */
private const val TEXT_FONT_SIZE_RATIO = 10f / 18f

object Utils {
    /**
     * A domain such as "example.com": dot-separated labels ending in a top-level domain of at least
     * two letters.
     */
    const val EMAIL_DOMAIN_REGEX = "^[A-Za-z0-9](?:[A-Za-z0-9-]*[A-Za-z0-9])?(?:\\.[A-Za-z0-9](?:[A-Za-z0-9-]*[A-Za-z0-9])?)*\\.[A-Za-z]{2,}$"

    /**
     * A null list becomes JSON null, so the web client can tell "no ids" from an empty list.
     */
    @JvmStatic
    fun createJsonArrayFromListOfStrings(strings: List<String>?): JsonElement =
        strings?.let { list -> JsonArray(list.map { JsonPrimitive(it) }) } ?: JsonNull

    /**
     * Reads a value the web client returned as JSON text (e.g. "\"app123\"") as a plain string; JSON
     * null gives "null", and text that is not a JSON primitive gives null.
     */
    @JvmStatic
    fun parseJsonStringAsJavaString(jsonString: String?): String? {
        if (jsonString == null) {
            return null
        }
        return try {
            (Json.parseToJsonElement(jsonString) as? JsonPrimitive)?.content
        } catch (e: SerializationException) {
            null
        }
    }

    /**
     * The icon at the start of a reorderable row: a lock where the row can't be moved, else the
     * drag handle.
     */
    @JvmStatic
    @DrawableRes
    fun getDragHandleResource(isLocked: Boolean): Int =
        if (isLocked) R.drawable.ic_lock else R.drawable.ic_drag_handle
}
