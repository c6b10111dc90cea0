/*
 * Defines the settings table-change beacon, a plain class with no properties, so two instances
 * compare equal only when they are the same object.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Metric event for blockInstallation.chart.settings.table.change
 */
class BlockInstallationChartSettingsTableChangeBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "blockInstallation.chart.settings.table.change"
}
