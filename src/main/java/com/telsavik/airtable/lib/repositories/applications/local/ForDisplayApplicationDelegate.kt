package com.telsavik.airtable.lib.repositories.applications.local

import com.telsavik.http.models.homescreen.fordisplay.ApiApplicationForDisplay
import com.telsavik.http.models.homescreen.fordisplay.ApiWorkspaceForDisplay

/**
 * Applies home screen display models to applications held in the local repository.
 */
interface ForDisplayApplicationDelegate {
    /**
     * Updates the workspace ids of stored applications from workspace display models.
     */
    fun updateWorkspaceIdsWithDisplayModels(workspaceForDisplayModels: Collection<ApiWorkspaceForDisplay>)
    fun addOrApplyForDisplayModels(forDisplayModels: Collection<ApiApplicationForDisplay>)
}
