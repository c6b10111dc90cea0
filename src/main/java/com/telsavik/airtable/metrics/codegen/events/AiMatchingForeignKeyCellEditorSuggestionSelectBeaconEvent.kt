/*
 * Describes the beacon event for choosing a suggested foreign row in a foreign key cell editor. It
 * records the cell's ids, both sides of the link relationship, confidence, rank, strategy and
 * timing. toMap turns these into a name-to-value map under the fixed canonical event name, and it
 * uses optionalFields to decide which null entries drop out.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiMatchingForeignKeyCellEditorSuggestionSelectBeaconEvent(
    val tableId: String,
    val columnId: String,
    val rowId: String,
    val suggestedForeignRowId: String,
    val columnForeignKeyRelationship: String,
    val symmetricColumnForeignKeyRelationship: String,
    val isSelfLinked: Boolean,
    val confidence: Long,
    val suggestionRank: Long,
    val aiSuggestionStrategy: String,
    val numExistingLinkedRecords: Long,
    val isFormSubmission: Boolean,
    val timeOpenSeconds: Long?,
) : BeaconEventProperties {

    /**
     * The same for every instance, and not one of the entries toMap returns.
     */
    override val canonicalEventName = "aiMatching.foreignKeyCellEditor.suggestion.select"

    /**
     * Names here must match toMap keys exactly; with timeOpenSeconds null the map has 12 entries
     * instead of 13.
     */
    override val optionalFields: List<String> = listOf("timeOpenSeconds")

    // Optional fields are left out of the map when they have no value.
    override fun toMap(): Map<String, Any?> = mapOf(
        "tableId" to tableId,
        "columnId" to columnId,
        "rowId" to rowId,
        "suggestedForeignRowId" to suggestedForeignRowId,
        "columnForeignKeyRelationship" to columnForeignKeyRelationship,
        "symmetricColumnForeignKeyRelationship" to symmetricColumnForeignKeyRelationship,
        "isSelfLinked" to isSelfLinked,
        "confidence" to confidence,
        "suggestionRank" to suggestionRank,
        "aiSuggestionStrategy" to aiSuggestionStrategy,
        "numExistingLinkedRecords" to numExistingLinkedRecords,
        "isFormSubmission" to isFormSubmission,
        "timeOpenSeconds" to timeOpenSeconds,
    ).filterNot { (k, v) -> v == null && k in optionalFields }
}
