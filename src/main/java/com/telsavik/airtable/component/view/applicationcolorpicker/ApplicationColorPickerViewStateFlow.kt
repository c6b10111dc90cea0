/*
 * Turns the application stream into view states by collecting it through
 * ApplicationColorPickerViewStateCollector. Each collect call starts a fresh collection of the
 * upstream flow.
 */
package com.telsavik.airtable.component.view.applicationcolorpicker

import com.telsavik.airtable.model.lib.api.Application
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ApplicationColorPickerViewStateFlow(
    private val upstream: Flow<Application?>,
    private val model: ApplicationColorPickerViewModel,
) : Flow<ApplicationColorPickerViewState> {
    override suspend fun collect(collector: FlowCollector<ApplicationColorPickerViewState>) {
        upstream.collect(ApplicationColorPickerViewStateCollector(collector, model))
    }
}
