package com.telsavik.airtable.interfaces.usecase

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.uimodels.ForeignRowWithTitle

/**
 * The linked rows of one foreign key cell, with their titles and the foreign table's row unit;
 * built by StreamForeignKeyValuesUseCase.
 */
data class StreamForeignKeyValuesResult(
  val foreignKeyRowId: RowId,
  val foreignRowWithTitles: List<ForeignRowWithTitle>,
  val hasDanglingRecords: Boolean,
  val foreignRowRowUnit: RowUnit,
)
