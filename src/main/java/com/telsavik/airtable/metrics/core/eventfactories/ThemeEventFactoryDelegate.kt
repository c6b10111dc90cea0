/*
 * Contract for building the color-mode preference change event, which ThemeEventFactoryPlugin
 * implements.
 */
package com.telsavik.airtable.metrics.core.eventfactories

import com.telsavik.airtable.metrics.core.AndroidEvent

interface ThemeEventFactoryDelegate {
    fun createThemeColorModeChangePreferenceEvent(
        userId: String,
        colorModePreference: String,
    ): AndroidEvent
}
