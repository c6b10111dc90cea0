/*
 * Holds one collaborator's profile, user state and permissions for kotlinx.serialization; the
 * per-page-bundle map is transient, so it is empty after decoding. Display names fall back from
 * the full name to the first name, last name, email, then a caller-supplied string.
 */
package com.telsavik.airtable.model.lib.api

import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class AppBlanketIndividualCollaboratorInfo(
    override val id: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val profilePicUrl: String? = null,
    override val permissionLevel: PermissionLevel? = null,
    val appBlanketUserState: AppBlanketUserState? = null,
    // These are transient, and thus null when communicated over the wire.
    @Transient
    override val pageBundlePermissionLevelByPageBundleId: Map<PageBundleId, PermissionLevel?> = emptyMap(),
    val isExternal: Boolean? = null,
) : AppBlanketCollaboratorInfo {
    /**
     * Both names must be non-blank: firstName "Ana" with lastName " " yields "Ana" through the
     * first-name path.
     */
    override fun getFullDisplayName(fallback: String): String {
        return if (firstName != null && firstName.isNotBlank() && !lastName.isNullOrBlank()) {
            "$firstName $lastName"
        } else {
            getFirstNameDisplay(fallback)
        }
    }

    fun getFirstNameDisplay(fallback: String): String {
        return getFirstNameDisplayOrNull() ?: fallback
    }

    /**
     * Picks the first non-blank of firstName, lastName and email, so a user with only an email
     * shows the email.
     */
    private fun getFirstNameDisplayOrNull(): String? {
        return when {
            !firstName.isNullOrBlank() -> firstName
            !lastName.isNullOrBlank() -> lastName
            !email.isNullOrBlank() -> email
            else -> null
        }
    }

    /**
     * A null state is not in the set, so it counts as active.
     */
    override val isDeactivated: Boolean get() = appBlanketUserState in DEACTIVATED_STATES

    fun isPlaceholder(): Boolean = id == null

    /**
     * Missing or null levels count as NONE, so a bundle entry can raise the base level but never
     * lower it.
     */
    fun maxPermissionLevelOfPageBundle(pageBundleId: PageBundleId): PermissionLevel {
        return maxOf(
            pageBundlePermissionLevelByPageBundleId?.get(pageBundleId) ?: PermissionLevel.NONE,
            permissionLevel ?: PermissionLevel.NONE,
        )
    }

    companion object {
        private val DEACTIVATED_STATES = setOf(AppBlanketUserState.DELETED, AppBlanketUserState.DEACTIVATED)
    }
}
