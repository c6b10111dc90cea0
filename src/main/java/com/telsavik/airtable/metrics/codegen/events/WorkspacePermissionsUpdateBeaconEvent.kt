/*
 * Packages a workspace permission change as a data class; toMap turns its fields into a map keyed
 * by field name, filtered against optionalFields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * [Workspace] Workspace Permission Updated
 */
public data class WorkspacePermissionsUpdateBeaconEvent(
  val formerPermissionLevel: String?,
  val permissionLevel: String,
  val collaboratorUserId: String?,
  val collaboratorInviteId: String?,
  val groupId: String?,
) : BeaconEventProperties {
  /**
   * Entries must match the toMap keys exactly. With only permissionLevel and groupId set, toMap
   * returns two entries, because the three null fields are listed here.
   */
  override val optionalFields: List<String> =
    listOf("formerPermissionLevel", "collaboratorUserId", "collaboratorInviteId", "groupId")

  override val canonicalEventName: String
    get() = "workspace.permissions.update"

  // Optional fields without a value are left out of the map
  override fun toMap(): Map<String, Any?> =
    mapOf(
      "formerPermissionLevel" to formerPermissionLevel,
      "permissionLevel" to permissionLevel,
      "collaboratorUserId" to collaboratorUserId,
      "collaboratorInviteId" to collaboratorInviteId,
      "groupId" to groupId,
    ).filterNot { (key, value) -> value == null && optionalFields.contains(key) }
}
