package com.telsavik.airtable.interfaces.bottomsheets.sharing.common

import com.telsavik.airtable.R
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.response.PageBundlePermissionInfoForReadSharingInfo

/**
 * Collaborators/Groups are selectable if:
 * * The minimum required permission level does not exceed the maximum page bundle permission,
 * * They do not have multiple permissions within a sharing session
 */
internal fun getIsSelectable(
    minRequiredPermissionLevel: PermissionLevel,
    pageBundlePermissionsInfoByPageBundleId: Map<PageBundleId, PageBundlePermissionInfoForReadSharingInfo>?,
): Boolean {
    // A level above the maximum page bundle permission can never be granted, so it is never
    // selectable, whatever the existing permissions.
    if (minRequiredPermissionLevel > PermissionLevel.maxPageBundlePermission) {
        return false
    }

    // With no existing permissions in this session, nothing can conflict.
    if (pageBundlePermissionsInfoByPageBundleId.isNullOrEmpty()) {
        return true
    }

    val permissionsForSpecificCollaborator = pageBundlePermissionsInfoByPageBundleId
        .values
        .map { it.permissionLevel }
        .toList()

    // True only when every bundle holds the same level: levels [A, A] are selectable, [A, B] are
    // not.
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
    if (pageBundlePermissionsInfoByPageBundleId.isNullOrEmpty()) {
        return minRequiredPermissionLevel
    }

    val permissionsForSpecificCollaborator = pageBundlePermissionsInfoByPageBundleId
        .values
        .map { it.permissionLevel }
        .toList()

    // The map is non-empty here, so first() cannot throw.
    val hasMultiplePermissionsWithinSelectedBundles = permissionsForSpecificCollaborator.any { it != permissionsForSpecificCollaborator.first() }
    if (hasMultiplePermissionsWithinSelectedBundles) {
        // Mixed levels whose highest is at most the minimum are all raised to the minimum, so the
        // minimum is a single answer. If any level is above it, there is no single answer.
        return if (permissionsForSpecificCollaborator.max() > minRequiredPermissionLevel) {
            null
        } else {
            minRequiredPermissionLevel
        }
    }

    // A single level is never lowered: the higher of it and the requested minimum wins.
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
    // Null means mixed levels, shown as the "multiple" label.
    return getCurrentPermissionLevel(minRequiredPermissionLevel, pageBundlePermissionsInfoByPageBundleId)?.displayNameResource
        ?: R.string.permission_multiple
}
