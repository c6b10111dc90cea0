package com.telsavik.airtable.android.core.lib.utils

/**
 * A lifecycle event of the whole process, as app/ApplicationStateWatcher relays it.
 */
enum class ApplicationStateEvent {
    OnCreate,
    OnStart,
    OnResume,
    OnPause,
    OnStop,
}
