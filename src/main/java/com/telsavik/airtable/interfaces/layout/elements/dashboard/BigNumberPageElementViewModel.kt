/*
 * Turns the configuration that a composable pushes in through Subscribe into a stream of
 * big-number UI states. For each new config the factory builds a fresh state holder in the
 * view-model scope. transformLatest then stops forwarding the previous holder's states and emits
 * only the newest one's. The result is exposed as a StateFlow whose first value is the default
 * loading state.
 */
package com.telsavik.airtable.interfaces.layout.elements.dashboard

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telsavik.airtable.common.ui.lib.androidcore.viewmodel.ViewModelConfigurationSubscriber
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.interfaces.context.BasicPageConfig
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.levels.Level

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

internal class BigNumberPageElementViewModel @Inject constructor(
    private val bigNumberPageElementStateFactory: BigNumberPageElementStateFactory,
): ViewModel() {
    /**
     * Subscribe passes each config here, and uiState reads configs back from its configStream.
     */
    private val configSubscriber = ViewModelConfigurationSubscriber<BigNumberPageElementConfig>()
    /**
     * WhileSubscribed() has a zero stop timeout, so the upstream collection stops as soon as the
     * last collector leaves and restarts on the next one.
     */
    val uiState: StateFlow<BigNumberPageElementUiState> = (
        configSubscriber.configStream.transformLatest { config ->
            emitAll(bigNumberPageElementStateFactory.create(
                config.basicPageConfig,
                config.element,
                config.queryContainerSourcesById,
                config.queryContainerSourcesByLevel,
                viewModelScope,
            ).uiState)
        }
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), BigNumberPageElementUiState())

    @Composable
    fun Subscribe(
        basicPageConfig: BasicPageConfig,
        element: PageElement.BigNumber,
        queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
        queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
    ) {
        // The four arguments are wrapped into one config value so they always travel together into
        // uiState.
        configSubscriber.Subscribe(BigNumberPageElementConfig(
            basicPageConfig = basicPageConfig,
            element = element,
            queryContainerSourcesById = queryContainerSourcesById,
            queryContainerSourcesByLevel = queryContainerSourcesByLevel,
        ))
    }
}
