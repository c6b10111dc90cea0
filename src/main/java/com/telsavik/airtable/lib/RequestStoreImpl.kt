/*
 * Matches outgoing requests with responses that arrive later, using a request id. addRequest picks
 * an id not already in the map. When the Single is subscribed, it stores the emitter under that id
 * and then runs the caller's block with the id. fulfillRequest or setRequestError later finds the
 * emitter by id, completes it, and drops the entry. A timeout or any other error on the Single
 * also drops the entry, so the map only holds requests still waiting.
 */
package com.telsavik.airtable.lib

import com.telsavik.airtable.android.core.lib.utils.safeOnError
import com.telsavik.airtable.android.core.lib.utils.safeOnSuccess
import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.libcouroutine.MainDispatcher
import com.telsavik.airtable.model.lib.api.response.BaseResponse
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

@Singleton
class RequestStoreImpl @Inject constructor(
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
) : RequestStore {
    private val requestMap = ConcurrentHashMap<String, SingleEmitter<out BaseResponse>>()

    // The request block runs synchronously on the subscribing thread.
    override fun <T : BaseResponse> addRequest(request: (requestId: String) -> Unit): Single<T> {
        // The id is chosen once, when addRequest is called, so each subscription to the returned
        // Single stores its emitter under this same id.
        val requestId = AirtableElementUtils.generateRequestId(requestMap.keys)
        return Single.create<T> { emitter ->
            requestMap[requestId] = emitter
            request(requestId)
        }
            .timeout(REQUEST_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .doOnError { removeRequest(requestId) }
    }

    // The request block is launched on the main dispatcher.
    override suspend fun <T : BaseResponse> addRequestFromMainDispatcher(request: (requestId: String) -> Unit): T {
        // Adding the caller's context means the launched block shares the caller's Job and is
        // cancelled along with it.
        val mainDispatcherCoroutineScope = CoroutineScope(coroutineContext + mainDispatcher)
        return addRequest<T> { requestId ->
            mainDispatcherCoroutineScope.launch { request(requestId) }
        }.await()
    }

    override fun <T : BaseResponse> fulfillRequest(response: T) {
        // A response with no id, or whose entry has already timed out or been removed, is ignored.
        val requestId = response.requestId ?: return
        val emitterEntry = requestMap[requestId] ?: return
        (emitterEntry as? SingleEmitter<T>)?.safeOnSuccess(response)
        // Removing the entry after emitting means a duplicate response for the same id finds
        // nothing and is ignored.
        removeRequest(requestId)
    }

    override fun setRequestError(requestId: String, error: Throwable) {
        val requestEntry = requestMap[requestId] ?: return
        (requestEntry).safeOnError(error)
        removeRequest(requestId)
    }

    /**
     * Only the map entry is removed; the emitter gets no signal, so its subscriber completes only
     * when the timeout fires.
     */
    override fun removeRequest(requestId: String) {
        requestMap.remove(requestId)
    }
}
