/*
 * Builds the properties of one contact import event: whether it merged, how long it took, how many
 * field mappings it used, and one flag for each mapped contact field. toMap puts every property
 * into a map under a key equal to its name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationContactImportImportBeaconEvent(
    val isMerging: Boolean,
    val durationMs: Long,
    val numFieldMappings: Long,
    val isMappingName: Boolean,
    val isMappingMobilePhone: Boolean,
    val isMappingHomePhone: Boolean,
    val isMappingWorkPhone: Boolean,
    val isMappingEmail: Boolean,
    val isMappingHomeAddress: Boolean,
    val isMappingWorkAddress: Boolean,
    val isMappingBday: Boolean,
    val isMappingOrg: Boolean,
    val isMappingNote: Boolean,
    val isMappingContactId: Boolean
): BeaconEventProperties {
    override val canonicalEventName = "blockInstallation.contactImport.import"
    /**
     * Returns all fourteen entries with no filtering, because no property is nullable. A renamed
     * property keeps its old key until it is also changed here.
     */
    override fun toMap() = mapOf(
        "isMerging" to isMerging,
        "durationMs" to durationMs,
        "numFieldMappings" to numFieldMappings,
        "isMappingName" to isMappingName,
        "isMappingMobilePhone" to isMappingMobilePhone,
        "isMappingHomePhone" to isMappingHomePhone,
        "isMappingWorkPhone" to isMappingWorkPhone,
        "isMappingEmail" to isMappingEmail,
        "isMappingHomeAddress" to isMappingHomeAddress,
        "isMappingWorkAddress" to isMappingWorkAddress,
        "isMappingBday" to isMappingBday,
        "isMappingOrg" to isMappingOrg,
        "isMappingNote" to isMappingNote,
        "isMappingContactId" to isMappingContactId
    )
}
