/*
 * A beacon event with no properties; it overrides only canonicalEventName, as
 * globalAdd.blocks.seeMore.click.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class GlobalAddBlocksSeeMoreClickBeaconEvent : BeaconEventProperties {
    public override val canonicalEventName: String = "globalAdd.blocks.seeMore.click"
}
