/*
 * Property-free beacon event identified solely by its canonical blocks home page-view name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class DevelopersBlocksHomePageViewBeaconEvent : BeaconEventProperties {

    override val canonicalEventName: String = "developers.blocks.home.pageView"
}
