/*
 * Property-free beacon event for a click on the locale preferences menu.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class I18nUserLocalePreferencesMenuClickBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "i18n.user.locale.preferences.menu.click"
}
