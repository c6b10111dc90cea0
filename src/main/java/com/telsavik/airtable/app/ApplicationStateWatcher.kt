/*
 * Republishes process-wide lifecycle callbacks as an Rx stream of ApplicationStateEvent values.
 * The observer pushes each callback into a relay, but only after setObserver registers it with
 * ProcessLifecycleOwner, which must happen on the main thread. When registered, the observer first
 * receives the events leading up to the current state.
 */
package com.telsavik.airtable.app

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.telsavik.airtable.android.core.lib.utils.ApplicationStateEvent
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class ApplicationStateWatcher {

    /**
     * Seeded with OnCreate and replaying its latest event, so each subscriber gets a value even
     * before setObserver runs.
     */
    private val appLifecycleRelay = BehaviorRelay.createDefault<ApplicationStateEvent>(ApplicationStateEvent.OnCreate)
    /**
     * Exposed as a plain Observable so callers can subscribe but cannot push events.
     */
    val appLifecycleEventObservable: Observable<ApplicationStateEvent> = appLifecycleRelay

    private val appLifecycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
            appLifecycleRelay.accept(ApplicationStateEvent.OnCreate)
        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            appLifecycleRelay.accept(ApplicationStateEvent.OnStart)
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            appLifecycleRelay.accept(ApplicationStateEvent.OnResume)
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            appLifecycleRelay.accept(ApplicationStateEvent.OnPause)
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            appLifecycleRelay.accept(ApplicationStateEvent.OnStop)
        }
    }

    fun setObserver() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
    }
}
