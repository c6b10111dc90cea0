/*
 * Builds the AndroidEvent for a change to the user's color-mode preference by passing EventData
 * and the user id to createEvent. Unlike the onboarding factory, this one receives the user id as
 * a plain String.
 */
package com.telsavik.airtable.metrics.core.eventfactories

import com.telsavik.airtable.metrics.core.AndroidEvent
import com.telsavik.airtable.metrics.core.EventData
import com.telsavik.airtable.metrics.core.EventFactory

public object ThemeEventFactoryPlugin : ThemeEventFactoryDelegate, EventFactory {
    override fun createThemeColorModeChangePreferenceEvent(
        userId: String,
        colorModePreference: String,
    ): AndroidEvent {
        return createEvent(
            eventData = EventData.ThemeColorModeChangePreferenceEventData(colorModePreference),
            userId = userId,
        )
    }
}
