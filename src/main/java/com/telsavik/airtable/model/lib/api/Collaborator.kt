/*
 * Represents a collaborator as a sealed, serializable type holding an id, a permission level and a
 * workspace-sharing flag. createCollaborator picks the concrete subtype from the form of the id
 * alone.
 */
package com.telsavik.airtable.model.lib.api

import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import kotlinx.serialization.Serializable

@Serializable
sealed class Collaborator {

    abstract val id: String

    abstract val permissionLevel: PermissionLevel

    abstract val isSharedAtWorkspaceLevel: Boolean

    /**
     * This takes no id argument. Any argument that is left out defaults to the collaborator's
     * current value.
     */
    abstract fun copy(
        permissionLevel: PermissionLevel = this.permissionLevel,
        isSharedAtWorkspaceLevel: Boolean = this.isSharedAtWorkspaceLevel,
    ): Collaborator

    companion object {
        const val TYPE_WORKSPACE = 0
        const val TYPE_APPLICATION = 1

        fun createCollaborator(
            id: String,
            permissionLevel: PermissionLevel,
            isSharedAtWorkspaceLevel: Boolean,
        ): Collaborator {
            // Branches are checked in order, so an id that passes the user check is never tested
            // as a group. Any id matching neither check becomes an InviteCollaborator.
            return when {
                AirtableElementUtils.isUserId(id) -> UserCollaborator(
                    id = id,
                    permissionLevel = permissionLevel,
                    isSharedAtWorkspaceLevel = isSharedAtWorkspaceLevel,
                )

                AirtableElementUtils.isUserGroupId(id) -> GroupCollaborator(
                    id = id,
                    permissionLevel = permissionLevel,
                    isSharedAtWorkspaceLevel = isSharedAtWorkspaceLevel,
                )

                else -> InviteCollaborator(
                    id = id,
                    permissionLevel = permissionLevel,
                    isSharedAtWorkspaceLevel = isSharedAtWorkspaceLevel,
                )
            }
        }
    }
}
