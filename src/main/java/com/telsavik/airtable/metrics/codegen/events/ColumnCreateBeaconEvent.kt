/*
 * Describes a column creation as a beacon event whose map leaves out optional details that are
 * absent. toMap first pairs every property with its key, then copies each pair unless its value is
 * null and its key appears in optionalFields. As a result, required keys always appear, even when
 * their value is an empty list.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event: column.create
 */
data class ColumnCreateBeaconEvent(
    val columnId: String?,
    val columnType: String,
    val isAiField: Boolean,
    val filtersWithoutSensitiveDataNestedFilterGroupsItemsChildFilterIds: List<String>,
    val foreignTableRollupColumnType: String?,
    val formulaTextWithoutSensitiveData: String?,
    val functionsReferenced: List<String>?,
    val origin: String?,
    val resultType: String?,
    val guidedOnboardingTemplateId: String?,
) : BeaconEventProperties {
    override val canonicalEventName = "column.create"

    /**
     * Names the keys that toMap may drop. Each one matches a nullable property, while columnType,
     * isAiField and the filters list are always sent.
     */
    override val optionalFields = listOf(
        "columnId",
        "foreignTableRollupColumnType",
        "formulaTextWithoutSensitiveData",
        "functionsReferenced",
        "origin",
        "resultType",
        "guidedOnboardingTemplateId",
    )

    override fun toMap(): Map<String, Any?> = buildMap {
        val allFields = mapOf(
            "columnId" to columnId,
            "columnType" to columnType,
            "isAiField" to isAiField,
            "filtersWithoutSensitiveDataNestedFilterGroupsItemsChildFilterIds" to filtersWithoutSensitiveDataNestedFilterGroupsItemsChildFilterIds,
            "foreignTableRollupColumnType" to foreignTableRollupColumnType,
            "formulaTextWithoutSensitiveData" to formulaTextWithoutSensitiveData,
            "functionsReferenced" to functionsReferenced,
            "origin" to origin,
            "resultType" to resultType,
            "guidedOnboardingTemplateId" to guidedOnboardingTemplateId,
        )

        // Add all fields, but omit null optional fields
        allFields.forEach { (key, value) ->
            if (value != null || key !in optionalFields) {
                // Example: with origin = null and resultType = "number", the map gets resultType
                // but no origin key, and columnType is put whatever its value.
                put(key, value)
            }
        }
    }
}
