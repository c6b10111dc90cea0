package com.telsavik.airtable.model.lib.tools.json

import com.telsavik.airtable.android.core.lib.json.AbstractJsonElement
import com.telsavik.airtable.android.core.lib.json.AbstractJsonObject

/**
 * Treats null, JSON null, an empty string, an empty array and an object with no keys as empty; a
 * string of spaces or the number zero is not empty.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun AbstractJsonElement<*>?.isNullOrEmpty(): Boolean {
	return this == null
					|| isJsonNull
					// If it's an empty string, return true
					|| (isJsonPrimitive && asJsonPrimitive.isString && asString.isEmpty())
					// An array without elements counts as empty
					|| (isJsonArray && asJsonArray.size == 0)
					|| (this is AbstractJsonObject && this.keySet.isEmpty())
}
