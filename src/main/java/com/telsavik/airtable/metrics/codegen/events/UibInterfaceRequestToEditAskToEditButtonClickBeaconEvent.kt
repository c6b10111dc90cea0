package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Both fields are required and toMap has no filter, so the map always has exactly two keys; a
 * false collaborator flag is still sent.
 */
data class UibInterfaceRequestToEditAskToEditButtonClickBeaconEvent(
    // currentPermissionLevel: the current permission level when the button was clicked
    val currentPermissionLevel: String,
    // isApplicationOrWorkspaceCollaborator: whether the user is an application or workspace collaborator
    val isApplicationOrWorkspaceCollaborator: Boolean,
)  :  BeaconEventProperties{
    override fun toMap(): Map<String, Any?> = mapOf(
            "currentPermissionLevel" to currentPermissionLevel,
            "isApplicationOrWorkspaceCollaborator" to isApplicationOrWorkspaceCollaborator
        )


    override val canonicalEventName = "uib.interface.requestToEdit.askToEditButton.click"

}
