/*
 * Reports one required list of strings as the only entry of the property map, keyed by the
 * parameter's own name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Properties that are part of the BeaconEvent for "view.filter.destroy"
 */
public data class ViewFilterDestroyBeaconEvent(
    val formerFiltersWithoutSensitiveDataNestedFilterGroupsItemsChildFilterIds: List<String>,
) : BeaconEventProperties {
     override val canonicalEventName: String = "view.filter.destroy"
     /**
      * The class does not override optionalFields, so no key is dropped, and an empty list still
      * produces one entry.
      */
     override fun toMap(): Map<String, Any?> = mapOf(
        "formerFiltersWithoutSensitiveDataNestedFilterGroupsItemsChildFilterIds" to formerFiltersWithoutSensitiveDataNestedFilterGroupsItemsChildFilterIds,
    )
}
