package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Table create
 *
 * @param origin Where the table creation is coming from
 * @param numRows num rows
 * @param withCustomNumColumns Num columns
 * @param guidedOnboardingTemplateId ID of the guided onboarding template the table is from (if applicable)
 */
public data class TableCreateBeaconEvent(
    public val origin: String,
    public val numRows: Long,
    public val withCustomNumColumns: Long?,
    public val guidedOnboardingTemplateId: String?,
) : BeaconEventProperties {
    /**
     * Only keys listed here may be dropped when their value is null.
     */
    override val optionalFields: List<String> = listOf("withCustomNumColumns", "guidedOnboardingTemplateId")

    /**
     * Dotted name under which table creation is logged.
     */
    override val canonicalEventName: String = "table.create"

    /**
     * The return type allows null values, since a null whose key is missing from optionalFields
     * would still be written.
     */
    override fun toMap(): Map<String, Any?> = buildMap {
        // The full map is built first, then filtered into the result, keeping the order of the
        // keys.
        mapOf(
            "origin" to origin,
            "numRows" to numRows,
            "withCustomNumColumns" to withCustomNumColumns,
            "guidedOnboardingTemplateId" to guidedOnboardingTemplateId,
        ).forEach { (key, value) ->
            // Optional fields without a value are left out of the map
            if (value == null && optionalFields.contains(key)) return@forEach
            // With withCustomNumColumns null and numRows 5, the result holds origin, numRows and
            // guidedOnboardingTemplateId only if it is set.
            this[key] = value
        }
    }
}
