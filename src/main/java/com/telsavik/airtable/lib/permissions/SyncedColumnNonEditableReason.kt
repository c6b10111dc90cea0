/*
 * Lists the sync-related causes that can make a synced column non-editable;
 * getReasonIfSyncedColumnIsNonEditable returns one, or null when none applies.
 */
package com.telsavik.airtable.lib.permissions

enum class SyncedColumnNonEditableReason {
    TWO_WAY_SYNC_DISABLED,
    IS_COMPUTED_TYPE,
    EXTERNAL_TABLE_SYNC_FREQUENCY_IS_NEVER,
    EXTERNAL_SYNC_DELETE_NOT_SYNCED,
    USER_HAS_NO_EDIT_PERMISSION,
    FILED_NOT_IN_ALL_SOURCES,
    FIELD_NOT_IN_SOURCE,
    FIELD_NOT_EDITABLE_IN_ALL_SOURCES,
    FIELD_NOT_EDITABLE_IN_SOURCE,
    EXTERNAL_SYNC_SOURCE_COLUMN_TYPE_NOT_MATCHED,
    SOURCE_NEEDS_AUTHENTICATION
}
