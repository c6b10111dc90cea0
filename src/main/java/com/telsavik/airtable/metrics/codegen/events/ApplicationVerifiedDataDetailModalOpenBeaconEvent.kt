/*
 * Carries the three required identifiers logged when the detail modal opens, with a fixed event
 * name; toMap returns them keyed by their property names, so no key is ever omitted.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ApplicationVerifiedDataDetailModalOpenBeaconEvent(
	/** The enterpriseAccountId */
	val enterpriseAccountId: String,
	/** The applicationId */
	val applicationId: String,
	/** The shareId */
	val shareId: String,
) : BeaconEventProperties {
	override val canonicalEventName: String = "application.verifiedData.detailModal.open"
	override fun toMap(): Map<String, Any?> = mapOf(
        "enterpriseAccountId" to this.enterpriseAccountId,
        "applicationId" to this.applicationId,
        "shareId" to this.shareId,
    )

}
