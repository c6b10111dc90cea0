/*
 * Reports selecting a field in the in-place field mapper, carrying its column type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class MigrationWizardInPlaceFieldMapperFieldSelectBeaconEvent(
    public val columnType: String,
) : BeaconEventProperties {

    public override val canonicalEventName: String = "migrationWizard.inPlace.fieldMapper.field.select"

    /**
     * No field is optional, so nothing is filtered out.
     */
    public override fun toMap(): Map<String, Any> = mapOf(
        "columnType" to columnType,
    )
}
