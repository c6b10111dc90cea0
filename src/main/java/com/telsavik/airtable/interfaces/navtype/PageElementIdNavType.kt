/*
 * Converts a nullable LayoutNodeId.PageElementId between a Parcelable kept in a Bundle or
 * SavedStateHandle and a string inside a navigation route. Each public override unwraps the id to
 * its raw value string and hands it to a private helper. It then wraps the helper's result in a
 * new PageElementId, so a missing key or a null value stays null throughout. Route text goes
 * through the injected serializer, and null is written as a fixed sentinel that parsing checks
 * before the serializer is used.
 */
package com.telsavik.airtable.interfaces.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

class PageElementIdNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<LayoutNodeId.PageElementId?>() {
    override fun get(bundle: Bundle, key: String): LayoutNodeId.PageElementId? {
        return getFromBundle(bundle, key)?.let { LayoutNodeId.PageElementId(it) }
    }

    override fun get(
        savedStateHandle: SavedStateHandle,
        key: String
    ): LayoutNodeId.PageElementId? {
        return getFromSavedState(savedStateHandle, key)?.let { LayoutNodeId.PageElementId(it) }
    }

    override fun parseValue(value: String): LayoutNodeId.PageElementId? {
        return parseRouteValue(value)?.let { LayoutNodeId.PageElementId(it) }
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: LayoutNodeId.PageElementId?
    ) {
        return putToBundle(bundle, key, value?.value)
    }

    override fun serializeValue(
        value: LayoutNodeId.PageElementId?
    ): String {
        return serializeRouteValue(value?.value)
    }

    private fun getFromBundle(bundle: Bundle, key: String): String? {
        // An absent key gives null, and get builds a fresh id from the string this returns.
        return bundle.getParcelable<LayoutNodeId.PageElementId>(key)?.value
    }

    private fun putToBundle(bundle: Bundle, key: String, value: String?) {
        bundle.putParcelable(key, value?.let { LayoutNodeId.PageElementId(it) })
    }

    private fun parseRouteValue(value: String): String? {
        // The sentinel is matched before the serializer runs, so a route built from a null id
        // parses back to null and never reaches the cast below.
        return if (value == "\u0002null\u0003") {
            null
        } else {
            (stringSerializer.fromRouteString(value) as LayoutNodeId.PageElementId).value
        }
    }

    private fun serializeRouteValue(value: String?): String {
        // "%02null%03" is the percent-encoded form of the sentinel that parseRouteValue compares
        // against, so null survives a round trip once the route argument is decoded.
        return if (value == null) {
            "%02null%03"
        } else {
            val elementId = LayoutNodeId.PageElementId(value)
            // The serializer's output is percent-encoded so that any characters it emits can sit
            // inside a route.
            encodeForRoute(stringSerializer.toRouteString(elementId))
        }
    }

    private fun getFromSavedState(savedStateHandle: SavedStateHandle, key: String): String? {
        val next = savedStateHandle.get<LayoutNodeId.PageElementId>(key)
        return next?.value
    }
}

/**
 * This shared instance takes its route strings from the default Parcelable serializer for the id
 * class, and the type keeps no mutable state.
 */
val pageElementIdNavType =
    PageElementIdNavType(stringSerializer = DefaultParcelableNavTypeSerializer(LayoutNodeId.PageElementId::class.java))
