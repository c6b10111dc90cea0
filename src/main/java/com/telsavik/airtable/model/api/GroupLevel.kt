/*
 * Defines a grouping level as an id, a column and an order string, plus the two order constants
 * and a factory for new levels.
 */
package com.telsavik.airtable.model.api

import com.telsavik.airtable.corelib.annotations.AutoDeserialized
import com.telsavik.airtable.corelib.routing.AirtableElementUtils

const val GROUP_LEVEL_ORDER_ASCENDING = "ascending"
const val GROUP_LEVEL_ORDER_DESCENDING = "descending"

/**
 * New levels get a freshly generated id and always start ascending.
 */
fun generateNewGroupLevel(columnId: String) = GroupLevel(
  id = AirtableElementUtils.generateGroupLevelId(),
  columnId = columnId,
  order = GROUP_LEVEL_ORDER_ASCENDING,
)

data class GroupLevel(
  @AutoDeserialized
  val id: String,
  @AutoDeserialized
  var columnId: String,
  @AutoDeserialized
  var order: String,
)
