package com.telsavik.airtable.lib.kotlinxjson

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import java.lang.reflect.Type
import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.serializer

/**
 * Acts as an adapter to [JsonObjectBuilder.putAll] which is not a public
 * function.
 */
fun JsonObject.buildUpon(builderAction: JsonObjectBuilder.() -> Unit): JsonObject {
	return buildJsonObject {
		// Existing entries go in first so that keys put by the builder action overwrite them.
		putAll(this@buildUpon)
		builderAction()
	}
}

/**
 * An extension function to adapt a [Map] to either [JsonObjectBuilder.putAll]
 * or a faux [JsonObject.buildUpon] function
 */
fun JsonObjectBuilder.putAll(jsonObject: JsonObject) {
	jsonObject.forEach { (key, value) -> put(key, value) }
}

/* Java Support */

/**
 * Encodes the given [value] to a [String] using the reflected [serializer].
 *
 * @see Json.encodeToString
 */
fun Json.javaEncodeToString(type: Type, value: Any?): String? {
	// A null value yields null, never the JSON text "null".
	if (value == null) return null
	@Suppress("UNCHECKED_CAST")
	return try {
		// Serializer lookup also throws SerializationException for an unsupported type, so that
		// case returns null too.
		encodeToString(
			serializer = serializersModule.serializer(type) as KSerializer<Any>,
			value = value,
		)
	} catch (e: SerializationException) {
		null
	}
}

/**
 * Decodes an object of type [type] from the [jsonString] using the reflected
 * [serializer].
 *
 * @see Json.decodeFromString
 */
fun Json.javaDecodeFromString(type: Type, jsonString: String?): Any? {
	if (jsonString == null) return null
	return try {
		@Suppress("UNCHECKED_CAST")
		decodeFromString(
			deserializer = serializersModule.serializer(type) as KSerializer<Any?>,
			string = jsonString,
		)
	} catch (e: SerializationException) {
		null
	}
}

/* String Support */

/**
 * Parses and serializes the provided `String`, mapping it to an object of type
 * [T] if possible, or to `null` if the serialization fails.
 *
 * This can be useful for parsing some `String` (likely from a
 * `HttpResponse`) into a provided type, expecting some potential failure if
 * the input is not of the expected type.
 *
 * @param jsonString the input `String`
 * @param exceptionLogger the object used to handle logging failures
 */
inline fun <reified T> Json.decodeFromStringOrNull(
	jsonString: String?,
	exceptionLogger: ExceptionLogger? = null,
): T? {
	// Null or blank input returns null without logging, since it cannot be valid JSON.
	if (jsonString.isNullOrBlank()) return null
	return try {
		decodeFromString(jsonString)
	} catch (e: IllegalArgumentException) {
		exceptionLogger?.reportNonFatalException(
			e,
			"Failed to decode string to ${T::class.simpleName}"
		)
		null
	}
}

/* JsonElement Support */

/**
 * Returns the on-json element if it is of type [JsonPrimitive], null otherwise.
 */
fun JsonElement?.asStringOrNull(): String? {
	// Arrays and objects make the primitive accessor throw IllegalArgumentException, which maps to
	// null.
	if (this == null || this is JsonNull) return null
	return try {
		// Numbers and booleans return their text, e.g. 12 gives "12".
		jsonPrimitive.contentOrNull
	} catch (e: IllegalArgumentException) {
		null
	}
}

/**
 * Returns a deep-flattened list of strings from this JsonElement, or an empty
 * list if it is not a [JsonArray].
 */
fun JsonElement?.asStringListOrEmpty(): List<String> {
	// Non-arrays, including a bare string, give an empty list.
	return this?.jsonArrayOrNull()?.deepFlattenStringList() ?: emptyList()
}

/**
 * Returns a deep-flattened list of strings from this JsonElement.
 */
private fun JsonElement.deepFlattenStringList(): List<String> {
	return when (this) {
		is JsonArray -> {
			val list = mutableListOf<String>()
			forEach { list.addAll(it.deepFlattenStringList()) }
			list
		}
		else -> listOf(this.asStringOrNull().orEmpty(), )
	}
}

/**
 * returns true if the string element is an empty or blank string.
 */
