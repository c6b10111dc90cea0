/*
 * Declares callbacks that set the share message and the flag for notifying collaborators.
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing

interface InterfaceSharingSetMessageAndShareCallbacks {
    fun setShareMessage(shareMessage: String)
    fun setNotifyCollaborators(notifyCollaborators: Boolean)
}
