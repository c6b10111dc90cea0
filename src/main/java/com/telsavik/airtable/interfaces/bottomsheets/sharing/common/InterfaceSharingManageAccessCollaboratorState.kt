/*
 * Models each row of the interface-sharing manage-access list as one of three sealed variants: a
 * user, a user group or an invited user, each wrapping a collaborator from the read-sharing-info
 * response. The interface's default members work out the permission level shown for a row. An
 * explicit override wins; otherwise the top-level functions at the end of the file resolve a level
 * from the minimum required level and the collaborator's per-page-bundle permissions. Each variant
 * builds its sort key from that level plus a type digit, so sorting orders rows by level and then
 * by type. License limits and warnings are fixed when a state is built, and overrides produce
 * copies instead of mutating state.
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.columns.collaborator.getNonUserStateCollaboratorPillImage
import com.telsavik.airtable.common.ui.compose.component.collaborator.AvatarSource
import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.common.ui.utils.toStringOrEmpty
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.lib.permissions.RESTRICTED_LICENSE_MAX_PERMISSION_LEVEL
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.response.CollaboratorForReadSharingInfo
import com.telsavik.airtable.model.lib.api.response.PageBundlePermissionInfoForReadSharingInfo

sealed interface InterfaceSharingManageAccessCollaboratorState : Comparable<InterfaceSharingManageAccessCollaboratorState> {
    /**
     * Row identity: the id value for users and groups, the email for invited users.
     */
    val key: String
    // Numeric permission level followed by a one-digit collaborator type suffix.
    val sortKey: String
    val minRequiredPermissionLevel: PermissionLevel
    /**
     * Null or empty means there are no per-bundle permissions, and minRequiredPermissionLevel
     * alone decides the current level.
     */
    val permissionsInfoByPageBundleId: Map<PageBundleId, PageBundlePermissionInfoForReadSharingInfo>?
    val permissionLevelOverride: PermissionLevel?
    val restrictedLicenseMaxPermissionLevel: PermissionLevel?
    val restrictedLicenseWarningMessage: DisplayableStringResource?
    val avatarSource: AvatarSource

    /**
     * Returns a copy, so sortKey, which is set at construction, is recomputed with the override in
     * place.
     */
    fun withPermissionLevelOverride(permissionLevel: PermissionLevel): InterfaceSharingManageAccessCollaboratorState

    fun matchesQuery(query: String): Boolean

    @Composable
    fun heading(): String

    @Composable
    fun displayNameForPreview(): String

    @Composable
    fun subheading(): String {
        // An override shows its own name. Otherwise the name comes from the resolved level, or
        // from the multiple-permissions string when the bundles resolve to no single level.
        val displayPermissionLevelResource =
            permissionLevelOverride?.displayNameResource ?: getDisplayPermissionLevelResource(
                minRequiredPermissionLevel = minRequiredPermissionLevel,
                pageBundlePermissionsInfoByPageBundleId = permissionsInfoByPageBundleId,
            )
        return stringResource(id = displayPermissionLevelResource)
    }

    val isSelectable: Boolean

    /**
     * Null only when no override is set and the collaborator holds differing bundle levels, at
     * least one of them above the minimum.
     */
    val currentPermissionLevel: PermissionLevel?
        get() = permissionLevelOverride
            ?: getCurrentPermissionLevel(
                minRequiredPermissionLevel = minRequiredPermissionLevel,
                pageBundlePermissionsInfoByPageBundleId = permissionsInfoByPageBundleId
            )

    val currentPermissionLevelExceedsRestrictedLicense: Boolean
        get() {
            // An unresolved level, such as a mixed-permissions row, is never flagged as exceeding
            // the license.
            val currentPermissionLevel = currentPermissionLevel ?: return false
            // No limit means the row is not license-restricted.
            val permissionLevelLimit = restrictedLicenseMaxPermissionLevel ?: return false
            return currentPermissionLevel > permissionLevelLimit
        }

    override fun compareTo(other: InterfaceSharingManageAccessCollaboratorState): Int {
        // This is a string comparison, character by character. Level numbers of equal length
        // therefore order numerically, and the trailing digit breaks ties: for example level 3
        // gives "30" for an invited user, "31" for a group and "32" for a user.
        return sortKey.compareTo(other = other.sortKey)
    }

    /**
     * isSoleCollaborator only lifts the license cap, and isSessionUser only picks the warning
     * wording.
     */
    data class UserCollaboratorState(
        val sharingInfoCollaborator: CollaboratorForReadSharingInfo.UserForReadSharingInfo,
        val isSoleCollaborator: Boolean,
        val hasRestrictedLicense: Boolean,
        val isSessionUser: Boolean,
        override val minRequiredPermissionLevel: PermissionLevel,
        override val permissionsInfoByPageBundleId: Map<PageBundleId, PageBundlePermissionInfoForReadSharingInfo>?,
        override val permissionLevelOverride: PermissionLevel? = null,
    ) : InterfaceSharingManageAccessCollaboratorState {
        override val key: String = sharingInfoCollaborator.id.value
        override val sortKey = "${currentPermissionLevel?.numberRepresentationForLevel.toStringOrEmpty()}2"
        override val restrictedLicenseMaxPermissionLevel = when {
            // A restricted license caps the level only when the user is not the sole collaborator.
            // The warning below still appears for a sole collaborator.
            hasRestrictedLicense && !isSoleCollaborator -> RESTRICTED_LICENSE_MAX_PERMISSION_LEVEL
            else -> null
        }
        override val restrictedLicenseWarningMessage: DisplayableStringResource? = when {
            hasRestrictedLicense -> when {
                // The session user gets the current-user wording of the notice; other users get
                // the general one.
                isSessionUser -> DisplayableStringResource.WithAndroidResId(stringResId = R.string.restricted_license_current_user_notice)
                else -> DisplayableStringResource.WithAndroidResId(stringResId = R.string.restricted_license_user_notice)
            }
            else -> null
        }

        /**
         * A getter, so it is re-evaluated on every read from the constructor values.
         */
        override val isSelectable: Boolean
            get() = getIsSelectable(
                minRequiredPermissionLevel = minRequiredPermissionLevel,
                pageBundlePermissionsInfoByPageBundleId = permissionsInfoByPageBundleId
            )

        @Composable
        override fun heading(): String {
            return sharingInfoCollaborator.email
        }

        override fun matchesQuery(query: String): Boolean {
            // Case-insensitive substring match on the email only, so typing a display name does
            // not find the user.
            return sharingInfoCollaborator.email.contains(other = query, ignoreCase = true)
        }

        @Composable
        override fun displayNameForPreview(): String {
            // Passes a single space as the fallback for the preview name.
            return sharingInfoCollaborator.getDisplayName(fallback = " ")
        }

        /**
         * Built once at construction from the user id, profile picture URL and display name.
         */
        override val avatarSource = getNonUserStateCollaboratorPillImage(
            userId = sharingInfoCollaborator.id.value,
            profilePicUrl = sharingInfoCollaborator.profilePicUrl,
            displayName = sharingInfoCollaborator.getDisplayName(" "),
        )

        override fun withPermissionLevelOverride(permissionLevel: PermissionLevel): InterfaceSharingManageAccessCollaboratorState {
            return copy(permissionLevelOverride = permissionLevel)
        }
    }

    data class UserGroupCollaboratorState(
        val sharingInfoCollaborator: CollaboratorForReadSharingInfo.UserGroupForReadSharingInfo,
        val restrictedLicenseMemberCount: Int,
        override val minRequiredPermissionLevel: PermissionLevel,
        override val permissionsInfoByPageBundleId: Map<PageBundleId, PageBundlePermissionInfoForReadSharingInfo>?,
        override val permissionLevelOverride: PermissionLevel? = null,
    ) : InterfaceSharingManageAccessCollaboratorState
    {
        override val key: String = sharingInfoCollaborator.id.value
        override val sortKey = "${currentPermissionLevel?.numberRepresentationForLevel.toStringOrEmpty()}1"
        override val avatarSource: AvatarSource = AvatarSource.ResourceImage(resourceId = R.drawable.ic_users)
        override val restrictedLicenseMaxPermissionLevel = when {
            // A single restricted-license member is enough to cap the whole group's level.
            restrictedLicenseMemberCount > 0 -> RESTRICTED_LICENSE_MAX_PERMISSION_LEVEL
            else -> null
        }
        override val restrictedLicenseWarningMessage: DisplayableStringResource? = when {
            restrictedLicenseMemberCount > 0 -> DisplayableStringResource.WithPluralAndroidResId(
                R.plurals.restricted_license_group_notice,
                restrictedLicenseMemberCount,
                restrictedLicenseMemberCount,
            )
            else -> null
        }

        override val isSelectable: Boolean
            get() = getIsSelectable(
                minRequiredPermissionLevel = minRequiredPermissionLevel,
                pageBundlePermissionsInfoByPageBundleId = permissionsInfoByPageBundleId
            )

        @Composable
        override fun heading(): String {
            return sharingInfoCollaborator.name
        }

        override fun matchesQuery(query: String): Boolean {
            // Groups are matched, case-insensitively, on their name only.
            return sharingInfoCollaborator.name.contains(other = query, ignoreCase = true)
        }

        @Composable
        override fun displayNameForPreview(): String {
            return sharingInfoCollaborator.name
        }

        override fun withPermissionLevelOverride(permissionLevel: PermissionLevel): InterfaceSharingManageAccessCollaboratorState {
            return copy(permissionLevelOverride = permissionLevel)
        }
    }

    data class InvitedUserCollaboratorState(
        val sharingInfoCollaborator: CollaboratorForReadSharingInfo.InvitedUserForReadSharingInfo,
        override val minRequiredPermissionLevel: PermissionLevel,
        override val permissionsInfoByPageBundleId: Map<PageBundleId, PageBundlePermissionInfoForReadSharingInfo>?,
        override val permissionLevelOverride: PermissionLevel? = null,
    ) : InterfaceSharingManageAccessCollaboratorState {
        /**
         * Invited users have no id here, so the email serves as the key.
         */
        override val key = sharingInfoCollaborator.email
        override val sortKey = "${currentPermissionLevel?.numberRepresentationForLevel.toStringOrEmpty()}0"
        override val avatarSource: AvatarSource = AvatarSource.ResourceImage(resourceId = R.drawable.ic_user)

        @Composable
        override fun heading(): String {
            return sharingInfoCollaborator.email
        }

        @Composable
        override fun displayNameForPreview(): String {
            return sharingInfoCollaborator.email
        }

        override fun matchesQuery(query: String): Boolean {
            return sharingInfoCollaborator.email.contains(other = query, ignoreCase = true)
        }

        /**
         * Invited users are never selectable, never license-capped and never warned about,
         * whatever their level.
         */
        override val isSelectable: Boolean = false
        override val restrictedLicenseMaxPermissionLevel: PermissionLevel? = null
        /**
         * Overrides the derived default, so the resolved level is not compared with any limit.
         */
        override val currentPermissionLevelExceedsRestrictedLicense: Boolean = false
        override val restrictedLicenseWarningMessage: DisplayableStringResource? = null

        override fun withPermissionLevelOverride(permissionLevel: PermissionLevel): InterfaceSharingManageAccessCollaboratorState {
            return copy(permissionLevelOverride = permissionLevel)
        }
    }
}

