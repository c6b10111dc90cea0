/*
 * Wraps kotlinx's JsonNull so a JSON null can be handled as an AbstractJsonNull.
 */
package com.telsavik.http.json

import com.telsavik.airtable.android.core.lib.json.AbstractJsonNull

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

class KotlinxJsonNull(private val jsonNull: JsonNull): AbstractJsonNull<JsonElement>(jsonNull)
