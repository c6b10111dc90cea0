package com.telsavik.airtable.android.core.lib.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

fun <LoadedState> toLoadedState(loadedState: LoadedState): BaseUiState.Loaded<LoadedState> = BaseUiState.Loaded(loadedState)

fun <LoadedState> LoadedState.asLoadedState(): BaseUiState.Loaded<LoadedState> = toLoadedState(this)

/**
 * mapLatest cancels an unfinished wrap when a newer value arrives; only the latest upstream value
 * is emitted.
 */
fun <LoadedState> Flow<LoadedState>.mapToLoadedState(): Flow<BaseUiState.Loaded<LoadedState>> = mapLatest(::toLoadedState)

/**
 * Starts as Loading until the first Loaded arrives; with WhileSubscribed the upstream stops once
 * no collector remains.
 */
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
 * Returns null for Loading, and also for a Loaded whose state itself is null.
 */
fun <LoadedState> BaseUiState<LoadedState>.getLoadedStateOrNull(): LoadedState? {
  return (this as? BaseUiState.Loaded<LoadedState>)?.state
}
