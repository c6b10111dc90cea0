/*
 * Names the column.configMenu.colorChange.click event; it holds no fields and does not override
 * toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ColumnConfigMenuColorChangeClickBeaconEvent : BeaconEventProperties {
  override val canonicalEventName = "column.configMenu.colorChange.click"
}
