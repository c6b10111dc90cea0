/*
 * Models the install-template click as an event carrying the explore application id, under a fixed
 * canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User clicks button to start installing a template
 *
 */
public data class HomescreenImportAndTemplateCardsInstallTemplateClickBeaconEvent(
  val exploreApplicationId: String,
) : BeaconEventProperties {
  /**
   * Same value for every instance; only the id varies.
   */
  override val canonicalEventName: String = "homescreen.importAndTemplateCards.installTemplate.click"

  override fun toMap(): kotlin.collections.Map<String, Any> {
    return mapOf(
      "exploreApplicationId" to exploreApplicationId
    )
    }
  }
