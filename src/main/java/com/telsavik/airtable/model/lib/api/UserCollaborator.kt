/*
 * User collaborator with a permission level and a workspace-sharing flag.
 */
package com.telsavik.airtable.model.lib.api

data class UserCollaborator(
	override val id: String,
	override val permissionLevel: PermissionLevel,
	override val isSharedAtWorkspaceLevel: Boolean
) : Collaborator() {
	/**
	 * Calls the generated three-argument copy, so the id stays the same.
	 */
	override fun copy(permissionLevel: PermissionLevel, isSharedAtWorkspaceLevel: Boolean): Collaborator =
		copy(this.id, permissionLevel, isSharedAtWorkspaceLevel)
}
