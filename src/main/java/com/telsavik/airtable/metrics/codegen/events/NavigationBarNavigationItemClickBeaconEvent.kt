/*
 * Records a navigation item click with the surfaces before and after and whether navigation
 * succeeded; toMap reads optionalFields to decide which null entries to drop.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class NavigationBarNavigationItemClickBeaconEvent(
  val userId: String?,
  val workspaceId: String?,
  val isOwner: Boolean?,
  val currentApplicationSurface: String,
  val nextApplicationSurface: String,
  val navigationSucceeded: Boolean,
) : BeaconEventProperties {
  override val canonicalEventName: String = "navigationBar.navigationItem.click"
  /**
   * The filter drops an entry only when it is null and its key is listed here. For example, userId
   * null, workspaceId "w1" and isOwner null give a four-key map.
   */
  override val optionalFields: List<String> = listOf("userId", "workspaceId", "isOwner")

  // Optional fields without a value are left out of the map.
  override fun toMap(): Map<String, Any?> = mapOf(
    "userId" to userId,
    "workspaceId" to workspaceId,
    "isOwner" to isOwner,
    "currentApplicationSurface" to currentApplicationSurface,
    "nextApplicationSurface" to nextApplicationSurface,
    "navigationSucceeded" to navigationSucceeded,
  ).filter { (key, value) -> !(value == null && optionalFields.contains(key)) }
}
