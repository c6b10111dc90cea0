/*
 * Property-free beacon event identified solely by its canonical blocks examples page-view name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class DevelopersBlocksExamplesPageViewBeaconEvent : BeaconEventProperties {

    override val canonicalEventName: String = "developers.blocks.examples.pageView"
}
