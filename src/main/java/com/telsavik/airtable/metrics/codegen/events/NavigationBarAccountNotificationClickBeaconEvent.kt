/*
 * Beacon event carrying only its fixed canonical name, with no toMap override.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class NavigationBarAccountNotificationClickBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "navigationBar.account.notification.click"
}
