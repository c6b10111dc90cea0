package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User toggles whether the view may be synced outside the enterprise
 */
public data class ViewShareSyncAllowSyncOutsideEnterpriseToggleBeaconEvent(
  public val viewId: String,
  public val isAllowed: Boolean,
  public val entrypoint: String?,
) : BeaconEventProperties {
  /**
   * Only entrypoint may be dropped. isAllowed is a non-null Boolean, so false is still sent.
   */
  public override val optionalFields: List<String> = listOf(
    "entrypoint",
  )

  /**
   * For example, a call with entrypoint null yields only viewId and isAllowed, with this name
   * attached.
   */
  public override val canonicalEventName: String = "view.share.sync.allowSyncOutsideEnterprise.toggle"

  // Optional fields without a value are left out
  public override fun toMap(): Map<String, Any?> = mapOf(
    "viewId" to viewId,
    "isAllowed" to isAllowed,
    "entrypoint" to entrypoint,
  ).filter { (key, value) -> value != null || key !in optionalFields }
}
