package com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate

import com.telsavik.http.models.realtime.ApiPageBundleCreatePayload
import com.telsavik.http.models.realtime.ApiPageBundleUpdateChangesPayload

/**
 * Receives realtime page bundle events for one application, keyed by pageBundleId.
 */
interface PageBundleChangeDelegate {
	fun onPageBundleCreated(
		pageBundleId: String,
		applicationId: String,
		createdPayload: ApiPageBundleCreatePayload
	)

	fun onPageBundleUpdated(
		pageBundleId: String,
		applicationId: String,
		updates: ApiPageBundleUpdateChangesPayload
	)

	/**
	 * The destroyed flag is passed on as received; this interface puts no rule on its value.
	 */
	fun onPageBundleDestroyed(
		pageBundleId: String,
		applicationId: String,
		destroyed: Boolean
	)
}
