/*
 * Helpers that decide whether a column's lock state is shown and which message resource explains
 * it.
 */
package com.telsavik.airtable.core.lib.columntypes.utils

import com.telsavik.airtable.core.lib.columntypes.R
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ModelLockLevel

/**
 * True only for an editor or above on a column that is not formulaic, not externally synced, and
 * that they cannot edit.
 */
fun Column.shouldShowLockState(
    userIsEditorAndAbove: Boolean,
    canUserEditColumn: Boolean,
    isExternallySynced: Boolean,
) = userIsEditorAndAbove && !isFormulaic && !isExternallySynced && !canUserEditColumn

val Column?.lockMessageRes: Int
    get() = when (this?.lock?.lockLevelToUpdateCells) {
        ModelLockLevel.REQUIRE_EDIT_PERMISSION -> R.string.column_edit_require_edit_permission
        ModelLockLevel.REQUIRE_CREATE_PERMISSION -> R.string.column_edit_require_create_permission
        ModelLockLevel.ONLY_SPECIFIC_USER_IDS -> R.string.column_edit_specific_users
        ModelLockLevel.LOCKED, ModelLockLevel.LOCKED_BY_PACKAGE_INSTALLATION -> R.string.column_edit_locked
        else -> R.string.column_edit_restricted
    }
