/*
 * A private function object that returns a collaborator state's key string, so it can be used as a
 * key-selector lambda.
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing

import com.telsavik.airtable.interfaces.bottomsheets.sharing.common.InterfaceSharingCollaboratorState

private object CollaboratorStateKey : (InterfaceSharingCollaboratorState) -> String {
    override fun invoke(collaboratorState: InterfaceSharingCollaboratorState): String = collaboratorState.key
}
