/*
 * Extension functions that tie Flow collection to an Android Lifecycle state and add a few small
 * flow operators. Each collect*While* function wraps the flow with flowWithLifecycle at RESUMED,
 * STARTED or CREATED. It then launches a coroutine in the given scope and context that collects
 * the wrapped flow, either plainly or with collectLatest, which cancels the running action when a
 * newer value arrives. The launched Job is returned, so the caller can cancel collection.
 */
package com.telsavik.airtable.common.ui.lib.androidcore.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun <T> Flow<T>.collectLatestWhileResumed(
  lifecycleOwner: LifecycleOwner,
  coroutineScope: CoroutineScope,
  coroutineContext: CoroutineContext,
  action: suspend (T) -> Unit,
) = flowWhileResumed(lifecycleOwner).collectLatestAsync(coroutineScope, coroutineContext, action)

fun <T> Flow<T>.collectWhileResumed(
  lifecycleOwner: LifecycleOwner,
  coroutineScope: CoroutineScope,
  coroutineContext: CoroutineContext,
  action: suspend (T) -> Unit,
) = flowWhileResumed(lifecycleOwner).collectAsync(coroutineScope, coroutineContext, action)

fun <T> Flow<T>.collectLatestWhileStarted(
  lifecycleOwner: LifecycleOwner,
  coroutineScope: CoroutineScope,
  coroutineContext: CoroutineContext,
  action: suspend (T) -> Unit,
) = flowWhileStarted(lifecycleOwner).collectLatestAsync(coroutineScope, coroutineContext, action)

fun <T> Flow<T>.collectWhileStarted(
  lifecycleOwner: LifecycleOwner,
  coroutineScope: CoroutineScope,
  coroutineContext: CoroutineContext,
  action: suspend (T) -> Unit,
) = flowWhileStarted(lifecycleOwner).collectAsync(coroutineScope, coroutineContext, action)

fun <T> Flow<T>.collectLatestWhileCreated(
  lifecycleOwner: LifecycleOwner,
  coroutineScope: CoroutineScope,
  coroutineContext: CoroutineContext,
  action: suspend (T) -> Unit,
) = flowWhileCreated(lifecycleOwner).collectLatestAsync(coroutineScope, coroutineContext, action)

fun <T> Flow<T>.collectWhileCreated(
  lifecycleOwner: LifecycleOwner,
  coroutineScope: CoroutineScope,
  coroutineContext: CoroutineContext,
  action: suspend (T) -> Unit,
) = flowWhileCreated(lifecycleOwner).collectAsync(coroutineScope, coroutineContext, action)

/**
 * The job stays active until the flow completes or the scope is cancelled.
 */
fun <T> Flow<T>.collectAsync(
  coroutineScope: CoroutineScope,
  coroutineContext: CoroutineContext = EmptyCoroutineContext,
  action: suspend (T) -> Unit,
) = coroutineScope.launch(coroutineContext) { collect(action) }

fun <T> Flow<T>.collectLatestAsync(
  coroutineScope: CoroutineScope,
  coroutineContext: CoroutineContext = EmptyCoroutineContext,
  action: suspend (T) -> Unit,
) = coroutineScope.launch(coroutineContext) { collectLatest(action) }

fun <T> Flow<T>.flowWhileStarted(lifecycleOwner: LifecycleOwner): Flow<T> {
  // Upstream collection stops when the lifecycle drops below STARTED and restarts when it reaches
  // STARTED again, so a cold upstream is collected afresh each time.
  return flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
}

fun <T> Flow<T>.flowWhileResumed(lifecycleOwner: LifecycleOwner): Flow<T> {
  return flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
}

fun <T> Flow<T>.flowWhileCreated(lifecycleOwner: LifecycleOwner): Flow<T> {
  return flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.CREATED)
}

/**
 * The value is emitted at the start of every collection, before any upstream item.
 */
fun <T> Flow<T>.emitOnStart(
  value: T,
): Flow<T> = onStart { emit(value) }

// Calls onChange for the first value and whenever the runtime class of the value differs from the previous one.
fun <T : Any> Flow<T>.observeTypeChanged(onChange: (T) -> Unit): Flow<T> {
  // old is created once per call, outside onEach, so every collector of the returned flow shares
  // it. For example, values Loading, Loading, Success fire onChange twice.
  var old: T? = null
  return onEach {
    if (old?.javaClass != it.javaClass) {
      onChange(it)
    }

    old = it
  }
}

fun <T> Flow<T>.onFirst(onFirst: suspend (T) -> Unit): Flow<T> {
  // isFirst is shared in the same way, so a later re-collection does not call onFirst again.
  var isFirst = true
  return onEach {
    if (isFirst) {
      isFirst = false
      onFirst(it)
    }
  }
}

// Re-emits the latest value of this flow whenever otherFlow emits.
fun <T, R> Flow<T>.alsoTriggerEmissionsWith(otherFlow: Flow<R>): Flow<T> {
  // combine waits until both flows have emitted. Prepending Unit lets this flow's first value
  // through at once. For example, A followed by one otherFlow emission yields A, A.
  return combine(otherFlow.emitOnStart(Unit)) { t, _ -> t }
}

/**
 * Each value is discarded, and only the timing of emissions is kept.
 */
fun <T> Flow<T>.mapUnit(): Flow<Unit> = map { }
