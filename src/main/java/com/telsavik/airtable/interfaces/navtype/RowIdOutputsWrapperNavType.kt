/*
 * Passes a nullable RowIdOutputsWrapper through navigation using one kotlinx-serialization-based
 * serializer. The serializer produces bytes for Bundle and SavedStateHandle storage and route
 * strings for destination routes. Null is kept out of the serializer in both directions: storage
 * uses a null entry and routes use a sentinel.
 */
package com.telsavik.airtable.interfaces.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.telsavik.airtable.interfaces.navargs.ktxserializable.DefaultKtxSerializableNavTypeSerializer
import com.telsavik.airtable.model.lib.interfaces.RowIdOutputsWrapper
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

/**
 * NavType implementation for serializing and deserializing [RowIdOutputsWrapper] through
 * navigation arguments.
 *
 * This NavType handles bundle operations (get/put), string parsing/serialization and byte array operations. All instances of serialization and deserialization are
 * handled by our custom implementation of a [DefaultKtxSerializableNavTypeSerializer].
 */
class RowIdOutputsWrapperNavType(
    private val serializer: DefaultKtxSerializableNavTypeSerializer<RowIdOutputsWrapper>
) : DestinationsNavType<RowIdOutputsWrapper?>() {
    override fun get(bundle: Bundle, key: String): RowIdOutputsWrapper? {
        // An absent key or a null byte array returns null without decoding.
        return bundle.getByteArray(key)?.let { fromByteArray(it) }
    }

    override fun put(bundle: Bundle, key: String, value: RowIdOutputsWrapper?) {
        // A null wrapper is written as a null entry, so a later get returns null.
        bundle.putByteArray(key, value?.let { toByteArray(it) })
    }

    override fun parseValue(value: String): RowIdOutputsWrapper? {
        // The sentinel produced by serializeValue is turned back into null here instead of being
        // parsed.
        return if (value == "\u0002null\u0003") {
            null
        } else {
            serializer.fromRouteString(value)
        }
    }

    override fun serializeValue(value: RowIdOutputsWrapper?): String {
        // This is the percent-encoded sentinel, which matches parseValue's check after decoding.
        return if (value == null) {
            "%02null%03"
        } else {
            encodeForRoute(serializer.toRouteString(value))
        }
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): RowIdOutputsWrapper? {
        // This reads the ByteArray form that put stores, so both sources decode the same way.
        val next = savedStateHandle.get<ByteArray?>(key)
        return next?.let { fromByteArray(it) }
    }

    private fun fromByteArray(byteArray: ByteArray): RowIdOutputsWrapper =
        serializer.fromByteArray(byteArray)

    private fun toByteArray(value: RowIdOutputsWrapper): ByteArray =
        serializer.toByteArray(value)
}

/**
 * This instance uses the wrapper's generated kotlinx serializer for both the byte and the string
 * forms.
 */
val rowIdOutputsWrapperNavType =
    RowIdOutputsWrapperNavType(
        serializer = DefaultKtxSerializableNavTypeSerializer(RowIdOutputsWrapper.serializer())
    )
