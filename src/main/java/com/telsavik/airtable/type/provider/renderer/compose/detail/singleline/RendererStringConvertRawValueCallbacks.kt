package com.telsavik.airtable.type.provider.renderer.compose.detail.singleline

import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource

/**
 * Callbacks that convert a cell value to its string representation.
 */
interface RendererStringConvertRawValueCallbacks {
    /**
     * Must always return a string; use an empty one for a blank cell.
     */
    fun convertCellValueToString(cellValue: CellValueWithUpdateSource): String
}
