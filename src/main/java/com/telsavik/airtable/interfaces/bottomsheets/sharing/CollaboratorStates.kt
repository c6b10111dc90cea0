/*
 * Indexes four sets of collaborator states by user or group id, and merges them into one set in
 * which an app blanket entry stands in for an enterprise entry with the same id. The maps and the
 * merged set are computed once, at construction, from the constructor sets. The lookup methods
 * read these maps and try the app blanket map before the enterprise map. The merged set does not
 * include currentlySharedCollaboratorStates.
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing

import com.telsavik.airtable.core.lib.basevalues.UserGroupId
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.interfaces.bottomsheets.sharing.common.InterfaceSharingCollaboratorState
import com.telsavik.airtable.interfaces.bottomsheets.sharing.common.InterfaceSharingManageAccessCollaboratorState

/**
 * Intermediate collaborator data class that buckets collaborator states by types and models them as maps.
 * App blanket collaborators take precedence over enterprise collaborators with the same id.
 */
internal data class CollaboratorStates(
    val enterpriseUserStates: Set<InterfaceSharingCollaboratorState.UserCollaboratorState.EnterpriseUserCollaboratorState>,
    val enterpriseUserGroupStates: Set<InterfaceSharingCollaboratorState.UserGroupCollaboratorState.EnterpriseUserGroupCollaboratorState>,
    val appBlanketUserStates: Set<InterfaceSharingCollaboratorState.UserCollaboratorState.AppBlanketUserCollaboratorState>,
    val appBlanketUserGroupStates: Set<InterfaceSharingCollaboratorState.UserGroupCollaboratorState.AppBlanketUserGroupCollaboratorState>,
    val currentlySharedCollaboratorStates: List<InterfaceSharingManageAccessCollaboratorState>,
) {
    /**
     * A user whose id is null is keyed under null. If two states share an id, associateBy keeps
     * the last one.
     */
    val appBlanketUserStatesById = appBlanketUserStates.associateBy { it.user.id?.assertModelIdType<UserId>() }
    val appBlanketUserGroupById = appBlanketUserGroupStates.associateBy {
        it.userGroup.id.assertModelIdType<UserGroupId>()
    }
    val enterpriseUserStatesById = enterpriseUserStates.associateBy { it.enterpriseUser.id.assertModelIdType<UserId>() }
    val enterpriseUserGroupById = enterpriseUserGroupStates.associateBy { it.enterpriseUserGroup.id }

    // Derived data class state culled from above
    val appBlanketUserIds = appBlanketUserStatesById.keys
    val appBlanketGroupIds = appBlanketUserGroupById.keys
    /**
     * App blanket states are added first. Enterprise states whose id is already an app blanket key
     * are then filtered out. For example, enterprise users {u1, u2} and app blanket users {u1}
     * give the app blanket u1 and the enterprise u2.
     */
    val allNonEmailCollaboratorStates: Set<InterfaceSharingCollaboratorState> = buildSet {
        addAll(appBlanketUserStates)
        addAll(enterpriseUserStates.filterNot { appBlanketUserIds.contains(it.enterpriseUser.id.assertModelIdType<UserId>()) })
        addAll(appBlanketUserGroupStates)
        addAll(enterpriseUserGroupStates.filterNot { appBlanketGroupIds.contains(it.enterpriseUserGroup.id) })
    }

    /**
     * Ids found in neither map are dropped, so the result can be smaller than ids. An empty ids
     * set gives an empty result.
     */
    fun getUserStates(ids: Set<UserId>): Set<InterfaceSharingCollaboratorState> {
        return ids.mapNotNull { id ->
            appBlanketUserStatesById[id] ?: enterpriseUserStatesById[id]
        }.toSet()
    }

    /**
     * Uses the same app-blanket-first lookup as getUserStates. Unknown group ids are skipped.
     */
    fun getUserGroupStates(ids: Set<UserGroupId>): Set<InterfaceSharingCollaboratorState> {
        return ids.mapNotNull { id ->
            appBlanketUserGroupById[id] ?: enterpriseUserGroupById[id]
        }.toSet()
    }

    /**
     * A null id returns the state of an app blanket user whose id was null, if there is one.
     */
    fun getAppBlanketUserState(id: UserId?): InterfaceSharingCollaboratorState.UserCollaboratorState.AppBlanketUserCollaboratorState? =
        appBlanketUserStatesById[id]
}
