/*
 * Adapts a Gson JsonObject to AbstractJsonObject, wrapping member values anew on every lookup.
 */
package com.telsavik.airtable.model.lib.tools.json

import com.telsavik.airtable.android.core.lib.json.AbstractJsonElement
import com.telsavik.airtable.android.core.lib.json.AbstractJsonObject
import com.google.gson.JsonElement
import com.google.gson.JsonObject

internal class GsonJsonObject(
	private val jsonObject: JsonObject
) : AbstractJsonObject<JsonElement>(jsonObject) {

	override fun get(value: String): AbstractJsonElement<JsonElement>? {
		// A missing key yields Kotlin null, but a key stored with JSON null yields the shared null
		// wrapper, so only has() tells these two cases apart.
		return jsonObject.get(value)?.let { GsonJsonElementFactory.createElement(it) }
	}

	override fun has(value: String): Boolean {
		return jsonObject.has(value)
	}

	override val keySet: Set<String>
		get() = jsonObject.keySet()
}
