/*
 * Declares callbacks for page bundle creation, update and destruction, each receiving the bundle's
 * id and its application id; the create and update payloads may be null.
 */
package com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.http.models.realtime.ApiPageBundleCreatePayload
import com.telsavik.http.models.realtime.ApiPageBundleUpdateChangesPayload

interface PageBundleChangeDelegate {
	fun onPageBundleCreated(
		pageBundleId: PageBundleId,
		applicationId: ApplicationId,
		createdPayload: ApiPageBundleCreatePayload?
	)

	fun onPageBundleUpdated(
		pageBundleId: PageBundleId,
		applicationId: ApplicationId,
		updates: ApiPageBundleUpdateChangesPayload?
	)

	/**
	 * Unlike the other two callbacks, this one receives no payload object, only a Boolean flag.
	 */
	fun onPageBundleDestroyed(
		pageBundleId: PageBundleId,
		applicationId: ApplicationId,
		destroyed: Boolean
	)
}
