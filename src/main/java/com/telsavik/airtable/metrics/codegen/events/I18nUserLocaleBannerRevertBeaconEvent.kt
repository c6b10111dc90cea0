/*
 * Beacon event for a locale banner revert; toMap reports fromLocale under a key of the same name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class I18nUserLocaleBannerRevertBeaconEvent(val fromLocale: String) : BeaconEventProperties {
    override val canonicalEventName: String = "i18n.user.locale.banner.revert"
    override fun toMap(): Map<String, Any?> = mapOf("fromLocale" to fromLocale)
}
