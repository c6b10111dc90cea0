/*
 * Beacon event that carries no properties and is identified only by its constant
 * canonicalEventName.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

internal class UibPagePersistentSettingsLoadBeaconEvent : BeaconEventProperties {
	override val canonicalEventName: String get() = "uib.page.persistentSettings.load"
}
