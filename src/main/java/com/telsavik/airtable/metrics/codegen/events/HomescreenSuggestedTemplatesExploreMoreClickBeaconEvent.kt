package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires when clicking the "explore more" link in the template section
 */
public class HomescreenSuggestedTemplatesExploreMoreClickBeaconEvent : BeaconEventProperties {
  /**
   * Only the link click is counted; which templates were shown is not recorded.
   */
  override val canonicalEventName: String = "homescreen.suggestedTemplates.exploreMore.click"
}
