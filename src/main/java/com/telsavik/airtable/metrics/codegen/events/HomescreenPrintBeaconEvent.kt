/*
 * Marks a homescreen print action by event name alone, with no fields of its own.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Home - print
 */
class HomescreenPrintBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "homescreen.print"
}
