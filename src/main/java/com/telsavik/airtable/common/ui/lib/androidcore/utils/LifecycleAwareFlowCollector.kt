package com.telsavik.airtable.common.ui.lib.androidcore.utils

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * An interface for having functions that can collect [Flow]s based on its lifecycle
 */
interface LifecycleAwareFlowCollector {

  /** The current [LifecycleOwner] to use for [Flow] collection. */
  public val flowLifecycleOwner: LifecycleOwner

  /** The scope in which the [Flow] collections are launched. */
  public val flowLifecycleScope: LifecycleCoroutineScope

  /**
   * @receiver the flow to collect
   * @param action the lambda to be called each time a new value is emitted
   */
  fun <T> Flow<T>.collectWhileStarted(action: suspend (T) -> Unit): Job =
    collectWhileStarted(flowLifecycleOwner, flowLifecycleScope, EmptyCoroutineContext, action)

  /**
   * @receiver the flow to collect
   * @param coroutineContext additional context to be added to the coroutine that launches the collection.
   * @param action the lambda to be called each time a new value is emitted
   */
  fun <T> Flow<T>.collectWhileStarted(coroutineContext: CoroutineContext, action: suspend (T) -> Unit): Job =
  collectWhileStarted(flowLifecycleOwner, flowLifecycleScope, coroutineContext, action)


  /**
   * @receiver the flow to collect
   * @param action the lambda to be called each time a new value is emitted
   */
  fun <T> Flow<T>.collectLatestWhileResumed(action: suspend (T) -> Unit): Job =
    collectLatestWhileResumed(flowLifecycleOwner, flowLifecycleScope, EmptyCoroutineContext, action)

  /**
   * @receiver the flow to collect
   * @param coroutineContext additional context to be added to the coroutine that launches the collection.
   * @param action the lambda to be called each time a new value is emitted
   */
  fun <T> Flow<T>.collectLatestWhileResumed(coroutineContext: CoroutineContext, action: suspend (T) -> Unit): Job =
  collectLatestWhileResumed(flowLifecycleOwner, flowLifecycleScope, coroutineContext, action)

  /**
   * @receiver the flow to collect
   * @param action the lambda to be called each time a new value is emitted
   */
  fun <T> Flow<T>.collectWhileResumed(action: suspend (T) -> Unit): Job =
    collectWhileResumed(flowLifecycleOwner, flowLifecycleScope, EmptyCoroutineContext, action)

  /**
   * @receiver the flow to collect
   * @param coroutineContext additional context to be added to the coroutine that launches the collection.
   * @param action the lambda to be called each time a new value is emitted
   */
  fun <T> Flow<T>.collectWhileResumed(coroutineContext: CoroutineContext, action: suspend (T) -> Unit): Job =
    collectWhileResumed(flowLifecycleOwner, flowLifecycleScope, coroutineContext, action)

  /**
   * @receiver the flow to collect
   * @param action the lambda to be called each time a new value is emitted
   */
  fun <T> Flow<T>.collectLatestWhileStarted(action: suspend (T) -> Unit): Job =
    collectLatestWhileStarted(flowLifecycleOwner, flowLifecycleScope, EmptyCoroutineContext, action)

  /**
   * @receiver the flow to collect
   * @param coroutineContext additional context to be added to the coroutine that launches the collection.
   * @param action the lambda to be called each time a new value is emitted
   */
  fun <T> Flow<T>.collectLatestWhileStarted(coroutineContext: CoroutineContext, action: suspend (T) -> Unit): Job =
  collectLatestWhileStarted(flowLifecycleOwner, flowLifecycleScope, coroutineContext, action)

  /**
   * @receiver the flow to collect
   * @param action the lambda to be called each time a new value is emitted
   */
  fun <T> Flow<T>.collectLatestWhileCreated(action: suspend (T) -> Unit): Job =
  collectLatestWhileCreated(flowLifecycleOwner, flowLifecycleScope, EmptyCoroutineContext, action)

  /**
   * @receiver the flow to collect
   * @param coroutineContext additional context to be added to the coroutine that launches the collection.
   * @param action the lambda to be called each time a new value is emitted
   */
  fun <T> Flow<T>.collectLatestWhileCreated(coroutineContext: CoroutineContext, action: suspend (T) -> Unit): Job =
  collectLatestWhileCreated(flowLifecycleOwner, flowLifecycleScope, coroutineContext, action)

  /**
   * @receiver the flow to collect
   * @param action the lambda to be called each time a new value is emitted
   */
  fun <T> Flow<T>.collectWhileCreated(action: suspend (T) -> Unit): Job =
    collectWhileCreated(flowLifecycleOwner, flowLifecycleScope, EmptyCoroutineContext, action)

  /**
   * @receiver the flow to collect
   * @param coroutineContext additional context to be added to the coroutine that launches the collection.
   * @param action the lambda to be called each time a new value is emitted
   */
  fun <T> Flow<T>.collectWhileCreated(coroutineContext: CoroutineContext, action: suspend (T) -> Unit): Job =
    collectWhileCreated(flowLifecycleOwner, flowLifecycleScope, coroutineContext, action)

  /** Member forms that take the flow first, as the activities call them. */
  fun <T> collectWhileStarted(flow: Flow<T>, action: (T) -> Unit): Job = flow.collectWhileStarted { action(it) }

  fun <T> collectLatestWhileStarted(flow: Flow<T>, coroutineContext: CoroutineContext = EmptyCoroutineContext, action: (T) -> Unit): Job =
    flow.collectLatestWhileStarted(coroutineContext) { action(it) }

  fun <T> collectLatestWhileResumed(flow: Flow<T>, action: (T) -> Unit): Job = flow.collectLatestWhileResumed { action(it) }

  fun <T> collectWhileResumed(flow: Flow<T>, action: (T) -> Unit): Job = flow.collectWhileResumed { action(it) }

  fun <T> collectLatestWhileCreated(flow: Flow<T>, action: (T) -> Unit): Job = flow.collectLatestWhileCreated { action(it) }

  fun <T> collectWhileCreated(flow: Flow<T>, action: (T) -> Unit): Job = flow.collectWhileCreated { action(it) }
}
