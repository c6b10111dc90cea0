package com.telsavik.airtable.model.api

import com.telsavik.airtable.corelib.annotations.AutoDeserialized
import com.telsavik.airtable.corelib.routing.AirtableElementUtils
import com.telsavik.airtable.model.lib.api.PermissionLevel
import java.util.Locale

/**
 * A class that contains app-wide objects that we often need to access / are passed into components pretty deep down.
 * The main one is a list of collaborators for this application that we will need to access in multiple different places.
 */
data class AppBlanket(
    @AutoDeserialized private val collaboratorInfoById: Map<String, CollaboratorInfo>
) {
    /**
     * Given a collaborator id, returns a `CollaboratorInfo` model.
     */
    fun getCollaboratorInfoByCollaboratorId(collaboratorId: String): CollaboratorInfo {
        // A missing id never throws and never yields null; every miss shares the one empty
        // CollaboratorInfo from the companion object.
        return collaboratorInfoById[collaboratorId] ?: UNKNOWN_USER_USER_INFO
    }

    fun getCollaboratorPickerChoiceIds(): List<String> {
        // Invites are kept but previous accounts are dropped. Entries whose id is null are removed
        // after sorting, so the relative order of the rest is kept.
        return getOrderedCollaboratorList(includeInvites = true).mapNotNull { user -> user.id }
    }

    fun getFilterCollaboratorPickerChoiceIds(): List<String> {
        return getOrderedCollaboratorList(includePreviousAccounts = true, includeInvites = true).mapNotNull { user -> user.id }
    }

    /**
     * @param includePreviousAccounts - whether or not to include previous accounts in the resulting list.
     *
     * @param includeInvites - whether or not to include invites in the resulting list.
     *
     * Returns an ordered list of collaborators for this app. We get the full list of collaborators, and then we sort it
     * so active ones are at the top, and sorted by name.
     */
    fun getOrderedCollaboratorList(
        includePreviousAccounts: Boolean = false,
        includeInvites: Boolean = false
    ): List<CollaboratorInfo> = collaboratorInfoById.values.toList()
        // Only get rid of the previous accounts if we're supposed to.
        .filter { includePreviousAccounts || it.permissionLevel?.can(PermissionLevel.READ) == true }
        // Only get rid of the invites if we're supposed to.
        .filter { includeInvites || AirtableElementUtils.isUserId(it.id) }
        // And then sort it so active ones are on top.
        .sortedWith { o1: CollaboratorInfo, o2: CollaboratorInfo ->
            // If one is active and the other isn't, the active one goes first.
            if (o1.isActive() != o2.isActive()) {
                // A negative result puts o1 first, so active collaborators sort ahead of inactive
                // ones whatever their names.
                return@sortedWith if (o1.isActive()) -1 else 1
            }

            // Otherwise, they're either both active or both inactive, so we sort by display name,
            // ignoring case.
            val n1 = o1.getFullDisplayName("").lowercase(Locale.getDefault())
            val n2 = o2.getFullDisplayName("").lowercase(Locale.getDefault())
            // A zero from the name comparison falls through to the id comparison, so two
            // collaborators with the same lowercased name still get a stable order. A null id
            // counts as "", which sorts before any other id.
            n1.compareTo(n2).takeIf { it != 0 }
                // But if the names are equal, we fall back to sorting by id.
                ?: (o1.id ?: "").compareTo(o2.id ?: "")
        }

    /**
     * @return a list of collaborator IDs in order
     */
    fun getCollaboratorIdsForKanban(): List<String> {
        // This uses the same filters as the filter picker, so a Kanban stack still shows
        // collaborators who lost access and pending invites.
        return getOrderedCollaboratorList(includePreviousAccounts = true, includeInvites = true).mapNotNull { user -> user.id }
    }


    companion object {
        // This is the CollaboratorInfo that we return when we can't find the given collaborator.
        private val UNKNOWN_USER_USER_INFO = CollaboratorInfo()
    }
}
