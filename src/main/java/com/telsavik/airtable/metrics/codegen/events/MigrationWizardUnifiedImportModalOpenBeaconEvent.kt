/*
 * Beacon event carrying only its fixed canonical name; it declares no properties and overrides no
 * toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class MigrationWizardUnifiedImportModalOpenBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "migrationWizard.unifiedImportModal.open"
}
