/*
 * Implements the single-field table setters. Each one hands
 * CoreTableRepository.updateExistingTable a lambda that returns a copy of the table with just that
 * field replaced. No method reads or checks the current value, so the last call for a field wins.
 */
package com.telsavik.airtable.lib.repositories.tables.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.ExternalTableSyncId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.model.lib.api.ExternalTableSyncInfo
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.model.lib.api.TableLock

/**
 * Holds no state besides the repository it writes through.
 */
class UpdateSingleTablePlugin(
    private val coreTableRepository: CoreTableRepository
) : UpdateSingleTableDelegate {
    override fun updateTableName(applicationId: ApplicationId, tableId: TableId, newName: String) {
        coreTableRepository.updateExistingTable(applicationId, tableId) { existingTable: Table ->
            existingTable.copy(name = newName)
        }
    }

    override fun updateTableDescription(applicationId: ApplicationId, tableId: TableId, newDescription: String?) {
        coreTableRepository.updateExistingTable(applicationId, tableId) { existingTable: Table ->
            existingTable.copy(description = newDescription)
        }
    }

    override fun updateTableLastViewIdUsed(applicationId: ApplicationId, tableId: TableId, newLastViewIdUsed: ViewId) {
        coreTableRepository.updateExistingTable(applicationId, tableId) { existingTable: Table ->
            existingTable.copy(lastViewIdUsed = newLastViewIdUsed)
        }
    }

    override fun updateTableLock(applicationId: ApplicationId, tableId: TableId, newLock: TableLock?) {
        coreTableRepository.updateExistingTable(applicationId, tableId) { existingTable: Table ->
            existingTable.copy(lock = newLock)
        }
    }

    /**
     * The list is stored in the given order, without checking it against existing columns.
     */
    override fun updateTableColumnOrder(applicationId: ApplicationId, tableId: TableId, newColumnIds: List<String>) {
        coreTableRepository.updateExistingTable(applicationId, tableId) { existingTable: Table ->
            existingTable.copy(columnIds = newColumnIds)
        }
    }

    override fun updateTablePrimaryColumnId(
        applicationId: ApplicationId,
        tableId: TableId,
        newPrimaryColumnId: ColumnId
    ) {
        // The table stores the primary column id as the raw value, not the typed ColumnId.
        coreTableRepository.updateExistingTable(applicationId, tableId) { existingTable: Table ->
            existingTable.copy(primaryColumnId = newPrimaryColumnId.value)
        }
    }

    override fun updateTableExternalTableSyncById(
        applicationId: ApplicationId,
        tableId: TableId,
        newExternalTableSyncById: Map<ExternalTableSyncId, ExternalTableSyncInfo>
    ) {
        // Keys are unwrapped to their values; if two ids share a value, mapKeys keeps the entry
        // that comes later.
        coreTableRepository.updateExistingTable(applicationId, tableId) { existingTable: Table ->
            existingTable.copy(externalTableSyncById = newExternalTableSyncById.mapKeys { it.key.value })
        }
    }
}
