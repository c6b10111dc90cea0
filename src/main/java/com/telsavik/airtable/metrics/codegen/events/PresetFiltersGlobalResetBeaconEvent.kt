package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Event fired when the preset filters are globally reset.
 */
class PresetFiltersGlobalResetBeaconEvent : BeaconEventProperties {
    /**
     * Dotted canonical name; these events carry no properties, so only the name identifies them.
     */
    override val canonicalEventName: String = "presetFilters.global.reset"
}
