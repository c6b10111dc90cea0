package com.telsavik.airtable.activity.settings

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Log the sign-out event and log the user out.
 */
internal class SettingsActivitySignoutClicked(
    settingsActivity: SettingsActivity
) : FunctionReferenceImpl(0, settingsActivity, SettingsActivity::class.java, "onSignoutClicked", "onSignoutClicked()V", 0),
    Function0<Unit> {
    /**
     * Casts the bound receiver back to the activity, which logs the event before logging out.
     */
    override fun invoke() {
        (receiver as SettingsActivity).onSignoutClicked()
    }
}