fun JsonElement?.isNullOrEmpty(): Boolean {
	val obj = this ?: return true
	if (obj is JsonNull) return true
	return when (obj) {
		is JsonArray -> obj.size == 0
		is JsonObject -> obj.isEmpty()
		is JsonPrimitive -> obj.contentOrNull?.isBlank() ?: false
	}
}

/**
 * Returns the on-json element if it is of type [JsonPrimitive], null otherwise.
 */
fun JsonElement?.asStringStrict(): String? {
	if (this == null || this is JsonNull) return null
	return try {
		// Quoted strings only, so "1" gives "1" but the number 1 gives null.
		if (jsonPrimitive.isString) {
			jsonPrimitive.contentOrNull
		} else {
			null
		}
	} catch (e: IllegalArgumentException) {
		null
	}
}

/**
 * Returns the on-json object if it is of type [JsonObject], null otherwise.
 */
fun JsonElement?.jsonObjectOrNull(): JsonObject? {
	if (this == null || this is JsonNull) return null
	return try {
		jsonObject
	} catch (e: IllegalArgumentException) {
		null
	}
}

/**
 * Returns the on-json array if it is of type [JsonArray], null otherwise.
 */
fun JsonElement?.jsonArrayOrNull(): JsonArray? {
	if (this == null || this is JsonNull) return null
	return try {
		jsonArray
	} catch (e: IllegalArgumentException) {
		null
	}
}

/**
 * Returns a JsonPrimitive or null if this destructured incorrectly.
 */
fun JsonElement?.jsonPrimitiveOrNull(): JsonPrimitive? {
	if (this == null || this is JsonNull) return null
	return try {
		jsonPrimitive
	} catch (e: IllegalArgumentException) {
		null
	}
}

/**
 * returns a big decimal representation of this element if it exists
 */
fun JsonElement?.asBigDecimalOrNull(): BigDecimal? {
	val primitive = this.jsonPrimitiveOrNull() ?: return null
	// Content such as "12.50" keeps its scale; true or "abc" gives null.
	return primitive.contentOrNull?.toBigDecimalOrNull()
}

/**
 * Returns [this] if non-null, or an empty JsonArray.
 */
fun JsonArray?.orEmpty(): JsonArray = this ?: JsonArray(listOf())

/**
 * A simple wrapper around decoding a JsonElement. Note that the class attempting this
 * function must be able to be serialized with the provided [Json] class.
 *
 * @param json The json instance being used to serialize the data.
 */
inline fun <reified T : Any> JsonElement?.concretizeAsObject(
	json: Json,
): T? {
	// JsonNull returns null instead of being decoded, even for types that would accept it.
	if (this == null || this is JsonNull) return null
	return try {
		// Decoding errors extend IllegalArgumentException and become null; other exceptions
		// propagate.
		json.decodeFromJsonElement(this)
	} catch (e: IllegalArgumentException) {
		null
	}
}

/**
 * Parses and serializes the provided `String`, mapping it to an object of type
 * [T] if possible, or to [defaultValue] if the serialization fails.
 *
 * This can be useful for parsing some `String` (likely from a
 * `HttpResponse`) into a provided type, expecting some potential failure if
 * the input is not of the expected type.
 *
 * @param string the input `String`
 * @param defaultValue the value to return if the string fails to parse.
 * @param exceptionLogger the object used to handle logging failures
 */
inline fun <reified T> Json.decodeFromStringOrDefault(
	string: String?,
	defaultValue: T? = null,
	exceptionLogger: ExceptionLogger? = null
): T? = string?.let { jsonString ->
	try {
		decodeFromString(jsonString)
	} catch (e: IllegalArgumentException) {
		exceptionLogger?.reportNonFatalException(
			e,
			"Failed to decode string to ${T::class.simpleName}"
		)
		// A failed parse is logged, then replaced by the default.
		defaultValue
	}
} ?: defaultValue

/**
 * Converts a Map<String, String> to a JsonObject st the submission JSON is
 * just a primitive map. This is used for form submission and custom action button input.
 */
fun Map<String, String>.toJsonObject(): JsonObject {
	return buildJsonObject {
		entries.forEach {
			// Every value is encoded as a JSON string, never a number or boolean.
			put(it.key, it.value)
		}
	}
}
