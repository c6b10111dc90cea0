package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User clicks button to browse all available templates
 *
 */
public class HomescreenImportAndTemplateCardsBrowseAllTemplatesClickBeaconEvent : BeaconEventProperties
    {
  // Has no properties, so the click is counted without knowing which template list was shown.
  override val canonicalEventName: String = "homescreen.importAndTemplateCards.browseAllTemplates.click"
  }
