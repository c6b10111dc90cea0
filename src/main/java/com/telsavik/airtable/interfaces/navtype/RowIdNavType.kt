/*
 * Translates a nullable RowId to and from navigation arguments: a Parcelable in Bundle or
 * SavedStateHandle, and serializer text in a route. Each override reduces the id to its string,
 * delegates to a private helper and wraps the result in a new RowId. Null passes through every
 * path unchanged, and in routes it is marked by a sentinel.
 */
package com.telsavik.airtable.interfaces.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.interfaces.navigation.destinations.typeserializers.RowIdNavTypeSerializer
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

class RowIdNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<RowId>
) : DestinationsNavType<RowId?>() {
    override fun get(bundle: Bundle, key: String): RowId? {
        return getFromBundle(bundle, key)?.let { RowId(it) }
    }

    override fun get(
        savedStateHandle: SavedStateHandle,
        key: String
    ): RowId? {
        return getFromSavedState(savedStateHandle, key)?.let { RowId(it) }
    }

    override fun parseValue(value: String): RowId? {
        return parseRouteValue(value)?.let { RowId(it) }
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: RowId?
    ) {
        return putToBundle(bundle, key, value?.value)
    }

    override fun serializeValue(
        value: RowId?
    ): String {
        return serializeRouteValue(value?.value)
    }

    private fun getFromBundle(bundle: Bundle, key: String): String? {
        // The stored RowId is read only for its string, and get then builds a new RowId from it.
        return bundle.getParcelable<RowId>(key)?.value
    }

    private fun putToBundle(bundle: Bundle, key: String, value: String?) {
        bundle.putParcelable(key, value?.let { RowId(it) })
    }

    private fun parseRouteValue(value: String): String? {
        // Null is detected by the sentinel before RowIdNavTypeSerializer is asked to parse.
        return if (value == "\u0002null\u0003") {
            null
        } else {
            // If the serializer yields null, the safe call keeps the result null.
            stringSerializer.fromRouteString(value)?.value
        }
    }

    private fun serializeRouteValue(value: String?): String {
        // This encoded sentinel matches the decoded one checked in parseRouteValue, which keeps
        // null round-trippable.
        return if (value == null) {
            "%02null%03"
        } else {
            val rowId = RowId(value)
            // Encoding after serialisation keeps the serializer's text usable as a route argument.
            encodeForRoute(stringSerializer.toRouteString(rowId))
        }
    }

    private fun getFromSavedState(savedStateHandle: SavedStateHandle, key: String): String? {
        val next = savedStateHandle.get<RowId>(key)
        return next?.value
    }
}

val rowIdNavType =
    RowIdNavType(stringSerializer = RowIdNavTypeSerializer())
