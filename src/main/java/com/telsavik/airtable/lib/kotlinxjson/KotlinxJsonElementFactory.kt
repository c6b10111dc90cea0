/*
 * Chooses the Abstract wrapper class that matches the concrete kotlinx JsonElement type, so
 * callers can turn any element into the shared JSON abstraction.
 */
package com.telsavik.airtable.lib.kotlinxjson

import com.telsavik.airtable.android.core.lib.json.AbstractJsonElement
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal object KotlinxJsonElementFactory {
	/**
	 * JsonNull is a subclass of JsonPrimitive in kotlinx.serialization, so its branch has to come
	 * before the JsonPrimitive branch.
	 */
	fun createElement(jsonElement: JsonElement): AbstractJsonElement<JsonElement> = when (jsonElement) {
		is JsonArray -> KotlinxJsonArray(jsonElement)
		is JsonNull -> KotlinxJsonNull(jsonElement)
		is JsonPrimitive -> KotlinxJsonPrimitive(jsonElement)
		is JsonObject -> KotlinxJsonObject(jsonElement)
		else -> error("Unknown Json subclass $jsonElement!")
	}
}

/**
 * Shorthand for createElement on the receiver.
 */
internal fun JsonElement.asAbstract() = KotlinxJsonElementFactory.createElement(this)
