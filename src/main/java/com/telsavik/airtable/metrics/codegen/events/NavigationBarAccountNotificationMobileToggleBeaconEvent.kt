/*
 * Beacon event for a mobile notification toggle, reporting one required boolean under the key
 * isEnabled.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class NavigationBarAccountNotificationMobileToggleBeaconEvent(
    val isEnabled: Boolean
) : BeaconEventProperties {
    override val canonicalEventName = "navigationBar.account.notification.mobile.toggle"
    override fun toMap(): Map<String, Any?> {
        // The value is sent whether true or false.
        return mapOf(
            "isEnabled" to isEnabled
        )
    }
}
