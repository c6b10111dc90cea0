/*
 * A beacon event with no properties, for the web clipper closing; it overrides only the event
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class ExternalWebClipperCloseBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "external.webClipper.close"
}
