/*
 * Names the calendar.record.add event; it holds no fields and defines no toMap of its own.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class CalendarRecordAddBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "calendar.record.add"
}
