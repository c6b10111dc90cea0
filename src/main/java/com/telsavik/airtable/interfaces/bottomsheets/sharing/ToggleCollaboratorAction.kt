/*
 * A private zero-argument function object that binds one collaborator state to a toggle callback,
 * so that invoking it toggles that collaborator.
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing

import com.telsavik.airtable.interfaces.bottomsheets.sharing.common.InterfaceSharingCollaboratorState

private class ToggleCollaboratorAction(
    private val toggleCollaborator: (InterfaceSharingCollaboratorState) -> Unit,
    private val collaboratorState: InterfaceSharingCollaboratorState
) : () -> Unit {
    override fun invoke() {
        toggleCollaborator.invoke(collaboratorState)
    }
}
