/*
 * Extensions that copy every entry of an existing JsonObject into a builder, so a new object can
 * be made from an old one with changes.
 */
package com.telsavik.airtable.lib.kotlinxjson

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonObject

internal fun JsonObject.buildUpon(builderAction: JsonObjectBuilder.() -> Unit): JsonObject {
	return buildJsonObject {
		putAll(this@buildUpon)
		// This runs after the copy, so any key it puts replaces the copied value of the same name.
		builderAction()
	}
}

internal fun JsonObjectBuilder.putAll(jsonObject: JsonObject) {
	jsonObject.forEach { key, value ->
		put(key, value)
	}
}
