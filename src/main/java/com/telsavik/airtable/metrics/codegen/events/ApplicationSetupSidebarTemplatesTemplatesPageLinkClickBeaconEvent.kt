/*
 * Identifies a templates-page link click in the sidebar templates section by name, with no toMap
 * override.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ApplicationSetupSidebarTemplatesTemplatesPageLinkClickBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "applicationSetupSidebar.templates.templatesPageLink.click"
}
