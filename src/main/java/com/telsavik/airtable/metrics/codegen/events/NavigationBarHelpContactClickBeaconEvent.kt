package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class NavigationBarHelpContactClickBeaconEvent(
    /**
     * the type of "contact us" action that was taken
     */
    val contactUsType: String,
    /**
     * Whether the support chat settings enable live chat; left out of toMap when null.
     */
    val supportChatSettingsShouldEnableLiveChat: Boolean?,
): BeaconEventProperties {
    /**
     * Only keys named here may be dropped when null; names must match map keys exactly.
     */
    override val optionalFields: List<String> = listOf(
        "supportChatSettingsShouldEnableLiveChat",
    )

    /**
     * A null contactUsType is impossible, so only the live-chat flag can vanish; for example, null
     * yields a one-entry map with just contactUsType.
     */
    override fun toMap(): Map<String, Any?> {
        val map: Map<String, Any?> = mapOf(
            "contactUsType" to  contactUsType,
            "supportChatSettingsShouldEnableLiveChat" to  supportChatSettingsShouldEnableLiveChat,
        )

        // Optional fields without a value are dropped
        return map.filterNot { (key, value) ->
            value == null && optionalFields.contains(key)
        }
    }

    override val canonicalEventName: String = "navigationBar.help.contact.click"
}
