/*
 * Backs configuration with a shared flow that replays the latest value: setConfiguration and
 * Subscribe both emit into it, and configStream gives collectors the most recent value while
 * skipping consecutive duplicates.
 */
package com.telsavik.airtable.common.ui.lib.androidcore.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class ViewModelConfigurationSubscriberPlugin<T : Any> :
    ViewModelConfigurationSubscriber<T> {
    /**
     * With a replay of one and DROP_OLDEST, emits never suspend and tryEmit succeeds, because each
     * new value replaces the buffered one.
     */
    private val _configurationFlow: MutableSharedFlow<T> =
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override val configStream: Flow<T> = _configurationFlow
        .asSharedFlow()
        .distinctUntilChanged()

    override fun setConfiguration(configuration: T) {
        _configurationFlow.tryEmit(configuration)
    }

    @Composable
    override fun Subscribe(configuration: T) {
        LaunchedEffect(configuration) {
            _configurationFlow.emit(configuration)
        }
    }
}
