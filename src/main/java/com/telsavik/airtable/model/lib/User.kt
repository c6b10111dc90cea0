/*
 * Defines the shared user identity fields and converts an EnterpriseUser into collaborator info,
 * passing the optional permission level and state through unchanged.
 */
package com.telsavik.airtable.model.lib

import com.telsavik.airtable.model.lib.api.AppBlanketIndividualCollaboratorInfo
import com.telsavik.airtable.model.lib.api.AppBlanketUserState
import com.telsavik.airtable.model.lib.api.PermissionLevel

interface User {
    val id: String
    val name: String
    val email: String
    val profilePicUrl: String

    /**
     * An empty id, which is the SessionUser default, counts as absent.
     */
    public fun isUserIdPresent() = id.isNotEmpty()
}

/**
 * Both optional arguments default to null, so callers may omit them.
 */
fun EnterpriseUser.toCollaboratorInfo(
    permissionLevel: PermissionLevel? = null,
    appBlanketUserState: AppBlanketUserState? = null
): AppBlanketIndividualCollaboratorInfo =
    AppBlanketIndividualCollaboratorInfo(
        id = id,
        firstName = firstName,
        lastName = lastName,
        email = email,
        profilePicUrl = profilePicUrl,
        permissionLevel = permissionLevel,
        appBlanketUserState = appBlanketUserState,
    )
