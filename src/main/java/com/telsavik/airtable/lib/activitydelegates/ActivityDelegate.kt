package com.telsavik.airtable.lib.activitydelegates

import androidx.lifecycle.LifecycleObserver
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity

/**
 * An activity "plugin" interface that can be implemented by different activities
 * to hook behavior into the activity's lifecycle.
 */
interface ActivityDelegate {

    /**
     * Host activity whose lifecycle receives the observer; implementers supply it.
     */
    val activity: AirtableBaseActivity

    /**
     * Declared as an extension on ActivityDelegate so implementers can build the observer from
     * their own members.
     */
    val ActivityDelegate.activityDelegateLifecycleObserver: LifecycleObserver

    /**
     * Adds [activityDelegateLifecycleObserver] to the lifecycle of [activity].
     */
    fun attachToLifecycle() {
        // Call once per activity, since each call adds the observer again.
        activity.lifecycle.addObserver(activityDelegateLifecycleObserver)
    }
}
