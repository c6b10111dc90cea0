// Stand-in for Google Play services' legacy GCM GcmListenerService (no longer served by any registry):
// a plain Service that receives downstream messages through onMessageReceived.
package com.google.android.gms.gcm

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

abstract class GcmListenerService : Service() {

    /**
     * Nothing here calls it, unlike Play services.
     */
    open fun onMessageReceived(from: String?, data: Bundle?) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
