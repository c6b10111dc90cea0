/*
 * Binds a move prompt and the application's current workspace at construction, so the resulting
 * callback needs only the destination workspace to move the prompt's application.
 */
package com.telsavik.airtable.activity.homescreen

import com.telsavik.airtable.activity.homescreen.bottomsheet.models.MoveToWorkspaceBottomSheetPrompt
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId

internal class HomescreenV2ViewModelMoveApplicationToNewWorkspace(
        private val viewModel: HomescreenV2ViewModel,
        private val prompt: MoveToWorkspaceBottomSheetPrompt,
        private val currentWorkspaceId: WorkspaceId,
    ) :
    Function1<WorkspaceId, Unit> {
    override fun invoke(newWorkspaceId: WorkspaceId) {
        // The last argument is always 0, whatever destination is chosen.
        viewModel.moveApplicationToWorkspace(
            prompt.applicationId,
            currentWorkspaceId,
            newWorkspaceId,
            0,
        )
    }
}
