/*
 * Models copying an invite link as a beacon event and turns its five properties into a map,
 * leaving out the nullable userId and isOwner when they are null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class ApplicationInviteLinkCopyBeaconEvent(
  public val userId: String?,
  public val applicationId: String,
  public val isOwner: Boolean?,
  public val inviteId: String,
  public val permissionLevel: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "application.invite.link.copy"

  override val optionalFields: List<String> = listOf("userId", "isOwner")

  override fun toMap(): kotlin.collections.Map<String, Any?> {
    val fields = mapOf(
        "userId" to userId,
        "applicationId" to applicationId,
        "isOwner" to isOwner,
        "inviteId" to inviteId,
        "permissionLevel" to permissionLevel,
    )
    // Example: with userId null and isOwner false, the map keeps four entries, since false is not
    // null.
    return fields.filterNot { (key, value) -> value == null && key in optionalFields }
  }
}
