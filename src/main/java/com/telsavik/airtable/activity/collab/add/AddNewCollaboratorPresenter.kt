/*
 * Presenter for the invite-collaborator screen, attached with a model id and the view it drives.
 */
package com.telsavik.airtable.activity.collab.add

import com.telsavik.airtable.android.core.lib.ui.Presenter

interface AddNewCollaboratorPresenter : Presenter<AddNewCollaboratorContract> {
    fun onAttach(modelId: String, view: AddNewCollaboratorContract)
}
