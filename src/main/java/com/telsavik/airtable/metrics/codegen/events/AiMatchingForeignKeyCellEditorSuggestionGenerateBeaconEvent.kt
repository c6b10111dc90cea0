/*
 * Carries the data for one beacon event about an AI-generated foreign-row suggestion in a
 * foreign-key cell editor, exposing a fixed event name and a map of all thirteen properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiMatchingForeignKeyCellEditorSuggestionGenerateBeaconEvent(
  val tableId: String,
  val columnId: String,
  val rowId: String,
  val suggestedForeignRowId: String,
  val columnForeignKeyRelationship: String,
  val symmetricColumnForeignKeyRelationship: String,
  val isSelfLinked: Boolean,
  val numForeignTableLinks: Long,
  val numForeignTableRows: Long,
  val confidence: Long,
  val suggestionRank: Long,
  val aiSuggestionStrategy: String,
  val numSuggestions: Long,
) : BeaconEventProperties {
  /**
   * The name is a constant string, so every instance reports the same event name whatever its
   * field values.
   */
  override val canonicalEventName: String
    get() = "aiMatching.foreignKeyCellEditor.suggestion.generate"

  /**
   * Keys match the property names exactly and values keep their Kotlin types rather than becoming
   * strings; mapOf keeps this declaration order when iterated.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "tableId" to tableId,
    "columnId" to columnId,
    "rowId" to rowId,
    "suggestedForeignRowId" to suggestedForeignRowId,
    "columnForeignKeyRelationship" to columnForeignKeyRelationship,
    "symmetricColumnForeignKeyRelationship" to symmetricColumnForeignKeyRelationship,
    "isSelfLinked" to isSelfLinked,
    "numForeignTableLinks" to numForeignTableLinks,
    "numForeignTableRows" to numForeignTableRows,
    "confidence" to confidence,
    "suggestionRank" to suggestionRank,
    "aiSuggestionStrategy" to aiSuggestionStrategy,
    "numSuggestions" to numSuggestions,
  )
}
