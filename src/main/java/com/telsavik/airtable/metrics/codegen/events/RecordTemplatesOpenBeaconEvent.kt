/*
 * Names the record templates open event, which has no fields and does not override toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * recordTemplates.open
 */
class RecordTemplatesOpenBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "recordTemplates.open"
}
