/*
 * Extension helpers for flows: an atomic retry update for state flows, combinators that merge two
 * or three flows and switch to a freshly built flow whenever any input changes, and time-window
 * operators that batch or thin elements. The window operators share a mutex-guarded buffer between
 * the collector and launched timer coroutines. The first element into an empty buffer starts a
 * timer, and a last flush runs after upstream completes.
 */
package com.telsavik.airtable.libcouroutine

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Retries until compareAndSet succeeds, so under contention mutation can run several times and
 * should have no side effects.
 */
fun <T> MutableStateFlow<T>.applyMutation(mutation: (T) -> T) {
    do {
        val stateBeforeMutation = value
        val stateAfterMutation = mutation(stateBeforeMutation)
    } while (!compareAndSet(stateBeforeMutation, stateAfterMutation))
}

fun <T1, T2, R> combineFlatMapLatest(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    transform: suspend (t1: T1, t2: T2) -> Flow<R>,
): Flow<R> {
    val combinedFlow = combine(flow1, flow2) { t1, t2 -> Pair(t1, t2) }
    // transformLatest cancels the inner flow still running when a new pair arrives, so only the
    // newest combination keeps emitting.
    return combinedFlow.transformLatest { (t1, t2) ->
        emitAll(transform(t1, t2))
    }
}

fun <T1, T2, T3, R> combineFlatMapLatest(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    transform: suspend (t1: T1, t2: T2, t3: T3) -> Flow<R>,
): Flow<R> {
    val combinedFlow = combine(flow1, flow2, flow3) { t1, t2, t3 -> Triple(t1, t2, t3) }
    return combinedFlow.transformLatest { (t1, t2, t3) ->
        emitAll(transform(t1, t2, t3))
    }
}

/** Buffers received elements and emits them as one list [windowMillis] after the first buffered element */
fun <T> Flow<T>.timeWindowed(
    windowMillis: Long,
): Flow<List<T>> = channelFlow {
    val mutex = Mutex()
    val buffer = mutableListOf<T>()
    collect { value ->
        val wasEmpty = mutex.withLock {
            val wasEmpty = buffer.isEmpty()
            buffer.add(value)
            wasEmpty
        }
        if (wasEmpty) {
            launch {
                delay(windowMillis)
                emitBufferedItems(mutex = mutex, list = buffer)
            }
        }
    }
    // Sends what no timer has flushed yet once upstream ends; a later timer flush then finds the
    // buffer empty.
    emitBufferedItems(mutex = mutex, list = buffer)
}

private suspend fun <T> ProducerScope<List<T>>.emitBufferedItems(
    mutex: Mutex,
    list: MutableList<T>
) {
    val listToEmit = mutex.withLock {
        val listToEmit = list.toList()
        list.clear()
        listToEmit
    }
    // Empty snapshots are dropped, so two flushes in a row send each batch only once.
    if (listToEmit.isEmpty()) return else send(listToEmit)
}

/** Like [timeWindowed] but only emits the latest element received within the window */
fun <T> Flow<T>.timeWindowedLatest(
    windowMillis: Long,
): Flow<T> = channelFlow {
    val mutex = Mutex()
    var latest: T? = null

    suspend fun emitLatestItem() {
        val latestToEmit = mutex.withLock {
            val latestToEmit = latest
            latest = null
            latestToEmit
        }
        if (latestToEmit == null) return else send(latestToEmit)
    }

    collect { value ->
        val wasEmpty = mutex.withLock {
            // A null latest marks that no window is open.
            val wasEmpty = latest == null
            latest = value
            wasEmpty
        }
        if (wasEmpty) {
            launch {
                delay(windowMillis)
                emitLatestItem()
            }
        }
    }
    emitLatestItem()
}

/**
 * reified T lets combine build the Array<T> handed to transform.
 */
inline fun <reified T : Any, R> Iterable<Flow<T>>.combineFlows(
    crossinline transform: suspend (Array<T>) -> R
): Flow<R> = combine(this, transform)
