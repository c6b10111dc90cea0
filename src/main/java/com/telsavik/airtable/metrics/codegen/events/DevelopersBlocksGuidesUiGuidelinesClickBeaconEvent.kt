/*
 * Property-free beacon event identified solely by its canonical name for the blocks UI-guidelines
 * click.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class DevelopersBlocksGuidesUiGuidelinesClickBeaconEvent : BeaconEventProperties {

    override val canonicalEventName: String = "developers.blocks.guides.uiGuidelines.click"
}
