/*
 * Property-less beacon event defined solely by its fixed canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class NavigationBarAccountAccountClickBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "navigationBar.account.account.click"
}
