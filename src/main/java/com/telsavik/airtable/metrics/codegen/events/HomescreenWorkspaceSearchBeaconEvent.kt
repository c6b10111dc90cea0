/*
 * Property-free beacon event for a homescreen workspace search; only its canonical name identifies
 * it.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class HomescreenWorkspaceSearchBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "homescreen.workspace.search"
}
