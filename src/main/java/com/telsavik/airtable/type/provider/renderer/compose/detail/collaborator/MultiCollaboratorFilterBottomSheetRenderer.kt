/*
 * Renders the bottom-sheet filter for a multi-collaborator column by reading the current cell
 * value as a list of selected user id strings and passing them, with the column name, column id,
 * source and callbacks, to the shared collaborator filter content.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.collaborator

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.callbacks.BottomSheetFilterViewCallbacks
import com.telsavik.airtable.lib.kotlinxjson.asStringOrNull
import com.telsavik.airtable.lib.kotlinxjson.jsonArrayOrNull
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.http.models.query.ApiQueryFiltersSpec

import provider.base.DetailRendererConfiguration

/**
 * Being a data class keyed only on columnId, two renderers for the same column compare equal.
 */
data class MultiCollaboratorFilterBottomSheetRenderer(
    val columnId: ColumnId,
) : ComposableDetailViewRenderer.FilterBottomSheetRenderer {

    @Composable
    override fun BottomSheetFilterView(
        filters: PageElement.QueryContainer.QueryContainerPresetFilters,
        source: CellValueWithUpdateSource,
        callbacks: BottomSheetFilterViewCallbacks,
        modifier: Modifier,
        configuration: DetailRendererConfiguration,
        spec: ApiQueryFiltersSpec?,
    ) {
        // A null value or one that is not a JSON array gives an empty selection, and array
        // elements for which asStringOrNull returns null are dropped.
        val selectedValues = source.value?.let { it.jsonArrayOrNull()?.mapNotNull { it.asStringOrNull() }?.toList() }.orEmpty()
        CollaboratorFilterBottomSheetContent(
            selectedUserIds = selectedValues,
            cellValueWithUpdateSource = source,
            columnName = filters.name.orEmpty(),
            columnId = columnId,
            callbacks = callbacks,
        )
    }
}
