/*
 * Turns values into URL-safe Base64 text of their JSON form and back, using the injected Json
 * instance in both directions so its settings and serializers module apply to each. Decoding
 * accepts input with or without trailing padding, while encodeAsString writes padding. The two
 * decode methods run the same Base64-to-text-to-object steps and differ only in whether a failure
 * becomes null or an exception.
 */
package com.telsavik.airtable.core.lib.base64

import dagger.Reusable
import javax.inject.Inject
import kotlin.io.encoding.Base64
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Class that takes in JSON objects and converts them where they need to go.
 */
@Reusable
public class Base64JsonObjectConverter @Inject constructor(val json: Json) {

    /**
     * Returns null on malformed Base64 and on JSON that does not fit T, because kotlinx
     * SerializationException extends IllegalArgumentException and is caught here too.
     */
    public inline fun <reified T> safeDecodeAsObject(base64String: String): T? {
        return try {
            val decodedBytes = Base64.UrlSafe
                .withPadding(Base64.PaddingOption.PRESENT_OPTIONAL)
                .decode(base64String)
            val decodedString = decodedBytes.decodeToString()
            val deserializer = json.serializersModule.serializer<T?>()
            json.decodeFromString(deserializer, decodedString)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    @Throws(IllegalArgumentException::class, SerializationException::class)
    public inline fun <reified T> decodeAsObject(base64String: String): T? {
        val decodedBytes = Base64.UrlSafe
            .withPadding(Base64.PaddingOption.PRESENT_OPTIONAL)
            .decode(base64String)
        val decodedString = decodedBytes.decodeToString()
        val deserializer = json.serializersModule.serializer<T?>()
        return json.decodeFromString(deserializer, decodedString)
    }

    @Throws(IllegalArgumentException::class, SerializationException::class)
    public inline fun <reified T> encodeAsString(value: T): String {
        val serializer = json.serializersModule.serializer<T>()
        val jsonString = json.encodeToString(serializer, value)
        return Base64.UrlSafe.encode(jsonString.encodeToByteArray())
    }
}
