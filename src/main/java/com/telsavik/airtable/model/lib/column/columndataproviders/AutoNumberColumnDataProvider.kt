/*
 * Provides auto number column data as computed and ungroupable, adding only the column type and
 * the computed flag to what UngroupableColumnDataProvider supplies.
 */
package com.telsavik.airtable.model.lib.column.columndataproviders

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.model.lib.api.ColumnType
import kotlinx.serialization.json.Json

/**
 * Auto number columns are computed and cannot be grouped.
 */
class AutoNumberColumnDataProvider(
  exceptionLogger: ExceptionLogger,
  json: Json
  ) : UngroupableColumnDataProvider(exceptionLogger, json) {


  override val isComputed = true

  override val forType: ColumnType = ColumnType.AUTO_NUMBER
}
