/*
 * Help-click beacon event reporting contactUsType and an optional live-chat flag.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class NavigationBarAccountHelpClickBeaconEvent(
    val contactUsType: String,
    val supportChatSettingsShouldEnableLiveChat: Boolean?
) : BeaconEventProperties {
    override val optionalFields = listOf("supportChatSettingsShouldEnableLiveChat")
    override val canonicalEventName = "navigationBar.account.help.click"
    override fun toMap(): Map<String, Any?> {
        val map = mapOf(
            "contactUsType" to contactUsType,
            "supportChatSettingsShouldEnableLiveChat" to supportChatSettingsShouldEnableLiveChat
        )
        // Optional fields with a null value are left out
        return map.filterValues { it != null || !optionalFields.contains(map.entries.find { entry -> entry.value == it }?.key) }
    }
}
