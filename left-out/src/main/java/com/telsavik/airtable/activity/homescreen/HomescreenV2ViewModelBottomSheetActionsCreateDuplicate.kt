/*
 * Adapts the view model's handler for creating a workspace to duplicate an application into,
 * exposing it as a plain two-argument function value.
 */
package com.telsavik.airtable.activity.homescreen

import com.telsavik.airtable.core.lib.basevalues.ApplicationId

internal class HomescreenV2ViewModelBottomSheetActionsCreateDuplicate(private val viewModel: HomescreenV2ViewModel) :
    (ApplicationId, Boolean) -> Unit {
    /**
     * Passes both arguments through unchanged and in the same order.
     */
    override fun invoke(applicationId: ApplicationId, shouldCopyContent: Boolean) {
        viewModel.onCreateWorkspaceForDuplicateApplication(applicationId, shouldCopyContent)
    }
}
