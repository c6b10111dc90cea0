package com.telsavik.http.json

import com.telsavik.airtable.android.core.lib.json.AbstractJsonElement

import kotlinx.serialization.json.JsonElement

/**
 * Shorthand for wrapping any kotlinx element through the factory.
 */
fun JsonElement.asAbstract(): AbstractJsonElement<JsonElement> = KotlinxJsonElementFactory.createElement(this)
