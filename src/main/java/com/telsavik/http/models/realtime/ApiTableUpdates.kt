/*
 * Holds a batch of table-level changes as one serializable value, with a separate list for each
 * kind of change.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

/**
 * Every list defaults to empty, so a payload without a given key still decodes, and with default
 * Json settings lists still at that default are left out when encoding.
 */
@Serializable
data class ApiTableUpdates(
    val diffViewOrder: List<ApiDiffIdArray> = emptyList(),
    val updateTableRowUnit: List<ApiTableUpdateRowUnit> = emptyList(),
    val updateTableName: List<ApiTableUpdateName> = emptyList(),
    val updateTableDescription: List<ApiTableUpdateDescription> = emptyList(),
    val updatePrimaryColumnId: List<ApiTableUpdatePrimaryColumnId> = emptyList(),
    val updateTableLock: List<ApiTableUpdateLock> = emptyList(),
    val updateTableExternalSyncById: List<ApiTableUpdateExternalSyncById> = emptyList()
)
