/*
 * Decides whether the current user may edit a column's cell values, change its type or type
 * options, or delete it, by combining the user's application permission level with the column's
 * lock settings. Cell-edit checks require EDIT when the column has no cell-update lock level;
 * otherwise GeneralPermissionsManager decides using that level and the lock's user whitelist. The
 * streaming variant recomputes whenever the permission level or the column lock emits. Type,
 * type-option and delete checks all go through checkPackageLockableLock and also reject columns
 * that the repository reports as externally synced.
 */
package com.telsavik.airtable.lib.permissions

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnLock
import com.telsavik.airtable.model.lib.api.ModelLockLevel
import com.telsavik.airtable.model.lib.api.PermissionLevel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class ColumnPermissionsManager @Inject constructor(
	private val generalPermissionsManager: GeneralPermissionsManager,
	private val applicationPermissionsManager: ApplicationPermissionsManager,
	private val columnRepository: ColumnRepository,
) : ColumnPermissionsDelegate {
	/**
	 * Reads the permission level once and defers to the internal overload, so this answer matches
	 * the one the streaming variant emits.
	 */
	override fun canUserEditColumnFieldValues(applicationId: ApplicationId, column: Column): Boolean =
		getUserPermissionLevel(applicationId).let { userPermissionLevel ->
			canUserEditColumnFieldValues(
				userApplicationPermissionLevel = userPermissionLevel,
				columnLock = column?.lock,
			)
		}

	override fun streamCanUserEditColumnFieldValues(applicationId: ApplicationId, columnId: ColumnId): Flow<Boolean> {
		// combine emits only after both sources have produced a value, then re-evaluates on each
		// new value from either. distinctUntilChanged drops repeats, so a lock change that keeps
		// the result true emits nothing new.
		return combine(
			applicationPermissionsManager.streamApplicationPermissionLevelForCurrentUser(applicationId),
			columnRepository.streamColumnLockById(applicationId, columnId),
		) { userPermissionLevel: PermissionLevel, columnLock: ColumnLock? ->
			canUserEditColumnFieldValues(userPermissionLevel, columnLock)
		}.distinctUntilChanged()
	}

	/**
	 * Same rule as GeneralPermissionsManager.canUpdateCellWithModelLock: a lock counts only when
	 * it carries a cell-update level.
	 */
	internal fun canUserEditColumnFieldValues(userApplicationPermissionLevel: PermissionLevel, columnLock: ColumnLock?): Boolean {
		val lockLevelToUpdateCells: ModelLockLevel? = columnLock?.lockLevelToUpdateCells
		// A lock without a cell-update level is treated like no lock at all, so plain EDIT
		// permission decides.
		return if (columnLock == null || lockLevelToUpdateCells == null) {
			userApplicationPermissionLevel.can(PermissionLevel.EDIT)
		} else {
			generalPermissionsManager.canPerformActionWithModelLockLevel(
				userPermissionLevel = userApplicationPermissionLevel,
				modelLockLevel = lockLevelToUpdateCells,
				userIdsWhitelist = columnLock.userIdsWhoCanUpdateCells,
			)
		}
	}

	override fun canUserEditColumnTypeOptions(applicationId: ApplicationId, column: Column): Boolean {
		if (column == null) {
			return false
		}

		val lock = column.lock
		// Because && short-circuits, the externally-synced lookup runs only after the lock check
		// has passed.
		return checkPackageLockableLock(applicationId, lock?.lockLevelToEditTypeOptions)
				&& !columnRepository.isColumnExternallySynced(applicationId, column)
	}

	override fun canUserEditColumnType(applicationId: ApplicationId, column: Column): Boolean {
		if (column == null) {
			return false
		}

		val lock = column.lock
		return checkPackageLockableLock(applicationId, lock?.lockLevelToEditType)
				&& !columnRepository.isColumnExternallySynced(applicationId, column)
	}

	override fun canUserDeleteColumn(applicationId: ApplicationId, column: Column): Boolean {
		if (column == null) {
			return false
		}

		val lock = column.lock
		return checkPackageLockableLock(applicationId, lock?.lockLevelToDestroyColumn)
				&& !columnRepository.isColumnExternallySynced(applicationId, column)
	}

	/**
	 * A null level means unlocked and requires CREATE. REQUIRE_CREATE_PERMISSION reaches the same
	 * CREATE check through the general manager, with an empty whitelist. Package-installation
	 * locks always deny.
	 */
	private fun checkPackageLockableLock(
		applicationId: ApplicationId,
		modelLockLevel: ModelLockLevel?,
	): Boolean {
		val userPermissionLevel = getUserPermissionLevel(applicationId)
		if (modelLockLevel == null) {
			return userPermissionLevel.can(PermissionLevel.CREATE)
		}
		return when (modelLockLevel) {
			ModelLockLevel.REQUIRE_CREATE_PERMISSION -> generalPermissionsManager.canPerformActionWithModelLockLevel(
				userPermissionLevel,
				modelLockLevel,
				emptySet(),
			)
			ModelLockLevel.LOCKED_BY_PACKAGE_INSTALLATION -> false
			// These levels throw IllegalStateException. Callers must therefore pass only null,
			// REQUIRE_CREATE_PERMISSION or LOCKED_BY_PACKAGE_INSTALLATION from the type,
			// type-option and destroy lock fields.
			ModelLockLevel.ONLY_SPECIFIC_USER_IDS,
			ModelLockLevel.LOCKED,
			ModelLockLevel.REQUIRE_EDIT_PERMISSION,
			-> throw IllegalStateException("Unsupported ModelLockLevel for given lock")
		}
	}

	/**
	 * Passes the raw value of the id to the application manager rather than the wrapper.
	 */
	private fun getUserPermissionLevel(applicationId: ApplicationId): PermissionLevel =
		applicationPermissionsManager.getApplicationPermissionLevelForCurrentUser(applicationId.value)
}
