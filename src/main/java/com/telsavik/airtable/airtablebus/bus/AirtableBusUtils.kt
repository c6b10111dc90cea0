package com.telsavik.airtable.airtablebus.bus

import android.os.Handler
import android.os.Looper

import com.squareup.otto.Bus

// Posts the event on the main thread.
fun Bus.postEventToBus(event: Any?) {
    // Otto buses enforce a thread, so posting is always deferred to the main looper, even when
    // called from it.
    Handler(Looper.getMainLooper()).post {
        post(event)
    }
}
