/*
 * Holds one table's record detail state as an immutable data class in which every field has an
 * empty or false default, so callers can build it with named arguments and change it with copy.
 * The column split, the action flags and the row unit all come from the default getters of the
 * interface it implements.
 */
package com.telsavik.airtable.activity.recorddetail.state

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.rowunits.RowUnit

/**
 * The simplest implementation of [RecordDetailTableStateDelegate], just maintains internal state of each value given to it
 * from construction.
 */
internal data class RecordDetailTableState(
  override val isActiveTable: Boolean = false,
  override val isTemplate: Boolean = false,
  override val orderedRowIds: List<RowId> = emptyList(),
  override val orderedColumnsWithHiddenLast: List<DetailColumnDisplayConfiguration> = emptyList(),
  override val firstHiddenColumnIndex: Int = -1,
  override val applicationId: ApplicationId = ApplicationId.Empty,
  override val tableId: TableId = TableId.Empty,
  override val viewId: ViewId = ViewId.Empty,
  override val appBlanket: AppBlanket? = null,
  override val tablePermissionConfiguration: TablePermissionConfiguration = TablePermissionConfiguration(),
  override val tableIdToRowUnit: Map<String, RowUnit> = emptyMap(),
  override val isDeleted: Boolean = false,
): RecordDetailTableStateDelegate {
  /**
   * Runs on construction and on every copy, and throws IllegalStateException when the
   * hidden-column index reaches past the list: with five columns, index 5 fails while 4 or the
   * default -1 passes, and -1 also passes for an empty list.
   */
  init {
    check(firstHiddenColumnIndex < orderedColumnsWithHiddenLast.size) {
      "Invalid $firstHiddenColumnIndex. It should always be less than the columns size ${orderedColumnsWithHiddenLast.size}"
    }
  }
}
