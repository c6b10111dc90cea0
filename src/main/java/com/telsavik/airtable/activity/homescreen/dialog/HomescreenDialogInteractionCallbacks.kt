/*
 * Supplies default dialog handlers, so implementers only need to provide the delete-application
 * use case.
 */
package com.telsavik.airtable.activity.homescreen.dialog

import com.telsavik.airtable.activity.homescreen.services.HomescreenDeleteApplicationUseCase
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

interface HomescreenDialogInteractionCallbacks {
    val deleteApplication: HomescreenDeleteApplicationUseCase

    /**
     * update atomically replaces the passed flow's value with Empty, so collectors see the overlay
     * cleared.
     */
    fun dismissDialog(mutableDialogStateStream: MutableStateFlow<HomescreenOverlayState>) {
        mutableDialogStateStream.update {
            HomescreenOverlayState.Empty
        }
    }

    /**
     * Only delegates to the implementer's use case and leaves dialog state unchanged.
     */
    fun onDeleteApplicationConfirmed(applicationId: ApplicationId) {
        deleteApplication.deleteApplication(applicationId)
    }
}
