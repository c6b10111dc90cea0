package com.telsavik.airtable.type.provider.renderer.compose.detail.singleline

/**
 * Callbacks that set the cell value from a string.
 */
interface RendererStringSetValueCallbacks {
    /**
     * Receives the raw text the user entered; the implementation turns it into the cell's JSON
     * value.
     */
    fun onCellValueSet(value: String)
}
