/*
 * Models the open-template-preview click as an event with a fixed canonical name and one explore
 * application id property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User clicks button to display the template preview
 *
 */
public data class HomescreenImportAndTemplateCardsOpenTemplatePreviewClickBeaconEvent(
  val exploreApplicationId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "homescreen.importAndTemplateCards.openTemplatePreview.click"

  /**
   * Exposes the id as a single entry keyed exploreApplicationId.
   */
  override fun toMap(): kotlin.collections.Map<String, Any> {
    return mapOf(
      "exploreApplicationId" to exploreApplicationId
    )
    }
  }
