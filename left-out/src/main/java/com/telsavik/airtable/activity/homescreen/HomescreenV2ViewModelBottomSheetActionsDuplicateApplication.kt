/*
 * Exposes the view model's handler for a workspace chosen as a duplication target as a
 * three-argument function value.
 */
package com.telsavik.airtable.activity.homescreen

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId

internal class HomescreenV2ViewModelBottomSheetActionsDuplicateApplication(private val viewModel: HomescreenV2ViewModel) :
    Function3<WorkspaceId, ApplicationId, Boolean, Unit> {
    override fun invoke(
        workspaceId: WorkspaceId,
        applicationId: ApplicationId,
        shouldCopyContent: Boolean,
    ) {
        // The argument order changes here: the view model receives the workspace first, then the
        // application and the copy flag.
        viewModel.onWorkspaceSelectedForDuplicateApplication(workspaceId, applicationId, shouldCopyContent)
    }
}
