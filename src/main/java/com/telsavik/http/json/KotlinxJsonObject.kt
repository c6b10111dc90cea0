/*
 * Exposes a kotlinx JsonObject through AbstractJsonObject lookups and wraps each value only when
 * it is fetched by key.
 */
package com.telsavik.http.json

import com.telsavik.airtable.android.core.lib.json.AbstractJsonElement
import com.telsavik.airtable.android.core.lib.json.AbstractJsonObject

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

internal class KotlinxJsonObject(private val jsonObject: JsonObject) : AbstractJsonObject<JsonElement>(jsonObject) {
    override fun get(value: String): AbstractJsonElement<JsonElement>? {
        // Returns null when the key is absent, while a key that holds JSON null comes back as a
        // KotlinxJsonNull.
        return jsonObject[value]?.let { KotlinxJsonElementFactory.createElement(it) }
    }

    override fun has(value: String): Boolean {
        return jsonObject.containsKey(value)
    }

    /**
     * Returns the JsonObject's own key set.
     */
    override val keySet: Set<String> get() = jsonObject.keys
}
