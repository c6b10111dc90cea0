package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires when clicking on a search result
 */
public class HomescreenSearchbarSearchClickBeaconEvent : BeaconEventProperties {
  /**
   * Records only that a result was clicked, not which result or query.
   */
  override val canonicalEventName: String = "homescreen.searchbar.search.click"
}
