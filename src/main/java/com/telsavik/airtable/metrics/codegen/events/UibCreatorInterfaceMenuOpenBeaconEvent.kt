/*
 * Signals the interface menu opening; it has no fields, so it keeps the interface's default toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class UibCreatorInterfaceMenuOpenBeaconEvent: BeaconEventProperties {
    override val canonicalEventName = "uib.creator.interface.menu.open"
}
