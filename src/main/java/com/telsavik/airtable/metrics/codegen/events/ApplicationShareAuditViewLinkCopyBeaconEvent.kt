/*
 * Identifies copying a view link from the application share audit, by name only.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ApplicationShareAuditViewLinkCopyBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "application.share.audit.view.link.copy"
}
