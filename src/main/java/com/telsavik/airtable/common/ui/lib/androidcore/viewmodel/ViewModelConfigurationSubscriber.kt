/*
 * Contract for feeding configuration values to a view model, either directly or from composition,
 * and reading them back as a flow.
 */
package com.telsavik.airtable.common.ui.lib.androidcore.viewmodel

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

interface ViewModelConfigurationSubscriber<T> {

    val configStream: Flow<T>

    fun setConfiguration(configuration: T)

    @Composable
    fun Subscribe(configuration: T)
}

fun <T : Any> ViewModelConfigurationSubscriber(): ViewModelConfigurationSubscriber<T> =
    ViewModelConfigurationSubscriberPlugin<T>()
