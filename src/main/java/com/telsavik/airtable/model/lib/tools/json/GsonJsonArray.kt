/*
 * Adapts a Gson JsonArray to the AbstractJsonArray interface, wrapping each element through
 * GsonJsonElementFactory only when it is read by index or during iteration.
 */
package com.telsavik.airtable.model.lib.tools.json

import com.telsavik.airtable.android.core.lib.json.AbstractJsonArray
import com.telsavik.airtable.android.core.lib.json.AbstractJsonElement
import com.google.gson.JsonArray
import com.google.gson.JsonElement

internal class GsonJsonArray(
	private val jsonArray: JsonArray,
): AbstractJsonArray<JsonElement>(jsonArray) {
	override val size: Int
		get() = jsonArray.size()

	override fun get(index: Int): AbstractJsonElement<JsonElement> {
		return GsonJsonElementFactory.createElement(jsonArray.get(index))
	}

	override operator fun iterator(): Iterator<AbstractJsonElement<JsonElement>> {
		val iterator = jsonArray.iterator()
		return object : Iterator<AbstractJsonElement<JsonElement>> {
			override fun hasNext(): Boolean {
				return iterator.hasNext()
			}

			override fun next(): AbstractJsonElement<JsonElement> {
				// Each element is wrapped anew on every pass, so iterating twice gives distinct
				// wrappers for the same Gson element, except that JSON null always comes back as
				// the shared null wrapper.
				return GsonJsonElementFactory.createElement(iterator.next())
			}
		}
	}
}
