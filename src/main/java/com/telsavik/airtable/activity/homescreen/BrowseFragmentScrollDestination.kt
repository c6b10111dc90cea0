/*
 * Each target is a data class wrapping one id, so two destinations naming the same application or
 * workspace are equal and share a hash code.
 */
package com.telsavik.airtable.activity.homescreen

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId

/**
 * Where the Browse page scrolls once it is shown: to an application or to a workspace.
 */
sealed interface BrowseFragmentScrollDestination

data class BrowseFragmentScrollToApplication(val applicationId: ApplicationId) : BrowseFragmentScrollDestination

data class BrowseFragmentScrollToWorkspace(val workspaceId: WorkspaceId) : BrowseFragmentScrollDestination
