/*
 * Presents a kotlinx JsonObject as an AbstractJsonObject, wrapping values on lookup.
 */
package com.telsavik.airtable.lib.kotlinxjson

import com.telsavik.airtable.android.core.lib.json.AbstractJsonElement
import com.telsavik.airtable.android.core.lib.json.AbstractJsonObject
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

internal class KotlinxJsonObject(
	private val jsonObject: JsonObject,
) : AbstractJsonObject<JsonElement>(jsonObject) {
	/**
	 * A missing key gives null, while a key holding JSON null gives a KotlinxJsonNull wrapper.
	 */
	override fun get(value: String): AbstractJsonElement<JsonElement>? =
		jsonObject[value]?.let{ KotlinxJsonElementFactory.createElement(it) }
	override fun has(value: String) = jsonObject.containsKey(value)
	/**
	 * Returns the object's own key set.
	 */
	override val keySet: Set<String>
		get() = jsonObject.keys
}
