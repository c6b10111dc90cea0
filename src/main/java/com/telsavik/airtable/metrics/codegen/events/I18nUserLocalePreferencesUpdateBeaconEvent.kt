/*
 * Beacon event for a locale preference change, reporting both the from and to locales.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class I18nUserLocalePreferencesUpdateBeaconEvent(val fromLocale: String, val toLocale: String) : BeaconEventProperties {
    override val canonicalEventName: String = "i18n.user.locale.preferences.update"
    /**
     * Both values are non-null Strings, so the map always has exactly two entries.
     */
    override fun toMap(): Map<String, Any?> = mapOf("fromLocale" to fromLocale, "toLocale" to toLocale)
}
