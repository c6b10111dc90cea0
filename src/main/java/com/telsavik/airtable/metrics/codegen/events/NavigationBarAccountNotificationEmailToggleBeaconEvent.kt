/*
 * Beacon event for an email notification toggle, reporting three required properties: isEnabled,
 * origin and unsubscribedUserId.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class NavigationBarAccountNotificationEmailToggleBeaconEvent(
    val isEnabled: Boolean,
    val origin: String,
    val unsubscribedUserId: String
) : BeaconEventProperties {
    override val canonicalEventName = "navigationBar.account.notification.email.toggle"
    override fun toMap(): Map<String, Any?> {
        // Every key is always present, since no property is nullable and no filtering runs.
        return mapOf(
            "isEnabled" to isEnabled,
            "origin" to origin,
            "unsubscribedUserId" to unsubscribedUserId
        )
    }
}
