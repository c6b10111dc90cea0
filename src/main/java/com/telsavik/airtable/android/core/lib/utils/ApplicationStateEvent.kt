/*
 * Five lifecycle stages from OnCreate to OnStop; there is no destroy entry.
 */
package com.telsavik.airtable.android.core.lib.utils

/**
 * The process lifecycle events the app forwards to its listeners.
 */
enum class ApplicationStateEvent {
    OnCreate,
    OnStart,
    OnResume,
    OnPause,
    OnStop,
}
