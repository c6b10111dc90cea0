/*
 * A beacon event with no fields, so its canonical name alone sets it apart.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class GrowthDriftCloseBeaconEvent() : BeaconEventProperties {
    override val canonicalEventName: String = "growth.drift.close"
}
