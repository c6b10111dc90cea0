/*
 * Defines a beacon event with no properties; it overrides only its canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ColumnLockUpdateBeaconEvent : BeaconEventProperties {

  override val canonicalEventName = "column.lock.update"
}
