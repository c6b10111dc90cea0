/*
 * Gives this beacon event the fixed canonical name "table.sync.config.removeSource.confirm" and
 * nothing else.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class TableSyncConfigRemoveSourceConfirmBeaconEvent : BeaconEventProperties {
	override val canonicalEventName = "table.sync.config.removeSource.confirm"
}