/**
 * Collaborators/Groups are selectable if:
 * * The minimum required permission level does not exceed the maximum page bundle permission,
 * * They do not have multiple permissions within a sharing session
 */
internal fun getIsSelectable(
    minRequiredPermissionLevel: PermissionLevel,
    pageBundlePermissionsInfoByPageBundleId: Map<PageBundleId, PageBundlePermissionInfoForReadSharingInfo>?,
): Boolean {
    // This check comes first, so a minimum above the bundle maximum rejects the row even when
    // there is no bundle info.
    if (minRequiredPermissionLevel > PermissionLevel.maxPageBundlePermission) {
        return false
    }

    // With no per-bundle permissions there can be no conflict, so the row is selectable.
    if (pageBundlePermissionsInfoByPageBundleId.isNullOrEmpty()) {
        return true
    }

    val permissionsForSpecificCollaborator = pageBundlePermissionsInfoByPageBundleId
        .values
        .map { it.permissionLevel }
        .toList()

    // True only when every bundle holds the same level. For example, levels [A, A] are selectable
    // and [A, B] are not.
    return !permissionsForSpecificCollaborator.any { it != permissionsForSpecificCollaborator.firstOrNull() }
}

/**
 * In a sharing session:
 * * If the collaborator/group has a single permission level, the higher of it and the minimum requested permission is used
 * * If the collaborator/group has multiple permission levels and the highest is above the minimum requested permission,
 * there is no single current permission level (null)
 * * Otherwise the minimum requested permission is used
 */
