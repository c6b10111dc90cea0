/*
 * Identifies the kanban stack a card belongs to: either a real cell value, carried with its column
 * options and card renderer, or an empty group shown with a string resource label.
 */
package com.telsavik.airtable.interfaces.layout.elements.kanban

import androidx.annotation.StringRes
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions

import kotlinx.serialization.json.JsonElement

internal sealed interface GroupingValue {
    data class CellValue(
        val cellValueWithUpdateSource: CellValueWithUpdateSource,
        val columnTypeOptions: ColumnTypeOptions?,
        val renderer: ComposableDetailViewRenderer.CardElementRenderer
    ) : GroupingValue
    data class Empty(
        @StringRes val labelResId: Int
    ) : GroupingValue

    /**
     * An empty group carries no cell value, so this returns null.
     */
    fun getCellValueOrNull(): JsonElement? {
        return when (this) {
            is CellValue -> this.cellValueWithUpdateSource.value
            is Empty -> null
        }
    }

    /**
     * Two cell values share a group only when their raw JSON values are equal, ignoring options
     * and renderer; two empty groups always match whatever their labels, a cell value never
     * matches an empty group, and a null other never matches.
     */
    fun isSameGroupAs(other: GroupingValue?): Boolean {
        if (other == null) return false
        return if (this is CellValue && other is CellValue) {
            this.cellValueWithUpdateSource.value == other.cellValueWithUpdateSource.value
        } else {
            this::class == other::class
        }
    }
}
