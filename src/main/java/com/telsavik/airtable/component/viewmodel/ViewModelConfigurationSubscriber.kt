package com.telsavik.airtable.component.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Generic interface that allows you to combine states to a [ViewModel].
 */
interface ViewModelConfigurationSubscriber<T> {
  /**
   * Subscribers get the latest configuration, with repeated equal values dropped.
   */
  val configStream: Flow<T>

  fun setConfiguration(configuration: T)

  @Composable
  fun Subscribe(configuration: T)
}

fun <T> ViewModelConfigurationSubscriber(): ViewModelConfigurationSubscriber<T> {
  return ViewModelConfigurationSubscriberPlugin()
}

private class ViewModelConfigurationSubscriberPlugin<T> : ViewModelConfigurationSubscriber<T> {
  /**
   * replay = 1 lets a late collector get the last configuration, and dropping the oldest value on
   * overflow makes tryEmit succeed without suspending.
   */
  private val _configurationFlow: MutableSharedFlow<T> =
    MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
  override val configStream: Flow<T> = _configurationFlow.asSharedFlow().distinctUntilChanged()

  override fun setConfiguration(configuration: T) {
    _configurationFlow.tryEmit(configuration)
  }

  @Composable
  override fun Subscribe(configuration: T) {
    // Emits again only when the configuration changes between compositions.
    LaunchedEffect(configuration) {
      _configurationFlow.emit(configuration)
    }
  }
}
