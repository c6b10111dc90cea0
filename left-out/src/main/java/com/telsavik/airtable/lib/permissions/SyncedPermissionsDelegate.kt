package com.telsavik.airtable.lib.permissions

import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.Table
import kotlinx.coroutines.flow.Flow

/**
 * Sync rules are checked apart from ordinary table and column permissions and can only take away
 * editability.
 */
interface SyncedPermissionsDelegate {
    /**
     * Provides UI and logic callers with the "sync-based" reason why [column] is non-editable in [applicationId],
     * or null if the column is editable (or there is some other reason why it's not editable).
     */
    fun getReasonIfSyncedColumnIsNonEditable(
        applicationId: String,
        table: Table,
        column: Column,
        currentUserPermissionLevel: PermissionLevel,
    ): SyncedColumnNonEditableReason?

    /**
     * Provides UI and logic callers with the "sync-based" reason why a column is non-editable in [applicationId], or else the user's permission level.
     */
    fun streamSyncedColumnUpdatePermissionLevel(
        applicationId: String,
        tableId: String,
        columnId: String,
        currentUserPermissionLevel: PermissionLevel,
    ): Flow<PermissionLevel>

    /**
     * Provides UI and logic callers with the "sync-based" reason why a column is non-editable in [applicationId], or else the user's permission level.
     */
    fun getSyncedColumnUpdatePermissionLevel(
        applicationId: String,
        table: Table,
        column: Column,
        currentUserPermissionLevel: PermissionLevel,
    ): PermissionLevel
}
