package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Emitted when a user's audience membership is determined.
 *
 *
 * Generated from: growth.highTouch.audienceMembership
 */
public data class GrowthHighTouchAudienceMembershipBeaconEvent(
  /**
   * List of user's applicable audiences.
   *
   */
  public val applicableAudiences: List<String>,
) : BeaconEventProperties {
  /**
   * The canonical event name for this event.
   */
  override val canonicalEventName: String = "growth.highTouch.audienceMembership"

  /**
   * Converts this event properties to a map for storage.
   */
  override fun toMap(): Map<String, Any> =
      mapOf(
        "applicableAudiences" to applicableAudiences,
      )
}
