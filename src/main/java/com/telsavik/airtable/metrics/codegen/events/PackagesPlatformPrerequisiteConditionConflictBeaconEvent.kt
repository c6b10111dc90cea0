package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** Fired when a package release runs into a prerequisite condition conflict. */
data class PackagesPlatformPrerequisiteConditionConflictBeaconEvent(
  /** Application responsible for the prerequisite conflict condition */
  val applicationId: String,
  /** The ID of the package */
  val packageId: String,
  /** The ID of the package release */
  val packageReleaseId: String,
  /** Type of conflict which caused this event */
  val conflictType: String,
) : BeaconEventProperties {
  /**
   * The name is fixed per class, so each conflict type is distinguished only by the conflictType
   * value in the map.
   */
  override val canonicalEventName: String
    get() = "packagesPlatform.prerequisiteCondition.conflict"

  /**
   * Unlike the install-update event, this map has no installation ID, only application, package,
   * release and conflict type.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "applicationId" to applicationId,
    "packageId" to packageId,
    "packageReleaseId" to packageReleaseId,
    "conflictType" to conflictType,
  )
}
