/*
 * Gives this beacon event the fixed canonical name "table.sync.config.removeSource" and nothing
 * else.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class TableSyncConfigRemoveSourceBeaconEvent : BeaconEventProperties {
	override val canonicalEventName = "table.sync.config.removeSource"
}
