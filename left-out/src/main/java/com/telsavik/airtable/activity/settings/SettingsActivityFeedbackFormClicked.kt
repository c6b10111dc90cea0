/*
 * A bound, zero-argument function reference that forwards each invoke to the given activity's
 * onFeedbackFormClicked.
 */
package com.telsavik.airtable.activity.settings

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Open the public feedback form.
 */
internal class SettingsActivityFeedbackFormClicked(
    settingsActivity: SettingsActivity
) : FunctionReferenceImpl(0, settingsActivity, SettingsActivity::class.java, "onFeedbackFormClicked", "onFeedbackFormClicked()V", 0),
    Function0<Unit> {
    /**
     * The stored receiver is cast back to SettingsActivity before the call.
     */
    override fun invoke() {
        (receiver as SettingsActivity).onFeedbackFormClicked()
    }
}
