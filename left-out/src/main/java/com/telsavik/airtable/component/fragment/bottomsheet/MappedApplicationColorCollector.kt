/*
 * Adapts a collector of color definitions to accept Application values: each Application is
 * converted through the fragment's getApplicationColorDefinition use case and emitted downstream.
 */
package com.telsavik.airtable.component.fragment.bottomsheet

import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.ApplicationColorDefinition
import kotlinx.coroutines.flow.FlowCollector

internal class MappedApplicationColorCollector(
    private val collector: FlowCollector<ApplicationColorDefinition>,
    private val fragment: BaseBottomSheetFragment
) : FlowCollector<Application> {

    override suspend fun emit(value: Application) {
        collector.emit(fragment.getApplicationColorDefinition.invoke(value))
    }
}
