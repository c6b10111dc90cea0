/*
 * Renders the filter bottom sheet for a linked-record field by pulling the selected row ids out of
 * the cell's JSON and passing them, with the configured table and column ids and the filter spec,
 * to ForeignFilterBottomSheetContent. Parsing is forgiving: a missing, non-array or undecodable
 * value gives an empty selection instead of an error.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.callbacks.BottomSheetFilterViewCallbacks
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import provider.base.DetailRendererConfiguration

internal class ForeignKeyFilterBottomSheetRenderer(
    private val exceptionLogger: ExceptionLogger,
    private val json: Json,
) : ComposableDetailViewRenderer.FilterBottomSheetRenderer {

    @Composable
    override fun BottomSheetFilterView(
        filter: PageElement.QueryContainer.QueryContainerPresetFilters,
        cellValue: CellValueWithUpdateSource,
        callbacks: BottomSheetFilterViewCallbacks,
        modifier: Modifier,
        detailRendererConfiguration: DetailRendererConfiguration,
        filterSpec: ApiQueryFiltersSpec?,
    ) {
        ForeignFilterBottomSheetContent(
            foreignTableId = detailRendererConfiguration.tableId,
            selectedRowIds = getForeignRecordRowIds(cellValue.value, json),
            callbacks = callbacks,
            columnId = detailRendererConfiguration.columnId,
            foreignColumnId = detailRendererConfiguration.columnId,
            spec = filterSpec,
            modifier = modifier,
        )
    }

    /**
     * The json parameter shadows the class field of the same name.
     */
    private fun getForeignRecordRowIds(cellValue: JsonElement?, json: Json): List<RowId> {
        // Null, objects and primitives all give no selection, without any logging.
        if (cellValue !is JsonArray) return emptyList()
        return try {
            val ids = try {
                // A decode failure is a SerializationException, which is an
                // IllegalArgumentException. For example, an array holding an object becomes null
                // here and then an empty list, and it is not reported.
                json.decodeFromJsonElement<List<String>>(cellValue)
            } catch (exception: IllegalArgumentException) {
                null
            }
            // An array of two id strings yields two RowIds in the same order.
            ids?.map { it.assertModelIdType<RowId>() }.orEmpty()
        } catch (exception: Exception) {
            exceptionLogger.reportNonFatalException(IllegalStateException("Error parsing foreign record ids", exception))
            emptyList()
        }
    }

}
