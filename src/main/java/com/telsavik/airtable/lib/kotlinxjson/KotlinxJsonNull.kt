/*
 * Adapts the kotlinx JsonNull singleton to the AbstractJsonNull type.
 */
package com.telsavik.airtable.lib.kotlinxjson

import com.telsavik.airtable.android.core.lib.json.AbstractJsonNull
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

internal class KotlinxJsonNull(
	private val jsonNull: JsonNull,
) : AbstractJsonNull<JsonElement>(jsonNull)
