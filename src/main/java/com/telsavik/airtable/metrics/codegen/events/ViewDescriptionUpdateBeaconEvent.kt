/*
 * An event with no fields, whose only override is the name "view.description.update".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ViewDescriptionUpdateBeaconEvent() : BeaconEventProperties {
    override val canonicalEventName: String = "view.description.update"
    
}
