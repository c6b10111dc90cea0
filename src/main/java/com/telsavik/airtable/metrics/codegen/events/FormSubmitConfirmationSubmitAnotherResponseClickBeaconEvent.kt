/*
 * Beacon event, with no properties, for clicking submit another response after a form submission.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class FormSubmitConfirmationSubmitAnotherResponseClickBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "form.submitConfirmation.submitAnotherResponse.click"
}
