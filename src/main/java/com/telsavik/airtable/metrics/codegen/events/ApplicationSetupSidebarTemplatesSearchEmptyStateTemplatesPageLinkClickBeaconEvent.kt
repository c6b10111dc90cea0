/*
 * Identifies a templates-page link click from the empty state of a sidebar template search, by
 * name only.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ApplicationSetupSidebarTemplatesSearchEmptyStateTemplatesPageLinkClickBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "applicationSetupSidebar.templates.search.emptyState.templatesPageLink.click"
}
