/*
 * Adapts the view model's handler for a workspace chosen for a new application to a one-argument
 * function.
 */
package com.telsavik.airtable.activity.homescreen

import com.telsavik.airtable.core.lib.basevalues.WorkspaceId

internal class HomescreenV2ViewModelBottomSheetActionsWorkspaceSelectedForNewApplication(private val viewModel: HomescreenV2ViewModel) :
    Function1<WorkspaceId, Unit> {
    override fun invoke(workspaceId: WorkspaceId) {
        viewModel.onWorkspaceSelectedForNewApplication(workspaceId)
    }
}
