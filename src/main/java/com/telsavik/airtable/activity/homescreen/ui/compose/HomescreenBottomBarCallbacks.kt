/*
 * Click handlers for the three bottom-bar buttons; the browse handler may take a workspace id to
 * scroll to, which defaults to null.
 */
package com.telsavik.airtable.activity.homescreen.ui.compose

import com.telsavik.airtable.core.lib.basevalues.WorkspaceId

internal interface HomescreenBottomBarCallbacks {
	fun onNotificationsButtonClicked()
	fun onBrowseButtonClicked(workspaceIdToScrollTo: WorkspaceId? = null)
	fun onHomeButtonClicked()
}
