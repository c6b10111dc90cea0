/*
 * Records a useThisData click on a view share; it declares only its event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ViewShareUseThisDataClickBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "view.share.useThisData.click"
}
