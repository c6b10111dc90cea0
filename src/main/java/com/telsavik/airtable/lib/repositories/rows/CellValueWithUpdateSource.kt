package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.model.lib.events.NoNotifyEvent
import com.telsavik.airtable.model.lib.events.TableEvent
import kotlinx.serialization.json.JsonElement

data class CellValueWithUpdateSource(
    val value: JsonElement? = null,
    val source: Source = Source.UNSET,
) {
    enum class Source {
        SERVER_UPDATE,
        LOCAL_CELL_EDIT,
        UNSET
    }

    fun isSourceUnset() = source == Source.UNSET

    /**
     * Server updates always apply; a local edit applies only when no initial value was set yet.
     */
    fun shouldSetCellValue(hasSetInitialCellValue: Boolean): Boolean {
        return source == Source.SERVER_UPDATE ||
            (!hasSetInitialCellValue && source == Source.LOCAL_CELL_EDIT)
    }
}

/**
 * Labels the current cell value with where its last change came from, so callers can skip echoing
 * their own edits.
 */
internal fun getCellValueWithUpdateSource(
    columnId: ColumnId,
    rowWithLastEvent: RowWithLastEvent
): CellValueWithUpdateSource {
    val cellValue = rowWithLastEvent.row.getCellValueByColumnId(columnId.value)

    // A cell change of another column, or one that does not ask to notify, counts as local because
    // it did not change this column from the server. Any other event type counts as a server
    // update.
    val source = when(val event = rowWithLastEvent.event) {
        is TableEvent.CellValueChanged -> when {
            // Only a change of this column that asks to notify counts as a server update.
            event.shouldNotifyToUpdate && event.columnId == columnId.value -> CellValueWithUpdateSource.Source.SERVER_UPDATE
            else -> CellValueWithUpdateSource.Source.LOCAL_CELL_EDIT
        }
        // If the last event is overwritten with a NoNotifyEvent, it corresponds to a sync triggered
        // by local updates
        NoNotifyEvent -> CellValueWithUpdateSource.Source.LOCAL_CELL_EDIT
        else -> CellValueWithUpdateSource.Source.SERVER_UPDATE
    }

    return CellValueWithUpdateSource(cellValue, source)
}
