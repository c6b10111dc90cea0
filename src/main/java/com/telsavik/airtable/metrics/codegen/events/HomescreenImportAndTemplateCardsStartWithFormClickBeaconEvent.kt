package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User clicks button to start creating form
 *
 */
public class HomescreenImportAndTemplateCardsStartWithFormClickBeaconEvent : BeaconEventProperties {
  /**
   * Sends just the name; which form gets created is not part of this event.
   */
  override val canonicalEventName: String = "homescreen.importAndTemplateCards.startWithForm.click"
  }
