/*
 * Gives this beacon event the fixed canonical name "table.sync.config.remove.confirm" and nothing
 * else.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class TableSyncConfigRemoveConfirmBeaconEvent : BeaconEventProperties {
	override val canonicalEventName = "table.sync.config.remove.confirm"
}
