/*
 * One grouping level of a header; count is mutable, unlike the other fields.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.json.JsonElement

data class GroupHeaderLevel(val depth: Int, val columnId: String, val groupKey: JsonElement?, var count: Int)
