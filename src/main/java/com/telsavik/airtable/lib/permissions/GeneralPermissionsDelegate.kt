package com.telsavik.airtable.lib.permissions

import com.telsavik.airtable.model.lib.api.ColumnLock
import com.telsavik.airtable.model.lib.api.ModelLockLevel
import com.telsavik.airtable.model.lib.api.PermissionLevel

/**
 * Checks shared by column and cell permission logic, based on the user's permission level and
 * model lock settings.
 */
interface GeneralPermissionsDelegate {
	/** Called to check whether the cell with the specified [columnLock] can be edited, if the current session user is the user whose info
	 * yielded the given [userPermissionLevel]. Without a lock level for updating cells, edit permission is required; otherwise the lock
	 * level and the lock's user whitelist decide. */
	fun canUpdateCellWithModelLock(userPermissionLevel: PermissionLevel, columnLock: ColumnLock?): Boolean

	/**
	 * Returns whether a user with the given permission level may act under the given lock level;
	 * the whitelist is consulted only for ONLY_SPECIFIC_USER_IDS.
	 */
	fun canPerformActionWithModelLockLevel(
		userPermissionLevel: PermissionLevel,
		modelLockLevel: ModelLockLevel,
		userIdsWhitelist: Set<String>,
	): Boolean
}
