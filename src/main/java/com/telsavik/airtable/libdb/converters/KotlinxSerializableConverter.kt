/*
 * Gives each Room converter a JSON round trip. serialize writes the value through the default Json
 * instance with the given kotlinx serializer, and deserialize parses the text back with the same
 * serializer. Malformed text makes decodeFromString throw.
 */
package com.telsavik.airtable.libdb.converters

import androidx.room.TypeConverter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Base of the Room type converters: a value is stored as the JSON text that its kotlinx serializer
 * writes, and read back through the same serializer.
 */
abstract class KotlinxSerializableConverter<T>(private val serializer: KSerializer<T>) {
    @TypeConverter
    fun serialize(value: T): String = Json.encodeToString(serializer, value)

    @TypeConverter
    fun deserialize(value: String): T = Json.decodeFromString(serializer, value)
}
