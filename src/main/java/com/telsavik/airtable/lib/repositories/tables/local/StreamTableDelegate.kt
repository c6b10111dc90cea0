/*
 * Declares streams that give, for one table, either its deleted marker or only whether it is
 * deleted.
 */
package com.telsavik.airtable.lib.repositories.tables.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.model.lib.api.DeletedTable
import kotlinx.coroutines.flow.Flow

interface StreamTableDelegate {

    /**
     * The element type is nullable, so this stream can emit null instead of a marker.
     */
    fun streamDeletedTable(applicationId: ApplicationId, tableId: TableId): Flow<DeletedTable?>

    fun streamIsTableDeleted(applicationId: ApplicationId, tableId: TableId): Flow<Boolean>
}
