/*
 * Names the record templates close event, which carries no fields and does not override toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * recordTemplates.close
 */
class RecordTemplatesCloseBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "recordTemplates.close"
}
