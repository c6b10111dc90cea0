/*
 * Derives deletion streams for one table from the shared tablesByKey map flow of a
 * CoreTableRepository. Each emitted map is looked up with a TableKey built from the application
 * and table id, so both streams re-run on every emission of that map, with no deduplication of
 * repeated results.
 */
package com.telsavik.airtable.lib.repositories.tables.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.TableKey
import com.telsavik.airtable.model.lib.api.DeletedTable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

public class StreamTablePlugin(
    private val coreTableRepository: CoreTableRepository,
) : StreamTableDelegate {

    public override fun streamDeletedTable(applicationId: ApplicationId, tableId: TableId): Flow<DeletedTable?> {
        // Despite the nullable return type, this chain never emits null: a missing key or a table
        // that is not a DeletedTable produces no emission at all.
        return coreTableRepository.tablesByKey.map {
            it[TableKey(applicationId, tableId)]
        }.transform {
            // Only tables that have been deleted are passed on
            if (it is DeletedTable) {
                emit(it)
            }
        }
    }

    override fun streamIsTableDeleted(applicationId: ApplicationId, tableId: TableId): Flow<Boolean> {
        return coreTableRepository.tablesByKey.map {
            // An absent key yields null, which fails the type check, so a missing table maps to
            // false rather than being skipped.
            it[TableKey(applicationId, tableId)] is DeletedTable
        }
    }

}
