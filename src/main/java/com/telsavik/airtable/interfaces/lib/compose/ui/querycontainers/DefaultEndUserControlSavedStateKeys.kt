/*
 * Builds saved-state keys for one page element. Each key is the element identifier, a dash and a
 * fixed suffix, so elements with different identifiers never share a key.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId

data class DefaultEndUserControlSavedStateKeys(
	val identifier: LayoutNodeId.PageElementId
) : EndUserControlSavedStateKeys {

	/**
	 * For example, an identifier that prints as X gives "X-selectedColumnId".
	 */
	override val selectedSortColumnIdKey = "$identifier-$SAVED_STATE_SELECTED_COLUMN_ID"

	/**
	 * This suffix starts with the column id suffix but is longer, so the two keys stay distinct.
	 */
	override val selectedSortColumnOrderKey = "$identifier-$SAVED_STATE_SELECTED_COLUMN_ID_ORDER"

	override val selectedViewCanvasAreaIdKey = "$identifier-$SAVED_STATE_SELECTED_VIEW_CANVAS_AREA_ID"

	companion object {
		private const val SAVED_STATE_SELECTED_COLUMN_ID = "selectedColumnId"
		private const val SAVED_STATE_SELECTED_COLUMN_ID_ORDER = "selectedColumnIdOrder"

		private const val SAVED_STATE_SELECTED_VIEW_CANVAS_AREA_ID = "selectedViewCanvasAreaId"
	}
}
