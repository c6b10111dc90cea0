/*
 * Uses the same scheme for a nullable RowSequenceKey. Bundle and SavedStateHandle hold it directly
 * as a Parcelable, while routes carry the injected serializer's string, percent-encoded on the way
 * out. A null value is written as a marker that decodes to the string parseValue tests first, so
 * only non-null route strings reach the serializer and the cast.
 */
package com.telsavik.airtable.interfaces.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceKey
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

class RowSequenceKeyNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<RowSequenceKey?>() {

    override fun get(bundle: Bundle, key: String): RowSequenceKey? {
        return bundle.getParcelable<RowSequenceKey>(key)
    }

    override fun put(bundle: Bundle, key: String, value: RowSequenceKey?) {
        // putParcelable also accepts null, so a null key is stored and the matching get returns
        // null.
        bundle.putParcelable(key, value)
    }

    override fun parseValue(value: String): RowSequenceKey? {
        // Decoded null marker
        return if (value == "\u0002null\u0003") null else stringSerializer.fromRouteString(value) as RowSequenceKey
    }

    override fun serializeValue(value: RowSequenceKey?): String {
        // Route-encoded null marker
        return if (value == null) "%02null%03" else encodeForRoute(stringSerializer.toRouteString(value))
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): RowSequenceKey? {
        return savedStateHandle.get<RowSequenceKey>(key)
    }
}

/**
 * Shared instance built on the default Parcelable serializer for RowSequenceKey.
 */
val rowSequenceKeyNavType = RowSequenceKeyNavType(
    DefaultParcelableNavTypeSerializer(RowSequenceKey::class.java)
)
