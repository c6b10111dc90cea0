/*
 * Declares tap and long-press handling for a workspace, each receiving only its typed id.
 */
package com.telsavik.airtable.activity.homescreen.home

import com.telsavik.airtable.core.lib.basevalues.WorkspaceId

interface HomescreenWorkspaceInteractionCallback {
    fun onWorkspaceClicked(workspaceId: WorkspaceId)
    fun onWorkspaceLongClicked(workspaceId: WorkspaceId)
}
