/*
 * Converts collaborator, home-screen user and home-screen group HTTP models into app models,
 * copying fields and unwrapping wrapped values.
 */
package com.telsavik.airtable.model.adapter.modeladapters

import com.telsavik.airtable.model.lib.BasicUser
import com.telsavik.airtable.model.lib.UserGroup
import com.telsavik.airtable.model.lib.api.Collaborator
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.http.models.ApiCollaborator
import com.telsavik.http.models.ApiGroupForHomescreen
import com.telsavik.http.models.ApiUserForHomescreen
import com.telsavik.http.models.common.valueOrNull

/**
 * The id falls back from userId to groupId to an empty string, so a group collaborator gets its
 * group id; the permission level is parsed from its string form.
 */
fun toAppModel(collaborator: ApiCollaborator, isSharedAtWorkspaceLevel: Boolean): Collaborator {
    return Collaborator.createCollaborator(
        id = collaborator.userId.valueOrNull() ?: collaborator.groupId.valueOrNull() ?: "",
        permissionLevel = PermissionLevel.getFromString(collaborator.permissionLevel),
        isSharedAtWorkspaceLevel = isSharedAtWorkspaceLevel
    )
}

/**
 * Copies the home-screen user fields one to one. 
 */
fun ApiUserForHomescreen.toAppModel(): BasicUser = BasicUser(
    id = id,
    name = name,
    email = email,
    profilePicUrl = profilePicUrl
)

/**
 * The enterprise account id is stored as its stringValue.
 */
fun ApiGroupForHomescreen.toAppModel(): UserGroup = UserGroup(
    id = id,
    name = name,
    enterpriseAccountId = enterpriseAccountId.stringValue
)
