/*
 * Decides how externally synced tables behave: which columns come from a sync, whether a user may
 * edit synced data, and what single state to show for one or several syncs. The helpers read
 * ExternalTableSyncInfo values and compare their string states and error codes against the server
 * values of the enum constants.
 */
package com.telsavik.airtable.lib.repositories.tables

import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.ExternalTableSyncId
import com.telsavik.airtable.model.lib.api.ExternalTableSyncErrorCode
import com.telsavik.airtable.model.lib.api.ExternalTableSyncInfo
import com.telsavik.airtable.model.lib.api.ExternalTableSyncState
import com.telsavik.airtable.model.lib.api.ExternalTableSyncTargetConfiguration
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.model.lib.utils.JSON_DATE_FORMAT_GMT

/**
 * Delegates to the private column check, using this table's sync map and its target configuration.
 */
fun Table.isColumnExternallySynced(columnId: String): Boolean =
    isColumnIdExternallySynced(
        externalTableSyncById = this.externalTableSyncById,
        targetConfig = this.externalTableSyncTargetConfiguration,
        columnId = columnId
    )

fun doesUserHavePermissionToEditSyncedTable(
    externalTableSyncInfo: ExternalTableSyncInfo,
    userPermissionLevel: PermissionLevel,
): Boolean {
    val editSourceRecordPermissionLevel = externalTableSyncInfo.dataSourceConfig?.editSourceRecordPermissionLevel

    // Editing is granted only when the source level string is EDIT or CREATE and the user's level
    // passes can for that same level; a null or any other string yields false.
    return when {
        editSourceRecordPermissionLevel == PermissionLevel.EDIT.jsonString -> userPermissionLevel.can(PermissionLevel.EDIT)
        editSourceRecordPermissionLevel == PermissionLevel.CREATE.jsonString -> userPermissionLevel.can(PermissionLevel.CREATE)
        else -> false
    }
}

fun ExternalTableSyncInfo.shouldTreatSyncStateAsFailed(): Boolean {
    val currentStateIsBlockingError = (syncState == ExternalTableSyncState.ERROR.serverValue)
    // Dates are only parsed when the state alone does not decide the result
    val syncLastRunFailed by lazy {
        (lastFailureTime != null) && run {
            val lastSuccessDate = lastSuccessTime?.let { JSON_DATE_FORMAT_GMT.parse(it) }
            val lastFailureDate = lastFailureTime?.let { JSON_DATE_FORMAT_GMT.parse(it) }
            lastSuccessDate == null || (lastFailureDate != null && !lastSuccessDate.after(lastFailureDate))
        }
    }

    // A SYNCED state always gives false. Otherwise the sync counts as failed when the state is
    // ERROR, or when a failure time exists and there is no success time or the success is not
    // after the failure; for example, success at 10:00 and failure at 10:05 gives true.
    return !(syncState == ExternalTableSyncState.SYNCED.serverValue) && (currentStateIsBlockingError || syncLastRunFailed)
}

/**
 * Whether the error code is one that is reported as a warning rather than an error.
 */
fun String.isSyncErrorCodeActuallyAWarning() =
    (this == ExternalTableSyncErrorCode.GENERIC_SYNC_WARNING.serverValue) || (this == ExternalTableSyncErrorCode.ENTERPRISE_RESTRICTED_ATTACHMENTS_WARNING.serverValue)

/**
 * Combines the states of all given syncs into a single state for the synced table.
 */
fun Map<ExternalTableSyncId, ExternalTableSyncInfo>.computeEffectiveSyncedTableState(): ExternalTableSyncState {
    val allSyncStatesForTable = values.map { it.syncState }.toSet()

    // Precedence is ERROR, then PENDING_SYNC, then SYNCED, so an empty map yields SYNCED.
    return if (allSyncStatesForTable.contains(ExternalTableSyncState.ERROR.serverValue)) {
        val onlyWarningsOccurred = values.filter {
            it.syncState == ExternalTableSyncState.ERROR.serverValue
        }.all {
            // if at least one of the detected errors is an actual error (i.e. isn't a warning), we report the error
            it.lastFailureInfo?.errorCode?.isSyncErrorCodeActuallyAWarning() ?: false
        }
        // ERROR entries whose failure info or error code is null count as real errors, so a single
        // such entry keeps the result at ERROR.
        if (onlyWarningsOccurred) {
            ExternalTableSyncState.SYNCED_WITH_WARNINGS
        } else {
            ExternalTableSyncState.ERROR
        }
    } else if (allSyncStatesForTable.contains(ExternalTableSyncState.PENDING_SYNC.serverValue)) {
        ExternalTableSyncState.PENDING_SYNC
    } else {
        ExternalTableSyncState.SYNCED
    }
}

private fun isColumnIdExternallySynced(
    externalTableSyncById: Map<String, ExternalTableSyncInfo>,
    targetConfig: ExternalTableSyncTargetConfiguration?,
    columnId: String
): Boolean {
    var columnIdExternallySynced = externalTableSyncById.values.any { syncInfo ->
        syncInfo.dataSourceConfig?.externalFieldIdByColumnId?.containsKey(columnId) == true
    }

    // As a fallback, and only when the table has at least one sync and a target configuration, a
    // column counts as synced if its authoritative source id is a table id; a missing entry is
    // checked as an empty string.
    if (!columnIdExternallySynced && externalTableSyncById.isNotEmpty() && targetConfig != null) {
        columnIdExternallySynced =
            AirtableElementUtils.isTableId(targetConfig.authoritativeSourceIdByColumnId[columnId] ?: "")
    }
    return columnIdExternallySynced
}
