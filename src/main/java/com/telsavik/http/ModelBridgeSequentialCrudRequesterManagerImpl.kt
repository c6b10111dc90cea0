/*
 * Remembers the last enqueued request id and forwards every completion to one replaceable
 * listener, which does nothing by default.
 */
package com.telsavik.http

import javax.inject.Inject

public class ModelBridgeSequentialCrudRequesterManagerImpl @Inject constructor() : ModelBridgeSequentialCrudRequesterManager {
    private var lastRequestIdEnqueued: String? = null
    private var onItemCompletedCallback: (requestId: String) -> Unit = {}

    override fun onItemEnqueued(requestId: String) {
        // Empty ids are stored as null.
        lastRequestIdEnqueued = requestId.ifEmpty { null }
    }

    override fun onItemCompleted(requestId: String) {
        onItemCompletedCallback(requestId)

        // A match clears the pending id; if an older request completes, a newer pending id stays
        // in place.
        if (requestId == lastRequestIdEnqueued) {
            lastRequestIdEnqueued = null
        }
    }

    override fun getLastEnqueuedRequestId(): String? {
        return lastRequestIdEnqueued
    }

    override fun setOnItemCompleteListener(onItemCompleted: (requestId: String) -> Unit) {
        this.onItemCompletedCallback = onItemCompleted
    }
}
