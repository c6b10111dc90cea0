/*
 * Declares an internal callback contract for collaborator selection: setting the search text,
 * toggling a single collaborator state, and choosing a permission level, with implementers
 * supplying the behavior.
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing

import com.telsavik.airtable.interfaces.bottomsheets.sharing.common.InterfaceSharingCollaboratorState
import com.telsavik.airtable.model.lib.api.PermissionLevel

internal interface InterfaceSharingSelectCollaboratorCallbacks {
    fun setSearchText(searchText: String)
    fun toggleCollaborator(collaboratorState: InterfaceSharingCollaboratorState)
    fun selectPermissionLevel(permissionLevel: PermissionLevel)
}
