/*
 * Packages the counts and identifiers from a refine step of an AI app-setup outline as one event
 * record for the shared BeaconEventProperties interface. Callers fill the fourteen nullable
 * constructor values, and toMap turns them into a name-to-value map. Because every key that toMap
 * emits is also listed in optionalFields, every null value is left out of that map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiAppSetupCreationOutlineRefineBeaconEvent(
  val promptCorrelationId: String?,
  val rootSessionId: String?,
  val numberOfBusinessObjectsBeforeRefine: Long?,
  val numberOfImportedBusinessObjectsBeforeRefine: Long?,
  val numberOfSuggestedBusinessObjectsMatched: Long?,
  val numberOfSuggestedImportedBusinessObjectsMatched: Long?,
  val numberOfCustomBusinessObjectsAdded: Long?,
  val numberOfExistingBusinessObjectsMatched: Long?,
  val numberOfExistingImportedBusinessObjectsMatched: Long?,
  val numberOfWorkflowsBeforeRefine: Long?,
  val numberOfSuggestedWorkflowsMatched: Long?,
  val numberOfCustomWorkflowsAdded: Long?,
  val origin: String?,
  val entrypointSurface: String?,
) : BeaconEventProperties {
  /**
   * Fixed event name, the same for every instance whatever the field values are.
   */
  override val canonicalEventName = "ai.appSetup.creation.outline.refine"
  /**
   * Each string must exactly match a key written in toMap. A key missing from this list would keep
   * a null entry in the map instead of being dropped.
   */
  override val optionalFields: List<String> = listOf("promptCorrelationId", "rootSessionId", "numberOfBusinessObjectsBeforeRefine", "numberOfImportedBusinessObjectsBeforeRefine", "numberOfSuggestedBusinessObjectsMatched", "numberOfSuggestedImportedBusinessObjectsMatched", "numberOfCustomBusinessObjectsAdded", "numberOfExistingBusinessObjectsMatched", "numberOfExistingImportedBusinessObjectsMatched", "numberOfWorkflowsBeforeRefine", "numberOfSuggestedWorkflowsMatched", "numberOfCustomWorkflowsAdded", "origin", "entrypointSurface")

  /**
   * Example: with origin = "x" and all other fields null, the result is {"origin": "x"}. The
   * filter builds a new map and keeps the insertion order of the entries that remain.
   */
  override fun toMap(): Map<String, Any?> {
    return mutableMapOf<String, Any?>(
      "promptCorrelationId" to promptCorrelationId,
      "rootSessionId" to rootSessionId,
      "numberOfBusinessObjectsBeforeRefine" to numberOfBusinessObjectsBeforeRefine,
      "numberOfImportedBusinessObjectsBeforeRefine" to numberOfImportedBusinessObjectsBeforeRefine,
      "numberOfSuggestedBusinessObjectsMatched" to numberOfSuggestedBusinessObjectsMatched,
      "numberOfSuggestedImportedBusinessObjectsMatched" to numberOfSuggestedImportedBusinessObjectsMatched,
      "numberOfCustomBusinessObjectsAdded" to numberOfCustomBusinessObjectsAdded,
      "numberOfExistingBusinessObjectsMatched" to numberOfExistingBusinessObjectsMatched,
      "numberOfExistingImportedBusinessObjectsMatched" to numberOfExistingImportedBusinessObjectsMatched,
      "numberOfWorkflowsBeforeRefine" to numberOfWorkflowsBeforeRefine,
      "numberOfSuggestedWorkflowsMatched" to numberOfSuggestedWorkflowsMatched,
      "numberOfCustomWorkflowsAdded" to numberOfCustomWorkflowsAdded,
      "origin" to origin,
      "entrypointSurface" to entrypointSurface,
    ).filter { it.value != null || it.key !in optionalFields }
  }
}
