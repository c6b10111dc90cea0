/*
 * Represents JSON null in the Gson-backed abstraction, and the factory hands out the companion's
 * single wrapper instead of constructing a new one for each null.
 */
package com.telsavik.airtable.model.lib.tools.json

import com.telsavik.airtable.android.core.lib.json.AbstractJsonNull
import com.google.gson.JsonElement
import com.google.gson.JsonNull

import kotlin.jvm.JvmStatic

internal class GsonJsonNull(private val jsonNull: JsonNull) : AbstractJsonNull<JsonElement>(jsonNull) {
	// Both accessors hand out the same shared wrapper around JsonNull.INSTANCE
	companion object {
		private val staticInstance: GsonJsonNull = GsonJsonNull(JsonNull.INSTANCE)

		val Instance: GsonJsonNull = staticInstance

		@JvmStatic
		fun instance(): GsonJsonNull {
			return staticInstance
		}
	}
}
