/*
 * Models lazy list rows as either a hidden-field toggle or a detail cell.
 */
package com.telsavik.airtable.activity.recorddetail.row

import com.telsavik.airtable.core.lib.columntypes.DetailCellDisplayConfiguration

internal sealed interface LazyListCell {
  data class HiddenFieldToggle(
    val showHiddenFields: Boolean,
  ): LazyListCell

  data class DetailCell(
    val config: DetailCellDisplayConfiguration,
  ): LazyListCell {
    /**
     * Taken from the config's column id, so cells for the same column share a key.
     */
    val key = config.columnId
  }
}
