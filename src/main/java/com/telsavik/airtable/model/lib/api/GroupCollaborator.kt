/*
 * A group collaborator holding an id, a permission level and a workspace-level sharing flag.
 */
package com.telsavik.airtable.model.lib.api

data class GroupCollaborator(
    override val id: String,
    override val permissionLevel: PermissionLevel,
    override val isSharedAtWorkspaceLevel: Boolean,
) : Collaborator() {
    /**
     * Implements the base copy through the data class copy, so the id always stays unchanged.
     */
    override fun copy(
        permissionLevel: PermissionLevel,
        isSharedAtWorkspaceLevel: Boolean
    ): Collaborator =
        copy(
            id = this.id,
            permissionLevel = permissionLevel,
            isSharedAtWorkspaceLevel = isSharedAtWorkspaceLevel
        )
}
