/*
 * Assembles a table's app model from its read schema and optional row and view data, and also
 * converts session tables and table locks. The main builder converts rows and columns once and
 * builds every view from those same lists. It pairs each view schema with its view data by view
 * id. Lock, sync info and per-row comment counts are unwrapped and converted alongside, and
 * missing table data leaves rows, last view id and comment counts null.
 */
package com.telsavik.airtable.model.adapter.modeladapters

import com.telsavik.airtable.android.core.lib.utils.filterNotNullValues
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.ModelLockLevel
import com.telsavik.airtable.model.lib.api.PartialTableData
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.model.lib.api.TableLock
import com.telsavik.airtable.model.lib.api.UserLockInfo
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory
import com.telsavik.airtable.model.lib.column.ColumnDataProviderTools
import com.telsavik.http.models.ApiApplicationReadTableSchema
import com.telsavik.http.models.ApiSessionTable
import com.telsavik.http.models.ApiTableLock
import com.telsavik.http.models.ApiTableReadData
import com.telsavik.http.models.common.valueOrNull

fun toAppModel(
    dataProviderFactory: ColumnDataProviderFactory,
    columnDataProviderTools: ColumnDataProviderTools,
    applicationId: ApplicationId,
    tableSchema: ApiApplicationReadTableSchema,
    tableData: ApiTableReadData?,
    appBlanket: AppBlanket?,
    doesParentApplicationHaveLegacyPercentColumnConfigs: Boolean
): PartialTableData {

    // rowData is null when tableData or its rows are missing; the result keeps that null, while
    // each view below receives an empty list instead.
    val rowData = tableData?.rows?.valueOrNull()?.map { toAppModel(it) }
    val columnData =
        tableSchema.columns.map { toAppModel(it, applicationId = applicationId.value, parentTableId = tableSchema.id) }

    val allApiViewDatas = tableData?.viewDatas ?: emptyList()
    // associateBy keeps the last entry when two view datas share an id, and a view schema with no
    // matching entry is built with null viewData.
    val apiViewDatasByViewId = allApiViewDatas.associateBy { it.id }

    // The columns above get the raw schema id as their parent, while the views below get the value
    // of this checked id.
    val tableId = assertModelIdType(tableSchema.id, TableId::class.java)

    val editableViewsList = tableSchema.views.map { apiViewSchema ->
        val apiViewData = apiViewDatasByViewId[apiViewSchema.id]
        val partialViewData = toAppModel(
            dataProviderFactory = dataProviderFactory,
            columnDataProviderTools = columnDataProviderTools,
            parentTableId = tableId.value,
            columns = columnData,
            rows = rowData ?: emptyList(),
            viewSchema = apiViewSchema,
            viewData = apiViewData,
            appBlanket = appBlanket
        )
        partialViewData
    }.toMutableList()

    val tableName = tableSchema.name
    val lastViewIdUsed = tableData?.lastViewIdUsed?.valueOrNull()
    // The last view used is passed on unchanged as the default and is null when there is no table
    // data.
    val defaultViewIdUsed = lastViewIdUsed
    val primaryColumnId = tableSchema.primaryColumnId
    val tableDescription = tableSchema.description.valueOrNull()
    val tableLock: TableLock? = tableSchema.lock.valueOrNull()?.let { toAppModel(it) }
    // Three outcomes: null when the sync map is absent, false when it is present but empty, true
    // when it has at least one entry.
    val tableIsSynced = tableSchema.externalTableSyncById.valueOrNull()?.isNotEmpty()
    val viewSections = tableSchema.viewSectionsById.values.map { toAppModel(it) }

    // Comment counts
    val commentCountsByRowId = tableData?.rows?.valueOrNull()?.associate {
        // Keys are row ids as strings; rows whose commentCounts is null map to null and are then
        // removed by filterNotNullValues, so only rows with counts appear.
        it.id.stringValue to it.commentCounts?.toAppModel()
    }?.filterNotNullValues()

    val externalTableSyncById = tableSchema.externalTableSyncById.valueOrNull()?.mapValues {
        it.value.toAppModel()
    }

    val externalTableSyncTargetConfiguration =
        tableSchema.externalTableSyncTargetConfiguration.valueOrNull()?.toAppModel()

    // Create model and return it.
    return PartialTableData(
        id = tableId,
        name = tableName,
        applicationId = applicationId,
        lastViewIdUsed = defaultViewIdUsed,
        views = editableViewsList,
        rows = rowData,
        columns = columnData,
        primaryColumnId = primaryColumnId,
        description = tableDescription,
        doesParentApplicationHaveLegacyPercentColumnConfigs = doesParentApplicationHaveLegacyPercentColumnConfigs,
        lock = tableLock,
        isExternallySynced = tableIsSynced,
        viewSections = viewSections,
        rowCommentCountsByRowId = commentCountsByRowId,
        externalTableSyncById = externalTableSyncById,
        externalTableSyncTargetConfiguration = externalTableSyncTargetConfiguration
    )
}

/**
 * An absent description becomes an empty string, so this path never gives the Table a null
 * description.
 */
fun toAppModel(sessionTable: ApiSessionTable): Table {
    return Table(
        id = sessionTable.id,
        name = sessionTable.name,
        description = sessionTable.description.valueOrNull() ?: "",
    )
}

/**
 * Each lock level is looked up from its raw value with ModelLockLevel.get, and the allowed-user
 * lists keep only each user's id.
 */
fun toAppModel(tableLock: ApiTableLock): TableLock {
    return TableLock(
        lockLevelToCreateRows = ModelLockLevel.get(tableLock.lockLevelToCreateRows.value),
        lockLevelToDestroyRows = ModelLockLevel.get(tableLock.lockLevelToDestroyRows.value),
        lockLevelToDestroyTable = ModelLockLevel.get(tableLock.lockLevelToDestroyTable.value),
        usersWhoCanCreateRows = tableLock.usersWhoCanCreateRows.map { UserLockInfo(userId = it.userId) },
        usersWhoCanDestroyRows = tableLock.usersWhoCanDestroyRows.map { UserLockInfo(userId = it.userId) },
    )
}
