/*
 * An event with no constructor properties; it overrides only the canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class DateDependenciesRecalculateBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "dateDependencies.recalculate"
}
