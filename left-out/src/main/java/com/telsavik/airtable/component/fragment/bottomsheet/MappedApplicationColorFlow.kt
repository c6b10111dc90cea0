/*
 * Builds a Flow of ApplicationColorDefinition from a Flow of Application by wrapping each caller's
 * collector in MappedApplicationColorCollector, so each upstream value yields one definition, in
 * order.
 */
package com.telsavik.airtable.component.fragment.bottomsheet

import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.ApplicationColorDefinition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedApplicationColorFlow(
    private val upstream: Flow<Application>,
    private val fragment: BaseBottomSheetFragment
) : Flow<ApplicationColorDefinition> {

    override suspend fun collect(collector: FlowCollector<ApplicationColorDefinition>) {
        upstream.collect(MappedApplicationColorCollector(collector, fragment))
    }
}

internal fun Flow<Application>.mapApplicationColor(
    fragment: BaseBottomSheetFragment
): Flow<ApplicationColorDefinition> {
    // Cold and unbuffered: nothing runs until collect is called, and each collection collects the
    // upstream again.
    return MappedApplicationColorFlow(this, fragment)
}
