/*
 * Records a homescreen sort change; origin is always mapped, while sortBy and sortDirection are
 * left out when null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class HomescreenConfigureSortBeaconEvent(
    val origin: String,
    val sortBy: String?,
    val sortDirection: String?,
) : BeaconEventProperties {
    override val canonicalEventName = "homescreen.configure.sort"
    override val optionalFields = listOf("sortBy", "sortDirection")
    /**
     * For example, origin "menu", sortBy null and sortDirection "asc" yield a map holding only
     * origin and sortDirection.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "origin" to origin,
        "sortBy" to sortBy,
        "sortDirection" to sortDirection,
    ).filter { (key, value) -> value != null || key !in optionalFields }
}
