/*
 * Copies kotlinx JsonObjects into builders: buildUpon feeds the receiver through putAll into a
 * fresh builder and then runs the action, and the receiver itself is never changed.
 */
package com.telsavik.http.json

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonObject

/**
 * Returns a new object with this object's entries, then builderAction applied; keys put by the
 * action replace copied ones.
 */
fun JsonObject.buildUpon(
    builderAction: JsonObjectBuilder.() -> Unit,
): JsonObject {
    return buildJsonObject {
        putAll(this@buildUpon)
        builderAction()
    }
}

fun JsonObjectBuilder.putAll(jsonObject: JsonObject) {
    jsonObject.forEach { (k, v) -> put(k, v) }
}
