/*
 * Holds the values of one aiMatching.suggestions.generate analytics event and turns them into a
 * map through toMap, keyed by the same names as the properties. Every property is non-null, so the
 * map always holds all nine entries.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Analytics event: aiMatching.suggestions.generate
 */
data class AiMatchingSuggestionsGenerateBeaconEvent(
    val tableId: String,
    val columnId: String,
    val rowId: String,
    val columnForeignKeyRelationship: String,
    val symmetricColumnForeignKeyRelationship: String,
    val isSelfLinked: Boolean,
    val numForeignTableLinks: Long,
    val numForeignTableRows: Long,
    val numSuggestions: Long,
) : BeaconEventProperties {
    /**
     * This string is the event's name as reported, kept apart from the property map.
     */
    override val canonicalEventName = "aiMatching.suggestions.generate"

    /**
     * The keys are literal strings, so renaming a property does not change its emitted key; the
     * two must be kept in step by hand.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "tableId" to tableId,
        "columnId" to columnId,
        "rowId" to rowId,
        "columnForeignKeyRelationship" to columnForeignKeyRelationship,
        "symmetricColumnForeignKeyRelationship" to symmetricColumnForeignKeyRelationship,
        "isSelfLinked" to isSelfLinked,
        "numForeignTableLinks" to numForeignTableLinks,
        "numForeignTableRows" to numForeignTableRows,
        "numSuggestions" to numSuggestions,
    )
}
