/*
 * Describes a link click in the migration wizard, recording the page and elapsed seconds under a
 * fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class MigrationWizardLinkClickBeaconEvent(
    val page: String,
    val secondsElapsed: Long
) : BeaconEventProperties {
    override val canonicalEventName = "migrationWizard.link.click"

    override fun toMap(): Map<String, Any?> = mapOf(
        "page" to page,
        "secondsElapsed" to secondsElapsed
    )
}
