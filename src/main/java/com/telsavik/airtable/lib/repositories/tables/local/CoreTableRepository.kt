package com.telsavik.airtable.lib.repositories.tables.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.TableKey
import com.telsavik.airtable.model.lib.api.AbstractTable
import com.telsavik.airtable.model.lib.api.Table
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

interface CoreTableRepository {

    /**
     * Map from [TableKey] to Table type.
     * The [AbstractTable] type is used to facilitate deleted entities.
     */
    val tablesByKey: MutableStateFlow<Map<TableKey, AbstractTable>>

    /**
     * Streams the selected table based on the active application.
     * Since only one table is active at a time, we perform an additional query to first get the tableId, and then
     * stream the Table from the shared [table][Flow].
     */
    fun streamActiveTable(applicationId: ApplicationId): Flow<Table?>

    /**
     * Holds one active table id per application; an application with no entry makes the stream
     * from streamActiveTable emit nothing rather than null.
     */
    val activeTableId: MutableStateFlow<Map<ApplicationId, TableId>>

    /**
     * Replaces the table at the key with whatever updateTable returns; does nothing if the key is
     * absent or its entry has no Table.
     */
    fun updateExistingTable(
            applicationId: ApplicationId,
            tableId: TableId,
            updateTable: (Table) -> AbstractTable
    )

    /**
     * Events here are not replayed, so only collectors already subscribed when an event is emitted
     * receive it.
     */
    val tableViewAddedFromUserFlow: MutableSharedFlow<TableViewAddedFromUserEvent>

    val tableExternalSyncFlow: MutableSharedFlow<TableExternalSyncEvent>
}
