package com.telsavik.airtable.model.utils

import androidx.annotation.StringRes
import com.telsavik.airtable.R
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.permissions.SyncedColumnNonEditableReason
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.Table

/**
 * Gets the string resource explaining why a synced column is not editable.
 *
 * @param applicationId Application of the table
 * @param table Table of the column
 * @param column the column for which to get the reason
 * @param currentUserPermissionLevel the permission level of the current user
 * @return [R.string] for the reason the column is not editable, or null if it is editable or [table] is null.
 */
@StringRes
fun PermissionsManager.getStringResReasonIfSyncedColumnIsNonEditable(
    applicationId: ApplicationId,
    table: Table?,
    column: Column,
    currentUserPermissionLevel: PermissionLevel
): Int? {
    // With no table there is nothing to check, so a null table is treated as editable.
    if (table == null) {
        return null
    }
    val reason = getReasonIfSyncedColumnIsNonEditable(
        applicationId = applicationId.stringValue,
        table = table,
        column = column,
        currentUserPermissionLevel = currentUserPermissionLevel
    )
    // A null reason means the column can be edited, so null is returned instead of a string
    // resource.
    if (reason != null) {
        return reason.getStringRes()
    }
    return null
}

/**
 * @return String resource describing this non-editable reason
 */
@StringRes
fun SyncedColumnNonEditableReason.getStringRes(): Int =
    when (this) {
        // The when has no else branch, so adding a new reason will not compile until it is given a
        // string here.
        SyncedColumnNonEditableReason.TWO_WAY_SYNC_DISABLED -> R.string.external_sync_edit_error_not_allowed
        SyncedColumnNonEditableReason.IS_COMPUTED_TYPE -> R.string.external_sync_edit_error_column_type_blocked
        SyncedColumnNonEditableReason.EXTERNAL_TABLE_SYNC_FREQUENCY_IS_NEVER -> R.string.external_sync_edit_error_frequency_never
        SyncedColumnNonEditableReason.EXTERNAL_SYNC_DELETE_NOT_SYNCED -> R.string.external_sync_edit_error_delete_not_synced
        SyncedColumnNonEditableReason.USER_HAS_NO_EDIT_PERMISSION -> R.string.external_sync_edit_error_no_edit_permissions
        SyncedColumnNonEditableReason.FILED_NOT_IN_ALL_SOURCES -> R.string.external_sync_edit_error_field_not_in_all_sources
        SyncedColumnNonEditableReason.FIELD_NOT_IN_SOURCE -> R.string.external_sync_edit_error_field_not_in_source
        SyncedColumnNonEditableReason.FIELD_NOT_EDITABLE_IN_ALL_SOURCES -> R.string.external_sync_edit_error_field_not_editable_in_all_sources
        SyncedColumnNonEditableReason.FIELD_NOT_EDITABLE_IN_SOURCE -> R.string.external_sync_edit_error_field_not_editable_in_source
        SyncedColumnNonEditableReason.EXTERNAL_SYNC_SOURCE_COLUMN_TYPE_NOT_MATCHED -> R.string.external_sync_edit_error_field_type_not_match
        SyncedColumnNonEditableReason.SOURCE_NEEDS_AUTHENTICATION -> R.string.external_sync_edit_error_source_needs_authentication
    }
