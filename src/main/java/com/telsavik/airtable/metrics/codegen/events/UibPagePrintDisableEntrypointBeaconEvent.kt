/*
 * Beacon event with no properties, identified only by its constant canonicalEventName string.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

internal class UibPagePrintDisableEntrypointBeaconEvent : BeaconEventProperties {
	override val canonicalEventName: String get() = "uib.page.print.disableEntrypoint"
}
