/*
 * Bridges Gson's JsonElement tree and the AbstractJsonElement abstraction: createElement picks a
 * wrapper class by the Gson subtype, the asAbstract extensions route to it, and asGson converts
 * back the other way. The concretizeAsObject functions use asGson and then a fresh Gson instance
 * to deserialize a wrapped element into a Java type. They return null for a null receiver, for
 * JSON null and when the JSON cannot be read as that type.
 */
package com.telsavik.airtable.model.lib.tools.json

import com.telsavik.airtable.android.core.lib.json.AbstractJsonArray
import com.telsavik.airtable.android.core.lib.json.AbstractJsonElement
import com.telsavik.airtable.android.core.lib.json.AbstractJsonObject
import com.telsavik.airtable.android.core.lib.json.AbstractJsonPrimitive
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSyntaxException

import java.lang.reflect.Type

import kotlinx.serialization.json.Json

/**
 * A factory that wraps a Gson [JsonElement] in the matching [AbstractJsonElement] implementation, based on what type
 * of JSON element this is.
 */
internal object GsonJsonElementFactory {
	fun createElement(jsonElement: JsonElement?): AbstractJsonElement<JsonElement> {
		return when (jsonElement) {
			is JsonArray -> jsonElement.asAbstract()
			is JsonPrimitive -> jsonElement.asAbstract()
			is JsonObject -> jsonElement.asAbstract()
			is JsonNull, null -> GsonJsonNull.instance()
			else -> error("Unknown Gson subclass!")
		}
	}
}

internal fun JsonElement?.asAbstract(): AbstractJsonElement<JsonElement> {
	return GsonJsonElementFactory.createElement(this)
}

internal fun JsonObject.asAbstract(): AbstractJsonObject<JsonElement> {
	return GsonJsonObject(this)
}

internal fun JsonArray.asAbstract(): AbstractJsonArray<JsonElement> {
	return GsonJsonArray(this)
}

internal fun JsonPrimitive.asAbstract(): AbstractJsonPrimitive<JsonElement> {
	return GsonJsonPrimitive(this)
}


/** Converts from an AbstractJsonElement to GSON JsonElement if possible, else parses the JSON representation into a JsonElement */
fun AbstractJsonElement<*>.asGson(json: Json = Json.Default): JsonElement {
	val underlyingObject = this.underlyingObject
	// A backing object that is not a Gson element is serialized with the given kotlinx Json and
	// then reparsed, which costs a full round trip through text.
	return when (underlyingObject) {
		is JsonElement -> underlyingObject
		else -> JsonParser.parseString(this.toString(json))
	}
}

inline fun <reified T> AbstractJsonElement<*>?.concretizeAsObject(): T? {
	return this.concretizeAsObject(T::class.java)
}

inline fun <reified T> AbstractJsonElement<*>?.concretizeAsObjectOrDefault(default: T): T {
	return this.concretizeAsObjectOrDefault(default, T::class.java) ?: default
}

fun <T> AbstractJsonElement<*>?.concretizeAsObjectOrDefault(default: T, klass: Class<T>): T {
	return this.concretizeAsObject(klass) ?: default
}

fun <T> AbstractJsonElement<*>?.concretizeAsObject(type: Type): T? {
	return when {
		this == null || this.isJsonNull -> null
		else -> {
			val element = this.asGson()
			// Only JsonSyntaxException is caught, so for example the string "abc" read as
			// Int::class.java yields null, while other exceptions from fromJson still propagate.
			try {
				Gson().fromJson<T>(element, type)
			} catch (e: JsonSyntaxException) {
				null
			}
		}
	}
}

fun <T> AbstractJsonElement<*>?.concretizeAsObject(klass: Class<T>): T? {
	return when {
		this == null || this.isJsonNull -> null
		else -> {
			val element = this.asGson()
			try {
				Gson().fromJson(element, klass)
			} catch (e: JsonSyntaxException) {
				null
			}
		}
	}
}
