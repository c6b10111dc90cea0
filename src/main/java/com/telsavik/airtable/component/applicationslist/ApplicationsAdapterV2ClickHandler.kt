/*
 * Receives click events from the applications list as typed ids. A page bundle click carries an
 * application id together with the page bundle id.
 */
package com.telsavik.airtable.component.applicationslist

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId

interface ApplicationsAdapterV2ClickHandler {
	fun onWorkspaceClicked(workspaceId: WorkspaceId)

	fun onApplicationLongClicked(applicationId: ApplicationId)

	fun onApplicationClicked(applicationId: ApplicationId)

	fun onPageBundleClicked(applicationId: ApplicationId, pageBundleId: PageBundleId)
}
