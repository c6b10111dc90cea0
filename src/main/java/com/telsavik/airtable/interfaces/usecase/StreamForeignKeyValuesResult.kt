package com.telsavik.airtable.interfaces.usecase

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.uimodels.ForeignRowWithTitle

/**
 * The private constructor means instances can't be built from outside the class, so every value
 * passes through whatever factory the class itself provides.
 */
data class StreamForeignKeyValuesResult private constructor(
  val foreignKeyRowId: RowId,
  val foreignRowWithTitles: List<ForeignRowWithTitle>,
  val hasDanglingRecords: Boolean,
  val foreignRowRowUnit: RowUnit,
)
