// Stand-in for Google Play services' legacy Instance ID InstanceIDListenerService (no longer served):
// a plain Service told through onTokenRefresh that the registration token must be fetched again.
package com.google.android.gms.iid

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class InstanceIDListenerService : Service() {

    /**
     * Nothing here calls it, unlike Play services.
     */
    open fun onTokenRefresh() {}

    override fun onBind(intent: Intent?): IBinder? = null
}
