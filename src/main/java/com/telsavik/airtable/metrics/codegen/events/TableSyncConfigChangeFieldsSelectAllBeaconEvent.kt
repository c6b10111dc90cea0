/*
 * Marks selecting every synced field; having no properties, it overrides only the event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class TableSyncConfigChangeFieldsSelectAllBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "table.sync.config.change.fields.selectAll"
}
