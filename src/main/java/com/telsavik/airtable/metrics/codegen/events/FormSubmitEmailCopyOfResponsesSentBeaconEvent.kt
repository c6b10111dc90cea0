/*
 * Beacon event, with no properties, recording that an emailed copy of responses was sent.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class FormSubmitEmailCopyOfResponsesSentBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "form.submit.emailCopyOfResponses.sent"
}
