package com.telsavik.airtable.activity.plugins.delegates

import androidx.lifecycle.LifecycleObserver
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity

/**
 * A component that wraps an [AirtableBaseActivity] and attaches its own behavior to the activity's lifecycle.
 */
interface ActivityDelegate {
    /**
     * Every delegate shares this activity's lifecycle, so the observer below stops receiving
     * events when the activity is destroyed.
     */
    val activity: AirtableBaseActivity

    /**
     * The [LifecycleObserver] to be attached to the activity lifecycle.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val ActivityDelegate.activityDelegateLifecycleObserver: LifecycleObserver

    /**
     * Attaches this plug-in to the lifecycle of the activity.
     */
    fun attachToLifecycle() {
        // Calling this more than once adds the observer again if the getter returns a new instance
        // each time.
        activity.lifecycle.addObserver(activityDelegateLifecycleObserver)
    }
}
