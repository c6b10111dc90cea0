/*
 * Forwards row-unit updates for the configured application and table from the view model's
 * repository to a collector.
 */
package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll

class KeepUpdatingRowUnitsTransform(private val viewModel: RowActivityFeedPageElementViewModel) {
    /**
     * Suspends for as long as the repository stream keeps emitting, because emitAll collects it to
     * its end or until cancellation.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        config: RowActivityFeedPageElementConfig
    ) {
        // Skip the first (current) value and only forward later updates
        viewModel.rowUnitRepository.streamRowUnit(
            config.applicationId,
            config.tableId
        ).drop(1).let { collector.emitAll(it) }
    }
}
