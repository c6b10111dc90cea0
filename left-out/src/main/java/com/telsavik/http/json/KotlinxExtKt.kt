package com.telsavik.http.json

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder

/**
 * Returns a new object with this object's entries, then builderAction applied; keys put by the
 * action replace copied ones.
 */
fun JsonObject.buildUpon(
    builderAction: JsonObjectBuilder.() -> Unit,
): JsonObject {
    val builder = JsonObjectBuilder().apply {
        putAll(this@buildUpon)
    }
    builder.builderAction()
    return builder.build()
}

fun JsonObjectBuilder.putAll(jsonObject: JsonObject) {
    jsonObject.forEach { (k, v) -> put(k, v) }
}
