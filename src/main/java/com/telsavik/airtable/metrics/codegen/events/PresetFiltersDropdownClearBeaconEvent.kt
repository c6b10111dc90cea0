package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Removed all preset filter traits from the dropdown
 */
class PresetFiltersDropdownClearBeaconEvent() : BeaconEventProperties {
    /**
     * This class declares no fields and no toMap override, so it supplies only its name.
     */
    override val canonicalEventName: String = "presetFilters.dropdown.clear"
}
