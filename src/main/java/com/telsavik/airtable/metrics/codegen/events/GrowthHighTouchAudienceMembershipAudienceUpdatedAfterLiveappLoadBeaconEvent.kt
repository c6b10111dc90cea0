package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Emitted when a user's audience membership changes after liveapp load.
 *
 *
 * Generated from: growth.highTouch.audienceMembership.audienceUpdatedAfterLiveappLoad
 */
public data class GrowthHighTouchAudienceMembershipAudienceUpdatedAfterLiveappLoadBeaconEvent(
  /**
   * Previous list of user's applicable audiences before the change.
   *
   */
  public val oldAudiences: List<String>,
  /**
   * Current list of user's applicable audiences after the change.
   *
   */
  public val newAudiences: List<String>,
) : BeaconEventProperties {
  /**
   * The canonical event name for this event.
   */
  override val canonicalEventName: String =
      "growth.highTouch.audienceMembership.audienceUpdatedAfterLiveappLoad"

  /**
   * Converts this event properties to a map for storage.
   */
  override fun toMap(): Map<String, Any> =
      mapOf(
        "oldAudiences" to oldAudiences,
        "newAudiences" to newAudiences,
      )
}
