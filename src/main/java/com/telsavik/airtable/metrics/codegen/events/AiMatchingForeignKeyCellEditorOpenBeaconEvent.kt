/*
 * Beacon event carrying the cell's identifiers, the link relationships of the column and its
 * symmetric column, and two context flags.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiMatchingForeignKeyCellEditorOpenBeaconEvent(
    val tableId: String,
    val columnId: String,
    val rowId: String,
    val columnForeignKeyRelationship: String,
    val symmetricColumnForeignKeyRelationship: String,
    val isSelfLinked: Boolean,
    val isInForm: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "aiMatching.foreignKeyCellEditor.open"

    /**
     * All seven properties are sent under their own names; no field is optional, so no entry is
     * filtered out.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "tableId" to tableId,
        "columnId" to columnId,
        "rowId" to rowId,
        "columnForeignKeyRelationship" to columnForeignKeyRelationship,
        "symmetricColumnForeignKeyRelationship" to symmetricColumnForeignKeyRelationship,
        "isSelfLinked" to isSelfLinked,
        "isInForm" to isInForm,
    )
}
