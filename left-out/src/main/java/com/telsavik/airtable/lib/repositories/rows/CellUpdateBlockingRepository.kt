package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.model.lib.events.TableEvent
import kotlinx.serialization.json.JsonElement

interface CellUpdateBlockingRepository {
    /**
     * Returns true when a server cell change should be held back instead of applied.
     */
    fun shouldBlockUpdate(
        applicationId: ApplicationId,
        cellValue: JsonElement?,
        updateEvent: TableEvent.CellValueChanged
    ): Boolean

    /**
     * Only one rich text edit is tracked, since markRichTextEditEnded takes no cell.
     */
    fun markRichTextEditStarted(cellIds: CellIds)

    fun markRichTextEditEnded()

    /**
     * The cell count and timeout in seconds set how many cells may be blocked and for how long.
     */
    fun updateSettings(blockedCellCount: Int, timeoutInSeconds: Int)
}
