/*
 * Beacon event with only a constant event name and no properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

internal class UibPageOpenBeaconEvent : BeaconEventProperties {
	override val canonicalEventName: String get() = "uib.page.open"
}
