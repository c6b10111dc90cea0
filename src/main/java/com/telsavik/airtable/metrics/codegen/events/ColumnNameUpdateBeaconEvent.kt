/*
 * Defines a column name update beacon event with no properties; it overrides only its canonical
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ColumnNameUpdateBeaconEvent : BeaconEventProperties {

  override val canonicalEventName = "column.name.update"
}
