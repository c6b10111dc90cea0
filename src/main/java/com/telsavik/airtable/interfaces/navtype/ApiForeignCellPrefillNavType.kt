/*
 * Defines the navigation argument type for an optional ApiForeignCellPrefill. Bundles and saved
 * state hold the value itself as a Parcelable, while routes carry percent-encoded text made by the
 * wrapped serializer. A null value travels in routes as a fixed marker that parseValue maps back
 * to null, so serializeValue and parseValue must agree on that marker.
 */
package com.telsavik.airtable.interfaces.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.telsavik.http.models.interfaces.forms.ApiForeignCellPrefill
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

/**
 * Nav type that keeps [ApiForeignCellPrefill] as a parcelable and routes it through [stringSerializer].
 */
class ApiForeignCellPrefillNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<ApiForeignCellPrefill?>() {

    override fun get(bundle: Bundle, key: String): ApiForeignCellPrefill? {
        return bundle.getParcelable(key)
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): ApiForeignCellPrefill? {
        return savedStateHandle[key]
    }

    override fun parseValue(value: String): ApiForeignCellPrefill? {
        // The decoded null marker stands for a null argument.
        if (value == "\u0002null\u0003") return null
        // The serializer is typed to Parcelable, so its result is cast back; any other Parcelable
        // type would raise ClassCastException here.
        return stringSerializer.fromRouteString(value) as ApiForeignCellPrefill
    }

    override fun put(bundle: Bundle, key: String, value: ApiForeignCellPrefill?) {
        bundle.putParcelable(key, value)
    }

    override fun serializeValue(value: ApiForeignCellPrefill?): String {
        // The marker is written percent-encoded, so after route decoding it reaches parseValue in
        // the control-character form checked there.
        return if (value == null) "%02null%03" else
            encodeForRoute(
                stringSerializer.toRouteString(
                    value
                )
            )
    }
}

/**
 * Shared instance whose serializer is bound to the ApiForeignCellPrefill class.
 */
val apiForeignCellPrefillNavType = ApiForeignCellPrefillNavType(DefaultParcelableNavTypeSerializer(ApiForeignCellPrefill::class.java))
