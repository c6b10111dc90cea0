/*
 * Moves a nullable PageId through navigation arguments, storing it as a Parcelable in Bundle and
 * SavedStateHandle and as serializer text in routes. Public overrides strip the id to its string
 * and rebuild a PageId from whatever the private helpers return. Null is carried as an absent
 * value in storage and as a sentinel in routes.
 */
package com.telsavik.airtable.interfaces.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.interfaces.navigation.destinations.typeserializers.PageIdNavTypeSerializer
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

class PageIdNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<PageId>
) : DestinationsNavType<PageId?>() {
    override fun get(bundle: Bundle, key: String): PageId? {
        return getFromBundle(bundle, key)?.let { PageId(it) }
    }

    override fun get(
        savedStateHandle: SavedStateHandle,
        key: String
    ): PageId? {
        return getFromSavedState(savedStateHandle, key)?.let { PageId(it) }
    }

    override fun parseValue(value: String): PageId? {
        return parseRouteValue(value)?.let { PageId(it) }
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: PageId?
    ) {
        return putToBundle(bundle, key, value?.value)
    }

    override fun serializeValue(
        value: PageId?
    ): String {
        return serializeRouteValue(value?.value)
    }

    private fun getFromBundle(bundle: Bundle, key: String): String? {
        // Only the wrapped string is kept, and get re-creates the PageId from it.
        return bundle.getParcelable<PageId>(key)?.value
    }

    private fun putToBundle(bundle: Bundle, key: String, value: String?) {
        bundle.putParcelable(key, value?.let { PageId(it) })
    }

    private fun parseRouteValue(value: String): String? {
        // The decoded sentinel short-circuits to null without calling the serializer.
        return if (value == "\u0002null\u0003") {
            null
        } else {
            // A null from the serializer also becomes null here, so parseValue returns null
            // instead of failing.
            stringSerializer.fromRouteString(value)?.value
        }
    }

    private fun serializeRouteValue(value: String?): String {
        // This is the encoded form of the sentinel that parseRouteValue checks.
        return if (value == null) {
            "%02null%03"
        } else {
            val pageId = PageId(value)
            // The route text comes from PageIdNavTypeSerializer and is then encoded for safe use
            // in a route.
            encodeForRoute(stringSerializer.toRouteString(pageId))
        }
    }

    private fun getFromSavedState(savedStateHandle: SavedStateHandle, key: String): String? {
        val next = savedStateHandle.get<PageId>(key)
        return next?.value
    }
}

val pageIdNavType =
    PageIdNavType(stringSerializer = PageIdNavTypeSerializer())
