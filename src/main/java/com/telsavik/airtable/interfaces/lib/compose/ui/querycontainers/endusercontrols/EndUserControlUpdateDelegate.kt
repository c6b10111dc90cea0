/*
 * Receives end-user choices from sort and view-switcher controls; every method takes the
 * saved-state keys that identify which control's state should be updated.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.EndUserControlSavedStateKeys

interface EndUserControlUpdateDelegate {

  /**
   * Signals a choice of the preset default sort instead of a single column.
   */
  fun onSortDefaultSelected(endUserControlKeys: EndUserControlSavedStateKeys)

  fun onSortColumnIdSelected(endUserControlKeys: EndUserControlSavedStateKeys, newColumnId: ColumnId)

  fun onSortOrderDirectionChange(
    endUserControlKeys: EndUserControlSavedStateKeys,
    columnId: ColumnId,
    isAscending: Boolean
  )

  fun onCanvasAreaIdSelected(
    endUserControlKeys: EndUserControlSavedStateKeys,
    canvasAreaId: LayoutNodeId.PageLayoutCanvasId.PageLayoutCanvasAreaId
  )
}
