/*
 * Carries a nullable RowSequenceId as a navigation argument in three forms: a Parcelable in a
 * Bundle, an entry in a SavedStateHandle, and a string inside a route built by the injected
 * serializer. serializeValue and parseValue work as a pair. A null is written as a fixed marker
 * whose percent-encoded form decodes to exactly the string parseValue checks for, so a null
 * survives the round trip.
 */
package com.telsavik.airtable.interfaces.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceId
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

class RowSequenceIdNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>,
) : DestinationsNavType<RowSequenceId?>() {

    override fun get(bundle: Bundle, key: String): RowSequenceId? {
        return bundle.getParcelable<RowSequenceId>(key)
    }

    override fun put(bundle: Bundle, key: String, value: RowSequenceId?) {
        bundle.putParcelable(key, value)
    }

    override fun parseValue(value: String): RowSequenceId? {
        // Decoded null marker
        return if (value == "\u0002null\u0003") null else {
            // A route string that deserializes to some other Parcelable type throws
            // ClassCastException here instead of yielding null.
            stringSerializer.fromRouteString(value) as RowSequenceId
        }
    }

    override fun serializeValue(value: RowSequenceId?): String {
        // Route-encoded null marker
        return if (value == null) "%02null%03" else {
            // Serialized, then percent-encoded so it can sit in a route.
            encodeForRoute(stringSerializer.toRouteString(value))
        }
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): RowSequenceId? {
        return savedStateHandle.get<RowSequenceId>(key)
    }
}

/**
 * Shared instance using the library's default Parcelable serializer for RowSequenceId.
 */
val rowSequenceIdNavType = RowSequenceIdNavType(
    DefaultParcelableNavTypeSerializer(RowSequenceId::class.java)
)
