/*
 * Defines the beacon event for viewing the blocks API reference index page, with no constructor
 * fields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class DevelopersBlocksApiReferenceIndexPageViewBeaconEvent(
) : BeaconEventProperties {
    override val canonicalEventName = "developers.blocks.apiReferenceIndex.pageView"
}
