package com.telsavik.airtable.component.viewmodel

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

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
