package com.telsavik.airtable.activity.settings

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Transition theme and log an event when a color mode option is selected.
 */
internal class SettingsActivityColorModeClicked(
    settingsActivity: SettingsActivity
) : FunctionReferenceImpl(1, settingsActivity, SettingsActivity::class.java, "onColorModeClicked", "onColorModeClicked(I)V", 0),
    Function1<Int, Unit> {
    /**
     * Forwards the chosen color mode to the activity, which applies it and then logs the change.
     */
    override fun invoke(p1: Int) {
        (receiver as SettingsActivity).onColorModeClicked(p1)
    }
}
