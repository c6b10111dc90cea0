package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Start editing a share mode from grid cell badge
 */
class ViewShareEditStartGridCellBadgeBeaconEvent : BeaconEventProperties {
    /**
     * This class has no properties and no toMap override here, so it carries only its name.
     */
    override val canonicalEventName: String = "view.share.edit.start.gridCellBadge"
}
