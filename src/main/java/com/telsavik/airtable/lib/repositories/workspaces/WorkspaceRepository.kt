package com.telsavik.airtable.lib.repositories.workspaces

import com.telsavik.airtable.lib.repositories.sessions.SessionRepository

import dagger.Reusable

import javax.inject.Inject

/**
 * A repository class that delegates to plugins to handle various functionalities related to workspaces.
 * 
 * ## Workspaces: workspace-scoped data (workspaceId)
 */
@Reusable
class WorkspaceRepository @Inject constructor(
  coreWorkspaceRepository: CoreWorkspaceRepository,
  updateWorkspaceFromUserPlugin: UpdateWorkspaceFromUserPlugin,
  updateSingleWorkspacePlugin: UpdateSingleWorkspacePlugin,
  sessionRepository: SessionRepository,
): CoreWorkspaceRepository by coreWorkspaceRepository,
   DeleteWorkspaceDelegate by DeleteWorkspacePlugin(coreWorkspaceRepository),
   GetWorkspaceDelegate by GetWorkspacePlugin(coreWorkspaceRepository),
   ReplaceWorkspacesDelegate by ReplaceWorkspacesPlugin(coreWorkspaceRepository),
   StreamWorkspaceDelegate by StreamWorkspacePlugin(coreWorkspaceRepository),
   StreamWorkspaceFieldDelegate by StreamWorkspaceFieldPlugin(coreWorkspaceRepository),
   UpdateSingleWorkspaceDelegate by updateSingleWorkspacePlugin,
   UpdateWorkspaceFromServerDelegate by UpdateWorkspaceFromServerPlugin(
     coreWorkspaceRepository = coreWorkspaceRepository,
     sessionRepository = sessionRepository,
   ),
   UpdateWorkspaceFromUserDelegate by updateWorkspaceFromUserPlugin,
   ForDisplayWorkspaceDelegate by ForDisplayWorkspacePlugin(coreWorkspaceRepository)
