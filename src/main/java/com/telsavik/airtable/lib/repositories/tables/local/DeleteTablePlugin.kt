/*
 * Deletes a table by replacing its stored entry with a DeletedTable that keeps only the name and
 * the origin flag, using the repository's atomic update.
 */
package com.telsavik.airtable.lib.repositories.tables.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.model.lib.api.DeletedTable

class DeleteTablePlugin(
        private val coreTableRepository: CoreTableRepository,
) : DeleteTableDelegate {
    override fun deleteTable(applicationId: ApplicationId, tableId: TableId, isFromOwnClient: Boolean) {
        // Has no effect when the key is absent or its entry gives no Table.
        coreTableRepository.updateExistingTable(applicationId, tableId) { existingTable ->
            DeletedTable(
                    name = existingTable.name,
                    isFromOwnClient = isFromOwnClient
            )
        }
    }
}
