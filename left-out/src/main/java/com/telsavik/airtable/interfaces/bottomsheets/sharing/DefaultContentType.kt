/*
 * A function object that ignores its optional collaborator-state argument and always returns null,
 * so it produces no content.
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing

import com.telsavik.airtable.interfaces.bottomsheets.sharing.common.InterfaceSharingCollaboratorState

object DefaultContentType : (InterfaceSharingCollaboratorState?) -> Void? {
    override fun invoke(collaboratorState: InterfaceSharingCollaboratorState?): Void? {
        return null
    }
}
