/*
 * One group header level; only count can change after construction.
 */
package com.telsavik.airtable.model.api

import com.google.gson.JsonElement

data class GroupHeaderLevel(
  val depth: Int,
  val columnId: String,
  val groupKey: JsonElement?,
  var count: Int,
)
