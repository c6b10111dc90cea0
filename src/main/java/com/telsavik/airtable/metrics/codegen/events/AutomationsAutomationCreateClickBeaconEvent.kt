package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * @param recipeId The ID for the automation recipe used to create this workflow, if any. Left out of [toMap] when null
 * @param sidebarRecipeSuggestionIndex Position of the used recipe in the sidebar suggestions. Left out of [toMap] when null
 * @param viewConfigRecipeSuggestionIndex Position of the used recipe in the view config suggestions. Left out of [toMap] when null
 * @param columnConfigRecipeSuggestionIndex Position of the used recipe in the column config suggestions. Left out of [toMap] when null
 */
public data class AutomationsAutomationCreateClickBeaconEvent(
  public val workflowId: String,
  public val origin: String,
  public val numExistingWorkflows: Long,
  public val recipeId: String?,
  public val sidebarRecipeSuggestionIndex: Long?,
  public val viewConfigRecipeSuggestionIndex: Long?,
  public val columnConfigRecipeSuggestionIndex: Long?,
) : BeaconEventProperties {
  /**
   * Each entry must equal a toMap key spelling; the four nullable properties are listed, so any of
   * them may be absent from the result.
   */
  override val optionalFields: List<String> = listOf("recipeId", "sidebarRecipeSuggestionIndex",
      "viewConfigRecipeSuggestionIndex", "columnConfigRecipeSuggestionIndex")

  /**
   * Event name sent with these properties; it is fixed per class, not derived from the class name.
   */
  override val canonicalEventName: String = "automations.automation.create.click"

  override fun toMap(): Map<String, Any?> {
    val map = mapOf<String, Any?>(
            "workflowId" to workflowId,
            "origin" to origin,
            "numExistingWorkflows" to numExistingWorkflows,
            "recipeId" to recipeId,
            "sidebarRecipeSuggestionIndex" to sidebarRecipeSuggestionIndex,
            "viewConfigRecipeSuggestionIndex" to viewConfigRecipeSuggestionIndex,
            "columnConfigRecipeSuggestionIndex" to columnConfigRecipeSuggestionIndex,
          )
    // Drops a null optional entry, so a click with no recipe yields only workflowId, origin and
    // numExistingWorkflows; a zero index is not null and stays.
    return map.filterNot { (k, v) -> v == null && k in optionalFields }
  }
}
