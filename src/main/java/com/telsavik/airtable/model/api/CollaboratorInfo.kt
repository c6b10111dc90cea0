/*
 * Holds a collaborator's deserialized profile, every field nullable and defaulting to null, and
 * derives display values from it. The name methods fall back through first name, last name, email
 * and then a caller-supplied fallback, treating blank strings as missing.
 */
package com.telsavik.airtable.model.api

import com.telsavik.airtable.corelib.annotations.AutoDeserialized
import com.telsavik.airtable.model.lib.api.PermissionLevel

data class CollaboratorInfo(
    @AutoDeserialized
    val id: String? = null,
    @AutoDeserialized
    private val firstName: String? = null,
    @AutoDeserialized
    private val lastName: String? = null,
    @AutoDeserialized
    val email: String? = null,
    @AutoDeserialized
    private val profilePicUrl: String? = null,
    @AutoDeserialized
    val permissionLevel: PermissionLevel? = null
) {

    /**
     * Both names are joined only when each is non-blank; a blank last name, for example, yields
     * just the first name through getFirstNameDisplay.
     */
    fun getFullDisplayName(fallback: String): String {
        return if (!firstName.isNullOrBlank() && !lastName.isNullOrBlank()) {
            "$firstName $lastName"
        } else {
            getFirstNameDisplay(fallback)
        }
    }

    fun getFirstNameDisplay(fallback: String): String {
        return when {
            !firstName.isNullOrBlank() -> firstName
            !lastName.isNullOrBlank() -> lastName
            !email.isNullOrBlank() -> email
            else -> fallback
        }
    }

    /**
     * A null or blank URL is replaced by a fixed default icon URL, so callers never get an empty
     * value.
     */
    fun getProfilePicUrl(): String {
        return profilePicUrl.takeIf { !it.isNullOrBlank() }
            ?: "https://static.airtable.com/images/userIcons/user_icon_unknown@3x.png"
    }

    /**
     * A null level counts as inactive, the same as NONE.
     */
    fun isActive() = permissionLevel != null && permissionLevel != PermissionLevel.NONE

}
