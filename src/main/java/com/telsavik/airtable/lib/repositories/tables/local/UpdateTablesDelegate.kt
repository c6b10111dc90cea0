/*
 * Declares bulk writes to the table store: merging full tables for one application, recording the
 * active table, and adding or patching tables from partial data.
 */
package com.telsavik.airtable.lib.repositories.tables.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.model.lib.api.PartialTableData
import com.telsavik.airtable.model.lib.api.Table

interface UpdateTablesDelegate {
    fun updateTables(applicationId: ApplicationId, tables: Map<TableId, Table>)
    fun updateActiveTableId(applicationId: ApplicationId, tableId: TableId)
    /**
     * Each partial table carries its own application id.
     */
    fun addOrUpdateTables(partialTables: List<PartialTableData>)
}
