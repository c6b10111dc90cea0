package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User clicks button to view all import options
 *
 */
public class HomescreenImportAndTemplateCardsSeeAllImportOptionsClickBeaconEvent : BeaconEventProperties
    {
  // Sends only the event name; no import source is attached until an option is selected.
  override val canonicalEventName: String = "homescreen.importAndTemplateCards.seeAllImportOptions.click"
  }
