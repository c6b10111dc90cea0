/*
 * Adds enqueue and completion callbacks, keyed by request id, to the sequential CRUD requester
 * manager.
 */
package com.telsavik.http

import com.telsavik.http.lib.client.WebappSequentialCrudRequesterManager

public interface ModelBridgeSequentialCrudRequesterManager :
    WebappSequentialCrudRequesterManager {

    public fun onItemEnqueued(requestId: String)
    public fun onItemCompleted(requestId: String)
}
