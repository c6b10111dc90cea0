package com.telsavik.airtable.lib

import com.telsavik.airtable.model.lib.api.response.BaseResponse
import io.reactivex.Single

interface RequestStore {
    // Adds the request to the list of pending requests in the store, and then provides the block the request ID so it can send the request to the backend
    // the backend will return the response with the request id, this can then be used to make this request return that value
    fun<T : BaseResponse> addRequest(request: (String) -> Unit): Single<T>

    // Adds the request to the list of pending requests in the store, and then provides the block the request ID so it can send the request to the backend
    // the backend will return the response with the request id, this can then be used to make this request return that value
    suspend fun<T : BaseResponse> addRequestFromMainDispatcher(request: (String) -> Unit): T

    /**
     * Completes the pending request whose ID the response carries.
     */
    fun <T : BaseResponse> fulfillRequest(response: T)

    /**
     * Fails the pending request with this ID, so the waiting caller gets the error.
     */
    fun setRequestError(requestId: String, error: Throwable)

    /**
     * Drops the pending request without completing it.
     */
    fun removeRequest(requestId: String)
}

/**
 * A request with no reply after 30 seconds fails with a timeout and its entry is removed.
 */
internal const val REQUEST_TIMEOUT_MS = 30000L
