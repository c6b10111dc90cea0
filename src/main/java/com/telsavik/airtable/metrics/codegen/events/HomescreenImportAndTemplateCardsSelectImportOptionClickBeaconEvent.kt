/*
 * Models the select-import-option click as an event whose only property is the import source
 * string, sent under a fixed canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User clicks button to start import flow
 *
 */
public data class HomescreenImportAndTemplateCardsSelectImportOptionClickBeaconEvent(
  val importSource: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "homescreen.importAndTemplateCards.selectImportOption.click"

  /**
   * Returns one entry, keyed importSource.
   */
  override fun toMap(): kotlin.collections.Map<String, Any> {
    return mapOf(
      "importSource" to importSource
    )
    }
  }
