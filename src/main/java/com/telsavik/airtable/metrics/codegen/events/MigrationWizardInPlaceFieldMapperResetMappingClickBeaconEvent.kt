/*
 * Beacon event for a reset-mapping click in the in-place field mapper, carrying only its name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class MigrationWizardInPlaceFieldMapperResetMappingClickBeaconEvent : BeaconEventProperties {

    public override val canonicalEventName: String = "migrationWizard.inPlace.fieldMapper.resetMapping.click"
}
