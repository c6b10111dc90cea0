/*
 * An event with no properties: it sets only its canonical name and inherits everything else from
 * BeaconEventProperties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class CalendarNavigateDatePickerBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "calendar.navigate.datePicker"
}
