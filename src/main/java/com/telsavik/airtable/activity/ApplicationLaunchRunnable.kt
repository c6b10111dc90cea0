/*
 * Runnable that tells the activity's test utilities which base has launched, and logs that name
 * first.
 */
package com.telsavik.airtable.activity

import android.view.View
import com.telsavik.airtable.android.core.lib.utils.LogDebug
import com.telsavik.airtable.model.lib.api.Application

class ApplicationLaunchRunnable(
    private val view: View,
    private val activeApplication: Application?,
    private val activity: ApplicationActivity,
) : Runnable {
    override fun run() {
        // With no active application, run does nothing: no log and no notification.
        if (activeApplication != null) {
            LogDebug.d(
                "ApplicationActivity",
                "Notifying tests that application (${activeApplication.name}) has launched"
            )
            activity.airtableTestUtils.onBaseLaunched(activeApplication.name)
        }
    }

}
