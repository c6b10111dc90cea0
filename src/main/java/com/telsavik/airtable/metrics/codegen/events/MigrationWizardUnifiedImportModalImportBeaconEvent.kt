/*
 * Beacon event for an import, whose toMap reports one required boolean under the key
 * createNewTable.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class MigrationWizardUnifiedImportModalImportBeaconEvent(
    val createNewTable: Boolean
) : BeaconEventProperties {
    override val canonicalEventName = "migrationWizard.unifiedImportModal.import"
    override fun toMap(): Map<String, Any?> {
        // Both true and false are sent; nothing is filtered.
        return mapOf(
            "createNewTable" to createNewTable
        )
    }
}
