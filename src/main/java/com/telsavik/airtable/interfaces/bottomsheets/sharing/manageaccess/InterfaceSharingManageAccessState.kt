package com.telsavik.airtable.interfaces.bottomsheets.sharing.manageaccess

import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.airtable.interfaces.bottomsheets.sharing.common.InterfaceSharingManageAccessCollaboratorState
import com.telsavik.airtable.model.lib.api.PermissionLevel

/**
 * State of the interface sharing manage access screen.
 */
public data class InterfaceSharingManageAccessState(
	val currentlySelectedCollaboratorKey: String?,
	val collaboratorStates: List<InterfaceSharingManageAccessCollaboratorState>,
	val currentUserApplicationPermissionLevel: PermissionLevel,
	val currentUserId: UserId,
	val query: String,
	val areCurrentUserPermissionsLimitedByRestrictedLicense: Boolean,
) {
	/**
	 * Null when nothing is selected or when the selected key no longer matches any collaborator,
	 * for example after the list is filtered or refreshed.
	 */
	val currentlySelectedCollaboratorState = collaboratorStates.firstOrNull {
		it.key == currentlySelectedCollaboratorKey
	}

	// Disable removing the currently selected collaborator if one of the following is satisfied:
	// 1. The collaborator is at the minimum permission level required for the share (which can't be removed)
	// 2. The current user does not have the required permissions to remove the current collaborator.
	//   - Applications
	//     - The user has create-level permissions or higher.
	//     - The collaborator was granted access to all pages in the app by the user.
	val canRemoveAccessForCurrentlySelectedCollaborator: Boolean = run {
		// If there is no collaborator selected, or if the state of the selected collaborator is at the
		// min required permission for the share, then return false.
		val collaboratorState = currentlySelectedCollaboratorState
			?.takeIf { it.minRequiredPermissionLevel < PermissionLevel.READ }
			?: return@run false

		// Levels are compared by order, so any level ranked at or above CREATE counts as elevated.
		val currentUserHasApplicationElevatedPermission =
			currentUserApplicationPermissionLevel >= PermissionLevel.CREATE

		// Missing permissions info means the current user can't be shown to have granted the access
		val currentUserGrantedAccessForAllPageBundles = collaboratorState.permissionsInfoByPageBundleId
			?.values
			?.all { it.grantedByUserId == currentUserId }
			?: false

		// Either condition is enough: an application permission of CREATE or higher lets the user
		// remove anyone not held by the share minimum, even access granted by someone else.
		currentUserHasApplicationElevatedPermission || currentUserGrantedAccessForAllPageBundles
	}
}
