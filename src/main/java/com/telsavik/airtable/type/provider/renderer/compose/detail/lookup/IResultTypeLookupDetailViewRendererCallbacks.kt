package com.telsavik.airtable.type.provider.renderer.compose.detail.lookup

import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource

/**
 * Turns a lookup cell that holds several values into one source, so it can be rendered like a
 * plain field of its result type.
 */
interface IResultTypeLookupDetailViewRendererCallbacks {
    /**
     * @return the lookup cell value flattened into a single [CellValueWithUpdateSource]
     */
    fun flatMapLookupCellValueWithUpdateSource(cellValueWithUpdateSource: CellValueWithUpdateSource): CellValueWithUpdateSource
}
