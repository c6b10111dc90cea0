package com.telsavik.airtable.component.applicationslist

interface ApplicationsAdapterV2ClickHandler {
	/**
	 * Suffixed names come from inline value-class parameters and are the names implementers must
	 * override.
	 */
	fun onWorkspaceClicked_pEfWE20(workspaceId: String)

	fun onApplicationLongClicked_TKaKYUg(applicationId: String)

	fun onApplicationClicked_TKaKYUg(applicationId: String)

	fun onPageBundleClicked_GTal6Fc(applicationId: String, pageBundleId: String)
}
