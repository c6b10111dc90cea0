package com.telsavik.airtable.lib.permissions

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.tables.doesUserHavePermissionToEditSyncedTable
import com.telsavik.airtable.lib.repositories.tables.isColumnExternallySynced
import com.telsavik.airtable.lib.repositories.tables.shouldTreatSyncStateAsFailed
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ExternalTableSyncErrorCode
import com.telsavik.airtable.model.lib.api.ExternalTableSyncFrequency
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.isTwoWaySyncEnabled
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlin.comparisons.minOf

/**
 * Combines the sync state of a table and one of its columns with the caller's own permission
 * level, so a synced column is never more editable than either allows.
 */
class SyncedPermissionsManager @Inject constructor(
    private val featureFlagDataProvider: FeatureFlagDataProvider,
    private val columnDataProviderFactory: ColumnDataProviderFactory,
    private val tableRepository: TableRepository,
    private val columnRepository: ColumnRepository,
) : SyncedPermissionsDelegate {

    /**
     * Based on the [getReasonIfSyncedColumnIsNonEditable], returns the current permission level to the given column.
     *
     * @param applicationId The application id.
     * @param tableId The id of the table containing the column.
     * @param columnId The id of the column to get the permission level for.
     * @param currentUserPermissionLevel The current user's permission level.
     */
    override fun streamSyncedColumnUpdatePermissionLevel(
        applicationId: String,
        tableId: String,
        columnId: String,
        currentUserPermissionLevel: PermissionLevel,
    ): Flow<PermissionLevel> {
        // combine emits only after both the table and the column have emitted once, then again
        // whenever either changes.
        return combine(
            tableRepository.streamTable(ApplicationId(applicationId), TableId(tableId)),
            columnRepository.streamColumnById(ApplicationId(applicationId), ColumnId(columnId)),
        ) { table, column ->
            getSyncedColumnUpdatePermissionLevel(
                applicationId = applicationId,
                // No table loaded: no sync restriction applies.
                table = table ?: return@combine currentUserPermissionLevel,
                column = column,
                currentUserPermissionLevel = currentUserPermissionLevel,
            )
        }
    }

    /**
     * Based on the [getReasonIfSyncedColumnIsNonEditable], returns the current permission level to the given column.
     *
     * @param applicationId The application id.
     * @param table The table containing the column.
     * @param column The column to get the permission level for.
     * @param currentUserPermissionLevel The current user's permission level.
     */
    override fun getSyncedColumnUpdatePermissionLevel(
        applicationId: String,
        table: Table,
        column: Column,
        currentUserPermissionLevel: PermissionLevel,
    ): PermissionLevel {
        // Any non-null reason caps the level at READ, whichever check produced it.
        val syncingPermissionLevel = if (
            getReasonIfSyncedColumnIsNonEditable(
                applicationId = applicationId,
                table = table,
                column = column,
                currentUserPermissionLevel = currentUserPermissionLevel,
            ) != null
        ) {
            PermissionLevel.READ
        } else {
            PermissionLevel.EDIT
        }
        // Taking the minimum means syncing can only lower the level, never raise it: a READ user
        // on an editable synced column stays READ.
        return minOf(syncingPermissionLevel, currentUserPermissionLevel)
    }

    /**
     * Returns the reason the given [column] is not editable in the given [table], or null if it is
     * not externally synced or nothing prevents editing it.
     *
     * For a synced column the following must hold:
     *  1) 2 way syncing must be enabled by the feature flag
     *  2) The column type must not be computed
     *  3) The sync frequency of the first source must not be NEVER
     *  4) The first source must sync row deletions
     *  5) The user must have permission to edit the synced table
     *  6) Field present and editable in ALL of the syncing sources
     *  7) Matching column type in all sources
     *  8) The failure state is not REAUTHENTICATION_REQUIRED
     */
    override fun getReasonIfSyncedColumnIsNonEditable(
        applicationId: String,
        table: Table,
        column: Column,
        currentUserPermissionLevel: PermissionLevel,
    ): SyncedColumnNonEditableReason? {
        // Every check below assumes the table has at least one external sync; this guard is what
        // keeps first() from running on an empty map.
        if (!table.isColumnExternallySynced(column.id)) {
            return null // Column is not synced, so there is no sync-related restriction.
        }
        if (!featureFlagDataProvider.isTwoWaySyncEnabled(applicationId = applicationId)) {
            return SyncedColumnNonEditableReason.TWO_WAY_SYNC_DISABLED
        }
        // Computed types are refused before any source is inspected, because their values are
        // never user-entered.
        val dataProvider = column.type?.let { columnDataProviderFactory.dataProviderForColumn(it) }
        if (dataProvider?.isComputed == true) {
            return SyncedColumnNonEditableReason.IS_COMPUTED_TYPE
        }

        // Frequency, row deletions and edit permission are checked against the first source only.
        val externalTableSync = table.externalTableSyncById.values.first()
        val dataSourceConfig = externalTableSync.dataSourceConfig
        // A null config skips both this check and the row-deletion check, so the first source
        // passes them by default.
        if (dataSourceConfig?.syncFrequency == ExternalTableSyncFrequency.NEVER.serverValue) {
            return SyncedColumnNonEditableReason.EXTERNAL_TABLE_SYNC_FREQUENCY_IS_NEVER
        }
        if (dataSourceConfig != null) {
            if (!dataSourceConfig.shouldSyncRowDeletions) {
                return SyncedColumnNonEditableReason.EXTERNAL_SYNC_DELETE_NOT_SYNCED
            }
        }

        // Only the first source's permission is checked, as the comment above says, even when the
        // table has several sources.
        if (!doesUserHavePermissionToEditSyncedTable(externalTableSync, currentUserPermissionLevel)) {
            return SyncedColumnNonEditableReason.USER_HAS_NO_EDIT_PERMISSION
        }
        // Decides only which wording the reasons use; the checks themselves are the same for one
        // source or several.
        val moreThanOneSourceInTable = table.externalTableSyncById.size > 1

        // Every source must pass; the first failing source decides the reason returned, so the
        // order of the map matters when several fail.
        for (externalTableSync in table.externalTableSyncById.values) {
            val editableExternalFieldIds = externalTableSync.dataSourceConfig?.editableExternalFieldIds
            val columnInfoByExternalFieldId = externalTableSync.dataSourceConfig?.columnInfoByExternalFieldId
            val id =
                externalTableSync.dataSourceConfig?.externalFieldIdByColumnId?.get(key = column.id)
            // A null config also lands here, since the field id is then null.
            if (id == null) {
                // multi source syncing
                if (moreThanOneSourceInTable) {
                    return SyncedColumnNonEditableReason.FILED_NOT_IN_ALL_SOURCES
                } else {
                    return SyncedColumnNonEditableReason.FIELD_NOT_IN_SOURCE
                }
            }
            // A missing list of editable fields counts as not editable.
            if (editableExternalFieldIds == null || !editableExternalFieldIds.contains(id)) {
                if (moreThanOneSourceInTable) {
                    return SyncedColumnNonEditableReason.FIELD_NOT_EDITABLE_IN_ALL_SOURCES
                } else {
                    return SyncedColumnNonEditableReason.FIELD_NOT_EDITABLE_IN_SOURCE
                }
            }
            val columnInfo = columnInfoByExternalFieldId?.get(key = id)
            // A missing column info gives a null type, which never matches, so it is reported as a
            // type mismatch.
            if (columnInfo?.type != column.type) {
                return SyncedColumnNonEditableReason.EXTERNAL_SYNC_SOURCE_COLUMN_TYPE_NOT_MATCHED
            }
            // Only a failed sync whose error code asks for reauthentication blocks editing; other
            // failures fall through and may end in null.
            if (externalTableSync.shouldTreatSyncStateAsFailed()) {
                if (externalTableSync.lastFailureInfo?.errorCode ==
                    ExternalTableSyncErrorCode.REAUTHENTICATION_REQUIRED.serverValue
                ) {
                    return SyncedColumnNonEditableReason.SOURCE_NEEDS_AUTHENTICATION
                }
            }
        }
        // Null means the column is synced and every source allows editing it.
        return null
    }
}
