/*
 * Marks a view color being destroyed; a plain class without fields, so instances compare by
 * identity.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ViewColorDestroyBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String
        get() = "view.color.destroy"
}
