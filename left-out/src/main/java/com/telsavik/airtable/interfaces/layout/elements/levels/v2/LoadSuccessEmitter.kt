/*
 * Emits a Loaded state into the wrapped collector, building that state with the supplied lambda
 * only when invoked.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels.v2

import kotlinx.coroutines.flow.FlowCollector

internal class LoadSuccessEmitter(
    private val collector: FlowCollector<LevelsPageElementV2State>
) {
    suspend operator fun invoke(override: () -> LevelsPageElementV2State.Loaded) {
        collector.emit(override())
    }
}
