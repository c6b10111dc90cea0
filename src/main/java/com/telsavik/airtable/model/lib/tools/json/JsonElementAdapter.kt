package com.telsavik.airtable.model.lib.tools.json

import com.telsavik.airtable.android.core.lib.json.AbstractJsonElement
import com.google.gson.Gson
import com.google.gson.JsonParser

import dagger.Reusable

import javax.inject.Inject

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

/**
 * Converts between Gson JSON and Kotlinx JSON.
 */
@Reusable
class JsonElementAdapter @Inject constructor(
	private val json: Json,
	private val gson: Gson,
) {
	/**
	 * Converts by serializing to text and parsing again, so the result is a copy, not a view.
	 */
	fun toKotlinx(jsonElement: com.google.gson.JsonElement): JsonElement {
		return json.parseToJsonElement(gson.toJson(jsonElement))
	}
	fun toGson(jsonElement: JsonElement): com.google.gson.JsonElement {
		return JsonParser.parseString(json.encodeToString(jsonElement))
	}

	fun toKotlinxJsonArray(abstractJsonElement: AbstractJsonElement<*>?): JsonArray {
		return parseAsKotlinxJsonArray(abstractJsonElement, json = json)
	}

	/** Converts from an AbstractJsonElement to Kotlinx JsonElement if possible, else parses in JSON representation into a JsonElement */
	fun toKotlinx(abstractJsonElement: AbstractJsonElement<*>?): JsonElement {
		// The null branch covers both a null argument and a wrapper with no underlying object,
		// giving JSON null either way.
		val underlyingObject = abstractJsonElement?.underlyingObject
		return when (underlyingObject) {
			is JsonElement -> underlyingObject

			is com.google.gson.JsonElement -> {
				// Goes through the Gson overload above, paying a text round trip.
				toKotlinx(underlyingObject)
			}

			null -> JsonNull

			else -> error("Unknown JsonElement subclass!")
		}
	}

	/** Converts from an AbstractJsonElement to GSON JsonElement if possible, else parses in JSON representation into a JsonElement */
	fun toGson(abstractJsonElement: AbstractJsonElement<*>?): com.google.gson.JsonElement {
		val underlyingObject = abstractJsonElement?.underlyingObject
		return when (underlyingObject) {
			is JsonElement -> {
				// Converts a Kotlinx element by encoding and reparsing with Gson.
				toGson(underlyingObject)
			}

			is com.google.gson.JsonElement -> underlyingObject

			null -> com.google.gson.JsonNull.INSTANCE

			else -> error("Unknown JsonElement subclass!")
		}
	}
}
