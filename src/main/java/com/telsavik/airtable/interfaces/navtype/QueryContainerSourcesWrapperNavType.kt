/*
 * Carries a nullable QueryContainerSourcesWrapper through navigation with a single
 * kotlinx-serialization-based serializer. The serializer turns values into bytes for Bundle and
 * SavedStateHandle storage and into text for routes. A null value is never passed to the
 * serializer: storage holds a null entry, and routes hold a sentinel.
 */
package com.telsavik.airtable.interfaces.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.telsavik.airtable.interfaces.navargs.ktxserializable.DefaultKtxSerializableNavTypeSerializer
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSourcesWrapper
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

/**
 * NavType implementation for serializing and deserializing [QueryContainerSourcesWrapper] through
 * navigation arguments.
 *
 * This NavType handles bundle operations (get/put), string parsing/serialization and byte array operations. All instances of serialization and deserialization are
 * handled by our custom implementation of a [DefaultKtxSerializableNavTypeSerializer].
 */
class QueryContainerSourcesWrapperNavType(
    private val serializer: DefaultKtxSerializableNavTypeSerializer<QueryContainerSourcesWrapper>
) : DestinationsNavType<QueryContainerSourcesWrapper?>() {
    override fun get(bundle: Bundle, key: String): QueryContainerSourcesWrapper? {
        // A missing key or a stored null returns null without calling the serializer.
        return bundle.getByteArray(key)?.let { fromByteArray(it) }
    }

    override fun put(bundle: Bundle, key: String, value: QueryContainerSourcesWrapper?) {
        // A null value is stored as a null byte array under the key, which get above reads back as
        // null.
        bundle.putByteArray(key, value?.let { toByteArray(it) })
    }

    override fun parseValue(value: String): QueryContainerSourcesWrapper? {
        // The sentinel written by serializeValue is recognised here, so it is never handed to the
        // serializer.
        return if (value == "\u0002null\u0003") {
            null
        } else {
            serializer.fromRouteString(value)
        }
    }

    override fun serializeValue(value: QueryContainerSourcesWrapper?): String {
        // This is the percent-encoded form of the sentinel that parseValue compares against once
        // the route is decoded.
        return if (value == null) {
            "%02null%03"
        } else {
            encodeForRoute(serializer.toRouteString(value))
        }
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): QueryContainerSourcesWrapper? {
        // This expects the same ByteArray form that put writes, so both storage paths decode
        // through fromByteArray.
        val next = savedStateHandle.get<ByteArray?>(key)
        return next?.let { fromByteArray(it) }
    }

    private fun fromByteArray(byteArray: ByteArray): QueryContainerSourcesWrapper =
        serializer.fromByteArray(byteArray)

    private fun toByteArray(value: QueryContainerSourcesWrapper): ByteArray =
        serializer.toByteArray(value)
}

/**
 * This instance is built from the wrapper's generated kotlinx serializer, which supplies both the
 * byte and the route encodings.
 */
val queryContainerSourcesWrapperNavType =
    QueryContainerSourcesWrapperNavType(
        serializer = DefaultKtxSerializableNavTypeSerializer(QueryContainerSourcesWrapper.serializer())
    )
