/*
 * Carries recipient counts, page bundle counts, permission level, entry point and portal id for a
 * bulk share beacon event, and exposes them as a property map under a fixed name. toMap first
 * builds all eleven entries. It then drops an entry only when its value is null and its key is
 * listed in optionalFields, so the two nullable counts disappear when absent and every other key
 * stays.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** uib.interface.share.bulk */
data class UibInterfaceShareBulkBeaconEvent(
  val numEmails: Long,
  val numEmailsWithUserRecord: Long,
  val numEmailsWihNoUserRecord: Long,
  val numGroupIds: Long,
  val numUserIds: Long,
  val numPageBundleIds: Long,
  val numReadablePageBundleIds: Long?,
  val numReadablePublishedPageBundleIds: Long?,
  val permissionLevel: String,
  val shareEntrypoint: String,
  val portalId: String,
) : BeaconEventProperties {
  /**
   * This is the list of fields that are optional.
   *
   * For nullable field, we'll drop any field that's null
   */
  override val optionalFields: List<String> = listOf(
    "numReadablePageBundleIds",
    "numReadablePublishedPageBundleIds",
  )

  override val canonicalEventName: String = "uib.interface.share.bulk"

  override fun toMap(): Map<String, Any?> {
    val map = mapOf(
      "numEmails" to this.numEmails,
      "numEmailsWithUserRecord" to this.numEmailsWithUserRecord,
      "numEmailsWihNoUserRecord" to this.numEmailsWihNoUserRecord,
      "numGroupIds" to this.numGroupIds,
      "numUserIds" to this.numUserIds,
      "numPageBundleIds" to this.numPageBundleIds,
      "numReadablePageBundleIds" to this.numReadablePageBundleIds,
      "numReadablePublishedPageBundleIds" to this.numReadablePublishedPageBundleIds,
      "permissionLevel" to this.permissionLevel,
      "shareEntrypoint" to this.shareEntrypoint,
      "portalId" to this.portalId,
    )
    // Example: if numReadablePageBundleIds is null and numReadablePublishedPageBundleIds is 3, the
    // result keeps ten of the eleven keys.
    return map.filter { (key, value) ->
      if (value != null) {
        true
      } else {
        // A null under a key outside optionalFields would be kept, but every property not listed
        // there is non-null.
        key !in optionalFields
      }
    }
  }
}
