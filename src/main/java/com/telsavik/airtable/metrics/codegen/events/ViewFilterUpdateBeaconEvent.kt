/*
 * Beacon event properties for a view filter update, holding lists of child filter IDs from before
 * and after the change.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewFilterUpdateBeaconEvent(
    val formerFiltersWithoutSensitiveDataNestedFilterGroupsItemsChildFilterIds: List<String>,
    val filtersWithoutSensitiveDataNestedFilterGroupsItemsChildFilterIds: List<String>,
) : BeaconEventProperties {
    override val canonicalEventName: String = "view.filter.update"

    /**
     * Keys match the property names exactly, and each list goes into the map as it is, so an empty
     * list stays empty.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "formerFiltersWithoutSensitiveDataNestedFilterGroupsItemsChildFilterIds" to formerFiltersWithoutSensitiveDataNestedFilterGroupsItemsChildFilterIds,
        "filtersWithoutSensitiveDataNestedFilterGroupsItemsChildFilterIds" to filtersWithoutSensitiveDataNestedFilterGroupsItemsChildFilterIds,
    )
}
