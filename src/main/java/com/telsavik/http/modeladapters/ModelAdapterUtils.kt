/*
 * Converts kotlinx JSON to Gson JSON by printing it to text and reparsing it; null input gives
 * null.
 */
package com.telsavik.http.modeladapters

import com.google.gson.JsonElement
import com.google.gson.JsonParser

fun convertRawJson(jsonElement: kotlinx.serialization.json.JsonElement): JsonElement {
    return JsonParser.parseString(jsonElement.toString())
}

fun convertRawJsonOrNull(jsonElement: kotlinx.serialization.json.JsonElement?) = jsonElement?.let(::convertRawJson)
