/*
 * Wraps a kotlinx JsonArray as an AbstractJsonArray and converts each element through
 * KotlinxJsonElementFactory only when it is iterated or indexed.
 */
package com.telsavik.http.json

import com.telsavik.airtable.android.core.lib.json.AbstractJsonArray
import com.telsavik.airtable.android.core.lib.json.AbstractJsonElement

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

class KotlinxJsonArray(
    private val jsonArray: JsonArray,
) : AbstractJsonArray<JsonElement>(jsonArray) {

    override fun iterator(): Iterator<AbstractJsonElement<JsonElement>> {
        val iterator = jsonArray.iterator()
        return object : Iterator<AbstractJsonElement<JsonElement>> {
            override fun hasNext(): Boolean = iterator.hasNext()
            // A fresh wrapper is built on every call, so two passes over the array give distinct
            // wrapper objects for the same element.
            override fun next(): AbstractJsonElement<JsonElement> = KotlinxJsonElementFactory.createElement(iterator.next())
        }
    }

    /**
     * Bounds checking is left to JsonArray, which throws for an out-of-range index.
     */
    override operator fun get(index: Int): AbstractJsonElement<JsonElement> = KotlinxJsonElementFactory.createElement(jsonArray[index])
    override val size: Int get() = jsonArray.size
}
