/*
 * Beacon event, with no properties, for a click on the form success image.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class FormSuccessImageClickBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "form.success.image.click"
}
