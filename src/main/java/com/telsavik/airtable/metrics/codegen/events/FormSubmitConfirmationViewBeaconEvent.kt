package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event for viewing the submit confirmation; the three nullable flags are optional and may
 * be absent.
 */
data class FormSubmitConfirmationViewBeaconEvent(
    /**
     * Whether or not there is a form redirect url.
     */
    val hasFormRedirectUrl: Boolean,

    /**
     * Whether or not the form will auto refresh after submit.
     */
    val autoRefreshAfterSubmit: Boolean,

    /**
     * Whether or not the form refresh button is enabled.
     */
    val isRefreshButtonEnabled: Boolean,

    /**
     * Whether the form is embedded.
     */
    val isEmbedded: Boolean?,

    /**
     * Whether the user is logged in.
     */
    val isLoggedIn: Boolean?,

    /**
     * Whether branding should be removed.
     */
    val shouldRemoveBranding: Boolean?,
) : BeaconEventProperties {
    override val canonicalEventName: String = "form.submitConfirmation.view"
    /**
     * These names must match the map keys below exactly, or a null value would stay in the map.
     */
    override val optionalFields: List<String> = listOf("isEmbedded", "isLoggedIn", "shouldRemoveBranding")

    // Optional fields without a value are left out of the map.
    override fun toMap(): Map<String, Any?> = mapOf(
        "hasFormRedirectUrl" to hasFormRedirectUrl,
        "autoRefreshAfterSubmit" to autoRefreshAfterSubmit,
        "isRefreshButtonEnabled" to isRefreshButtonEnabled,
        "isEmbedded" to isEmbedded,
        "isLoggedIn" to isLoggedIn,
        "shouldRemoveBranding" to shouldRemoveBranding,
    ).filterNot { (key, value) -> value == null && optionalFields.contains(key) }
}
