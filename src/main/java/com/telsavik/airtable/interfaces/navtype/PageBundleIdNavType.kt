/*
 * Defines the navigation argument type for an optional PageBundleId. Bundles and saved state hold
 * the id itself as a Parcelable, while routes carry the wrapped serializer's text,
 * percent-encoded. A null id travels in routes as a fixed marker that parseValue maps back to null
 * before the serializer is reached.
 */
package com.telsavik.airtable.interfaces.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.interfaces.navigation.destinations.typeserializers.PageBundleIdNavTypeSerializer
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

/**
 * Nav type that keeps [PageBundleId] as a parcelable and routes it through [stringSerializer].
 */
class PageBundleIdNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<PageBundleId>
) : DestinationsNavType<PageBundleId?>() {

    override fun get(bundle: Bundle, key: String): PageBundleId? = bundle.getParcelable(key)

    override fun get(savedStateHandle: SavedStateHandle, key: String): PageBundleId? = savedStateHandle.get<PageBundleId>(key)

    override fun parseValue(value: String): PageBundleId? {
        // The decoded null marker stands for a null argument.
        if (value == "\u0002null\u0003") return null
        return stringSerializer.fromRouteString(value)
    }

    override fun put(bundle: Bundle, key: String, value: PageBundleId?) {
        bundle.putParcelable(key, value)
    }

    override fun serializeValue(value: PageBundleId?): String {
        // The marker is written percent-encoded, so after route decoding it reaches parseValue in
        // the control-character form checked there.
        return if (value == null) "%02null%03" else
            encodeForRoute(stringSerializer.toRouteString(value))
    }
}

/**
 * Shared instance paired with PageBundleIdNavTypeSerializer, so route text is parsed with
 * assertModelIdType.
 */
val pageBundleIdNavType = PageBundleIdNavType(PageBundleIdNavTypeSerializer())
