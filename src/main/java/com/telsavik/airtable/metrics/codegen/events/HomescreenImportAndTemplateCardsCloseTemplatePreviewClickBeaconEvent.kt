/*
 * Models the close-template-preview click as an event with a fixed canonical name and a single
 * explore application id property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User clicks button to close the template preview
 *
 */
public data class HomescreenImportAndTemplateCardsCloseTemplatePreviewClickBeaconEvent(
  val exploreApplicationId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "homescreen.importAndTemplateCards.closeTemplatePreview.click"

  /**
   * Returns one entry keyed by the property's own name.
   */
  override fun toMap(): kotlin.collections.Map<String, Any> {
    return mapOf(
      "exploreApplicationId" to exploreApplicationId
    )
    }
  }
