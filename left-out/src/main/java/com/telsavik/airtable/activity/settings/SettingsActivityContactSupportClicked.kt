/*
 * A bound, zero-argument function reference whose invoke forwards to onContactSupportClicked on
 * the SettingsActivity passed in.
 */
package com.telsavik.airtable.activity.settings

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Redirect to the contact support page.
 */
internal class SettingsActivityContactSupportClicked(
    settingsActivity: SettingsActivity
) : FunctionReferenceImpl(0, settingsActivity, SettingsActivity::class.java, "onContactSupportClicked", "onContactSupportClicked()V", 0),
    Function0<Unit> {
    /**
     * The stored receiver is cast back to SettingsActivity to reach its internal handler.
     */
    override fun invoke() {
        (receiver as SettingsActivity).onContactSupportClicked()
    }
}
