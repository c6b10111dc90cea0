/*
 * Contract for writing rows and per-cell async metadata into a store, addressed by application and
 * a plain string row id; every write except deleteRow carries an Event describing the update.
 */
package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.model.lib.api.AsyncCellMetaData
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.events.Event

interface UpdateRowsDelegate {

    fun deleteRow(applicationId: ApplicationId, rowId: String)

    /**
     * Returns a Boolean whose meaning is left to each implementation.
     */
    fun addOrUpdateRow(applicationId: ApplicationId, row: Row, updateEvent: Event): Boolean

    fun addOrUpdateRows(applicationId: ApplicationId, rows: List<Row>, updateEvent: Event)

    fun addOrUpdateAsyncCellMetaData(
        applicationId: ApplicationId,
        rowId: String,
        columnId: String,
        asyncCellMetaData: AsyncCellMetaData,
        updateEvent: Event
    )
    fun deleteAsyncCellMetaData(
        applicationId: ApplicationId,
        rowId: String,
        columnId: String,
        updateEvent: Event,
    )
}
