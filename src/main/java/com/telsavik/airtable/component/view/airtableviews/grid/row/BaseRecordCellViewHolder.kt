/*
 * Holds the shared state and selection lifecycle for grid record cells. bind stores the row,
 * column, logger and two callbacks, and pushes the display data into the cell view. Subclass click
 * handlers then call onSelectStart and onSelectEnd, which log the inline editor opening or closing
 * and report the selection, or its clearing, to the grid. Because the class is sealed, only
 * classes in the same package and module can extend it.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.row

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.component.view.airtableviews.grid.CellSelection
import com.telsavik.airtable.component.view.airtableviews.grid.UndoableAction
import com.telsavik.airtable.component.view.airtableviews.grid.cell.GridTableRecordCell
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.metrics.loggers.RecordEventLogger
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.rowunits.RowUnit
import kotlinx.serialization.json.JsonElement

sealed class BaseRecordCellViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var logger: RecordEventLogger? = null
    protected var rowId: String? = null
    var columnId: ColumnId? = null

    /**
     * These default to no-ops, so selection calls made before bind do nothing beyond logging. The
     * logging itself is skipped while logger is null.
     */
    private var onCellSelectedCallback: (CellSelection) -> Unit = {}
    private var onCellClearedCallback: (UndoableAction?) -> Unit = {}

    /**
     * bind must run before the selection methods, because they read the ids and callbacks it
     * stores. The cell view is updated only if itemView is a GridTableRecordCell.
     */
    fun bind(
        cellValue: JsonElement?,
        relativePosition: Int,
        rowId: String,
        column: Column,
        tableIdToRowUnit: Map<String, RowUnit>,
        isCellSelected: Boolean,
        isLoading: Boolean,
        searchQuery: String?,
        logger: RecordEventLogger,
        onCellSelectedCallback: (CellSelection) -> Unit,
        onCellClearedCallback: (UndoableAction?) -> Unit,
    ) {
        this.rowId = rowId
        this.columnId = column.id.assertModelIdType<ColumnId>()
        this.logger = logger
        this.onCellSelectedCallback = onCellSelectedCallback
        this.onCellClearedCallback = onCellClearedCallback
        (itemView as? GridTableRecordCell)?.updateData(
            cellValue,
            relativePosition,
            rowId,
            column,
            tableIdToRowUnit,
            isCellSelected,
            isLoading,
            searchQuery
        )
    }

    fun onSelectStart() {
        // A null or empty rowId, or a null columnId, is replaced by an id made by
        // AirtableModelId.create. This way the log call still gets a value before bind has run.
        logger?.logInlineEditorOpen(
            rowId = (rowId?.takeIf {
                it.isNotEmpty()
            }?.assertModelIdType<RowId>() ?: AirtableModelId.create(RowId::class.java)).value,
            columnId = (columnId
                ?: AirtableModelId.create(ColumnId::class.java)).value
        )
        // The grid receives plain strings, with an empty string in place of a missing row or
        // column id.
        onCellSelectedCallback.invoke(CellSelection(rowId = rowId.orEmpty(), columnId = columnId?.value.orEmpty()))
    }

    /**
     * Called when the user navigates away from the cell editor.
     *
     * @param undoableAction is not null if the cell value has changed.
     */
    fun onSelectEnd(undoableAction: UndoableAction? = null) {
        // The close log uses the same fallback ids as onSelectStart.
        logger?.logInlineEditorClose(
            rowId = (rowId?.takeIf {
                it.isNotEmpty()
            }?.assertModelIdType<RowId>() ?: AirtableModelId.create(RowId::class.java)).value,
            columnId = (columnId
                ?: AirtableModelId.create(ColumnId::class.java)).value
        )
        // A null undoableAction tells the grid that no undo entry should be recorded for this
        // edit.
        onCellClearedCallback.invoke(undoableAction)
    }
}
