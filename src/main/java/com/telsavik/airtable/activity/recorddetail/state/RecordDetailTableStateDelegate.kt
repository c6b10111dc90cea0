/*
 * Derives what the record detail screen shows from a table's raw state. Default getters split the
 * column list at firstHiddenColumnIndex into visible and hidden parts, turn the template, active
 * and permission flags into action visibility, and pick the row unit for the current table. Every
 * getter recomputes from the abstract values on each read.
 */
package com.telsavik.airtable.activity.recorddetail.state

import com.telsavik.airtable.activity.recorddetail.row.RecordDetailRowBottomActionsState
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.rowunits.RowUnit

/**
 * Defines the state that the user has currently concerning the specific table.
 */
internal interface RecordDetailTableStateDelegate {
  val isActiveTable: Boolean
  val isTemplate: Boolean
  val orderedRowIds: List<RowId>
  val orderedColumnsWithHiddenLast: List<DetailColumnDisplayConfiguration>
  /**
   * Index where hidden columns begin in orderedColumnsWithHiddenLast, or -1 when no column is
   * hidden.
   */
  val firstHiddenColumnIndex: Int
  val applicationId: ApplicationId
  val tableId: TableId
  val viewId: ViewId
  val appBlanket: AppBlanket?
  val tablePermissionConfiguration: TablePermissionConfiguration

  /**
   * Map of each [TableId] that we have loaded to the [RowUnit] that they use.
   */
  val tableIdToRowUnit: Map<String, RowUnit>
  val isDeleted: Boolean

  /**
   * Each row is one page, so three row ids give three pages.
   */
  val numberOfPages: Int
    get() = orderedRowIds.size

  /**
   * subList returns a view of the backing list, not a copy; with six columns and index 4, the last
   * two columns are invisible.
   */
  val invisibleColumns: List<DetailColumnDisplayConfiguration>
    get() = when (firstHiddenColumnIndex) {
      -1 -> emptyList()
      else -> orderedColumnsWithHiddenLast.subList(
        firstHiddenColumnIndex,
        orderedColumnsWithHiddenLast.size,
      )
    }

  /**
   * Shows the toggle as long as there are any hidden columns in this table
   */
  val canRenderDisplayHiddenFieldsToggle: Boolean
    get() = firstHiddenColumnIndex >= 0

  val visibleColumns: List<DetailColumnDisplayConfiguration>
    get() = when (firstHiddenColumnIndex) {
      -1 -> orderedColumnsWithHiddenLast
      else -> orderedColumnsWithHiddenLast.subList(
        fromIndex = 0,
        toIndex = firstHiddenColumnIndex,
      )
    }

  val showSendRecordAction: Boolean
    get() = !isTemplate
  val showDuplicateRecordAction: Boolean
    get() = isActiveTable && tablePermissionConfiguration.canSessionUserCreateRowInTable
  val showDeleteRecordAction: Boolean
    get() = isActiveTable && tablePermissionConfiguration.doesTableAllowRecordDelete
  val showActivityMenuAction: Boolean
    get() = !isTemplate

  /**
   * The combined case is checked first so it wins when both actions show; an active table that
   * allows creation but not deletion yields DUPLICATE_ONLY, and neither permission yields null.
   */
  val rowBottomActionsState: RecordDetailRowBottomActionsState?
    get() = when {
      showDuplicateRecordAction && showDeleteRecordAction -> RecordDetailRowBottomActionsState.DUPLICATE_AND_DELETE
      showDeleteRecordAction -> RecordDetailRowBottomActionsState.DELETE_ONLY
      showDuplicateRecordAction -> RecordDetailRowBottomActionsState.DUPLICATE_ONLY
      else -> null
    }

  /**
   * Looks up by the raw string of tableId and falls back to RECORD when that table has no entry.
   */
  val rowUnit: RowUnit
    get() = tableIdToRowUnit[tableId.value] ?: RowUnit.RECORD
}
