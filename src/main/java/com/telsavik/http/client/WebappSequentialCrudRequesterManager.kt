/*
 * Exposes the last queued request id and a per-item completion callback.
 */
package com.telsavik.http.client

interface WebappSequentialCrudRequesterManager {
    val lastEnqueuedRequestId: String?
    fun setOnItemCompleteListener(onItemCompleted: (itemId: String) -> Unit)
}
