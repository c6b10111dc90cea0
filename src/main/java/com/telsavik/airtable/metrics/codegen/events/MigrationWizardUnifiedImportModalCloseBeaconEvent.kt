/*
 * Describes the migration wizard's unified import modal closing, an event with a name and no
 * values.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class MigrationWizardUnifiedImportModalCloseBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "migrationWizard.unifiedImportModal.close"
}
