/*
 * Describes a collaborator and their permission levels, with default members that derive active
 * state, a status icon and a sort order from the abstract properties. Sorting places active
 * collaborators first, then orders by lowercased display name, then by id.
 */
package com.telsavik.airtable.model.lib.api

import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.model.lib.R
import java.util.Locale

interface AppBlanketCollaboratorInfo : Comparable<AppBlanketCollaboratorInfo> {
    val id: String?

    fun getFullDisplayName(displayNameFallback: String): String

    val pageBundlePermissionLevelByPageBundleId: Map<PageBundleId, PermissionLevel?>

    val permissionLevel: PermissionLevel?

    val isDeactivated: Boolean

    val isActive: Boolean
        get() {
            // A null permission level counts as inactive, the same as NONE.
            return permissionLevel?.let { it != PermissionLevel.NONE } ?: false
        }

    fun getUserStateIcon(): Int {
        return when {
            // Checked first, so a collaborator who is both deactivated and without access gets the
            // deactivated icon; 0 is returned when neither case applies.
            isDeactivated ->
                R.drawable.ic_deactivated
            !isActive ->
                R.drawable.ic_no_access
            else ->
                0
        }
    }

    override fun compareTo(other: AppBlanketCollaboratorInfo): Int {
        val thisIsActive = isActive
        val otherIsActive = other.isActive
        if (thisIsActive != otherIsActive) {
            return if (thisIsActive) -1 else 1
        }
        // Lowercasing uses the device's default locale, so the order can vary between locales;
        // "Ann" and "ann" tie here.
        val compareNames = getFullDisplayName("").lowercase(Locale.getDefault())
            .compareTo(other.getFullDisplayName("").lowercase(Locale.getDefault()))
        if (compareNames != 0) {
            return compareNames
        }
        // A null id compares as an empty string, so it sorts before any non-empty id when names
        // tie.
        val compareIds = (id ?: "").compareTo(other.id ?: "")
        return compareIds
    }
}
