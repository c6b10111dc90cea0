package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * "restrictedLicenses.licenseRequestModal.submitRequest" Beacon event.
 *
 * A user clicked the submit request button (of the license request modal)
 *
 * @property requestReasonLength The number of characters in the user's "reason for request" form submission.
 */
data class RestrictedLicensesLicenseRequestModalSubmitRequestBeaconEvent(
    val requestReasonLength: Long,
    val userType: String,
) : BeaconEventProperties {
    /**
     * The name is repeated in the KDoc above and must stay identical to it, since it is the
     * event's identity wherever this object is sent.
     */
    override val canonicalEventName = "restrictedLicenses.licenseRequestModal.submitRequest"
    override fun toMap(): Map<String, Any> {
        // Map keys match the property names exactly; renaming a property without its key splits
        // the reported data.
        return mapOf(
            "requestReasonLength" to requestReasonLength,
            "userType" to userType,
        )
    }
}
