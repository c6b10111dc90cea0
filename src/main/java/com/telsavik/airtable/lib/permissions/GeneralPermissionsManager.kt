/*
 * Answers whether a user, given an application permission level, may perform an action guarded by
 * a ModelLockLevel. canUpdateCellWithModelLock takes the cell-update level and whitelist from a
 * column lock, or falls back to EDIT, then uses canPerformActionWithModelLockLevel. Whitelist
 * locks read the current session and the active application's group info on every call.
 */
package com.telsavik.airtable.lib.permissions

import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.model.lib.api.ColumnLock
import com.telsavik.airtable.model.lib.api.MobileSession
import com.telsavik.airtable.model.lib.api.ModelLockLevel
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.usersession.UserSessionRepository
import javax.inject.Inject

class GeneralPermissionsManager @Inject constructor(
	private val userSessionRepository: UserSessionRepository,
	private val applicationRepository: ApplicationRepository,
) : GeneralPermissionsDelegate {
	/**
	 * A getter rather than a stored value, so each access fetches the session anew.
	 */
	private val session: MobileSession get() = userSessionRepository.getCurrentUserSession()

	override fun canUpdateCellWithModelLock(userPermissionLevel: PermissionLevel, columnLock: ColumnLock?): Boolean {
		val lockLevel = columnLock?.lockLevelToUpdateCells
		val canCurrentUserEditModel = if (columnLock != null && lockLevel != null) {
			canPerformActionWithModelLockLevel(
				userPermissionLevel = userPermissionLevel,
				modelLockLevel = lockLevel,
				userIdsWhitelist = columnLock.userIdsWhoCanUpdateCells,
			)
		} else {
			userPermissionLevel.can(PermissionLevel.EDIT)
		}
		return canCurrentUserEditModel
	}

	override fun canPerformActionWithModelLockLevel(
		userPermissionLevel: PermissionLevel,
		modelLockLevel: ModelLockLevel,
		userIdsWhitelist: Set<String>,
	): Boolean {
		return when (modelLockLevel) {
			// Package-installation and LOCKED levels deny everyone, whatever their permission
			// level.
			ModelLockLevel.LOCKED_BY_PACKAGE_INSTALLATION -> false
			ModelLockLevel.REQUIRE_EDIT_PERMISSION -> userPermissionLevel.can(PermissionLevel.EDIT)
			ModelLockLevel.REQUIRE_CREATE_PERMISSION -> userPermissionLevel.can(PermissionLevel.CREATE)
			ModelLockLevel.LOCKED -> false
			// Access is granted if any whitelist entry matches; an empty whitelist denies.
			ModelLockLevel.ONLY_SPECIFIC_USER_IDS -> {
				val groupInfoById = applicationRepository.activeAppBlanket?.groupInfoById.orEmpty()
				val currentUserId = session.originatingUserRecord.id
				var canEditByWhitelist = false
				for (userIdOrGroupId in userIdsWhitelist) {
					val canAddUserByWhitelist = when {
						// A group entry counts only if the session user belongs to it and that
						// group's own level in the active application's group info allows EDIT.
						// Missing info or a null level denies.
						AirtableElementUtils.isUserGroupId(userIdOrGroupId) -> {
							if (userIdOrGroupId in session.groupIdsThisSessionUserIsMemberOf) {
								val groupInfo = groupInfoById[userIdOrGroupId]
								groupInfo != null && groupInfo.permissionLevel?.can(PermissionLevel.EDIT) == true
							} else {
								false
							}
						}
						// A user entry matches only the current user's id. Even then the
						// application level must allow EDIT, so a listed user without EDIT is
						// denied.
						AirtableElementUtils.isUserId(userIdOrGroupId) -> {
							if (userIdOrGroupId == currentUserId) {
								userPermissionLevel.can(PermissionLevel.EDIT)
							} else {
								false
							}
						}
						else -> false
					}
					// Stops at the first entry that grants access.
					if (canAddUserByWhitelist) {
						canEditByWhitelist = true
						break
					}
				}
				canEditByWhitelist
			}
		}
	}
}
