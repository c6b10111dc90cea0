/*
 * A bound, zero-argument function reference forwarding invoke to the given activity's
 * onHelpClicked.
 */
package com.telsavik.airtable.activity.settings

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Redirect to the main help page.
 */
internal class SettingsActivityHelpClicked(
    settingsActivity: SettingsActivity
) : FunctionReferenceImpl(0, settingsActivity, SettingsActivity::class.java, "onHelpClicked", "onHelpClicked()V", 0),
    Function0<Unit> {
    /**
     * The receiver kept by FunctionReferenceImpl is cast to SettingsActivity here.
     */
    override fun invoke() {
        (receiver as SettingsActivity).onHelpClicked()
    }
}
