/*
 * Models an invited collaborator that can be copied with new permission or sharing settings while
 * keeping its id.
 */
package com.telsavik.airtable.model.lib.api

data class InviteCollaborator(
  override val id: String,
  override val permissionLevel: PermissionLevel,
  override val isSharedAtWorkspaceLevel: Boolean
) : Collaborator() {
  /**
   * Passing id picks the generated data-class copy, so this override does not call itself.
   */
  override fun copy(permissionLevel: PermissionLevel, isSharedAtWorkspaceLevel: Boolean): Collaborator =
    copy(
      id = id,
      permissionLevel = permissionLevel,
      isSharedAtWorkspaceLevel = isSharedAtWorkspaceLevel
    )
}
