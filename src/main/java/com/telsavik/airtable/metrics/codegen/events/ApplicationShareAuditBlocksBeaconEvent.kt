/*
 * Identifies the blocks audit under application sharing by name, with no toMap override.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ApplicationShareAuditBlocksBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "application.share.audit.blocks"
}
