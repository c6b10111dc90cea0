package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * "To be sent when the user clicks on the contact support link in the help sidebar."
 *  ### Member properties
 * @param contactUsType: "Type of contact us link the user interacted with."
 * @param supportChatSettingsShouldEnableLiveChat: "*(optional)* Whether the support chat settings are enabled for live chat support."
 */
data class HelpSidebarContactSupportClickBeaconEvent(
    val contactUsType: String,
    val supportChatSettingsShouldEnableLiveChat: Boolean?,
) : BeaconEventProperties {
    override val canonicalEventName: String = "helpSidebar.contactSupport.click"

    /**
     * Only keys listed here may be left out when null; a null in any other field is still sent.
     */
    override val optionalFields: List<String> = listOf("supportChatSettingsShouldEnableLiveChat")

    override fun toMap(): Map<String, Any?> {
        // All fields go in first, nulls included, so one pass can decide which keys to drop.
        val mapIncludingNulls = buildMap<String, Any?> {
            put("contactUsType", contactUsType)
            put("supportChatSettingsShouldEnableLiveChat", supportChatSettingsShouldEnableLiveChat)
        }
        return buildMap {
            // With a null live-chat flag the result is just contactUsType; with false or true,
            // both keys are present.
            mapIncludingNulls.entries.forEach { (key, value) ->
                if (key in optionalFields && value == null) {
                    // skip
                } else {
                    // Required keys are always put, even when the value is null.
                    put(key, value)
                }
            }
        }
    }
}
