/*
 * Wraps a kotlinx JsonArray as an AbstractJsonArray, wrapping each element through
 * KotlinxJsonElementFactory when it is read.
 */
package com.telsavik.airtable.lib.kotlinxjson

import com.telsavik.airtable.android.core.lib.json.AbstractJsonArray
import com.telsavik.airtable.android.core.lib.json.AbstractJsonElement
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

internal class KotlinxJsonArray(
	private val jsonArray: JsonArray,
) : AbstractJsonArray<JsonElement>(jsonArray) {
	override val size: Int
		get() = jsonArray.size

	/**
	 * The wrapped iterator converts elements lazily, one per next() call.
	 */
	override fun iterator(): Iterator<AbstractJsonElement<JsonElement>> {
		return jsonArray.iterator().let { iterator ->
			object : Iterator<AbstractJsonElement<JsonElement>> {
				override fun hasNext(): Boolean = iterator.hasNext()
				override fun next(): AbstractJsonElement<JsonElement> {
					// Every call builds a new wrapper, so reading the same element twice gives two
					// distinct objects.
					return KotlinxJsonElementFactory.createElement(iterator.next())
				}
			}
		}
	}

	override fun get(index: Int): AbstractJsonElement<JsonElement> {
		// An index outside 0 until size throws, just as the JsonArray lookup would.
		return KotlinxJsonElementFactory.createElement(jsonArray[index])
	}
}
