/*
 * Reports one required list of filter ids, placed in the map under the parameter's own name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Properties that are part of the BeaconEvent for "view.filter.create"
 */
public data class ViewFilterCreateBeaconEvent(
    val filtersWithoutSensitiveDataNestedFilterGroupsItemsChildFilterIds: List<String>,
) : BeaconEventProperties {
     override val canonicalEventName: String = "view.filter.create"
     /**
      * Nothing is removed here, so an empty list is still emitted as the map's single entry.
      */
     override fun toMap(): Map<String, Any?> = mapOf(
        "filtersWithoutSensitiveDataNestedFilterGroupsItemsChildFilterIds" to filtersWithoutSensitiveDataNestedFilterGroupsItemsChildFilterIds,
    )
}
