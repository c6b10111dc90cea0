/*
 * Models a collaborator permission change as beacon event properties: five string fields are set
 * at construction, canonicalEventName gives one fixed dotted name, and toMap returns them keyed by
 * property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * A user has changed a permission level of a collaborator in the UI.
 */
public data class SharingDialogChangeCollaboratorPermissionBeaconEvent(
  val dialogSource: String,
  val sourceModelId: String,
  val oldPermissionLevel: String,
  val newPermissionLevel: String,
  val collaboratorUserId: String,
) : BeaconEventProperties {
  public override val canonicalEventName: String = "sharingDialog.changeCollaboratorPermission"

  /**
   * Keys are string literals, so renaming a property leaves its key in the map unchanged.
   */
  public override fun toMap(): Map<String, Any?> = mapOf(
    "dialogSource" to dialogSource,
    "sourceModelId" to sourceModelId,
    "oldPermissionLevel" to oldPermissionLevel,
    "newPermissionLevel" to newPermissionLevel,
    "collaboratorUserId" to collaboratorUserId,
  )
}
