/*
 * Records a group collaborator's permission change as beacon event properties, matching the
 * individual-collaborator event except that the target is identified by groupId and the canonical
 * name differs.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * A user has changed a permission level of a group collaborator in the UI.
 */
public data class SharingDialogChangeGroupCollaboratorPermissionBeaconEvent(
  val dialogSource: String,
  val sourceModelId: String,
  val oldPermissionLevel: String,
  val newPermissionLevel: String,
  val groupId: String,
) : BeaconEventProperties {
  public override val canonicalEventName: String = "sharingDialog.changeGroupCollaboratorPermission"

  /**
   * Builds a new five-entry map on every call, one entry per constructor field.
   */
  public override fun toMap(): Map<String, Any?> = mapOf(
    "dialogSource" to dialogSource,
    "sourceModelId" to sourceModelId,
    "oldPermissionLevel" to oldPermissionLevel,
    "newPermissionLevel" to newPermissionLevel,
    "groupId" to groupId,
  )
}
