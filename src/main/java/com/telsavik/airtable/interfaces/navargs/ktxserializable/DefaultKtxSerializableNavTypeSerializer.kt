/*
 * Turns a kotlinx-serializable value into a route-safe string and back, for navigation arguments.
 * toRouteString JSON-encodes the value, writes it with DataOutputStream.writeUTF, and
 * Base64-encodes those bytes URL-safe with no line breaks. fromRouteString reverses each of those
 * steps.
 */
package com.telsavik.airtable.interfaces.navargs.ktxserializable

import android.util.Base64
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Nav argument serializer for kotlinx-serializable types: the value travels as its JSON text, as bytes in
 * bundles and as URL-safe Base64 of those bytes in routes.
 */
class DefaultKtxSerializableNavTypeSerializer<T : Any>(
    private val serializer: KSerializer<T>,
) : DestinationsNavTypeSerializer<T> {

    override fun toRouteString(value: T): String =
        Base64.encodeToString(toByteArray(value), Base64.URL_SAFE or Base64.NO_WRAP)

    override fun fromRouteString(routeStr: String): T =
        fromByteArray(Base64.decode(routeStr, Base64.URL_SAFE or Base64.NO_WRAP))

    fun toByteArray(value: T): ByteArray =
        ByteArrayOutputStream().use { bytes ->
            DataOutputStream(bytes).writeUTF(Json.encodeToString(serializer, value))
            bytes.toByteArray()
        }

    fun fromByteArray(bytes: ByteArray): T =
        ByteArrayInputStream(bytes).use { input ->
            Json.decodeFromString(serializer, DataInputStream(input).readUTF())
        }
}
