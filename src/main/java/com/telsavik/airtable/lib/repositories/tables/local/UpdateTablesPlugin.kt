/*
 * Implements bulk table writes directly on CoreTableRepository's state flows, using update, which
 * retries its lambda until the new map is set atomically. Entries are only ever added or replaced
 * here, never removed. Partial data is merged into an existing Table, and otherwise becomes a new
 * one.
 */
package com.telsavik.airtable.lib.repositories.tables.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.TableKey
import com.telsavik.airtable.model.lib.api.PartialTableData
import com.telsavik.airtable.model.lib.api.Table
import kotlinx.coroutines.flow.update

class UpdateTablesPlugin(
    private val coreTableRepository: CoreTableRepository
) : UpdateTablesDelegate {
    override fun updateActiveTableId(applicationId: ApplicationId, tableId: TableId) {
        // Keeps one active table per application; the new pair replaces any earlier entry for that
        // application.
        coreTableRepository.activeTableId.update { tables -> tables + (applicationId to tableId) }
    }

    /**
     * Tables of this application that are missing from the argument stay in the map, so this
     * merges rather than replaces.
     */
    override fun updateTables(applicationId: ApplicationId, tables: Map<TableId, Table>) {
        val tablesByKey = coreTableRepository.tablesByKey
        // update may run this lambda more than once under contention, so it must stay free of side
        // effects.
        tablesByKey.update { existingTablesByKey ->
            existingTablesByKey + tables.mapKeys {
                TableKey(
                    applicationId = applicationId,
                    tableId = it.key,
                )
            }
        }
    }

    override fun addOrUpdateTables(partialTables: List<PartialTableData>) {
        coreTableRepository.tablesByKey.update { currentTablesByKey ->
            currentTablesByKey + partialTables.associate { partialTable ->
                val key = TableKey(
                    applicationId = partialTable.applicationId,
                    tableId = partialTable.id,
                )

                // A missing entry, or one that is not a Table, is rebuilt from the partial data
                // alone through toTable.
                val currentTable = currentTablesByKey[key] as? Table
                val updatedTable =
                    currentTable?.let { partialTable.applyPresentFieldsTo(it) }
                        ?: partialTable.toTable()

                // If two partial tables share a key, associate keeps the later one. Each is
                // computed from the map as it was before this update, not from the other partial.
                key to updatedTable
            }
        }
    }
}
