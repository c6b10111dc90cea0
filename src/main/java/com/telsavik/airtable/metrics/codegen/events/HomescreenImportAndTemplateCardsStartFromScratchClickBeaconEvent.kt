package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User clicks button to start creating a base from scratch
 *
 */
public class HomescreenImportAndTemplateCardsStartFromScratchClickBeaconEvent : BeaconEventProperties {
  /**
   * Carries no properties; only the fact of the click is logged.
   */
  override val canonicalEventName: String = "homescreen.importAndTemplateCards.startFromScratch.click"
  }
