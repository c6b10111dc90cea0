/*
 * Beacon event for a click on the form submit-confirmation call-to-action; its one property, the
 * clicked text, becomes the single map entry.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class FormSubmitConfirmationCtaClickBeaconEvent(
    /**
     * The text of the clicked call-to-action.
     */
    val text: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "form.submitConfirmation.cta.click"

    override fun toMap(): Map<String, Any> = mapOf(
        "text" to text,
    )
}
