/*
 * Fixes a coroutine scope, an application id and a copy-all-records flag at construction, leaving
 * only the target workspace to be supplied when the callback runs.
 */
package com.telsavik.airtable.activity.homescreen

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HomescreenV2ViewModelOnCreateWorkspaceForDuplicateApplication(
        private val scope: CoroutineScope,
    private val viewModel: HomescreenV2ViewModel,
    private val applicationId: ApplicationId,
    private val copyAllRecords: Boolean) :
    Function1<WorkspaceId, Unit> {
    override fun invoke(workspaceId: WorkspaceId) {
        // Invoke is not suspending, so the suspending duplication runs in a new coroutine of the
        // captured scope. Invoke returns at once, and the work stops if that scope is cancelled.
        scope.launch {
            viewModel.duplicateApplicationToWorkspace(
                applicationId,
                workspaceId,
                copyAllRecords,
            )
        }
    }
}