internal fun getCurrentPermissionLevel(
    minRequiredPermissionLevel: PermissionLevel,
    pageBundlePermissionsInfoByPageBundleId: Map<PageBundleId, PageBundlePermissionInfoForReadSharingInfo>?,
): PermissionLevel? {
    // Same fallback as in getIsSelectable: with no bundle info the minimum is the current level.
    if (pageBundlePermissionsInfoByPageBundleId.isNullOrEmpty()) {
        return minRequiredPermissionLevel
    }

    val permissionsForSpecificCollaborator = pageBundlePermissionsInfoByPageBundleId
        .values
        .map { it.permissionLevel }
        .toList()

    // first() cannot throw here because the map was checked to be non-empty above.
    val hasMultiplePermissionsWithinSelectedBundles = permissionsForSpecificCollaborator.any { it != permissionsForSpecificCollaborator.first() }
    if (hasMultiplePermissionsWithinSelectedBundles) {
        // Mixed levels all at or below the minimum collapse to the minimum. If any level exceeds
        // it, the result is null and the row reads as multiple permissions.
        return if (permissionsForSpecificCollaborator.max() > minRequiredPermissionLevel) {
            null
        } else {
            minRequiredPermissionLevel
        }
    }

    // With one shared level L and minimum M, the result is whichever is higher: L when L > M,
    // otherwise M.
    return maxOf(permissionsForSpecificCollaborator.first(), minRequiredPermissionLevel)
}

/**
 * If the resolved permission level for a collaborator/group is null it means the collaborator
 * has multiple permissions and one or more are above the minimum requested permission.
 */
internal fun getDisplayPermissionLevelResource(
    minRequiredPermissionLevel: PermissionLevel,
    pageBundlePermissionsInfoByPageBundleId: Map<PageBundleId, PageBundlePermissionInfoForReadSharingInfo>?,
): Int {
    // A null level maps to the multiple-permissions string resource.
    return getCurrentPermissionLevel(minRequiredPermissionLevel, pageBundlePermissionsInfoByPageBundleId)?.displayNameResource
        ?: R.string.permission_multiple
}
