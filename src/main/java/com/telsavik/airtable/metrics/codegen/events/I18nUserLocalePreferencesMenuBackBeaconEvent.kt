/*
 * Property-free beacon event for going back from the locale preferences menu.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class I18nUserLocalePreferencesMenuBackBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "i18n.user.locale.preferences.menu.back"
}
