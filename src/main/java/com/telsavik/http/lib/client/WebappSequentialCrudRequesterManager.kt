/*
 * Lets callers observe completed request ids and read the last enqueued one.
 */
package com.telsavik.http.lib.client

interface WebappSequentialCrudRequesterManager {
	fun setOnItemCompleteListener(onItemCompleted: (requestId: String) -> Unit)
	fun getLastEnqueuedRequestId(): String?
}
