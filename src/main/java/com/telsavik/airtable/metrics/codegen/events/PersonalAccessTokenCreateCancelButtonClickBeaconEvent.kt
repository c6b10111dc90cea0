/*
 * Represents a click on the cancel button while creating a personal access token; toMap yields
 * only the originatingCallerContext string under its own key.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class PersonalAccessTokenCreateCancelButtonClickBeaconEvent(val originatingCallerContext: String) : BeaconEventProperties {
    override val canonicalEventName: String = "personalAccessToken.create.cancelButton.click"
    override fun toMap(): Map<String, Any?> = mapOf("originatingCallerContext" to originatingCallerContext)
}
