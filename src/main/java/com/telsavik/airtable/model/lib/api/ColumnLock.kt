package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

/**
 * Omitted fields deserialize to these defaults, so a missing destroy or edit lock means
 * REQUIRE_CREATE_PERMISSION, not unlocked.
 */
@Serializable
data class ColumnLock(
    val userId: String = "",
    val description: String? = null,
    // locks that block a user from writing any cell to a column
    val lockLevelToSetCellsInNewRows: ModelLockLevel? = null,
    // locks that block a user from writing an existing cell in a column. A cell cannot be written if it is structurally locked by the column or its row
    val lockLevelToUpdateCells: ModelLockLevel? = null,

    val lockLevelToDestroyColumn: ModelLockLevel = ModelLockLevel.REQUIRE_CREATE_PERMISSION,

    /**
     * [lockLevelToEditType] is a [ModelLockLevel] that, when set, indicates that the cell category or sub category field of this column cannot be edited.
     */
    val lockLevelToEditType: ModelLockLevel = ModelLockLevel.REQUIRE_CREATE_PERMISSION,
    /**
     * [lockLevelToEditTypeOptions] is a [ModelLockLevel] that, when set, indicates that the type options (the "settings") of this
     * column cannot be edited.
     */
    val lockLevelToEditTypeOptions: ModelLockLevel = ModelLockLevel.REQUIRE_CREATE_PERMISSION,
    val usersWhoCanUpdateCells: List<UserLockInfo> = emptyList(),
) {
    /**
     * Recomputed on every read from usersWhoCanUpdateCells, so repeated lookups in a loop rebuild
     * the set each time.
     */
    val userIdsWhoCanUpdateCells: Set<String> get() = usersWhoCanUpdateCells.toStringSet()

    /**
     * Only the three non-nullable column-level locks are checked; the cell write locks
     * (lockLevelToSetCellsInNewRows, lockLevelToUpdateCells) never make this return true.
     */
    fun areAnyActionsPackageLocked(): Boolean {
        return listOf(
            lockLevelToDestroyColumn,
            lockLevelToEditType,
            lockLevelToEditTypeOptions,
        ).any { it == ModelLockLevel.LOCKED_BY_PACKAGE_INSTALLATION }
    }
}
