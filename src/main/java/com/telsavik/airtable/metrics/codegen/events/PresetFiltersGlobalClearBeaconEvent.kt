package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Removed all preset filter traits from the whole application
 */
class PresetFiltersGlobalClearBeaconEvent() : BeaconEventProperties {
    /**
     * This class declares no fields and differs from the dropdown clear event only in this name.
     */
    override val canonicalEventName: String = "presetFilters.global.clear"
}
