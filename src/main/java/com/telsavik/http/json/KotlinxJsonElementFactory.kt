/*
 * Maps each kotlinx JsonElement subtype to its matching wrapper, and asAbstract offers the same
 * mapping as an extension. The array and object wrappers call back here for their children, so
 * nested JSON is wrapped one level at a time as it is read.
 */
package com.telsavik.http.json

import com.telsavik.airtable.android.core.lib.json.AbstractJsonElement

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object KotlinxJsonElementFactory {
    fun createElement(jsonElement: JsonElement): AbstractJsonElement<JsonElement> {
        // JsonNull is a JsonPrimitive, so it has to be checked first
        return when (jsonElement) {
            is JsonArray -> KotlinxJsonArray(jsonElement)
            is JsonNull -> KotlinxJsonNull(jsonElement)
            is JsonPrimitive -> KotlinxJsonPrimitive(jsonElement)
            is JsonObject -> KotlinxJsonObject(jsonElement)
            else -> error("Unknown Json subclass $jsonElement!")
        }
    }
}

fun JsonElement.asAbstract(): AbstractJsonElement<JsonElement> = KotlinxJsonElementFactory.createElement(this)
