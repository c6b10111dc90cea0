/*
 * Defines the navigation argument type for an optional ApiQuerySpec, with one wrapped serializer
 * handling both forms. Bundles and saved state hold its byte encoding through the private
 * extensions at the end of the class, while routes carry its string encoding, percent-encoded. In
 * routes null is sent as a fixed marker; in bundles it is stored as a null byte array.
 */
package com.telsavik.airtable.interfaces.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.telsavik.airtable.interfaces.navargs.ktxserializable.DefaultKtxSerializableNavTypeSerializer
import com.telsavik.http.models.query.ApiQuerySpec
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

/**
 * Nav type that keeps [ApiQuerySpec] as serialized bytes and routes it through [serializer].
 */
class ApiQuerySpecNavType(
    private val serializer: DefaultKtxSerializableNavTypeSerializer<ApiQuerySpec>
) : DestinationsNavType<ApiQuerySpec?>() {

    override fun get(bundle: Bundle, key: String): ApiQuerySpec? {
        // A missing key or stored null yields null through the safe call; otherwise the bytes go
        // back through the serializer.
        return bundle.getByteArray(key)?.fromByteArray()
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): ApiQuerySpec? {
        return savedStateHandle.get<ByteArray>(key)?.fromByteArray()
    }

    override fun parseValue(value: String): ApiQuerySpec? {
        // The decoded null marker stands for a null argument.
        if (value == "\u0002null\u0003") return null
        return serializer.fromRouteString(value)
    }

    override fun put(bundle: Bundle, key: String, value: ApiQuerySpec?) {
        // A null value stores a null byte array, which get then reads back as null.
        bundle.putByteArray(key, value?.toByteArray())
    }

    override fun serializeValue(value: ApiQuerySpec?): String {
        return if (value == null) "%02null%03" else encodeForRoute(serializer.toRouteString(value))
    }

    private fun ByteArray.fromByteArray(): ApiQuerySpec {
        return serializer.fromByteArray(this)
    }

    private fun ApiQuerySpec.toByteArray(): ByteArray {
        return serializer.toByteArray(this)
    }
}

/**
 * Shared instance built from the ApiQuerySpec serializer.
 */
val apiQuerySpecNavType = ApiQuerySpecNavType(DefaultKtxSerializableNavTypeSerializer(ApiQuerySpec.serializer()))
