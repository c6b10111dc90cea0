/*
 * Models a table cell as either loading or loaded with a CellValueWithUpdateSource; rawValue
 * exposes that value's JSON through either state.
 */
package com.telsavik.airtable.lib.usecases

import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import kotlinx.serialization.json.JsonElement

sealed interface TableCellValueState {
  val cellValueWithUpdateSource: CellValueWithUpdateSource?

  val rawValue: JsonElement?
      get() = cellValueWithUpdateSource?.value

  /**
   * Loading carries no value, so rawValue is null here.
   */
  data object Loading : TableCellValueState {
    override val cellValueWithUpdateSource: CellValueWithUpdateSource? = null
  }

  data class Loaded(val value: CellValueWithUpdateSource) : TableCellValueState {
    override val cellValueWithUpdateSource: CellValueWithUpdateSource
        get() = value
  }
}
