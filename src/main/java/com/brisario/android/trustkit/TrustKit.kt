/*
 * Runs a one-time setup guarded by a process-wide flag. The method checks the flag, opens and
 * closes the given XML resource, and then sets the flag.
 */
package com.brisario.android.trustkit

import android.content.Context

/**
 * Certificate pinning set up from the app's network security configuration resource.
 */
object TrustKit {
    /**
     * This flag is read and written only inside the synchronized method, so two threads cannot
     * both pass the check.
     */
    private var initialized = false

    /**
     * Initializes TrustKit once per process; a second call throws.
     */
    @JvmStatic
    @Synchronized
    fun initializeWithNetworkSecurityConfiguration(
        context: Context,
        apiKey: String,
        configurationResourceId: Int,
    ) {
        check(!initialized) { "TrustKit has already been initialized" }
        // Reading the resource fails early on a wrong id.
        context.resources.getXml(configurationResourceId).close()
        initialized = true
    }
}
