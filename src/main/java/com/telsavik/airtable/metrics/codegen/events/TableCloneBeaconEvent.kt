package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Table cloned
 *
 * @param rowsAreDuplicated Whether the table was cloned with all the rows duplicated
 * @param formerTableId the ID of the table that was cloned
 */
public data class TableCloneBeaconEvent(
    public val rowsAreDuplicated: Boolean,
    public val formerTableId: String,
) : BeaconEventProperties {
    /**
     * Dotted name under which a table clone is logged.
     */
    override val canonicalEventName: String = "table.clone"

    /**
     * rowsAreDuplicated goes in as a Boolean; both keys are always present.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "rowsAreDuplicated" to rowsAreDuplicated,
        "formerTableId" to formerTableId,
    )
}
