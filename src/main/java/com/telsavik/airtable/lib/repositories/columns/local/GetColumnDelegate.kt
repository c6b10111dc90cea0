/*
 * Declares read-only column lookups by application and column id in blocking, suspending and batch
 * forms, plus a deprecated String overload for Java callers. The batch form takes raw String ids
 * and returns a list without nulls.
 */
package com.telsavik.airtable.lib.repositories.columns.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions

interface GetColumnDelegate {
    fun getColumn(applicationId: ApplicationId, columnId: ColumnId): Column?

    @Deprecated("To be removed when java usages are removed")
    fun getColumnJvm(applicationId: String, columnId: String): Column?
    fun getColumnTypeOptions(applicationId: ApplicationId, columnId: ColumnId): ColumnTypeOptions?
    suspend fun suspendGetColumn(applicationId: ApplicationId, columnId: ColumnId): Column?
    fun getNonNullColumns(applicationId: ApplicationId, columnIds: List<String>): List<Column>
}
