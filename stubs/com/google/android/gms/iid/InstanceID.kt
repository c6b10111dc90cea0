// Stand-in for Google Play services' legacy Instance ID InstanceID (no longer served): one instance per
// application context; getToken hands out a token per authorized entity and scope that stays the same
// for the life of the process.
package com.google.android.gms.iid

import android.content.Context
import java.io.IOException
import java.util.UUID

class InstanceID private constructor() {

    private val tokens = mutableMapOf<String, String>()

    /**
     * Never throws or blocks here; InstanceID fetches each token over the network.
     */
    @Synchronized
    @Throws(IOException::class)
    fun getToken(authorizedEntity: String, scope: String): String =
        tokens.getOrPut("$authorizedEntity/$scope") { UUID.randomUUID().toString() }

    companion object {
        private val instance = InstanceID()

        @JvmStatic
        fun getInstance(context: Context): InstanceID = instance
    }
}
