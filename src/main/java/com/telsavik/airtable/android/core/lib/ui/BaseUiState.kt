/*
 * Models screen state as either Loading or Loaded holding content, with helpers that wrap values
 * and flows in Loaded. A content flow is mapped to Loaded values and then shared in the given
 * coroutine scope via stateIn, with Loading as the initial value, so collectors see Loading until
 * the first value arrives. With the default WhileSubscribed, the upstream flow runs only while
 * there are subscribers.
 */
package com.telsavik.airtable.android.core.lib.ui

import io.ktor.util.reflect.instanceOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

/**
 * Most screens can have these two basic states - loading, and all content is ready (ie. it's
 * [Loaded]).
 */
sealed class BaseUiState<out LoadedState> {
  /**
   * Computed once when the instance is built, so it is true only for the Loading object.
   */
  val isLoading = instanceOf(Loading::class)

  data object Loading : BaseUiState<Nothing>()

  data class Loaded<out LoadedState>(val state: LoadedState) : BaseUiState<LoadedState>()
}

fun <LoadedState> toLoadedState(loadedState: LoadedState): BaseUiState.Loaded<LoadedState> = BaseUiState.Loaded(loadedState)

fun <LoadedState> LoadedState.asLoadedState(): BaseUiState.Loaded<LoadedState> = toLoadedState(this)

fun <LoadedState> Flow<LoadedState>.mapToLoadedState(): Flow<BaseUiState.Loaded<LoadedState>> = mapLatest(::toLoadedState)

fun <LoadedState> Flow<BaseUiState.Loaded<LoadedState>>.stateInWithDefaultLoadingState(
  coroutineScope: CoroutineScope,
  started: SharingStarted = SharingStarted.WhileSubscribed(),
): StateFlow<BaseUiState<LoadedState>> = stateIn(
  coroutineScope,
  started,
  initialValue = BaseUiState.Loading
)

fun <LoadedState> Flow<LoadedState>.stateInWrappedUnderBaseUiStates(
  coroutineScope: CoroutineScope,
  started: SharingStarted = SharingStarted.WhileSubscribed(),
): StateFlow<BaseUiState<LoadedState>> = mapToLoadedState()
  .stateInWithDefaultLoadingState(coroutineScope,started)

/**
 * Returns null for Loading, and also for a Loaded whose state is null.
 */
fun <LoadedState> BaseUiState<LoadedState>.getLoadedStateOrNull(): LoadedState? {
  return (this as? BaseUiState.Loaded<LoadedState>)?.state
}
