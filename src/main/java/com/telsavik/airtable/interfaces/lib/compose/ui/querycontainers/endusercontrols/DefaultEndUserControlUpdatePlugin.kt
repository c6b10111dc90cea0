/*
 * Records end-user sort and canvas-area choices by writing them into the injected
 * SavedStateHandle, under keys that each caller passes in as EndUserControlSavedStateKeys. Each of
 * the three sort callbacks writes both the selected column id and the ascending flag, so those two
 * entries are updated together. Canvas-area selection touches only its own key. Column and canvas
 * ids are stored as their string values.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import androidx.lifecycle.SavedStateHandle

import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.EndUserControlSavedStateKeys

class DefaultEndUserControlUpdatePlugin(
    private val savedStateHandle: SavedStateHandle,
) : EndUserControlUpdateDelegate {
    /**
     * Picking a new column always resets the direction to ascending, so a column that was sorted
     * descending comes back ascending when it is reselected.
     */
    override fun onSortColumnIdSelected(
        endUserControlKeys: EndUserControlSavedStateKeys,
        newColumnId: ColumnId,
    ) {
        setColumnId(
            endUserControlKeys = endUserControlKeys,
            columnId = newColumnId.stringValue,
        )
        setSortColumnOrder(
            endUserControlKeys = endUserControlKeys,
            isAscending = true,
        )
    }

    override fun onSortDefaultSelected(
        endUserControlKeys: EndUserControlSavedStateKeys,
    ) {
        // A null column id marks the default sort, and its order is still written as ascending.
        setColumnId(
            endUserControlKeys = endUserControlKeys,
            columnId = null,
        )
        setSortColumnOrder(
            endUserControlKeys = endUserControlKeys,
            isAscending = true,
        )
    }

    override fun onSortOrderDirectionChange(
        endUserControlKeys: EndUserControlSavedStateKeys,
        columnId: ColumnId,
        isAscending: Boolean,
    ) {
        setColumnId(
            endUserControlKeys = endUserControlKeys,
            columnId = columnId.stringValue,
        )
        setSortColumnOrder(
            endUserControlKeys = endUserControlKeys,
            isAscending = isAscending,
        )
    }

    override fun onCanvasAreaIdSelected(
        endUserControlKeys: EndUserControlSavedStateKeys,
        canvasAreaId: LayoutNodeId.PageLayoutCanvasId.PageLayoutCanvasAreaId,
    ) {
        // Only the canvas-area key changes, so the current sort entries are kept.
        savedStateHandle.set(endUserControlKeys.selectedViewCanvasAreaIdKey, canvasAreaId.stringValue)
    }

    private fun setColumnId(endUserControlKeys: EndUserControlSavedStateKeys, columnId: String?) {
        // The when expression returns columnId unchanged, null included, so a null is stored
        // explicitly rather than leaving the key's old value.
        savedStateHandle.set(
            endUserControlKeys.selectedSortColumnIdKey,
            when (columnId) {
                null -> null
                else -> columnId
            },
        )
    }

    private fun setSortColumnOrder(
        endUserControlKeys: EndUserControlSavedStateKeys,
        isAscending: Boolean,
    ) {
        // True means ascending.
        savedStateHandle.set(
            key = endUserControlKeys.selectedSortColumnOrderKey,
            value = isAscending,
        )
    }
}
