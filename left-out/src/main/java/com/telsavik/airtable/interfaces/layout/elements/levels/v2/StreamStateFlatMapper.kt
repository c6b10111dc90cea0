/*
 * Forwards every state from the view model's config-derived state stream into the given collector,
 * suspending until that stream finishes.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels.v2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class StreamStateFlatMapper(
    private val model: LevelsPageElementV2ViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<LevelsPageElementV2State>,
        config: LevelsPageElementV2Config
    ) {
        collector.emitAll(model.streamStateFromConfig(config))
    }
}
